/*
 * Shows each department title in a card_text cell in bold Poppins, and starts
 * StudentCornnerActivity for the tapped department. The department's id travels as the "dept_id"
 * extra. The list is read through the reference the caller passed in.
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

import com.syleto.Custome.FontSource;
import com.syleto.Model.GeneralModel;
import com.syleto.R;
import com.syleto.StudentCornnerActivity;

import java.util.ArrayList;

/**
 * The departments of the student corner; a department opens its list.
 */
public class DepartmentSelectionAdapter extends RecyclerView.Adapter<DepartmentSelectionAdapter.ViewHolder> {

    Context context;
    ArrayList<GeneralModel> data;

    public DepartmentSelectionAdapter(Context context, ArrayList<GeneralModel> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // card_text is also used by TestimonialAdapter; both look up only its R.id.title view.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GeneralModel model = data.get(position);
        holder.title.setText(model.getTitle());
        // The typeface comes from FontSource.process with the raw poppins_bold resource, and it is
        // requested again on each bind.
        holder.title.setTypeface(FontSource.process(context, R.raw.poppins_bold));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StudentCornnerActivity.class);
                // The receiving activity reads the department id under the key "dept_id", not
                // "id".
                intent.putExtra("dept_id", model.getId());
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
