/*
 * Shows the dashboard as a RecyclerView of tiles. Each tile is a DashboardModel with a name, an
 * image and an id string that decides both the tile's badge and where a tap leads. Ids 1 to 5 and
 * 7 to 9 open fixed activities, while id 10 asks the server for the user's identity card through
 * getIcard and opens it in a viewer when allowed. The stored icard_status preference drives both
 * the badge on tile 10 and whether getIcard opens the card, so the two checks must stay in step.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.BecomeMemberActivity;
import com.syleto.CareerResourcesActivity;
import com.syleto.Custome.FontSource;
import com.syleto.Custome.Toaster;
import com.syleto.DataDirectoryActivity;
import com.syleto.DepartmentSelectionActivity;
import com.syleto.Directory_Activity;
import com.syleto.Disscusion_Form_Activity;
import com.syleto.EventActivity;
import com.syleto.GalleryCategoryActivity;
import com.syleto.Model.DashboardModel;
import com.syleto.R;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashBoardAdapter extends RecyclerView.Adapter<DashBoardAdapter.ViewHolder> {
    ArrayList<DashboardModel> data = new ArrayList<DashboardModel>();
    Context context;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    String type;
    int ViewPostion = 0;
    String like = "";
    MyPreferences myPreferences;

    /**
     * MyPreferences is built once here from the same context, and it is read on every bind and on
     * every click.
     */
    public DashBoardAdapter(Context context, ArrayList<DashboardModel> data) {
        this.context = context;
        this.data = data;
        myPreferences = new MyPreferences(context);

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // the same position.
        ViewPostion = position;
        return position;// one view type per position
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_dashboard_rv, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        try {

            // Title is made visible on every bind, so the name still shows even if the layout
            // hides the view by default.
            holder.Title.setVisibility(View.VISIBLE);
            holder.Title.setTypeface(FontSource.process(context, R.raw.poppins_bold));

            holder.Title.setText(data.get(position).getName());

            try {
                // Ids 1 to 5 and 7 to 9 hide the badge. Any other id, such as 6, leaves the badge
                // as the layout set it.
                if (data.get(position).getId().equals("1")) {
                    holder.baged_round.setVisibility(View.GONE);
                } else if (data.get(position).getId().equals("2")) {
                    holder.baged_round.setVisibility(View.GONE);
                } else if (data.get(position).getId().equals("3")) {
                    holder.baged_round.setVisibility(View.GONE);
                } else if (data.get(position).getId().equals("4")) {
                    holder.baged_round.setVisibility(View.GONE);
                } else if (data.get(position).getId().equals("5")) {
                    holder.baged_round.setVisibility(View.GONE);

                } else if (data.get(position).getId().equals("7")) {
                    holder.baged_round.setVisibility(View.GONE);

                }
                else if (data.get(position).getId().equals("8")) {
                    holder.baged_round.setVisibility(View.GONE);

                }

                else if (data.get(position).getId().equals("9")) {
                    holder.baged_round.setVisibility(View.GONE);

                }

                else if (data.get(position).getId().equals("10")) {
                    // Tile 10 shows the badge only when the stored icard_status is "2" or "3", the
                    // same rule getIcard uses before opening the card; for example, status "1"
                    // hides it.
                    if(myPreferences.getPreferences(myPreferences.icard_status).equals("2") || myPreferences.getPreferences(myPreferences.icard_status).equals("3") ){
                        holder.baged_round.setVisibility(View.VISIBLE);

                    }
                    else{
                        holder.baged_round.setVisibility(View.GONE);
                    }
                }


            } catch (Exception e) {
                // A null id or preference throws inside this inner try and is only printed, so the
                // image and click handler below are still set up.
                e.printStackTrace();

            }

            // Images load only for a non-empty path. The loader is configured with defaults before
            // display, and the options cache the image in memory and on disk.
            if (!data.get(position).getImagepath().equals("")) {
                imageLoader.init(ImageLoaderConfiguration
                        .createDefault(context));
                options = new DisplayImageOptions.Builder()
                        .cacheInMemory(true).cacheOnDisk(true).build();
                imageLoader.displayImage(data.get(position).getImagepath(),
                        holder.listHomeImg, options);

            }


            // The whole tile is clickable. The handler reads the item's id again at click time and
            // maps it to a screen; ids outside 1 to 5 and 7 to 10 do nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("=>", "onClick: ");
                    try{


                        if (data.get(position).getId().equals("1")) {
                            Intent intent = new Intent(context, EventActivity.class);

                            context.startActivity(intent);
                        }
                        else if (data.get(position).getId().equals("2")) {
                            Intent intent = new Intent(context, Directory_Activity.class);


                            context.startActivity(intent);
                        }
                        else if (data.get(position).getId().equals("3")) {
                            Intent intent = new Intent(context, DataDirectoryActivity.class);

                            context.startActivity(intent);
                        }
                        else if (data.get(position).getId().equals("4")) {
                            Intent intent = new Intent(context, CareerResourcesActivity.class);

                            context.startActivity(intent);
                        }
                        else if (data.get(position).getId().equals("5")) {
                            Intent intent = new Intent(context, GalleryCategoryActivity.class);

                            context.startActivity(intent);
                        }

                        else if (data.get(position).getId().equals("7")) {
                            Intent intent = new Intent(context, Disscusion_Form_Activity.class);

                            context.startActivity(intent);
                        }
                        else if (data.get(position).getId().equals("8")) {
                            Intent intent = new Intent(context, DepartmentSelectionActivity.class);

                            context.startActivity(intent);
                        }

                        else if (data.get(position).getId().equals("9")) {
                            Intent intent = new Intent(context, BecomeMemberActivity.class);

                            context.startActivity(intent);
                        }
                        else if (data.get(position).getId().equals("10")) {
                            // Id 10 opens no screen directly but starts the network request, whose
                            // answer decides what to show.
                            getIcard();
                        }



                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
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
     * Holder for one tile, filled by ButterKnife through DashBoardAdapter$ViewHolder_ViewBinding,
     * so each annotated id must exist in list_dashboard_rv.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_home_img)
        ImageView listHomeImg;
        @BindView(R.id.title)
        TextView Title;
        @BindView(R.id.baged_round)
        TextView baged_round;
        @BindView(R.id.item)
        LinearLayout item;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface productLike {
        void like();
    }



    /**
     * Fetches the identity card for the user_id stored in preferences and reacts to the server's
     * ack code. The request runs asynchronously, so this method returns before any result arrives.
     */
    private void getIcard() {



        try {

            // The user can cancel the spinner. Otherwise it is dismissed on every outcome: after
            // the response is handled, when parsing throws, and on network failure.
            KProgressHUD pds = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);

            pds.show();

            RequestInterface api = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = api.getIcard(
                    myPreferences.getPreferences(myPreferences.user_id)


            );
            // enqueue runs the request off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, which lets them start activities and show toasts.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        // A response without a body, such as an HTTP error, makes body() return
                        // null and this line throw. The catch below then only prints the error and
                        // dismisses the spinner.
                        String s=response.body().string();
                        JSONObject object = new JSONObject(s);
                        // With ack 1, the card path is opened in a viewer only when icard_status
                        // is "2" or "3"; otherwise ack_msg is shown as a success toast. Ack 2 and
                        // any other value both show ack_msg as a danger toast.
                        if (object.getInt("ack") == 1) {

                            Log.d("=>>", "onResponse: " + myPreferences.getPreferences(myPreferences.icard_status));
                            if(myPreferences.getPreferences(myPreferences.icard_status).equals("2") || myPreferences.getPreferences(myPreferences.icard_status).equals("3") ){

                                String url = object.getString("icard_path");
                                // ACTION_VIEW with the parsed icard_path lets the system pick an
                                // app, such as a browser, to open the URL.
                                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                context.startActivity(myIntent);


                            }
                            else{
                                Toaster.show(context, "" + object.getString("ack_msg"), false,
                                        Toaster.SUCCESS);

                            }



                        } else if (object.getInt("ack") == 2) {
                            Toaster.show(context, "" + object.getString("ack_msg"), false,
                                    Toaster.DANGER);
                        } else {
                            Toaster.show(context, "" + object.getString("ack_msg"), false,
                                    Toaster.DANGER);
                        }

                        pds.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        pds.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    pds.dismiss();
                    // Network failures reach the user only as the spinner closing, and the message
                    // goes to standard output.
                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
