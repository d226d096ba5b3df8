/*
 * Lists the user's notifications in a RecyclerView whose adapter shares the data list. onCreate
 * starts the first fetch when online and adds a scroll listener that fetches again once the end is
 * reached. getNotification sends the current row count as the offset, appends the parsed rows and
 * updates two flags: loading blocks overlapping requests, and lastPage stops requests after a
 * short or non-success page. Retrofit's Android callbacks run on the main thread, the same thread
 * as the scroll listener, so both flags and the list are touched from that thread only.
 */
package com.syleto;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.syleto.Adapter.NotificationAdapter;
import com.syleto.Custome.RecyclerViewPositionHelper;
import com.syleto.Model.GeneralModel;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's notifications, newest first, a page at a time; a row opens the screen of its type.
 */
public class NotificationActivity extends AppCompatActivity {

    /**
     * Page size, sent as the limit and compared with the number of rows returned. A page of 20
     * rows means more may follow, while a page of 7 rows marks the last page.
     */
    static final int PAGE = 20;

    RecyclerView recycleview;
    LinearLayout emptyLayout;
    TextView emptyText;
    MyPreferences myPreferences;
    /**
     * Shared by reference with the adapter, so appending rows and then notifying shows the new
     * rows. Its size is also the next request's offset.
     */
    ArrayList<GeneralModel> data = new ArrayList<>();
    NotificationAdapter adapter;
    /**
     * Stays true from the moment a request starts until either callback runs, so scroll events
     * during a pending request add no second request.
     */
    boolean loading;
    boolean lastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        getSupportActionBar().setTitle("NOTIFICATIONS");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myPreferences = new MyPreferences(this);
        recycleview = findViewById(R.id.recycleview);
        emptyLayout = findViewById(R.id.empty_layout);
        emptyText = findViewById(R.id.empty_text);

        adapter = new NotificationAdapter(this, data);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                RecyclerViewPositionHelper helper = RecyclerViewPositionHelper.createHelper(recyclerView);
                // Fires when the last row is on screen. For example, a first visible position of
                // 15 plus 5 attached children reaches an item count of 20.
                if (!loading && !lastPage && helper.findFirstVisibleItemPosition() + recyclerView.getChildCount() >= helper.getItemCount()) {
                    getNotification();
                }
            }
        });

        if (GlobalElements.isConnectingToInternet(this)) {
            getNotification();
        } else {
            GlobalElements.showDialog(this);
        }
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
     * Expects {"ack":1,"result":[{"id","type","refrence_id","title","description","image_path","date"}]}.
     */
    private void getNotification() {
        loading = true;
        final KProgressHUD pd = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        pd.show();
        RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
        // The offset is the number of rows already loaded, so after two full pages it sends "40"
        // with a limit of "20".
        Call<ResponseBody> call = requestInterface.getNotification(myPreferences.getPreferences(MyPreferences.user_id), "" + data.size(), "" + PAGE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                pd.dismiss();
                // Cleared before parsing, so an error below still lets the next scroll request
                // again.
                loading = false;
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getInt("ack") == 1) {
                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject object = result.getJSONObject(i);
                            GeneralModel model = new GeneralModel();
                            model.setId(object.getString("id"));
                            model.setType(object.getString("type"));
                            model.setRefrence_id(object.getString("refrence_id"));
                            model.setTitle(object.getString("title"));
                            model.setDisc(object.getString("description"));
                            model.setImagepath(object.getString("image_path"));
                            model.setDate(object.getString("date"));
                            data.add(model);
                        }
                        lastPage = result.length() < PAGE;
                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-success ack stops further paging.
                        lastPage = true;
                    }
                    // The empty message appears only when no row has ever loaded, so a short later
                    // page keeps the existing rows on screen.
                    if (data.isEmpty()) {
                        emptyText.setText(jsonObject.getString("ack_msg"));
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pd.dismiss();
                // lastPage is left as it was, so the next scroll to the end retries the same
                // offset.
                loading = false;
            }
        });
    }
}
