/*
 * Shows a paged list of student-corner entries for a department taken from the launching intent,
 * with an optional HTML message card above it. onCreate binds the views and starts one request for
 * the message and one for the first page. It then adds a scroll listener that asks for the next
 * page once the last row is in view. The listener and the list callback share count, the number of
 * rows received so far and sent with each request, and m_PreviousTotalCount, which blocks a second
 * request at the same list size.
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

import com.syleto.Adapter.StuduntCornnerListAdapter;
import com.syleto.Custome.CustomBottombar;
import com.syleto.Custome.EqualSpacingItemDecoration;
import com.syleto.Custome.RecyclerViewPositionHelper;
import com.syleto.Model.GeneralModel;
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

public class StudentCornnerActivity extends AppCompatActivity {
    /**
     * Backing list handed to the adapter: the first page clears it and later pages append to it,
     * so the adapter keeps seeing the same list object.
     */
    ArrayList<GeneralModel> models = new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.cardview_detail)
    CoordinatorLayout cardviewDetail;
    @BindView(R.id.static_msg)
    WebView staticMsg;
    @BindView(R.id.static_msg_layout)
    CardView staticMsgLayout;
    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;
    MyPreferences myPreferences;

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    StuduntCornnerListAdapter itemListDataAdapter;
    /**
     * count is the running number of rows received and is sent with each page call together with
     * lowerLimit, which stays 50; the other three are refreshed by the scroll listener.
     */
    int count = 0, visibleItemCount, totalItemCount, firstVisibleItem, lowerLimit = 50;
    RecyclerViewPositionHelper mRecyclerViewHelper;
    /**
     * List size at which the last page request was sent; it is reset to 0 after a failed request
     * so that the next scroll near the end retries.
     */
    protected int m_PreviousTotalCount;
    /**
     * getStringExtra gives null when the intent lacks this extra, and that value is sent unchanged
     * with every page request.
     */
    String dept_id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_cornner);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("STUDENT CORNER");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myPreferences = new MyPreferences(this);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        new CustomBottombar(this,bottomBar,savedInstanceState);
        recyclerView.addItemDecoration(new EqualSpacingItemDecoration(20));
        dept_id =getIntent().getStringExtra("dept_id");
        getData();
        // Starting at zero makes the first response clear models and create the adapter.
        count = 0;
        getStudentCornner();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(rv);
                visibleItemCount = rv.getChildCount();
                totalItemCount = mRecyclerViewHelper.getItemCount();
                firstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition();

                // Until the first page arrives there is no adapter, so scrolling cannot start a
                // request.
                if (totalItemCount == 0 || itemListDataAdapter == null) {
                    return;
                }
                // Equal totals mean a request was already sent at this size, so the list must
                // grow, or a failure must reset the field to 0, before another is sent. If a page
                // returns no rows, the size stays the same and no further pages are requested.
                if (m_PreviousTotalCount == totalItemCount) {
                    return;
                }
                // Load the next page once the end of the list is visible
                boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
                // Example: with 50 rows, a first visible position of 46 and 4 children on screen,
                // 46 + 4 >= 50, so 50 is recorded and the next page is requested with count 50.
                if (loadMore) {
                    m_PreviousTotalCount = totalItemCount;
                    getStudentCornner();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only in onCreate, so returning from another screen resets
        // the bar again.
        bottomBar.changeCurrentItem(-1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Fetches the user's general data and uses only student_corner_msg from it to show or hide the
     * message card; the spinner is dismissed on every path.
     */
    private void getData() {
        try {
            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = requestInterface.getGeneralDeta(myPreferences.getPreferences(MyPreferences.user_id));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit gives a null body for a non-success response, so this call
                        // throws and the catch below still dismisses the spinner.
                        String result = response.body().string();
                        JSONObject mainJson = new JSONObject(result);
                        if (mainJson.getInt("ack") == 1) {
                            // An empty message hides the card; any other text goes inside a body
                            // tag and is rendered as HTML in the WebView.
                            if (mainJson.getString("student_corner_msg").equals("")) {
                                staticMsgLayout.setVisibility(View.GONE);
                            } else {
                                staticMsgLayout.setVisibility(View.VISIBLE);
                                String mimeType = "text/html";
                                String encoding = "UTF-8";
                                String htmlData = "<body> " + mainJson.getString("student_corner_msg") + "</body>";
                                staticMsg.loadDataWithBaseURL(null, htmlData, mimeType, encoding, null);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the block of rows that starts at count, then builds the list on the first page or
     * appends to it on later pages.
     */
    private void getStudentCornner() {
        try {
            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = requestInterface.getStudentCorrner(myPreferences.getPreferences(MyPreferences.user_id),
                    dept_id, count + "", lowerLimit + "");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The spinner is dismissed before parsing, so it closes even when the body
                        // turns out to be malformed.
                        pds.dismiss();
                        // count 0 marks the first page, so any old rows are dropped before this
                        // page is added.
                        if (count == 0) {
                            models.clear();
                        }
                        String result = response.body().string();
                        JSONObject mainJson = new JSONObject(result);
                        if (mainJson.getInt("ack") == 1) {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            JSONArray array = mainJson.getJSONArray("result");
                            // Each result object must carry all five keys; getString throws on a
                            // missing one and control jumps to the catch, where rows already added
                            // stay in models but count is not advanced.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                GeneralModel model = new GeneralModel();
                                model.setImagepath(object.getString("image_path"));
                                model.setId(object.getString("id"));
                                model.setDisc(object.getString("description"));
                                model.setTitle(object.getString("student_title"));
                                model.setAttechmnet(object.getString("attachment_path"));
                                models.add(model);
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // The first page creates the adapter and a vertical layout manager
                            // once; later pages only raise count and notify the adapter, which
                            // already holds models. Example: a first page of 50 rows sets count to
                            // 50, and a second page of 20 makes it 70.
                            if (count == 0) {
                                count = count + array.length();
                                LinearLayoutManager manager = new LinearLayoutManager(StudentCornnerActivity.this, LinearLayoutManager.VERTICAL, false);
                                itemListDataAdapter = new StuduntCornnerListAdapter(StudentCornnerActivity.this, models);
                                recyclerView.setAdapter(itemListDataAdapter);
                                recyclerView.setLayoutManager(manager);
                            } else {
                                count = count + array.length();
                                itemListDataAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-1 ack on the first page shows the server's ack_msg in the
                            // empty view; on later pages the rows already shown stay as they are.
                            if (count == 0) {
                                recyclerView.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyText.setText(mainJson.getString("ack_msg"));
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
                    // A network failure leaves count and models as they were; only the spinner and
                    // the repeat guard are reset.
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                    m_PreviousTotalCount = 0;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
