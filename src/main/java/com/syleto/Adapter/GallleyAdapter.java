/*
 * Fills gallery grid cells from GalleryModel items, showing a title and, when there is a path, an
 * image. A tap opens Gallery_image_list_activity. It passes the cell's current position, the type
 * string given at construction and the tapped item's title. The type is only passed through, so
 * the receiving screen decides what it means.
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
import com.syleto.Gallery_image_list_activity;
import com.syleto.Model.GalleryModel;
import com.syleto.R;

import java.util.ArrayList;

/**
 * Cells of a gallery grid. A cell opens the gallery's detail list at that item.
 */
public class GallleyAdapter extends RecyclerView.Adapter<GallleyAdapter.ViewHolder> {

    Context context;
    ArrayList<GalleryModel> data;
    /**
     * The adapter never inspects this value; it is forwarded unchanged as the "type" extra.
     */
    String type;

    public GallleyAdapter(Context context, ArrayList<GalleryModel> data, String type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        GalleryModel model = data.get(position);
        holder.title.setText(model.getTitle());
        // An empty path skips the loader, leaving the cell's image view as it was.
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
                Intent intent = new Intent(context, Gallery_image_list_activity.class);
                // The position is read at click time rather than captured from the bind, so
                // inserts or removals after binding still send the index the cell holds now.
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("type", type);
                // The title is looked up from the list at that same current position, so it
                // matches the index sent above.
                intent.putExtra("title", data.get(holder.getAdapterPosition()).getTitle());
                context.startActivity(intent);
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

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.gallery_img);
            title = itemView.findViewById(R.id.gallery_title);
        }
    }
}
