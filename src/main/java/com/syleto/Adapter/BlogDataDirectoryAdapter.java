/*
 * Binds GalleryModel posts to list_blog tiles and routes a tap by the type given at construction.
 * With "detail" the tile is narrowed to a fixed width and a tap calls back into the hosting
 * context through MyInterface, so that context must implement it. With any other type a tap starts
 * Detail_Activity_Data_Directory with the post id. The adapter uses the caller's list as is, and
 * type must not be null because both paths call equals on it.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syleto.Detail_Activity_Data_Directory;
import com.syleto.Model.GalleryModel;
import com.syleto.R;

import java.util.ArrayList;

/**
 * Blog tiles: image, title, like state and comment count. With type "detail" the hosting
 * Detail_Activity_Data_Directory is told which post to show; otherwise the tile opens it.
 */
public class BlogDataDirectoryAdapter extends RecyclerView.Adapter<BlogDataDirectoryAdapter.ViewHolder> {

    /**
     * Callback the hosting context implements when the adapter runs with type "detail"; it
     * receives the tapped post's id and title.
     */
    public interface MyInterface {
        void Recall_Activity(String id, String title);
    }

    Context context;
    ArrayList<GalleryModel> data;
    /**
     * Compared with "detail" when cells are created and when they are tapped; no other value is
     * checked for.
     */
    String type;

    public BlogDataDirectoryAdapter(Context context, ArrayList<GalleryModel> data, String type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_blog, parent, false);
        if (type.equals("detail")) {
            // The fixed width of 160 dp is converted to pixels with the screen density: at density
            // 2.0 the tile is 320 px wide.
            view.getLayoutParams().width = (int) (160 * parent.getResources().getDisplayMetrics().density);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GalleryModel model = data.get(position);
        holder.title.setText(model.getTitle());
        // Only the value "1" shows the red filled heart; any other value shows the outlined one.
        holder.like.setImageResource(model.getLike().equals("1") ? R.drawable.ic_favorite_red_24dp : R.drawable.ic_favorite_border_black_24dp);
        // An empty count leaves the text blank rather than showing " comments"; "5" shows "5
        // comments".
        holder.commentTotal.setText(model.getComment_total().equals("") ? "" : model.getComment_total() + " comments");
        // An empty path skips the loader, so the tile keeps whatever its image view already shows.
        if (!model.getImagepath().equals("")) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(context));
            DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.loading).showImageOnFail(R.drawable.loading)
                    .cacheInMemory(true).cacheOnDisk(true).build();
            imageLoader.displayImage(model.getImagepath(), holder.image, options);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast succeeds only if the adapter was built with a context that implements
                // MyInterface; otherwise a tap throws ClassCastException.
                if (type.equals("detail")) {
                    ((MyInterface) context).Recall_Activity(model.getId(), model.getTitle());
                } else {
                    // Outside "detail" mode the tile opens the detail screen itself, passing the
                    // post id as "id".
                    Intent intent = new Intent(context, Detail_Activity_Data_Directory.class);
                    intent.putExtra("id", model.getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        ImageView like;
        TextView commentTotal;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.blog_img);
            title = itemView.findViewById(R.id.blog_title);
            like = itemView.findViewById(R.id.like);
            commentTotal = itemView.findViewById(R.id.comment_total);
        }
    }
}
