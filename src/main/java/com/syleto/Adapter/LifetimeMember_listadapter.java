/*
 * Shows a list of GeneralModel person records in a RecyclerView. The caller's list drives both
 * getItemCount and onBindViewHolder. onCreateViewHolder inflates one row per holder, and the
 * ViewHolder wires its fields through ButterKnife. onBindViewHolder then fills name, description,
 * serial number, type and photo, and hides the city, year, email and mobile sections whose value
 * is empty.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.FontSource;
import com.syleto.Model.GeneralModel;
import com.syleto.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LifetimeMember_listadapter extends RecyclerView.Adapter<LifetimeMember_listadapter.ViewHolder> {
    ArrayList<GeneralModel> data = new ArrayList<>();
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    int ViewPostion = 0;
    Context context;
    private ArrayList<GeneralModel> arraylist;

    public LifetimeMember_listadapter(Context context, ArrayList<GeneralModel> data) {
        this.context = context;
        // data is the caller's list object itself, so items the caller adds or removes show up in
        // the next count and bind once the adapter is notified.
        this.data = data;



        // arraylist is a copy of the contents at construction time and does not follow later
        // changes to data.
        this.arraylist = new ArrayList<GeneralModel>();
        this.arraylist.addAll(data);
    }

    // Each position gets its own view type, so holders are only reused for the same row
    @Override
    public int getItemViewType(int position) {
        ViewPostion = position;
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent ignores the root's layout_width and layout_height. That is
        // why the params below set full width and wrap-content height explicitly.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_lifetime_member, null);

        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        view.setLayoutParams(lp);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {

            holder.name.setTypeface(FontSource.process(context, R.raw.roboto_medium));
            // Appending "" turns a null title into the text "null" rather than throwing. Content,
            // serial number, city, year and type are handled the same way.
            holder.name.setText(data.get(position).getTitle() + "");

            holder.content.setText(data.get(position).getDisc() + "");
            holder.srNo.setText("" + data.get(position).getSr_no());

            // Each optional section is hidden when its value is the empty string. The else branch
            // has to set VISIBLE again because a reused holder may still be GONE from an earlier
            // bind. A null value makes equals throw, and the catch then skips every later step of
            // the row.
            if (data.get(position).getCity().equals(""))
                holder.cityLayout.setVisibility(View.GONE);
            else {
                holder.cityLayout.setVisibility(View.VISIBLE);
                holder.city.setText(data.get(position).getCity() + "");
            }

            if (data.get(position).getPassingyear().equals(""))
                holder.yearLayout.setVisibility(View.GONE);
            else {
                holder.yearLayout.setVisibility(View.VISIBLE);
                holder.year.setText(data.get(position).getPassingyear() + "");
            }

            if (data.get(position).getEmail().equals(""))
                holder.emailLayout.setVisibility(View.GONE);
            else {
                holder.emailLayout.setVisibility(View.VISIBLE);
                holder.email.setText(data.get(position).getEmail());
            }
            if (data.get(position).getMobile_no().equals(""))
                holder.mobileLayout.setVisibility(View.GONE);
            else {
                holder.mobileLayout.setVisibility(View.VISIBLE);
                holder.mobile.setText(data.get(position).getMobile_no());
            }



            holder.type.setText(data.get(position).getType() + "");


            // Only the exact strings Student, Alumini and Faculty pick a colour. A value such as
            // "student" keeps whatever text colour the view already has.
            if (data.get(position).getType().equals("Student"))
                holder.type.setTextColor(context.getResources().getColor(R.color.green));
            else if (data.get(position).getType().equals("Alumini"))
                holder.type.setTextColor(context.getResources().getColor(R.color.orange));
            else if (data.get(position).getType().equals("Faculty"))
                holder.type.setTextColor(context.getResources().getColor(R.color.yellow));


            // A null or empty image path, or a failed load, shows the user drawable. Images are
            // cached in memory and on disk, so a row scrolled back into view can reuse the loaded
            // picture.
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.user)
                    .showImageOnFail(R.drawable.user)
                    .cacheInMemory(true).cacheOnDisk(true).build();
            // displayImage loads in the background and sets userImage when done, so the photo can
            // appear after the text.
            imageLoader.displayImage(data.get(position).getImagepath(), holder.userImage, options);


        } catch (Exception e) {
            // A failure is only logged, which leaves the row partly filled.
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
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.city)
        TextView city;
        @BindView(R.id.year)
        TextView year;
        @BindView(R.id.msg)
        ImageView msg;
        @BindView(R.id.name_layout)
        LinearLayout nameLayout;
        @BindView(R.id.mobile)
        TextView mobile;
        @BindView(R.id.mobile_layout)
        LinearLayout mobileLayout;
        @BindView(R.id.email)
        TextView email;
        @BindView(R.id.email_layout)
        LinearLayout emailLayout;
        @BindView(R.id.dept_layout)
        LinearLayout deptLayout;
        @BindView(R.id.city_layout)
        LinearLayout cityLayout;
        @BindView(R.id.year_layout)
        LinearLayout yearLayout;
        @BindView(R.id.sr_no)
        TextView srNo;
        @BindView(R.id.sr_no_layout)
        LinearLayout srNoLayout;


        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the binding class by this holder's class name plus
            // _ViewBinding and fills every @BindView field above. It throws if a required view is
            // missing.
            ButterKnife.bind(this, view);
        }
    }


}
