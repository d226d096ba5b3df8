/*
 * Shows a paged list of startups in a RecyclerView, with an optional HTML notice above it.
 * onCreate starts two independent Retrofit calls: getData fills the notice card from the
 * general-data response, and getStartUp fetches the first page of rows. A scroll listener calls
 * getStartUp again when the last loaded item comes into view. The shared fields count and
 * m_PreviousTotalCount hold the paging position and the item count at which a load was last
 * started. Each response is parsed as JSON, and its rows or message are applied only when its ack
 * field is 1.
 */
package com.syleto;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.StartupAdapter;
import com.syleto.Custome.CustomBottombar;
import com.syleto.Custome.EqualSpacingItemDecoration;
import com.syleto.Custome.RecyclerViewPositionHelper;
import com.syleto.Model.StartupModel;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luseen.spacenavigation.SpaceNavigationView;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartUpActicity extends AppCompatActivity {


    /**
     * These views are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.static_msg)
    WebView staticMsg;
    @BindView(R.id.static_msg_layout)
    CardView staticMsgLayout;
    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;
    /**
     * Created by the first successful page and reused afterwards; the scroll listener treats null
     * as nothing loaded yet.
     */
    StartupAdapter itemListDataAdapter;
    MyPreferences myPreferences;
    /**
     * Every row loaded so far, in arrival order; the first page clears it and later pages append
     * to it before the adapter is notified.
     */
    ArrayList<StartupModel> data = new ArrayList<>();
    /**
     * count is the number of rows received so far and is sent with every list request, together
     * with the page size lowerLimit; e.g. after a first page of 20 rows the next request sends 20
     * and 20.
     */
    int count = 0, lowerLimit = 20;
    RecyclerViewPositionHelper mRecyclerViewHelper;
    /**
     * Item count at which the last scroll-triggered load started; it is 0 at start and is reset to
     * 0 when a load fails, so the same count can trigger a load again.
     */
    protected int m_PreviousTotalCount;

    int totalItemCount;
    int firstVisibleItem, visibleItemCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_up_acticity);
        ButterKnife.bind(this);
        myPreferences = new MyPreferences(this);

        // Adds a decoration built with spacing value 10 between list items.
        recycleview.addItemDecoration
                (new EqualSpacingItemDecoration(10));


        // Constructed for its effect on bottomBar; the instance itself is not kept.
        new CustomBottombar(this, bottomBar, savedInstanceState);
        getIntent();
        getSupportActionBar().setTitle("STARTUPS/ENTREPRENEURS");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The notice request and the first page request run at the same time, each with its own
        // spinner, and either may finish first.
        getData();

        // Resetting count before the first request makes its response take the first-page path
        // that clears data and builds the adapter.
        count = 0;

        getStartUp();
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(view);
                visibleItemCount = view.getChildCount();
                totalItemCount = mRecyclerViewHelper.getItemCount();
                firstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition();

                // Nothing is loaded yet, or the first page has not built the adapter, so there is
                // no end of list to page from.
                if (totalItemCount == 0 || itemListDataAdapter == null) {
                    return;
                }


                // A load for this item count has already been started; further scroll events wait
                // until new rows raise totalItemCount or a failure resets m_PreviousTotalCount.
                if (m_PreviousTotalCount == totalItemCount) {
                    return;
                }

                // Example: 20 items, first visible index 14 and 6 children on screen gives 14 + 6
                // = 20 >= 20, so the bottom is reached.
                boolean mHasReachedBottom = firstVisibleItem + visibleItemCount >= totalItemCount;

                if (mHasReachedBottom) {
                    // load the next page once the end of the list is visible
                    m_PreviousTotalCount = totalItemCount;
                    getStartUp();
                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the foreground and passes -1 to the bar instead
        // of an item index.
        bottomBar.changeCurrentItem(-1);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the Up button is handled here; it closes the activity, and every other item goes to
        // the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getData() {
        try {
            final KProgressHUD pds =
                    KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = requestInterface.getGeneralDeta(myPreferences.getPreferences(MyPreferences.user_id));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // For an unsuccessful HTTP status Retrofit returns a null body, so this
                        // throws and the catch below dismisses the spinner.
                        String responce = response.body().string();
                        JSONObject jsonObject = new JSONObject(responce);

                        if (jsonObject.getInt("ack") == 1) {
                            // An empty startup_msg hides the card, as does an ack other than 1.
                            if (jsonObject.getString("startup_msg").equals("")) {
                                staticMsgLayout.setVisibility(View.GONE);
                            } else {
                                staticMsgLayout.setVisibility(View.VISIBLE);
                                // The server text is wrapped in a body element and loaded as HTML
                                // with a null base URL.
                                String html = "<body> " + jsonObject.getString("startup_msg") + "</body>";
                                staticMsg.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                            }

                        } else {
                            staticMsgLayout.setVisibility(View.GONE);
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
                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void getStartUp() {
        try {
            final KProgressHUD pds =
                    KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = requestInterface.getStatup(myPreferences.getPreferences(MyPreferences.user_id), count, lowerLimit);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // A count of 0 marks the first page, which replaces any rows already held.
                        if (count == 0) {
                            data.clear();
                        }
                        String responce = response.body().string();
                        JSONObject jsonObject = new JSONObject(responce);

                        if (jsonObject.getInt("ack") == 1) {
                            recycleview.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            StartupModel startupModel = new StartupModel();
                            // Each result object becomes a new StartupModel appended to data; a
                            // missing key makes getString throw, and the catch below handles it.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                startupModel = new StartupModel();
                                startupModel.setId(object.getString("id"));
                                startupModel.setTitle("" + object.getString("company_name"));
                                startupModel.setImage_path("" + object.getString("logo"));
                                startupModel.setDate("" + object.getString("passing_year"));
                                startupModel.setName("" + object.getString("name"));
                                startupModel.setSector("" + object.getString("sector"));
                                startupModel.setIndustry("" + object.getString("industry"));


                                data.add(startupModel);
                            }
                            recycleview.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // The first page builds a fresh adapter over data and attaches it with
                            // a linear layout manager; later pages only add to count and notify
                            // the existing adapter.
                            if (count == 0) {
                                // If an ack 1 response has an empty result, count stays 0 and the
                                // next response is handled as a first page again.
                                count = count + jsonArray.length();
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(StartUpActicity.this);
                                itemListDataAdapter = new StartupAdapter(StartUpActicity.this, data, "sub");
                                recycleview.setAdapter(itemListDataAdapter);
                                recycleview.setLayoutManager(mLayoutManager);
                            } else {
                                count = count + jsonArray.length();
                                itemListDataAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // An ack other than 1 shows the empty view with the server's ack_msg
                            // only while nothing has been loaded; for later pages the list stays
                            // as it is and m_PreviousTotalCount still matches the item count, so
                            // scrolling does not request again until the list size changes.
                            if (count == 0) {
                                recycleview.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyText.setText("" + jsonObject.getString("ack_msg"));
                            }


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // A page that failed is asked for again at the next scroll.
                        m_PreviousTotalCount = 0;
                        pds.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                    m_PreviousTotalCount = 0;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
