/*
 * Binds GeneralModel entries to list_student_corner rows with a title and an HTML-rendered
 * description. A tap on a row starts StudentCornnerDetailActivity with the entry's id under "id".
 * The list is the reference the caller supplied.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.Model.GeneralModel;
import com.syleto.R;
import com.syleto.StudentCornnerDetailActivity;
import com.syleto.netutils.GlobalElements;

import java.util.ArrayList;

/**
 * Entries of a department's student corner; an entry opens its detail.
 */
public class StuduntCornnerListAdapter extends RecyclerView.Adapter<StuduntCornnerListAdapter.ViewHolder> {

    Context context;
    ArrayList<GeneralModel> data;

    public StuduntCornnerListAdapter(Context context, ArrayList<GeneralModel> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params and leaves adding it to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_student_corner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GeneralModel model = data.get(position);
        holder.title.setText(model.getTitle());
        // The description arrives as HTML and is converted by GlobalElements.fromHtml, so tags
        // render as styling instead of literal text.
        holder.description.setText(GlobalElements.fromHtml(model.getDisc()));
        // The model is captured as final at bind time; a recycled row gets a new listener on its
        // next bind, so a tap always opens the entry last bound there.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StudentCornnerDetailActivity.class);
                // The detail screen reads the entry id from the "id" extra.
                intent.putExtra("id", model.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView description;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.student_corner_title);
            description = itemView.findViewById(R.id.student_corner_desc);
        }
    }
}
