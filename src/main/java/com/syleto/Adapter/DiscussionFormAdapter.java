/*
 * Binds GeneralModel comments to list_comment rows. Each row shows the name from the model's
 * title, the message parsed from HTML, and the date, plus a circular photo. The photo is first
 * reset to the default user drawable and replaced only when the model carries an image path. Rows
 * are not clickable.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syleto.Model.GeneralModel;
import com.syleto.R;
import com.syleto.netutils.GlobalElements;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Comments of a discussion or a blog post: the commenter's photo and name, the message and its date.
 */
public class DiscussionFormAdapter extends RecyclerView.Adapter<DiscussionFormAdapter.ViewHolder> {

    Context context;
    ArrayList<GeneralModel> data;

    public DiscussionFormAdapter(Context context, ArrayList<GeneralModel> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GeneralModel model = data.get(position);
        holder.name.setText(model.getTitle());
        // The message is stored as HTML, so GlobalElements.fromHtml turns it into styled text
        // before display.
        holder.message.setText(GlobalElements.fromHtml(model.getDisc()));
        holder.date.setText(model.getDate());
        // Resetting the photo is needed because rows are recycled: without it, a comment with no
        // image would keep the previous commenter's photo.
        holder.image.setImageResource(R.drawable.user);
        // With an empty path the loader is skipped and the default user image set above stays.
        if (!model.getImagepath().equals("")) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(context));
            // On an empty URI or a failed load, the default user image is shown, matching the
            // reset above.
            DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.user).showImageOnFail(R.drawable.user)
                    .cacheInMemory(true).cacheOnDisk(true).build();
            imageLoader.displayImage(model.getImagepath(), holder.image, options);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView image;
        TextView name;
        TextView message;
        TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.comment_user_image);
            name = itemView.findViewById(R.id.comment_name);
            message = itemView.findViewById(R.id.comment_message);
            date = itemView.findViewById(R.id.comment_date);
        }
    }
}
