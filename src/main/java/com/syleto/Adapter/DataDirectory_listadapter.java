/*
 * Lists directory people with a photo, title, description, city, passing year and a colored type
 * label, and opens their profile screen when a row is tapped. Every row is inflated from one
 * layout and filled from the GeneralModel at its position. Each row also gets a click listener
 * that starts ProfileActivity with that entry's id.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.FontSource;
import com.syleto.Model.GeneralModel;
import com.syleto.ProfileActivity;
import com.syleto.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DataDirectory_listadapter extends RecyclerView.Adapter<DataDirectory_listadapter.ViewHolder> {
    ArrayList<GeneralModel> data = new ArrayList<>();
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    int ViewPostion = 0;
    Context context;
    /**
     * Snapshot of the entries, copied into a new list at construction, so later additions to or
     * removals from data do not appear in it.
     */
    private ArrayList<GeneralModel> arraylist;

    public DataDirectory_listadapter(Context context, ArrayList<GeneralModel> data) {
        this.context = context;
        this.data = data;
        this.arraylist = new ArrayList<GeneralModel>();
        this.arraylist.addAll(data);

    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is rebound only to the position it
        // was made for.
        ViewPostion = position;

        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout's own root parameters, so full-width,
        // wrap-height parameters are set by hand before the holder is built.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_data_directory_layout, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            holder.name.setTypeface(FontSource.process(context,R.raw.roboto_medium));
            // Concatenation turns a null field into the text "null" rather than throwing.
            holder.name.setText(""+data.get(position).getTitle());
            holder.content.setText(""+data.get(position).getDisc());
            holder.city.setText(""+data.get(position).getCity());
            holder.year.setText(""+data.get(position).getPassingyear());
            holder.type.setText(""+data.get(position).getType());

            // Only the exact strings "Student", "Alumini" and "Faculty" get a color, and any other
            // value leaves the current text color as it is. A null type throws here; the catch
            // below then ends the bind without loading the image or setting the click listener.
            if(data.get(position).getType().equals("Student")){
                holder.type.setTextColor(context.getResources().getColor(R.color.green));
            }else if(data.get(position).getType().equals("Alumini")){
                holder.type.setTextColor(context.getResources().getColor(R.color.orange));
            }else if(data.get(position).getType().equals("Faculty")){
                holder.type.setTextColor(context.getResources().getColor(R.color.yellow));
            }

            // An empty or failing image address shows the default user drawable instead, and
            // fetched images are cached in memory and on disk.
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.user)
                    .showImageOnFail(R.drawable.user)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            imageLoader.displayImage(data.get(position).getImagepath(), holder.userImage, options);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The profile screen gets the entry's id as user_id and "0" as type_display,
                    // using the position fixed when this row was bound.
                    Intent profile = new Intent(context, ProfileActivity.class);
                    profile.putExtra("user_id",data.get(position).getId());
                    profile.putExtra("type_display","0");
                    context.startActivity(profile);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_image)
        CircleImageView userImage;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.msg)
        ImageView msg;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.city)
        TextView city;
        @BindView(R.id.year)
        TextView year;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
