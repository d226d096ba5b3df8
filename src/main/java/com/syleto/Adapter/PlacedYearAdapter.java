/*
 * Lists GeneralModel entries as single text rows showing getName, and reports a tapped row to the
 * hosting context through InterfaceClick. The context given to the constructor must implement
 * InterfaceClick, because each click casts it. The click passes the row's position, file, name and
 * image path. Inflation and binding follow the same steps as PlacedStudentadapter.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.FontSource;
import com.syleto.Model.GeneralModel;
import com.syleto.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PlacedYearAdapter extends RecyclerView.Adapter<PlacedYearAdapter.ViewHolder> {

    ArrayList<GeneralModel> data = new ArrayList<>();
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    int ViewPostion = 0;
    Context context;
    private ArrayList<GeneralModel> arraylist;


    public PlacedYearAdapter(Context context, ArrayList<GeneralModel> data) {
        this.context = context;
        this.data = data;
        this.arraylist = new ArrayList<GeneralModel>();
        this.arraylist.addAll(data);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are recycled only within one position.
        ViewPostion = position;
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the XML root size is lost, so the layout parameters are set on the
        // next line.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_year, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder holder = new ViewHolder(itemView);

        return holder;

    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        try {

            holder.year_text.setTypeface(FontSource.process(context, R.raw.roboto_medium));


            holder.year_text.setText("" + data.get(position).getName());

            // The click runs after the try block has finished, so a context that does not
            // implement InterfaceClick throws ClassCastException when the row is tapped instead of
            // having the error printed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   ((InterfaceClick)context).onSelecte(position,data.get(position).getFile(),data.get(position).getName(),data.get(position).getImagepath());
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
     * This is the callback for a tapped row: video receives the row's getFile and url receives its
     * getImagepath.
     */
    public interface  InterfaceClick
    {
        void onSelecte(int position,String video,String name,String url);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.year_text)
        TextView year_text;


    }
}
