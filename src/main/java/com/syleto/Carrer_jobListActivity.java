/*
 * Shows a paged list of job postings from the server, with an optional job alert banner and a
 * filter dialog. When online, onCreate loads the banner through getData and the first page through
 * getCareerdata. The scroll listener then calls getCareerdata again to append pages, and jobFilter
 * calls it to start over with new filter values. The fields count, type, search_text, industry_id
 * and sector_id are shared by these paths: count is the offset of the next page and also tells
 * each response whether to replace or append the list. Responses arrive in Retrofit callbacks that
 * update data, the adapter and the empty-state views.
 */
package com.syleto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.CareerJobListAdapter;
import com.syleto.Custome.CustomBottombar;
import com.syleto.Custome.RecyclerViewPositionHelper;
import com.syleto.Model.jobModel;
import com.syleto.dialog.FilterJobDialogFregment;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luseen.spacenavigation.SpaceNavigationView;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Carrer_jobListActivity extends AppCompatActivity implements FilterJobDialogFregment.JobFilter {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;
    @BindView(R.id.filter)
    FloatingActionButton filter;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.study_material_layout)
    CardView studyMaterialLayout;
    @BindView(R.id.job_alert_msg)
    WebView jobAlertMsg;

    /**
     * Item total when the last extra page was requested; the scroll listener compares against it
     * so the same total never triggers a second request.
     */
    protected int m_PreviousTotalCount;
    ArrayList<jobModel> data = new ArrayList<>();
    CareerJobListAdapter itemListDataAdapter;
    /**
     * type becomes "filter" when any filter value is non-empty, which switches getCareerdata to
     * the filtered request; otherwise it stays "" and the plain job list is requested.
     */
    String search_text = "",sector_id = "",industry_id = "",type="";
    /**
     * count is the offset sent with each page request and grows by the size of every page
     * received; lowerLimit, 50, is sent beside it as the second paging argument.
     */
    int totalItemCount,firstVisibleItem,visibleItemCount,count = 0,lowerLimit = 50;
    RecyclerViewPositionHelper mRecyclerViewHelper;
    MyPreferences myPreferences;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carrer_job_list);
        ButterKnife.bind(this);
        myPreferences = new MyPreferences(Carrer_jobListActivity.this);
        Intent intent = getIntent();
        // The "" prefix means a missing "title" extra shows as the text "null" instead of failing.
        getSupportActionBar().setTitle("" + intent.getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CustomBottombar customBottombar = new CustomBottombar(this, bottomBar,savedInstanceState);

        if (GlobalElements.isConnectingToInternet(Carrer_jobListActivity.this)) {
            getData();
            // count is reset before the first page so that its response replaces the list and
            // builds the adapter.
            count = 0;
            getCareerdata();
        } else {
            GlobalElements.showDialog(Carrer_jobListActivity.this);
        }
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is given the current filter values so it can show them; its result
                // comes back through jobFilter.
                FilterJobDialogFregment dialog = new FilterJobDialogFregment();
                dialog.setParentFab(filter);
                Bundle args = new Bundle();
                args.putString("industry_id", industry_id);
                args.putString("search_text", search_text);
                args.putString("sector_id", sector_id);
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(), dialog.getTag());
            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rcv, int newState) {
                super.onScrollStateChanged(rcv, newState);
                // The helper is rebuilt from the view on every scroll state change, and the counts
                // are read fresh each time.
                mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(rcv);
                visibleItemCount = rcv.getChildCount();
                totalItemCount = mRecyclerViewHelper.getItemCount();
                firstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition();
                // Nothing is loaded while the list is empty or before the first page has created
                // the adapter.
                if (totalItemCount == 0) {
                } else if (itemListDataAdapter != null) {
                    // An unchanged total means the last requested page is still pending or added
                    // nothing, so no request is sent; once a page returns no rows the total stops
                    // growing and paging stops with it.
                    if (m_PreviousTotalCount == totalItemCount) {
                        return;
                    } else {
                        // More is loaded only when the last item is on screen. With 50 items,
                        // first visible 45 and 5 visible, 45 + 5 >= 50, so the next page is
                        // requested at count 50.
                        boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
                        if (!loadMore) {
                            return;
                        }
                    }
                    // Recorded before the request, so further scroll events at the same total are
                    // ignored.
                    m_PreviousTotalCount = totalItemCount;
                    getCareerdata();
                }
            }
        });
    }

    /**
     * Fetches general data for the stored user id and shows its job_alert_msg as HTML in the
     * banner card; an empty message or an ack other than 1 hides the card.
     */
    private void getData() {
        try {
            final KProgressHUD pds = KProgressHUD.create(Carrer_jobListActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = requestInterface.getGeneralDeta(myPreferences.getPreferences(MyPreferences.user_id));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String responseString = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseString);
                        if (jsonObject.getInt("ack") == 1) {

                            if (jsonObject.getString("job_alert_msg").equals("")){
                                studyMaterialLayout.setVisibility(View.GONE);
                            }else {
                                studyMaterialLayout.setVisibility(View.VISIBLE);
                                // The message is wrapped in a body tag and loaded with no base
                                // URL, so the WebView renders it as a standalone HTML fragment.
                                String text = "<body> "+jsonObject.getString("job_alert_msg")+"</body>";
                                jobAlertMsg.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
                            }
                        } else {
                            studyMaterialLayout.setVisibility(View.GONE);
                        }
                        // The progress indicator is dismissed on success, in the catch block and
                        // in onFailure, so it never stays up after a response or error.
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
     * Requests one page starting at offset count and either replaces data (count 0) or appends to
     * it, advancing count by the rows received.
     */
    public void getCareerdata() {
        try {
            final KProgressHUD pds = KProgressHUD.create(Carrer_jobListActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();

            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = null;
            // The filtered request also sends the user id and the three filter values; the plain
            // one sends only the two paging arguments.
            if (type.equals("filter")) {
                call = requestInterface.getjobfilter(myPreferences.getPreferences(MyPreferences.user_id),search_text,industry_id,sector_id,count,lowerLimit);
            } else {
                call = requestInterface.getJobList(count, lowerLimit);
            }
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // A page at offset 0 replaces the list instead of appending to it, and
                        // paging starts again from it.
                        if (count == 0) {
                            data.clear();
                            m_PreviousTotalCount = 0;
                        }
                        String responseString = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseString);
                        // Only ack 1 carries rows in "result"; any other value is handled in the
                        // else branch below.
                        if (jsonObject.getInt("ack") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            JSONObject object = null;
                            new jobModel();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                object = jsonArray.getJSONObject(i);
                                jobModel job = new jobModel();
                                job.setId(object.getString("id"));
                                // The company name is stored as the job's description, and each
                                // value is prefixed with "" so it is always a String.
                                job.setDescription(""+object.getString("company_name"));
                                job.setTitle(""+object.getString("job_title"));
                                job.setImagepath(""+object.getString("image_path"));
                                job.setVacancy(""+object.getString("vacancy"));
                                job.setDate(""+object.getString("adate"));
                                data.add(job);
                            }
                            rv.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // The first page sets count to its size and creates the adapter and
                            // layout manager over data; later pages only advance count and
                            // refresh. For example, two full pages take count from 0 to 50 to 100.
                            if (count == 0) {
                                count += jsonArray.length();
                                Context context = Carrer_jobListActivity.this.getApplicationContext();
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                itemListDataAdapter = new CareerJobListAdapter(Carrer_jobListActivity.this, data);
                                rv.setAdapter(itemListDataAdapter);
                                rv.setLayoutManager(layoutManager);
                            } else {
                                count += jsonArray.length();
                                itemListDataAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-1 ack on the first page shows the server's ack_msg in the
                            // empty layout; on a later page the list and count are left as they
                            // were.
                            if (count == 0) {
                                rv.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyText.setText("" + jsonObject.getString("ack_msg"));

                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        pds.dismiss();
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network failure only a message is printed; data, count and the visible
                    // list stay unchanged.
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the up arrow is handled here; other items go to the default handling.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    public void jobFilter(String search_text1, String industry_id1, String sector_id1) {
            search_text = search_text1;
            industry_id = industry_id1;
            sector_id = sector_id1;
             if (search_text.equals("") && industry_id.equals("") && sector_id.equals("")) {
                type = "";
            } else {
                type = "filter";
            }
            count = 0;
            getCareerdata();
        }


}
