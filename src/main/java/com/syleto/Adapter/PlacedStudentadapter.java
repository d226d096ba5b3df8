/*
 * Shows placed students in a RecyclerView, one row per GeneralModel, with a round photo and three
 * text fields, and opens ProfileActivity for the tapped row. The constructor keeps the caller's
 * list as data, which drives both getItemCount and binding, and also copies it into arraylist.
 * Rows are inflated in onCreateViewHolder and their views are bound by ButterKnife in ViewHolder.
 * onBindViewHolder then fills the views, loading images through the shared ImageLoader singleton.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class PlacedStudentadapter extends RecyclerView.Adapter<PlacedStudentadapter.ViewHolder> {

    ArrayList<GeneralModel> data = new ArrayList<>();
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    int ViewPostion = 0;
    Context context;
    private ArrayList<GeneralModel> arraylist;


    public PlacedStudentadapter(Context context, ArrayList<GeneralModel> data) {
        this.context = context;
        this.data = data;
        this.arraylist = new ArrayList<GeneralModel>();
        this.arraylist.addAll(data);
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position; for three items the types are 0, 1 and 2.
     */
    @Override
    public int getItemViewType(int position) {
        ViewPostion = position;
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the size given on the layout's root, so the next line
        // sets full width and wrapped height explicitly.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_placedstudent, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder holder = new ViewHolder(itemView);

        return holder;

    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // An exception anywhere in binding is printed and swallowed, leaving the row with whatever
        // had been set before it.
        try {

            holder.name.setTypeface(FontSource.process(context, R.raw.roboto_medium));


            // Concatenating with an empty string turns a null value into the text null instead of
            // throwing.
            holder.name.setText("" + data.get(position).getTitle());
            holder.company.setText(""+data.get(position).getName());
            holder.designation.setText(""+data.get(position).getDesignation());
            // The options are rebuilt on each bind; an empty URI or a failed load shows the user
            // drawable, and loaded images are cached in memory and on disk.
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.user)
                    .showImageOnFail(R.drawable.user)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .build();
            imageLoader.displayImage(data.get(position).getImagepath(), holder.userImage, options);


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     // The listener uses the position captured at bind time, and the profile
                     // screen receives that row's user id and a type_display of "0".
                     Intent intent=new Intent(context, ProfileActivity.class);
                     intent.putExtra("user_id",data.get(position).getUser_id());
                     intent.putExtra("type_display","0");
                    context.startActivity(intent);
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


    /**
     * Its fields are filled by ButterKnife.bind through the matching ViewBinding class, so each id
     * must exist in list_placedstudent.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @BindView(R.id.user_image)
        CircleImageView userImage;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.msg)
        ImageView msg;
        @BindView(R.id.designation)
        TextView designation;
    }
}
