/*
 * Lists job entries as cards that slide up from the bottom, each with a title, a date, a
 * collapsible description and an optional image, and routes taps by file type. onBindViewHolder
 * fills the holder from the jobModel at the position and sets a click handler. Types "3" and "4"
 * open the entry's link with ACTION_VIEW, and any other type starts File_View_Download with the
 * attachment path. An exception during binding is printed and stops the rest of that row's
 * binding.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.File_View_Download;
import com.syleto.Model.jobModel;
import com.syleto.R;
import com.syleto.netutils.GlobalElements;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class JobAdapter extends RecyclerView.Adapter<JobAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with the caller's list, and the row count follows
     * that list's size.
     */
    ArrayList<jobModel> data = new ArrayList<>();
    String type;
    private DisplayImageOptions options;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Holds the last position passed to getItemViewType.
     */
    int ViewPostion = 0;
    String like = "";
    String url;
    /**
     * Only animte writes this field.
     */
    int lastPosition = 0;

    public JobAdapter(Context activity, ArrayList<jobModel> data) {
        this.context = activity;
        this.data = data;

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is reused only for
        // the same position.
        ViewPostion = position;
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, @SuppressWarnings("unused") int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_jobs, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressWarnings("unused") final int position) {
        try {
            Animation right_left_slide = AnimationUtils.loadAnimation(context, R.anim.bottom_to_up);
            holder.card.startAnimation(right_left_slide);
            holder.title.setText(data.get(position).getTitle());
            holder.date.setText(data.get(position).getDate());
            // Concatenating with "" turns whatever GlobalElements.fromHtml returns into a plain
            // String through its toString().
            holder.description.setText("" + GlobalElements.fromHtml(data.get(position).getDescription()));
            // ReadMoreTextView shows the description cut to four lines.
            holder.description.setTrimLines(4);
            // An empty image path hides only the image view, and these options set no placeholder
            // drawables.
            if (!data.get(position).getImagepath().equals("")) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(context));
                options = new DisplayImageOptions.Builder()
                        .cacheInMemory(true).cacheOnDisk(true).
                                build();
                imageLoader.displayImage(data.get(position).getImagepath(), holder.listHomeImg, options);
            } else {
                holder.listHomeImg.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Types "3" and "4" both open the link in whatever app handles it. If no app
                    // can, startActivity throws ActivityNotFoundException, which is printed here.
                    if (data.get(position).getFiletype().equals("3")) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(data.get(position).getLink())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (data.get(position).getFiletype().equals("4")) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(data.get(position).getLink())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // This branch has no try of its own. The try in onBindViewHolder does not
                        // cover it either, because the listener runs later, on tap. The extras
                        // carry the attachment path, the file type, the row index and the title.
                        Intent intent = new Intent(context, File_View_Download.class);
                        intent.putExtra("link", data.get(position).getAttechmnet_path());
                        intent.putExtra("type", data.get(position).getFiletype());
                        intent.putExtra("position", position);
                        intent.putExtra("title", data.get(position).getTitle());
                        context.startActivity(intent);
                    }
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
        @BindView(R.id.job_img)
        ImageView listHomeImg;
        @BindView(R.id.job_title)
        TextView title;
        @BindView(R.id.description)
        ReadMoreTextView description;
        @BindView(R.id.card)
        CardView card;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.download)
        ImageView download;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Declares a single no-argument like() callback.
     */
    public interface productLike {
        void like();
    }

    /**
     * Starts the card_slide animation on the given view and stores the int argument in
     * lastPosition.
     */
    private void animte(View convertView, int linearLayout) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.card_slide);
        convertView.startAnimation(animation);
        this.lastPosition = linearLayout;

    }
}
