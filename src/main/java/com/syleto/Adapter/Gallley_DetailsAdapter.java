/*
 * Shows gallery entries as animated cards with a title, an HTML description and a remote image,
 * and opens a full-screen gallery when one is tapped. onBindViewHolder reads the GalleryModel at
 * the row's position, renders its description, loads its image through the shared ImageLoader and
 * sets a click handler that passes the entry's alternate images to Full_Scren_Gallery_Activity.
 * Exceptions raised while binding or handling a click are printed and otherwise ignored, which can
 * leave a row partly bound.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Full_Scren_Gallery_Activity;
import com.syleto.Model.GalleryModel;
import com.syleto.R;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class Gallley_DetailsAdapter extends RecyclerView.Adapter<Gallley_DetailsAdapter.ViewHolder> {
    Context context;
    ArrayList<GalleryModel> data = new ArrayList<>();
    /**
     * Overwritten on each tap with the tapped entry's alternate images, then sent on as the "data"
     * extra.
     */
    ArrayList<GalleryModel> alter_data = new ArrayList<>();
    String type;
    private DisplayImageOptions options;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Holds the last position passed to getItemViewType.
     */
    int ViewPostion = 0;
    String like = "";
    public Gallley_DetailsAdapter(Context activity, ArrayList<GalleryModel> data) {
        this.context = activity;
        this.data = data;

    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so RecyclerView reuses
        // a holder only for the same position. For example, row 3 never receives the holder that
        // showed row 5.
        ViewPostion = position;
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, @SuppressWarnings("unused") int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_details_rv, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressWarnings("unused") final int position) {
        try {
            Animation right_left_slide = AnimationUtils.loadAnimation(context, R.anim.card_slide);
        holder.cardView.startAnimation(right_left_slide);
        // An empty description skips setText, so the view keeps whatever text it already had.
        if (!data.get(position).getDescription().equals("")) {
            try {
                // The two-argument Html.fromHtml exists from API 24; FROM_HTML_MODE_COMPACT
                // separates block elements with single line breaks. Older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    holder.read_more_textview.setText(Html.fromHtml(data.get(position).getDescription(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    holder.read_more_textview.setText(Html.fromHtml(data.get(position).getDescription()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        holder.name.setText(data.get(position).getTitle());
        try {
            // A non-empty path initializes the shared ImageLoader with its default configuration
            // and shows the image with memory and disk caching, using the loading drawable for an
            // empty or failed load. An empty path hides the whole row, not just the image.
            if (!data.get(position).getImagepath().equals("")) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(context));
                options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.loading).showImageOnFail(R.drawable.loading)
                        .cacheInMemory(true).cacheOnDisk(true).
                                build();
                imageLoader.displayImage(data.get(position).getImagepath(), holder.listHomeImg, options);

            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The extras sent are the alternate images, the fixed type "type_gallery", the
                    // row index, the title and the description.
                    alter_data = data.get(position).getAlter_image();
                    Intent intent = new Intent(context, Full_Scren_Gallery_Activity.class);
                    intent.putExtra("data", alter_data);
                    intent.putExtra("type","type_gallery");
                    intent.putExtra("position",position);
                    intent.putExtra("title",data.get(position).getTitle());
                    intent.putExtra("desc",data.get(position).getDescription());
                    context.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view)
        ReadMoreTextView read_more_textview;
        @BindView(R.id.list_home_img)
        ImageView listHomeImg;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.cardview_detail)
        CardView cardView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Declares a single no-argument like() callback.
     */
    public interface productLike{
        void like();
    }
}
