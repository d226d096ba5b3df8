/*
 * Shows job postings in a RecyclerView, one card per jobModel, and opens Job_detail_activity when
 * a card is tapped. onCreateViewHolder inflates list_career_job, and the ViewHolder binds its
 * views through ButterKnife. onBindViewHolder then animates the card, sets fonts and texts, loads
 * the image through the shared Universal Image Loader instance and attaches the click handler. The
 * constructor stores the caller's list reference, so changes the caller makes to that list show up
 * once the adapter is notified.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.FontSource;
import com.syleto.Job_detail_activity;
import com.syleto.Model.jobModel;
import com.syleto.R;
import com.syleto.netutils.GlobalElements;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class CareerJobListAdapter extends RecyclerView.Adapter<CareerJobListAdapter.ViewHolder> {
    ArrayList<jobModel> data = new ArrayList<jobModel>();
    Context context;
    int lastPosition = 0;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    String type, url;
    int ViewPostion = 0;
    String like = "";

    public CareerJobListAdapter(Context context, ArrayList<jobModel> data) {
        this.context = context;
        this.data = data;


    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView reuses a holder
        // only for the same position and inflates a new one for each other position.
        ViewPostion = position;
        return position;// one view type per position
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_career_job, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        try {

            // The bottom_to_up animation is loaded and started on every bind, so a card replays it
            // each time it scrolls back into view.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.bottom_to_up);

            holder.card.startAnimation(animation);
            holder.title.setTypeface(FontSource.process(context, R.raw.poppins_bold));
            holder.description.setTypeface(FontSource.process(context, R.raw.poppins_regular));
            holder.date.setTypeface(FontSource.process(context, R.raw.poppins_regular));
            holder.vacancyTitle.setTypeface(FontSource.process(context, R.raw.poppins_medium));
            holder.vacancy.setTypeface(FontSource.process(context, R.raw.poppins_regular));


            holder.title.setText(data.get(position).getTitle());
            holder.vacancy.setText(data.get(position).getVacancy());
            holder.date.setText(data.get(position).getDate());

            // Concatenating with an empty string turns the fromHtml result into a plain String
            // before it is set.
            holder.description.setText("" + GlobalElements.fromHtml(data.get(position).getDescription()));



            try {
                // An empty image path skips loading, leaving the ImageView with whatever the
                // layout sets.
                if (!data.get(position).getImagepath().equals("")) {
                    // The loader is configured with defaults for this context before each display
                    // call. The options cache the bitmap in memory and on disk, so rebinding the
                    // same path can be served from cache.
                    imageLoader.init(ImageLoaderConfiguration
                            .createDefault(context));
                    options = new DisplayImageOptions.Builder()
                            .cacheInMemory(true).cacheOnDisk(true).build();
                    imageLoader.displayImage(data.get(position).getImagepath(),
                            holder.listHomeImg, options);

                }
            }catch (NumberFormatException e){
                e.printStackTrace();
            }


            // The listener keeps the bind-time position and reads the item again at click time. It
            // passes that item's id, the position and the item's title to the detail screen.
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Job_detail_activity.class);
                    intent.putExtra("id", data.get(position).getId());
                    intent.putExtra("position", position);
                    intent.putExtra("title", data.get(position).getTitle());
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
     * Holder for one row. The constructor hands itself to ButterKnife, which fills the annotated
     * fields through CareerJobListAdapter$ViewHolder_ViewBinding, so each annotated id must exist
     * in list_career_job.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vacancy)
        TextView vacancy;
        @BindView(R.id.job_img)
        ImageView listHomeImg;
        @BindView(R.id.job_title)
        TextView title;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.card)
        androidx.cardview.widget.CardView card;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.vacancy_title)
        TextView vacancyTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private void animte(View view, int position) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.card_slide);
        view.startAnimation(animation);
        lastPosition = position;
    }


    public interface productLike {
        void like();
    }

}
