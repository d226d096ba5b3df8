/*
 * Binds a list of GeneralModel items to grid cells from list_gallery: onCreateViewHolder inflates
 * a cell, ViewHolder looks up its image and text once, and onBindViewHolder fills them for a
 * position. The adapter holds the caller's list itself, so the caller changes it and notifies the
 * adapter.
 */
package com.syleto.Adapter;

import android.content.Context;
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
import com.syleto.Model.GeneralModel;
import com.syleto.R;

import java.util.ArrayList;

/**
 * Grid cells with an image, a title and a description.
 */
public class AlumniAdapter extends RecyclerView.Adapter<AlumniAdapter.ViewHolder> {

    Context context;
    ArrayList<GeneralModel> data;

    public AlumniAdapter(Context context, ArrayList<GeneralModel> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the cell the parent's layout params and
        // leaves attaching it to RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GeneralModel model = data.get(position);
        // Title and description share one TextView on two lines: title "A" and description "B"
        // show as "A\nB".
        holder.title.setText(model.getTitle() + "\n" + model.getDisc());
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The loader is a singleton that is initialized on every bind; the library keeps its first
        // configuration and ignores later init calls.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // There is no empty-path check here, so an empty URI or a failed load shows the loading
        // drawable.
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.loading).showImageOnFail(R.drawable.loading)
                .cacheInMemory(true).cacheOnDisk(true).build();
        imageLoader.displayImage(model.getImagepath(), holder.image, options);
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
