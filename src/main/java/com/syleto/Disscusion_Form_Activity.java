/*
 * Shows the current user's discussion-forum entries as a paged list, with an optional
 * server-supplied banner above it. onCreate binds the views, starts the banner request (getData)
 * and adds a scroll listener. onPostResume resets count to 0 and loads the first page on every
 * resume, the first one included. getDiscusionForm and the scroll listener share models,
 * itemListDataAdapter, count and m_PreviousTotalCount. count is the offset sent to the server and
 * grows by each page's size; lowerLimit (50) is sent with it on every request;
 * m_PreviousTotalCount stops one list size from asking for the same page twice.
 */
package com.syleto;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.Discussion_form_detailAdapter;
import com.syleto.Custome.CustomBottombar;
import com.syleto.Custome.EqualSpacingItemDecoration;
import com.syleto.Custome.RecyclerViewPositionHelper;
import com.syleto.Model.GeneralModel;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Disscusion_Form_Activity extends AppCompatActivity {
    /**
     * Backing list handed to the adapter; a first-page response clears it and later pages append
     * to it in place.
     */
    ArrayList<GeneralModel> models = new ArrayList<>();
    /**
     * Null until the first page succeeds; the scroll listener does nothing while it is null.
     */
    Discussion_form_detailAdapter itemListDataAdapter;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.cardview_detail)
    CoordinatorLayout cardviewDetail;
    @BindView(R.id.static_msg)
    WebView staticMsg;

    // Scrolling effect work
    protected int m_PreviousTotalCount = 0;
    /**
     * Rebuilt from the live RecyclerView on every scroll-state change rather than once.
     */
    RecyclerViewPositionHelper mRecyclerViewHelper;
    int visibleItemCount, totalItemCount, firstVisibleItem;
    // Scrolling
    MyPreferences myPreferences;
    private DisplayImageOptions options;
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    // Pagination
    int count = 0, lowerLimit = 50;
    @BindView(R.id.static_msg_layout)
    CardView staticMsgLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disscusion_form_detail);
        ButterKnife.bind(this);
        // Requires a theme that supplies an action bar, since getSupportActionBar returns null
        // otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("DISCUSSION FORUM");
        myPreferences = new MyPreferences(Disscusion_Form_Activity.this);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CustomBottombar customBottombar= new CustomBottombar(Disscusion_Form_Activity.this, bottomBar, savedInstanceState);
        recyclerView.addItemDecoration(new EqualSpacingItemDecoration(20));
        // Only the banner is fetched here; the list's first page comes from onPostResume.
        getData();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(recyclerView);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mRecyclerViewHelper.getItemCount();
                firstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition();
                // An empty list or no adapter yet means there is nothing to page after.
                if (totalItemCount == 0 || itemListDataAdapter == null) {
                    return;
                }

                // True once the last item is on screen: first visible 45 with 5 children shown
                // against 50 items gives 45 + 5 >= 50.
                boolean loadMore = (firstVisibleItem + visibleItemCount >= totalItemCount);

                // A request already sent for this list size blocks further ones until the size
                // changes, so scroll events at 50 items fire only one request.
                if (m_PreviousTotalCount == totalItemCount) {
                    return;
                }

                if (loadMore) {
                    // Recorded before the call so that scroll events arriving while the request is
                    // in flight are blocked.
                    m_PreviousTotalCount = totalItemCount;
                    getDiscusionForm();
                }
            }


        });
    }

    @Override
    public void onResume() {
        super.onResume();
        bottomBar.changeCurrentItem(-1);
    }

    @Override
    protected void onPostResume() {
        // Offline, the dialog is shown and the current list, with its count, is kept.
        if (GlobalElements.isConnectingToInternet(this)) {
            // Restarting at offset 0 makes the response handler clear models and reset
            // m_PreviousTotalCount.
            count = 0;
            getDiscusionForm();
        } else {
            GlobalElements.showDialog(this);
        }
        super.onPostResume();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the banner message for the stored user id and shows it in the WebView card, or hides
     * the card when ack is not 1 or the message is empty.
     */
    private void getData() {
        try {

            KProgressHUD pds = KProgressHUD.create(Disscusion_Form_Activity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            Call<ResponseBody> call = RetrofitClient.getClient().create(RequestInterface.class).getGeneralDeta(myPreferences.getPreferences(MyPreferences.user_id));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A non-2xx response has a null body, so the exception lands in the catch,
                        // which still dismisses the spinner.
                        String resposne = response.body().string();
                        JSONObject ob = new JSONObject(resposne);
                        if (ob.getInt("ack") == 1) {
                            if (ob.getString("discussion_forum_msg").equals("")) {
                                staticMsgLayout.setVisibility(View.GONE);
                            } else {

                                staticMsgLayout.setVisibility(View.VISIBLE);
                                // The server text is wrapped in a body element and passed to
                                // `loadDataWithBaseURL` as HTML, so a # or % in it stays text.
                                String text = "<body> " + ob.getString("discussion_forum_msg") + "</body>";
                                staticMsg.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
                            }

                        } else {
                            staticMsgLayout.setVisibility(View.GONE);
                        }
                        // Dismissed on the success path and in both failure paths below, so the
                        // spinner does not stay up.
                        pds.dismiss();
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
     * Requests one page of entries starting at count and turns each JSON result into a
     * GeneralModel added to models.
     */
    private void getDiscusionForm() {
        try {

            KProgressHUD pds = KProgressHUD.create(Disscusion_Form_Activity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            // Sends the user id, count as the starting offset and lowerLimit; after a first page
            // of 50 items the next request passes 50.
            Call<ResponseBody> call = RetrofitClient.getClient().create(RequestInterface.class).getDiscusionForm(myPreferences.getPreferences(MyPreferences.user_id), count, lowerLimit);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Dismissed before parsing, so a malformed body cannot leave the spinner
                        // showing.
                        pds.dismiss();
                        // The first page replaces the list and later pages append to it. This must
                        // run before parsing so a reload does not duplicate entries; the adapter is
                        // told, and paging starts again from this first page.
                        if (count == 0) {
                            models.clear();
                            if (itemListDataAdapter != null) itemListDataAdapter.notifyDataSetChanged();
                            m_PreviousTotalCount = 0;
                        }
                        String resposne = response.body().string();
                        JSONObject ob = new JSONObject(resposne);
                        // Any ack other than 1 is treated as no data.
                        if (ob.getInt("ack") == 1) {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            JSONArray array = ob.getJSONArray("result");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                GeneralModel model = new GeneralModel();
                                model.setId(object.getString("id"));
                                model.setImagepath(object.getString("image_path"));
                                model.setDisc(object.getString("description"));
                                model.setTitle(object.getString("discussion_title"));
                                model.setTotal_comment(object.getString("total_cmnt"));
                                model.setAuthor_name(object.getString("author_name"));
                                model.setLike(object.getString("like"));
                                model.setTotal_like(object.getString("total_like"));
                                models.add(model);
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // The first page creates the adapter and layout manager; later pages
                            // only notify, because the adapter already holds this same models
                            // list.
                            if (count == 0) {
                                // The offset grows by the items actually returned: pages of 50
                                // then 30 leave count at 80.
                                count = count + array.length();
                                LinearLayoutManager layoutManager = new LinearLayoutManager(Disscusion_Form_Activity.this, LinearLayoutManager.VERTICAL, false);
                                itemListDataAdapter = new Discussion_form_detailAdapter(Disscusion_Form_Activity.this, models);
                                recyclerView.setAdapter(itemListDataAdapter);
                                recyclerView.setLayoutManager(layoutManager);

                            } else {
                                count = count + array.length();
                                itemListDataAdapter.notifyDataSetChanged();
                            }


                        } else {
                            // Only the first page shows the empty view with the server's ack_msg;
                            // on later pages a non-1 ack leaves the list as is, and
                            // m_PreviousTotalCount stops scrolling from repeating the request.
                            if (count == 0) {
                                recyclerView.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyText.setText(ob.getString("ack_msg"));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        pds.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // count is unchanged, and m_PreviousTotalCount already equals the current
                    // size, so scrolling will not retry this page; the next resume reloads from
                    // offset 0.
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
