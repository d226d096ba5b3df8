/*
 * Shows one of several server-provided lists, chosen by the "type" extra, and loads it a page at a
 * time, appending rows as the user scrolls to the end. onCreate reads the intent and asks the
 * server for a general record whose message for the type fills a WebView card. It then starts the
 * first list request with count at 0. Each list request sends the user id from preferences with
 * count and lowerLimit. Its callback clears data on the first page, appends parsed jobModel rows,
 * then either builds the JobAdapter or notifies it. The scroll listener, count, data and
 * m_PreviousTotalCount are shared state that keeps later requests in step with what is already
 * shown.
 */
package com.syleto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.JobAdapter;
import com.syleto.Custome.CustomBottombar;
import com.syleto.Custome.RecyclerViewPositionHelper;
import com.syleto.Model.jobModel;
import com.syleto.fragment.FilterDialogFregment;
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

public class JobActivity extends AppCompatActivity{

    /**
     * Handed to CustomBottombar in onCreate together with the saved state.
     */
    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;

    @BindView(R.id.rv)
    RecyclerView job_recycleview;

    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    @BindView(R.id.empty_text)
    TextView emptyText;

    /**
     * Card holding the HTML message from getData; it is hidden when the message is empty or ack is
     * not 1.
     */
    @BindView(R.id.study_material_layout)
    CardView studyMaterialLayout;

    /**
     * Renders the message text that getData wraps in a body tag.
     */
    @BindView(R.id.study_material__text)
    WebView study_material__text;

    /**
     * Opens FilterDialogFregment, which is given this button through setParentFab.
     */
    @BindView(R.id.filter)
    FloatingActionButton filter;

    /**
     * Stays null until the first successful page arrives, and the scroll listener does nothing
     * while it is null.
     */
    JobAdapter itemListDataAdapter;
    /**
     * Scratch values rewritten on every scroll state change; they are only read inside that
     * listener.
     */
    int totalItemCount;
    int firstVisibleItem;
    int visibleItemCount;
    /**
     * Recreated from the RecyclerView on every scroll state change rather than kept between calls.
     */
    RecyclerViewPositionHelper mRecyclerViewHelper;
    /**
     * Item count at which the last scroll-triggered load began; while the adapter still reports
     * this count, no new request is sent. Failures reset it to 0 so the same end of list can
     * trigger again.
     */
    protected int m_PreviousTotalCount = 0;
    /**
     * Backing list for the list; the same object is passed to JobAdapter, so later pages are
     * appended here and then announced with notifyDataSetChanged.
     */
    ArrayList<jobModel> data = new ArrayList<>();

    /**
     * Selects the list: "1", "2", "3", "5" and "6" each map to one fetch method, and getData uses
     * "3", "5" and "6" to pick a message.
     */
    String type;
    String title;
    /**
     * Number of rows received so far, sent as the second request argument; 0 marks the next
     * response as a first page that replaces data and builds the adapter.
     */
    int count =0;
    /**
     * Fixed at 20 and sent unchanged as the third argument of every list request.
     */
    int lowerLimit=20;

    /**
     * Source of the user id sent with each request.
     */
    MyPreferences myPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job);
        // Must follow setContentView, since binding looks up the views in the inflated layout;
        // every @BindView field is null before this.
        ButterKnife.bind(this);
        myPreferences = new MyPreferences(this);
        // The up arrow shown here is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layoutanimation);
        job_recycleview.setLayoutAnimation(controller);
        // Wires the shared bottom navigation into this screen; the object is not kept.
        new CustomBottombar(this, bottomBar, savedInstanceState);
        Intent intent = this.getIntent();
        type = intent.getStringExtra("type");
        title = intent.getStringExtra("title");
        // Both this call and the list request below are enqueued, so their responses can arrive in
        // either order and each updates separate views.
        getData();
        getSupportActionBar().setTitle(title + "");

        // Without a connection only the dialog is shown, and no list request is made.
        if (GlobalElements.isConnectingToInternet(this)) {
            // Each branch sets count to 0 so the first response is treated as a first page; any
            // other type value starts no list request.
            if (type.equals("1")) {
                count=0;
                getNewsLetter();
            } else if (type.equals("2")) {
                count=0;
                getMagazin();
            }
            else if (type.equals("3")) {
                count=0;
                getScollership();
            }
            else if (type.equals("5")) {
                count=0;
                getStudymatrial();
            }
            else if(type.equals("6")){
                count=0;
                getusefullink();
            }
        } else {
            GlobalElements.showDialog(JobActivity.this);
        }



        // The fragment tag comes from the new fragment itself before it is added.
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FilterDialogFregment fragment = new FilterDialogFregment();
                fragment.setParentFab(filter);
                fragment.show(getSupportFragmentManager(), fragment.getTag());
            }
        });




        // Loads the next page when scrolling settles or changes state with the last row on screen.
        job_recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reads the counts fresh on every call because rows may have been appended since
                // the last one.
                mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(recyclerView);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mRecyclerViewHelper.getItemCount();
                firstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition();
                // No adapter means no first page has loaded yet, so there is nothing to extend.
                if (totalItemCount == 0 || itemListDataAdapter == null) {
                    return;
                }

                // Guards against asking again while the same total is shown, for example while a
                // request is still pending, or after a page came back empty.
                if (m_PreviousTotalCount == totalItemCount) {
                    return;
                }
                // With 20 rows, first visible 14 and 6 visible, 14 + 6 = 20 reaches the total, so
                // the next page is requested.
                if ((firstVisibleItem + visibleItemCount >= totalItemCount)) {
                    // Recorded before the request so the repeated state changes that follow do not
                    // send duplicates.
                    m_PreviousTotalCount = totalItemCount;

                    // count is left as it is, so the request continues from the rows already
                    // received.
                    if (type.equals("1")) {
                        getNewsLetter();
                    } else if (type.equals("2")) {
                        getMagazin();
                    }
                    else if (type.equals("3")) {
                        getScollership();
                    }
                    else if (type.equals("5")) {
                        getStudymatrial();
                    }
                    else if(type.equals("6")){
                        getusefullink();
                    }
                }
            }
        });

    }

    /**
     * Only the home (up) item is handled here; other items fall through to the superclass.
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



    /**
     * Requests one page of the type "1" list, starting at count, and merges it into data on the
     * main thread through the Retrofit callback.
     */
    private void getNewsLetter() {
        try {

            // Cancellable lets the user dismiss the spinner, but the call itself keeps running and
            // its callback still runs.
            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            // Arguments are the stored user id, the offset count and the fixed lowerLimit.
            requestInterface.getNewsletter(myPreferences.getPreferences(MyPreferences.user_id),count,lowerLimit).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Dismissed first, so the spinner goes away even if parsing fails below.
                        pds.dismiss();
                        // A first page replaces whatever an earlier load left in data.
                        if(count==0){
                            data.clear();
                        }
                        // A non-2xx response has a null body in Retrofit, so this throws and ends
                        // up in the catch block.
                        JSONObject object = new JSONObject(response.body().string());
                        // Only ack 1 carries a result array; any other value carries ack_msg
                        // instead.
                        if (object.getInt("ack") == 1) {
                            JSONArray jsonArray = object.getJSONArray("result");
                            jobModel job;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                job = new jobModel();
                                // getString throws when a key is missing, which stops this page in
                                // the catch block. Rows already added before that stay in data,
                                // while count is not advanced.
                                job.setId(item.getString("id"));
                                job.setFiletype(item.getString("link_type")+"");
                                job.setLink(item.getString("link")+"");
                                job.setAttechmnet_path(item.getString("attachment_path")+"");
                                job.setDescription(item.getString("description")+"");
                                job.setTitle(item.getString("title")+"");
                                job.setImagepath(item.getString("image_path")+"");
                                job.setDate(item.getString("adate")+"");
                                data.add(job);
                            }


                            // The list and the empty layout are toggled together, so only one of
                            // them shows at a time.
                            job_recycleview.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);

                            // On a first page of 20 rows, count goes from 0 to 20, and a new
                            // adapter and layout manager are attached.
                            if(count==0) {
                                count=count+jsonArray.length();
                                Context context = getApplicationContext();
                                LinearLayoutManager manager = new LinearLayoutManager(context);
                                itemListDataAdapter = new JobAdapter(JobActivity.this, data);
                                job_recycleview.setAdapter(itemListDataAdapter);
                                job_recycleview.setLayoutManager(manager);
                            }
                            else{
                                // Later pages only advance the offset, for example 20 + 20 = 40,
                                // and refresh the existing adapter.
                                count=count+jsonArray.length();
                                itemListDataAdapter.notifyDataSetChanged();
                            }
                        }else{
                            // The empty message replaces the list only on a first page; a later
                            // non-ack page leaves the list and count untouched.
                            if(count==0) {
                                job_recycleview.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyText.setText(object.getString("ack_msg") + "");
                            }
                        }
                    } catch (Exception e) {
                        // Catches JSON errors, a null body and missing keys alike.
                        e.printStackTrace();
                        // A page that failed is asked for again at the next scroll.
                        m_PreviousTotalCount = 0;
                        pds.dismiss();
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A failed call leaves count and data as they were; the page is asked for again.
                    pds.dismiss();
                    // Only the message is printed; the view state is left unchanged.
                    System.out.print("error" + t.getMessage());
                    m_PreviousTotalCount = 0;
                }

            });
        } catch (Exception e) {
            // Covers failures while building the spinner or the request, before anything is
            // enqueued.
            e.printStackTrace();
        }
    }


    /**
     * Same paging and merge steps as getNewsLetter, for the type "2" list served by getMagazin.
     */
    private void getMagazin() {
        try {

            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            // Uses the same user id, offset and limit arguments as the other list requests.
            requestInterface.getMagazin(myPreferences.getPreferences(MyPreferences.user_id),count,lowerLimit).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // A first page clears data here too, so switching lists within one
                        // activity is not possible without count at 0.
                        if(count==0){
                            data.clear();
                        }
                        JSONObject object = new JSONObject(response.body().string());
                        if (object.getInt("ack") == 1) {
                            JSONArray jsonArray = object.getJSONArray("result");
                            jobModel job;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                job = new jobModel();
                                job.setId(item.getString("id"));
                                job.setFiletype(item.getString("link_type")+"");
                                job.setLink(item.getString("link")+"");
                                job.setAttechmnet_path(item.getString("attachment_path")+"");
                                job.setDescription(item.getString("description")+"");
                                job.setTitle(item.getString("title")+"");
                                job.setImagepath(item.getString("image_path")+"");
                                job.setDate(item.getString("adate")+"");
                                data.add(job);
                            }
                            job_recycleview.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);

                            // The first page builds the adapter over data; any later page only
                            // notifies it.
                            if(count==0) {
                                count=count+jsonArray.length();
                                Context context = getApplicationContext();
                                LinearLayoutManager manager = new LinearLayoutManager(context);
                                itemListDataAdapter = new JobAdapter(JobActivity.this, data);
                                job_recycleview.setAdapter(itemListDataAdapter);
                                job_recycleview.setLayoutManager(manager);
                            }
                            else{
                                count=count+jsonArray.length();
                                itemListDataAdapter.notifyDataSetChanged();
                            }
                        }
                        else{
                            // An empty result is shown only when nothing has been loaded yet.
                            if(count==0) {
                                job_recycleview.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyText.setText(object.getString("ack_msg") + "");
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
                    // The spinner is closed and the scroll guard reset, so reaching the end again
                    // retries the same offset.
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                    m_PreviousTotalCount = 0;
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same paging and merge steps, for the type "3" list; getData shows the scholarship message
     * for this type.
     */
    private void getScollership() {
        try {

            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            // Sends the same three arguments as the other list requests.
            requestInterface.getScollership(myPreferences.getPreferences(MyPreferences.user_id),count,lowerLimit).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        if(count==0){
                            data.clear();
                        }
                        // Same body handling: a null or malformed body falls into the catch block.
                        JSONObject object = new JSONObject(response.body().string());
                        if (object.getInt("ack") == 1) {
                            JSONArray jsonArray = object.getJSONArray("result");
                            jobModel job;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                job = new jobModel();
                                job.setId(item.getString("id"));
                                job.setFiletype(item.getString("link_type")+"");
                                job.setLink(item.getString("link")+"");
                                job.setAttechmnet_path(item.getString("attachment_path")+"");
                                job.setDescription(item.getString("description")+"");
                                job.setTitle(item.getString("title")+"");
                                job.setImagepath(item.getString("image_path")+"");
                                job.setDate(item.getString("adate")+"");
                                data.add(job);
                            }
                            job_recycleview.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // A first page of n rows sets count to n and attaches the adapter;
                            // later pages add n to count.
                            if(count==0) {
                                count=count+jsonArray.length();
                                Context context = getApplicationContext();
                                LinearLayoutManager manager = new LinearLayoutManager(context);
                                itemListDataAdapter = new JobAdapter(JobActivity.this, data);
                                job_recycleview.setAdapter(itemListDataAdapter);
                                job_recycleview.setLayoutManager(manager);
                            }
                            else{
                                count=count+jsonArray.length();
                                itemListDataAdapter.notifyDataSetChanged();
                            }
                        }
                        else{
                            // After earlier pages, a non-ack reply leaves the rows on screen, and
                            // since the total no longer changes no further loads are made.
                            if(count==0) {
                                job_recycleview.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyText.setText(object.getString("ack_msg") + "");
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
                    // Leaves count and data as they were, so a retry requests the same offset.
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                    m_PreviousTotalCount = 0;
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same paging and merge steps, for the type "5" list; getData shows the study material message
     * for this type.
     */
    private void getStudymatrial() {
        try {

            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            // Sends the same three arguments as the other list requests.
            requestInterface.getStudymatirial(myPreferences.getPreferences(MyPreferences.user_id),count,lowerLimit).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        if(count==0){
                            data.clear();
                        }
                        JSONObject object = new JSONObject(response.body().string());
                        if (object.getInt("ack") == 1) {
                            JSONArray jsonArray = object.getJSONArray("result");
                            jobModel job;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                job = new jobModel();
                                job.setId(item.getString("id"));
                                job.setFiletype(item.getString("link_type")+"");
                                job.setLink(item.getString("link")+"");
                                job.setAttechmnet_path(item.getString("attachment_path")+"");
                                job.setDescription(item.getString("description")+"");
                                job.setTitle(item.getString("title")+"");
                                job.setImagepath(item.getString("image_path")+"");
                                job.setDate(item.getString("adate")+"");
                                data.add(job);
                            }
                            job_recycleview.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);

                            // The first page builds the adapter, later pages notify it.
                            if(count==0) {
                                count=count+jsonArray.length();
                                Context context = getApplicationContext();
                                LinearLayoutManager manager = new LinearLayoutManager(context);
                                itemListDataAdapter = new JobAdapter(JobActivity.this, data);
                                job_recycleview.setAdapter(itemListDataAdapter);
                                job_recycleview.setLayoutManager(manager);
                            }
                            else{
                                count=count+jsonArray.length();
                                itemListDataAdapter.notifyDataSetChanged();
                            }
                        }
                        else{
                            // The empty layout appears only when the first page has no result.
                            if(count==0) {
                                job_recycleview.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyText.setText(object.getString("ack_msg") + "");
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
                    // The scroll guard is reset so the next scroll to the end retries.
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                    m_PreviousTotalCount = 0;
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same paging and merge steps, for the type "6" list; getData shows the useful link message
     * for this type.
     */
    private void getusefullink() {
        try {

            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            // Sends the same three arguments as the other list requests.
            requestInterface.getUseFullink(myPreferences.getPreferences(MyPreferences.user_id),count,lowerLimit).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        if(count==0){
                            data.clear();
                        }
                        JSONObject object = new JSONObject(response.body().string());
                        if (object.getInt("ack") == 1) {
                            JSONArray jsonArray = object.getJSONArray("result");
                            jobModel job;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                job = new jobModel();
                                job.setId(item.getString("id"));
                                job.setFiletype(item.getString("link_type")+"");
                                job.setLink(item.getString("link")+"");
                                job.setAttechmnet_path(item.getString("attachment_path")+"");
                                job.setDescription(item.getString("description")+"");
                                job.setTitle(item.getString("title")+"");
                                job.setImagepath(item.getString("image_path")+"");
                                job.setDate(item.getString("adate")+"");
                                data.add(job);
                            }


                            job_recycleview.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // The first page builds the adapter, later pages notify it.
                            if(count==0) {
                                count=count+jsonArray.length();
                                Context context = getApplicationContext();
                                LinearLayoutManager manager = new LinearLayoutManager(context);
                                itemListDataAdapter = new JobAdapter(JobActivity.this, data);
                                job_recycleview.setAdapter(itemListDataAdapter);
                                job_recycleview.setLayoutManager(manager);
                            }
                            else{
                                count=count+jsonArray.length();
                                itemListDataAdapter.notifyDataSetChanged();
                            }

                        }
                        else{
                            // The empty layout appears only when nothing has been loaded yet.
                            if(count==0) {
                                job_recycleview.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyText.setText(object.getString("ack_msg") + "");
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
                    // The scroll guard is reset so the next scroll to the end retries.
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                    m_PreviousTotalCount = 0;
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returning to this screen does not reload the list; it keeps whatever rows and offset it had.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches the general record once per onCreate and shows the message for the current type
     * above the list. It sends only the user id, with no paging.
     */
    private void getData() {
        try {

            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            // A second spinner may be on screen at the same time as the first list request's
            // spinner.
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            requestInterface.getGeneralDeta(myPreferences.getPreferences(MyPreferences.user_id)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        JSONObject object = new JSONObject(response.body().string());
                        // With ack 1 and a type other than "3", "5" or "6", the card is left as
                        // the layout set it.
                        if (object.getInt("ack") == 1) {
                            if(type.equals("3")) {
                                // An empty message hides the card instead of showing a blank
                                // WebView.
                                if(object.getString("scholarship_msg").equals("")){
                                    studyMaterialLayout.setVisibility(View.GONE);
                                }else{
                                    studyMaterialLayout.setVisibility(View.VISIBLE);
                                    // The server text is wrapped in a body element so it is
                                    // rendered as HTML.
                                    String text = "<body> "+object.getString("scholarship_msg")+"</body>";
                                    // A null base URL and UTF-8 encoding are passed along with the
                                    // text/html type.
                                    study_material__text.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
                                }
                            }
                            else if(type.equals("5")) {
                                if(object.getString("study_material_msg").equals("")){
                                    studyMaterialLayout.setVisibility(View.GONE);
                                }else{
                                    studyMaterialLayout.setVisibility(View.VISIBLE);
                                    String text = "<body> "+object.getString("study_material_msg")+"</body>";
                                    study_material__text.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
                                }
                            }
                            else if(type.equals("6")) {
                                if(object.getString("useful_link_msg").equals("")){
                                    studyMaterialLayout.setVisibility(View.GONE);
                                }else{
                                    studyMaterialLayout.setVisibility(View.VISIBLE);
                                    String text = "<body> "+object.getString("useful_link_msg")+"</body>";
                                    study_material__text.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
                                }
                            }
                        }else{
                            // Any ack other than 1 hides the card whatever the type.
                            studyMaterialLayout.setVisibility(View.GONE);

                        }




                        // Reached only after the card has been updated; errors dismiss the spinner
                        // in the catch block instead.
                        pds.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                        pds.dismiss();
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Only the spinner is closed; the card keeps its layout visibility, and
                    // nothing is retried.
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
