/*
 * Shows one discussion with its comments and lets the user comment on it and like or unlike it.
 * onCreate reads the discussion id from the intent and, if online, calls getDiscusionForm, which
 * fills the header views and then calls getblogcomments. Posting a comment reloads the comments,
 * and a successful like refetches the header, so after a change the views are refreshed from the
 * server. The four network methods use Retrofit's enqueue with a cancellable spinner and share the
 * id, count, islike, comment_data and adapter fields. A count of zero tells getblogcomments to
 * build a new adapter, and the scroll listener reloads comments only when the list size has
 * changed since its last reload.
 */
package com.syleto;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.DiscussionFormAdapter;
import com.syleto.Custome.RecyclerViewPositionHelper;
import com.syleto.Custome.Toaster;
import com.syleto.Model.GeneralModel;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Discussion_Form_Detail_Activity extends AppCompatActivity {
    @BindView(R.id.tvtitle)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.name_title)
    TextView titlename;
    @BindView(R.id.review_comment)
    RecyclerView review_comment;
    @BindView(R.id.msg_edt)
    EditText msgEdt;
    @BindView(R.id.post)
    ImageView post;
    @BindView(R.id.total_comment)
    TextView totalComment;
    @BindView(R.id.total_like)
    TextView totalLike;
    @BindView(R.id.author_name)
    TextView authorName;
    @BindView(R.id.desc_webview)
    WebView descWebview;
    @BindView(R.id.desc_webview_layout)
    LinearLayout descWebviewLayout;
    String desc;
    @BindView(R.id.like)
    ImageView like_img;

    private DisplayImageOptions options;
    MyPreferences myPreferences;
    DiscussionFormAdapter adapter;
    /**
     * Rebuilt on every scroll-state change from the list passed to the listener, then read for the
     * item count and the first visible position.
     */
    RecyclerViewPositionHelper mRecyclerViewHelper;

    int firstVisibleItem;

    /**
     * The up arrow enabled in onCreate closes the screen; any other item goes to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_discussion_form_list);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout and every listener set below uses them.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myPreferences = new MyPreferences(this);
        // getStringExtra gives null if the extra is absent, replacing the empty default; this id
        // goes with every request until getDiscusionForm overwrites it with the server's id.
        id = getIntent().getStringExtra("id");

        // Offline, only the dialog is shown and no request is made; nothing here retries later.
        if (GlobalElements.isConnectingToInternet(this)) {
            getDiscusionForm();
        } else {
            GlobalElements.showDialog(this);
        }

        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent exactly as typed, and the server's ack decides whether it is
                // accepted.
                postcomments();


            }
        });
        // Runs on scroll-state changes, such as a drag starting or a fling settling, not on every
        // scrolled pixel.
        review_comment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(recyclerView);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mRecyclerViewHelper.getItemCount();
                firstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition();

                // Until the first successful comment load the adapter is null, so nothing is
                // requested.
                if (totalItemCount != 0 && adapter != null) {
                    // m_PreviousTotalCount holds the list size at the last reload, so reaching the
                    // end again at the same size does nothing. Example: 20 items, first visible 15
                    // and 5 visible give 15 + 5 >= 20, so a reload runs and 20 is stored; later
                    // scrolls at 20 items return here until a reload changes the size.
                    if (m_PreviousTotalCount == totalItemCount) {
                        return;
                    }
                    // Reload comments once the end of the list is reached
                    boolean loadMore =
                            firstVisibleItem + visibleItemCount >= totalItemCount;
                    if (loadMore) {
                        m_PreviousTotalCount = totalItemCount;
                        // getblogcomments clears and refetches the whole list rather than a next
                        // page, and keeps the existing adapter because count is nonzero.
                        getblogcomments();
                    }
                }

            }
        });

        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // islike holds the server's like flag set by getDiscusionForm; "0" sends a like
                // ("1"), and any other value, including the initial empty string, sends an unlike
                // ("0").
                if (islike.equals("0")){
                    addLike(""+id,"1");
                }else {
                    addLike(""+id,"0");

                }
            }
        });



    }

    ArrayList<GeneralModel> data = new ArrayList<GeneralModel>();
    String id = "";

    ArrayList<GeneralModel> comment_data = new ArrayList<GeneralModel>();
    /**
     * Zero means the next successful getblogcomments must create the layout manager and adapter;
     * otherwise it sums the rows loaded and is only tested against zero.
     */
    int count = 0;
    int lowerLimit = 20;
    @BindView(R.id.like_layout)
    LinearLayout likeLayout;

    String islike="";
    /**
     * Fetches every comment for id and the stored user, replaces comment_data with them and
     * updates the comment total. It is called after the header loads, after a post succeeds and
     * when the list is scrolled to its end.
     */
    private void getblogcomments() {
        try {
            // The user can cancel the spinner, but the request still completes and updates the
            // views.
            final KProgressHUD pds = KProgressHUD.create(Discussion_Form_Detail_Activity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            final RequestInterface anInterface = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = anInterface.getDisscussioncomment(myPreferences.getPreferences(MyPreferences.user_id), id);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // Cleared before parsing, so the list holds only this response's rows; the
                        // adapter is told at once, so a failed reload shows no stale rows.
                        comment_data.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        // For a non-success HTTP response the body is null, so this throws and the
                        // catch only logs, leaving the list empty.
                        final String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        // Any ack other than 1 adds no rows.
                        if (jsonObject.getInt("ack") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                GeneralModel generalModel = new GeneralModel();
                                generalModel.setId(object.getString("id"));
                                generalModel.setTitle(object.getString("name"));
                                generalModel.setImagepath(object.getString("image_path"));
                                generalModel.setBolg_id(object.getString("discussion_id"));
                                generalModel.setDisc(object.getString("message"));
                                generalModel.setDate(object.getString("created_date"));

                                comment_data.add(generalModel);

                            }
                            // count is zero on the first load and after postcomments or
                            // getDiscusionForm reset it, so those paths build a fresh adapter over
                            // the same comment_data list; the scroll path keeps count nonzero and
                            // only notifies. Example: 20 rows after a reset make count 20, and a
                            // scroll reload of 22 rows makes it 42.
                            if (count == 0) {

                                count = count + jsonArray.length();
                                LinearLayoutManager layoutManager = new LinearLayoutManager(Discussion_Form_Detail_Activity.this);
                                review_comment.setLayoutManager(layoutManager);
                                adapter = new DiscussionFormAdapter(Discussion_Form_Detail_Activity.this, comment_data);
                                review_comment.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                count = count + jsonArray.length();
                                adapter.notifyDataSetChanged();

                            }
                            // The total shown comes from the response's total_comment field, not
                            // from the number of rows parsed.
                            totalComment.setText(jsonObject.getString("total_comment") + " Comments");
                        } else {
                            // A failed ack keeps an earlier total unless nothing has loaded since
                            // the last reset.
                            if (count == 0) {
                                totalComment.setText("0 Comments");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        pds.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts at 0 and is set only when a scroll reload starts, so the end check fires again once
     * the list size changes.
     */
    protected int m_PreviousTotalCount;

    int visibleItemCount, totalItemCount;
    /**
     * Posts the typed message for id. On ack 1 it resets count and reloads every comment so the
     * new one appears under a fresh adapter, then shows the server's message and clears the input;
     * any other ack keeps the input and shows the message as an error.
     */
    private void postcomments() {

        try {
            final KProgressHUD pds = KProgressHUD.create(Discussion_Form_Detail_Activity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            final RequestInterface anInterface = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = anInterface.postDiscussionComment(myPreferences.getPreferences(MyPreferences.user_id), id, msgEdt.getText().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        final String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getInt("ack") == 1) {
                            try {
                                count = 0;
                                getblogcomments();
                                Toaster.show(Discussion_Form_Detail_Activity.this, "" + jsonObject.getString("ack_msg"), false, Toaster.SUCCESS);
                                msgEdt.setText("");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            Toaster.show(Discussion_Form_Detail_Activity.this, "" + jsonObject.getString("ack_msg"), false, Toaster.DANGER);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        pds.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends status "1" to like or "0" to unlike the discussion blog_id. On success the icon
     * follows the requested status at once, then getDiscusionForm refetches, setting islike, the
     * counts and the icon from the server and reloading comments. Otherwise only an error toast
     * appears, and the icon and islike stay unchanged.
     */
    private void addLike(final String blog_id, final String status) {
        try {
            final KProgressHUD pds = KProgressHUD.create(Discussion_Form_Detail_Activity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            final RequestInterface anInterface = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = anInterface.adddiscussionLike(myPreferences.getPreferences(MyPreferences.user_id),blog_id,status);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        final String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getInt("ack") == 1) {
                            Toaster.show(Discussion_Form_Detail_Activity.this,""+jsonObject.getString("ack_msg"),false,Toaster.SUCCESS);


                            if (status.equals("1")){
                                like_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_red_24dp));
                            }else {
                                like_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));

                            }
                           getDiscusionForm();
                        }else {
                            Toaster.show(Discussion_Form_Detail_Activity.this,""+jsonObject.getString("ack_msg"),false,Toaster.DANGER);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        pds.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the discussion header, fills its views and then starts the comment load; the comment
     * load runs only after ack 1, so a failed header leaves the comments unloaded.
     */
    private void getDiscusionForm() {
        try {
            final KProgressHUD pds = KProgressHUD.create(Discussion_Form_Detail_Activity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            final RequestInterface anInterface = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = anInterface.getDiscusionFormDetail(myPreferences.getPreferences(MyPreferences.user_id), id);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        final String s = response.body().string();
                        final JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getInt("ack") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            // Each row overwrites the same fields and views, so with several rows
                            // the last one is what shows.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                // id is replaced by the server's value, which later comment and
                                // like requests use.
                                id = object.getString("id");
                                title_name = object.getString("discussion_title");
                                desc = object.getString("description");
                                imgpath = object.getString("image_path");

                                totalComment.setText(object.getString("total_cmnt")+" Comments");
                                totalLike.setText(object.getString("total_like")+" Likes");
                                authorName.setText("By "+object.getString("author_name"));

                                // Kept for the like click handler; "0" shows the empty heart, any
                                // other value the red one.
                                islike=object.getString("like");

                                if (object.getString("like").equals("0")){
                                    like_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                                }else {
                                    like_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_red_24dp));
                                }

                                // The description appears twice: as HTML in the web view here and,
                                // further down, through GlobalElements.fromHtml in the description
                                // text view.
                                String html = "<body> " + desc + "</body>";
                                descWebview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

                                // Reattached on every successful load; it only closes the screen.
                                img_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                });
                                titlename.setText(title_name);


                                getSupportActionBar().setTitle("" + title_name);
                                // An empty image_path skips loading, so img keeps whatever it
                                // already showed.
                                if (!imgpath.equals("")) {
                                    ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(Discussion_Form_Detail_Activity.this);
                                    imageLoader.init(config);

                                    // Images are cached in memory and on disk, so a refetch after
                                    // a like can show the same path without downloading it again.
                                    options = new DisplayImageOptions.Builder().cacheInMemory(true)
                                            .cacheOnDisk(true)
                                            .build();

                                    imageLoader.displayImage(imgpath, img, options);
                                }


                                // The like row is made visible only once header data has arrived.
                                likeLayout.setVisibility(View.VISIBLE);
                                title.setText(title_name);
                                description.setText(GlobalElements.fromHtml(desc));
                            }
                            // Reset so that getblogcomments rebuilds the adapter after each header
                            // refresh.
                            count = 0;
                            getblogcomments();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        pds.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Process-wide image loader, initialized in getDiscusionForm before its displayImage call.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();


    String title_name, imgpath;


}
