/*
 * Shows the student corner departments as a two-column grid, with an optional HTML message card
 * above them, both loaded from the server. onCreate binds the views, sets up the toolbar and
 * spacing, and only when a connection is available starts two independent asynchronous requests.
 * getData fetches the message using the stored user id, and getDepartment fetches the department
 * list. Without a connection it shows a dialog instead and loads nothing. Each request shows its
 * own spinner and dismisses it in its callbacks. Responses are JSON objects with an integer "ack",
 * and only an ack of 1 fills in content.
 */
package com.syleto;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.DepartmentSelectionAdapter;
import com.syleto.Custome.EqualSpacingItemDecoration;
import com.syleto.Model.GeneralModel;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepartmentSelectionActivity extends AppCompatActivity {

    /**
     * Not annotated for binding; it is fetched with findViewById in onCreate instead.
     */
    RecyclerView recycleview;
    MyPreferences myPreferences;
    @BindView(R.id.static_msg)
    WebView staticMsg;
    @BindView(R.id.static_msg_layout)
    CardView staticMsgLayout;
    /**
     * Filled only by getDepartment's response, which appends to it before the adapter is created.
     */
    ArrayList<GeneralModel> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_selection);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("STUDENT CORNER DEPARTMENTS");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myPreferences = new MyPreferences(this);
        recycleview = findViewById(R.id.recycleview);
        recycleview.addItemDecoration(new EqualSpacingItemDecoration(5));
        // Both requests depend on this check, so offline users see only the dialog, and the card
        // and grid stay as the layout defines them.
        if (GlobalElements.isConnectingToInternet(this)) {
            getData();
            getDepartment();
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

    private void getDepartment() {
        // Cancellable, so the user can dismiss the spinner while the request keeps running.
        final KProgressHUD pd = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        pd.show();
        RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
        Call<ResponseBody> call = requestInterface.getDeparment();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    pd.dismiss();
                    // The body stream can be read only once, so it is turned into a string before
                    // parsing.
                    String responsestr = response.body().string();
                    JSONObject jsonObject = new JSONObject(responsestr);
                    int ack = jsonObject.getInt("ack");
                    if (ack == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        // Each array element supplies "name" and "id". For example,
                        // {"id":"4","name":"X"} becomes a model with title X and id 4. A missing
                        // key throws, and the catch below then skips the rest of the list and the
                        // adapter setup.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            GeneralModel generalModel = new GeneralModel();
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String name = jsonObject1.getString("name");
                            String id = jsonObject1.getString("id");
                            generalModel.setTitle(name);
                            generalModel.setId(id);
                            data.add(generalModel);
                        }
                        // The adapter is attached only after the loop, so it receives the complete
                        // list.
                        GridLayoutManager manager = new GridLayoutManager(DepartmentSelectionActivity.this, 2);
                        DepartmentSelectionAdapter adapter = new DepartmentSelectionAdapter(DepartmentSelectionActivity.this, data);
                        recycleview.setAdapter(adapter);
                        recycleview.setLayoutManager(manager);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the spinner is closed and the error is written to standard
                // output; the grid stays empty.
                pd.dismiss();
                System.out.print("error" + t.getMessage());
            }
        });
    }

    private void getData() {
        try {
            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            // The request is keyed by the user id stored in MyPreferences.
            Call<ResponseBody> call = requestInterface.getGeneralDeta(myPreferences.getPreferences(MyPreferences.user_id));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        String responsestr = response.body().string();
                        JSONObject jsonObject = new JSONObject(responsestr);
                        int ack = jsonObject.getInt("ack");
                        if (ack == 1) {
                            // The message card is only shown when the server sends a non-empty text
                            if (jsonObject.getString("student_corner_msg").equals("")) {
                                staticMsgLayout.setVisibility(View.GONE);
                            } else {
                                staticMsgLayout.setVisibility(View.VISIBLE);
                                // Wraps the server text in a body element. For example, "Hello"
                                // becomes "<body> Hello</body>".
                                String data = "<body> " + jsonObject.getString("student_corner_msg") + "</body>";
                                // Loads the markup as-is, as UTF-8 HTML with no base URL, so any
                                // relative links have nothing to resolve against.
                                staticMsg.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                            }

                        } else {
                            // Any ack other than 1 hides the card.
                            staticMsgLayout.setVisibility(View.GONE);
                        }
                        // Dismissed only after the card's visibility is set; the catch below
                        // dismisses it too, so a failed parse does not leave the spinner up.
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
            // Covers failures while building or queueing the request; errors after queueing arrive
            // in the callbacks instead.
            e.printStackTrace();
        }
    }
}
