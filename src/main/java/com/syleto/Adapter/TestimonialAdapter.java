/*
 * Shows testimonials in card_text cells, each with the author's name and designation. A tap on a
 * cell starts Testimonial_detailActivity with the testimonial's id. It reuses the card layout that
 * DepartmentSelectionAdapter also inflates.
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
import com.syleto.Testimonial_detailActivity;

import java.util.ArrayList;

/**
 * The home screen's testimonials: who says it; a row opens the testimonial.
 */
public class TestimonialAdapter extends RecyclerView.Adapter<TestimonialAdapter.ViewHolder> {

    Context context;
    ArrayList<GeneralModel> data;

    public TestimonialAdapter(Context context, ArrayList<GeneralModel> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GeneralModel model = data.get(position);
        // Name and designation share the single title view on two lines: "A" and "B" become
        // "A\nB". The testimonial's own text is not shown here.
        holder.title.setText(model.getName() + "\n" + model.getDesignation());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Testimonial_detailActivity.class);
                // Only the id is passed, under "id".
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

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
