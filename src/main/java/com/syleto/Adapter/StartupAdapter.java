/*
 * Shows StartupModel items in one of two row styles, chosen once by the type string. "main" gives
 * a compact image-and-title card, and any other value gives a detailed card with logo, founder,
 * sector, industry and date. onCreateViewHolder and onBindViewHolder both test the same type
 * value, so the holder created always matches the cast made when binding. Tapping either style
 * opens Startup_detailActivity with the item's id and a slide animation. Images are loaded through
 * the shared ImageLoader singleton only for rows with a non-empty path.
 */
package com.syleto.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.FontSource;
import com.syleto.Model.StartupModel;
import com.syleto.R;
import com.syleto.Startup_detailActivity;
import com.syleto.netutils.MyPreferences;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * The adapter is typed on the base ViewHolder because it returns two unrelated holder classes.
 */
public class StartupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<StartupModel> data = new ArrayList<>();
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    Context context;
    MyPreferences myPreferences;
    /**
     * type is fixed for the adapter's life; if it changed after rows existed, onBindViewHolder
     * would cast holders that were built for the other layout.
     */
    String type;
    private DisplayImageOptions options;

    public StartupAdapter(Context mContext, ArrayList<StartupModel> data, String type) {
        this.context = mContext;
        this.data = data;
        this.type = type;

        myPreferences = new MyPreferences(mContext);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row gets the same layout, because the choice rests only on type and never on
        // viewType.
        if (type.equals("main")) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_main_statup, parent, false);
            return new ViewHoldercomapny(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_start_up, parent, false);
            return new ViewHolderstartup(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, final int i) {

        if (type.equals("main")) {
            // This cast holds because onCreateViewHolder built this holder under the same type
            // test.
            ViewHoldercomapny holder = (ViewHoldercomapny) holder1;
            holder.brandname.setTypeface(FontSource.process(context,R.raw.poppins_bold));
            holder.brandname.setText(data.get(i).getTitle() + "");
            if (!data.get(i).getImage_path().equals("")) {
                // imageLoader and ImageLoader.getInstance() are the same singleton, so this init
                // configures the loader used below with defaults built from context.
                ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
                // The loading drawable appears when the URI is empty or the load fails, and
                // results are cached in memory and on disk.
                options = new DisplayImageOptions.Builder()
                        .showImageForEmptyUri(R.drawable.loading)
                        .showImageOnFail(R.drawable.loading)
                        .cacheInMemory(true).cacheOnDisk(true)
                        .build();
                imageLoader.displayImage(data.get(i).getImage_path(), holder.listHomeImg, options);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Startup_detailActivity.class);
                    // The id comes from the position i captured when the row was bound.
                    intent.putExtra("id", data.get(i).getId());
                    // overridePendingTransition must follow startActivity directly to replace the
                    // default transition. It casts the tapped view's context to Activity, so the
                    // list has to sit inside an Activity.
                    context.startActivity(intent);
                    ((Activity) v.getContext()).overridePendingTransition(R.anim.slide_up
                            , R.anim.slide_down);

                }
            });
        } else {
            ViewHolderstartup holder = (ViewHolderstartup) holder1;

            holder.companyName.setTypeface(FontSource.process(context,R.raw.poppins_bold));
            holder.founderName.setTypeface(FontSource.process(context,R.raw.roboto_medium));
            holder.sector.setTypeface(FontSource.process(context,R.raw.poppins_regular));
            holder.industry.setTypeface(FontSource.process(context,R.raw.poppins_regular));
            holder.startDate.setTypeface(FontSource.process(context,R.raw.poppins_light));


            // Appending "" makes any null field show as the text null.
            holder.companyName.setText(data.get(i).getTitle() + "");
            holder.sector.setText(data.get(i).getSector() + "");
            holder.industry.setText(data.get(i).getIndustry() + "");
            holder.founderName.setText(data.get(i).getName() + "");
            holder.startDate.setText(data.get(i).getDate() + "");

            if (!data.get(i).getImage_path().equals("")) {
                // This uses the same initialization and options as the main branch, applied to the
                // round logo.
                ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
                options = new DisplayImageOptions.Builder()
                        .showImageForEmptyUri(R.drawable.loading)
                        .showImageOnFail(R.drawable.loading)
                        .cacheInMemory(true).cacheOnDisk(true)
                        .build();
                imageLoader.displayImage(data.get(i).getImage_path(), holder.companyLogo, options);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Startup_detailActivity.class);
                    // Both row styles open the same detail screen, with only the id extra.
                    intent.putExtra("id", data.get(i).getId());
                    context.startActivity(intent);
                    ((Activity) v.getContext()).overridePendingTransition(R.anim.slide_up
                            , R.anim.slide_down);

                }
            });


        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * This holder is used for the "main" type, and ButterKnife fills its two fields from
     * list_main_statup.
     */
    public class ViewHoldercomapny extends RecyclerView.ViewHolder {
        public ViewHoldercomapny(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.list_home_category_img)
        ImageView listHomeImg;
        @BindView(R.id.list_home_category_name)
        TextView brandname;

    }


    /**
     * This holder is used for every type other than "main", and its views come from list_start_up.
     */
    public class ViewHolderstartup extends RecyclerView.ViewHolder {
        public ViewHolderstartup(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.company_name)
        TextView companyName;
        @BindView(R.id.start_date_title)
        TextView startDateTitle;
        @BindView(R.id.start_date)
        TextView startDate;
        @BindView(R.id.company_logo)
        CircleImageView companyLogo;
        @BindView(R.id.founder_name)
        TextView founderName;
        @BindView(R.id.sector)
        TextView sector;
        @BindView(R.id.industry)
        TextView industry;

    }


}
