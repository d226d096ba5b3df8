/*
 * Lists GeneralModel notifications in a RecyclerView and opens a related screen when a row is
 * tapped. onCreateViewHolder inflates one notification row per holder, and the ViewHolder binds
 * its four views through ButterKnife. onBindViewHolder fills title, description, date and an
 * optional image, then attaches a click listener. That listener picks the target activity from the
 * item's type string and passes the item's reference id, a type code with a title, or no extras.
 * Count and binding both read the caller's own data list.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.DashboardActivity;
import com.syleto.Detail_Activity;
import com.syleto.Detail_Activity_Data_Directory;
import com.syleto.Disscusion_Form_Activity;
import com.syleto.Gallery_Activity;
import com.syleto.JobActivity;
import com.syleto.Job_detail_activity;
import com.syleto.Model.GeneralModel;
import com.syleto.PlacedStudentActivity;
import com.syleto.R;
import com.syleto.StartUpActicity;
import com.syleto.StudentCornnerDetailActivity;
import com.syleto.Testimonial_detailActivity;
import com.syleto.netutils.GlobalElements;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    ArrayList<GeneralModel> data = new ArrayList<>();
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    int ViewPostion = 0;
    Context context;
    private ArrayList<GeneralModel> arraylist;

    public NotificationAdapter(Context context, ArrayList<GeneralModel> data) {
        this.context = context;
        // data is the caller's own list, so the count and each bind read its current contents.
        this.data = data;



        this.arraylist = new ArrayList<GeneralModel>();
        // arraylist holds only a copy made here and does not follow later changes to data.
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
        // With a null parent the root's layout params are dropped, so the params below give each
        // row full width and wrap-content height.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification, null);

        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        view.setLayoutParams(lp);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // An empty title hides the title view. The else branch restores VISIBLE for a holder
            // hidden by an earlier bind. A null title makes equals throw and jumps to the catch.
            if (data.get(position).getTitle().equals(""))
                holder.title.setVisibility(View.GONE);
            else {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(data.get(position).getTitle()+"");
            }


            // The description passes through GlobalElements.fromHtml after "" is appended, so a
            // null description arrives there as the text "null".
            holder.dis.setText(GlobalElements.fromHtml(data.get(position).getDisc()+""));
            holder.date.setText(data.get(position).getDate()+"");

            // An image is loaded only for a non-empty path, and an empty path hides the image view
            // instead. On each such bind the loader is initialised with the default configuration
            // for this context before displayImage, which needs an initialised loader. Images are
            // cached in memory and on disk.
            if(!data.get(position).getImagepath().equals("")){
                imageLoader.init(ImageLoaderConfiguration.createDefault(context));
                options = new DisplayImageOptions.Builder()
                        .cacheInMemory(true).cacheOnDisk(true).build();
                imageLoader.displayImage(data.get(position).getImagepath(), holder.notificationImg, options);
            }
            else
                holder.notificationImg.setVisibility(View.GONE);

            // Each bind sets a new listener, which replaces the old one. position is fixed at bind
            // time, but data.get(position) is read at tap time, so a tap acts on whatever item
            // sits at that index then. onClick runs later, outside the try, so an exception thrown
            // there is not caught by the catch below.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // blog, event, job, student_corner and testimony each open a detail screen and
                    // pass the item's reference id under "id". A null id is sent as "null" because
                    // "" is appended.
                    if(data.get(position).getType().equals("blog")){
                        Intent intent = new Intent(context, Detail_Activity_Data_Directory.class);
                        Bundle bun = new Bundle();
                        bun.putString("id",data.get(position).getRefrence_id()+"");
                        intent.putExtras(bun);
                        // startActivity is called without FLAG_ACTIVITY_NEW_TASK, so the context
                        // given to the constructor is expected to be an Activity.
                        context.startActivity(intent);
                    }else if(data.get(position).getType().equals("event")){
                        Intent intent = new Intent(context, Detail_Activity.class);
                        Bundle bun = new Bundle();
                        bun.putString("id",data.get(position).getRefrence_id()+"");
                        intent.putExtras(bun);
                        context.startActivity(intent);
                    }else if(data.get(position).getType().equals("job")){
                        Intent intent = new Intent(context, Job_detail_activity.class);
                        Bundle bun = new Bundle();
                        bun.putString("id",data.get(position).getRefrence_id()+"");
                        intent.putExtras(bun);
                        context.startActivity(intent);
                    }else if(data.get(position).getType().equals("news_letter")){
                        // news_letter, magazines, study_material, scholarship and useful_link all
                        // open JobActivity and differ only in the "type" and "title" extras. For
                        // example, scholarship sends type "3" and study_material sends "5".
                        Intent intent = new Intent(context, JobActivity.class);
                        Bundle bun = new Bundle();
                        bun.putString("type","1");
                        bun.putString("title","NEWSLETTER");
                        intent.putExtras(bun);
                        context.startActivity(intent);
                    }else if(data.get(position).getType().equals("magazines")){
                        Intent intent = new Intent(context, JobActivity.class);
                        Bundle bun = new Bundle();
                        bun.putString("type","2");
                        bun.putString("title","MAGAZINS");
                        intent.putExtras(bun);
                        context.startActivity(intent);
                    }else if(data.get(position).getType().equals("study_material")){
                        Intent intent = new Intent(context, JobActivity.class);
                        Bundle bun = new Bundle();
                        bun.putString("type","5");
                        bun.putString("title","STUDY MATERIAL");
                        intent.putExtras(bun);
                        context.startActivity(intent);
                    }else if(data.get(position).getType().equals("scholarship")){
                        Intent intent = new Intent(context, JobActivity.class);
                        Bundle bun = new Bundle();
                        bun.putString("type","3");
                        bun.putString("title","SCHOLARSHIP");
                        intent.putExtras(bun);
                        context.startActivity(intent);
                    }else if(data.get(position).getType().equals("useful_link")){
                        Intent intent = new Intent(context, JobActivity.class);
                        Bundle bun = new Bundle();
                        bun.putString("type","6");
                        bun.putString("title","USEFUL LINKS");
                        intent.putExtras(bun);
                        context.startActivity(intent);
                    }else if(data.get(position).getType().equals("start_up")){
                        // start_up uses the same type-and-title extras but opens StartUpActicity,
                        // with type "1".
                        Intent intent = new Intent(context, StartUpActicity.class);
                        Bundle bun = new Bundle();
                        bun.putString("type","1");
                        bun.putString("title","STARTUP");
                        intent.putExtras(bun);
                        context.startActivity(intent);
                    }else if(data.get(position).getType().equals("placed_student_catlog")){
                        // placed_student_catlog and discussion_forum open their screens with no
                        // extras at all.
                        Intent intent = new Intent(context, PlacedStudentActivity.class);
                        context.startActivity(intent);
                    } else if(data.get(position).getType().equals("discussion_forum")){
                        Intent intent = new Intent(context, Disscusion_Form_Activity.class);
                        context.startActivity(intent);
                    }else if(data.get(position).getType().equals("student_corner")){
                        Intent intent = new Intent(context, StudentCornnerDetailActivity.class);
                        Bundle bun = new Bundle();
                        bun.putString("id",data.get(position).getRefrence_id()+"");
                        intent.putExtras(bun);
                        context.startActivity(intent);
                    }else if(data.get(position).getType().equals("testimony")){
                        Intent intent = new Intent(context, Testimonial_detailActivity.class);
                        Bundle bun = new Bundle();
                        bun.putString("id",data.get(position).getRefrence_id()+"");
                        intent.putExtras(bun);
                        context.startActivity(intent);
                    }else if(data.get(position).getType().equals("gallery")){
                        // gallery, gallery_gec, award_gallery and facility share Gallery_Activity
                        // and are told apart by the type codes "1" to "4", in that order.
                        Intent intent = new Intent(context, Gallery_Activity.class);
                        Bundle bun = new Bundle();
                        bun.putString("type","1");
                        bun.putString("title","ALUMNI GALLERY");
                        intent.putExtras(bun);
                        context.startActivity(intent);
                    }else if(data.get(position).getType().equals("gallery_gec")){
                        Intent intent = new Intent(context, Gallery_Activity.class);
                        Bundle bun = new Bundle();
                        bun.putString("type","2");
                        bun.putString("title","GECR GALLERY");
                        intent.putExtras(bun);
                        context.startActivity(intent);
                    }else if(data.get(position).getType().equals("award_gallery")){
                        Intent intent = new Intent(context, Gallery_Activity.class);
                        Bundle bun = new Bundle();
                        bun.putString("type","3");
                        bun.putString("title","AWARD GALLERY");
                        intent.putExtras(bun);
                        context.startActivity(intent);
                    }else if(data.get(position).getType().equals("facility")){
                        Intent intent = new Intent(context, Gallery_Activity.class);
                        Bundle bun = new Bundle();
                        bun.putString("type","4");
                        bun.putString("title","FACILITY");
                        intent.putExtras(bun);
                        context.startActivity(intent);
                    }else if(data.get(position).getType().equals("icard")){
                        // icard opens DashboardActivity with no extras. A type that matches none
                        // of the branches, such as "Blog" with a capital letter, makes the tap do
                        // nothing. A null type makes equals throw at tap time.
                        Intent intent = new Intent(context, DashboardActivity.class);
                        context.startActivity(intent);
                    }

                }
            });

        } catch (Exception e) {
            // A null title or image path throws before the listener is set, so such a row is
            // logged and gets no new click listener.
            e.printStackTrace();

        }


    }

    @Override
    public int getItemCount() {
        // The count follows data, not the arraylist copy.
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.notification_img)
        ImageView notificationImg;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.dis)
        TextView dis;
        @BindView(R.id.date)
        TextView date;


        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind locates the binding class from this holder's class name plus
            // _ViewBinding and fills the four fields. It throws if the row lacks any of their ids.
            ButterKnife.bind(this, view);
        }
    }


}
