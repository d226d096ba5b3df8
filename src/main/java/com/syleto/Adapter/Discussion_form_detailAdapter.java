/*
 * Shows discussion posts as animated cards with a title, author, HTML description, optional
 * picture and a like heart, and lets the user like or unlike a post or open its detail screen.
 * Tapping the like area calls addLike, which sends the stored user id, the post id and the new
 * like state through Retrofit. The model and the heart icon change only when the server answers
 * with ack 1. Tapping elsewhere on the row starts Discussion_Form_Detail_Activity with the post's
 * fields as extras, including the like state as last stored in the model.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.Toaster;
import com.syleto.Discussion_Form_Detail_Activity;
import com.syleto.Model.GeneralModel;
import com.syleto.R;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.borjabravo.readmoretextview.ReadMoreTextView;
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

public class Discussion_form_detailAdapter extends RecyclerView.Adapter<Discussion_form_detailAdapter.ViewHolder> {
    ArrayList<GeneralModel> data = new ArrayList<>();
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    Context context;
    /**
     * Supplies the stored user id that addLike sends with every like request.
     */
    MyPreferences myPreferences;

    public Discussion_form_detailAdapter(Context context, ArrayList<GeneralModel> data) {
        this.context = context;
        this.data = data;
        myPreferences = new MyPreferences(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_details_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {

            // The slide animation is loaded and started on every bind, so a card replays it each
            // time it is bound again while scrolling.
            Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(context, R.anim.card_slide);
            holder.cardView.startAnimation(animAnticipateOvershoot);

            holder.likeLayout.setVisibility(View.VISIBLE);

            holder.name.setText(data.get(position).getTitle());
            holder.author_name.setText("By " + data.get(position).getAuthor_name());
            // The description goes through GlobalElements.fromHtml, so it is read as HTML markup
            // rather than plain text.
            holder.read_more_textview.setText(GlobalElements.fromHtml(data.get(position).getDisc()));

            // An empty path skips the load and empties the image view, which may hold another
            // post's picture.
            if (!data.get(position).getImagepath().equals("")) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(context));
                options = new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .build();
                imageLoader.displayImage(data.get(position).getImagepath(), holder.listHomeImg, options);
            } else {
                holder.listHomeImg.setImageDrawable(null);
            }

            // Like state "0" shows the empty heart, and any other non-null value shows the red
            // one. A null value throws here; the catch below then leaves the row without its click
            // listeners.
            if (data.get(position).getLike().equals("0")) {
                holder.like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
            } else {
                holder.like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_red_24dp));
            }


            holder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is read at click time, not bind time, so after a successful toggle
                    // the next tap sends the opposite value: "0" becomes a request for "1", and
                    // anything else becomes a request for "0".
                    if (data.get(position).getLike().equals("0")) {

                        addLike(""+data.get(position).getId(), "1", holder, position);

                    } else {

                        addLike(""+data.get(position).getId(),  "0", holder, position);

                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {

                        Intent commentList = new Intent(context, Discussion_Form_Detail_Activity.class);
                        commentList.putExtra("id", data.get(position).getId());
                        commentList.putExtra("title", data.get(position).getTitle());
                        commentList.putExtra("description", data.get(position).getDisc());
                        commentList.putExtra("imgpath", data.get(position).getImagepath());
                        commentList.putExtra("total_comment", data.get(position).getTotal_comment());
                        // "like" carries the model's current state, so a toggle made in this list
                        // reaches the detail screen. The "total_like" extra is never changed by
                        // addLike and keeps the loaded count.
                        commentList.putExtra("like", data.get(position).getLike());
                        commentList.putExtra("total_like", data.get(position).getTotal_like());
                        commentList.putExtra("author_name", data.get(position).getAuthor_name());
                        context.startActivity(commentList);
                    } catch (Exception e) {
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_home_img)
        ImageView listHomeImg;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.author_name)
        TextView author_name;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.text_view)
        ReadMoreTextView read_more_textview;
        @BindView(R.id.cardview_detail)
        CardView cardView;
        @BindView(R.id.like)
        ImageView like;
        @BindView(R.id.like_layout)
        LinearLayout likeLayout;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sends one like or unlike request and, on success, updates both the model at position and the
     * given holder's heart icon, so no rebind is needed. likecount is the new state: "1" to like
     * and "0" to unlike. A cancellable spinner stays up until a response, a failure or a parsing
     * error dismisses it.
     */
    private void addLike(final String disc_id, final String likecount, final ViewHolder holder, final int position) {
        try {
            final KProgressHUD pds = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            // A new Retrofit service proxy is created for each request.
            RequestInterface request = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = request.adddiscussionLike(myPreferences.getPreferences(MyPreferences.user_id),disc_id, likecount);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // For an unsuccessful HTTP status, Retrofit's body() is null, so this line
                        // throws. The catch prints the error, and the like state stays as it was.
                        String responce = response.body().string();
                        JSONObject jo = new JSONObject(responce);
                        // Any ack other than 1 shows the server's ack_msg as a danger toast and
                        // leaves the model and the icon unchanged. A missing ack or ack_msg key
                        // throws into the catch.
                        if (jo.getInt("ack") == 1) {
                            Toaster.show(context, jo.getString("ack_msg") + "", false, Toaster.SUCCESS);

                            if (likecount.equals("1")) {
                                data.get(position).setLike("1");
                                holder.like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_red_24dp));

                            } else {
                                data.get(position).setLike("0");
                                holder.like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));

                            }
                        } else {
                            Toaster.show(context, jo.getString("ack_msg") + "", false, Toaster.DANGER);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        pds.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure only closes the spinner and prints to standard output; no
                    // toast is shown, and the like state stays unchanged.
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
