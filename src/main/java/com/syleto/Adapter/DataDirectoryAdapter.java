/*
 * Shows a list of dashboard entries in one of two row styles, chosen by the type string given at
 * construction: "career" and "data" get an image row with a title, and any other type gets a
 * text-only card. onCreateViewHolder and onBindViewHolder repeat the same type test, so the holder
 * cast during binding matches the layout inflated for it. Taps on either row style go to the
 * hosting context, which is expected to implement OnItemClickListener, and pass it the tapped
 * position together with the whole list.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.FontSource;
import com.syleto.Model.DashboardModel;
import com.syleto.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class DataDirectoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    ArrayList<DashboardModel> data = new ArrayList<>();
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    int ViewPostion = 0;
    String like= "";
    Context context;
    String type;


    public DataDirectoryAdapter(Context context, ArrayList<DashboardModel> data, String type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
            // Returning the position as the view type gives every row its own type, so
            // RecyclerView reuses a holder only for the position it was created for.
            ViewPostion = position;

        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null type throws here, and this method has no catch around it.
        if(type.equals("career") || type.equals("data")){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_ui, parent, false);
            return new ViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_text, parent, false);
            return new ViewHolderCard(view);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            if(type.equals("career") || type.equals("data")) {
                final ViewHolder holder2 = (ViewHolder) holder;
                holder2.Title.setVisibility(View.VISIBLE);
                holder2.Title.setText(data.get(position).getName());

                // An empty image path leaves the image view untouched. A null path throws, and the
                // catch below then ends the bind before the click listener is set.
                if (!data.get(position).getImagepath().equals("")) {
                    imageLoader.init(ImageLoaderConfiguration.createDefault(context));
                    options = new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .build();
                    imageLoader.displayImage(data.get(position).getImagepath(), holder2.listHomeImg, options);
                }

                // The cast throws a ClassCastException when the context does not implement
                // OnItemClickListener; the exception is caught and printed, so the tap then does
                // nothing. The position passed on is the one captured at bind time.
                holder2.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("=>", "onClick: ");
                        try {
                            ((OnItemClickListener) context).onItemClick(position, data);
                        } catch (Exception E) {
                            E.printStackTrace();
                        }
                    }
                });
            }else {
                final ViewHolderCard holder2 = (ViewHolderCard) holder;

                // Loads the bold font through FontSource on every bind of a card row.
                holder2.Title.setTypeface(FontSource.process(context,R.raw.poppins_bold));
                // Concatenating with an empty string shows a null name as the text "null" instead
                // of throwing.
                holder2.Title.setText(""+data.get(position).getName());

                holder2.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("=>", "onClick: ");
                        try {
                            ((OnItemClickListener) context).onItemClick(position, data);
                        } catch (Exception E) {
                            E.printStackTrace();
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Callback the hosting context implements to learn which entry was tapped; i is the adapter
     * position and model is the adapter's own list reference, not a copy.
     */
    public interface OnItemClickListener {
        void onItemClick(int i, ArrayList<DashboardModel> model);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_home_img)
        ImageView listHomeImg;
        @BindView(R.id.title)
        TextView Title;
        @BindView(R.id.item)
        CardView item;
        @BindView(R.id.title_layout)
        LinearLayout titleLayout;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class ViewHolderCard extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView Title;

        public ViewHolderCard(View view)
        {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
