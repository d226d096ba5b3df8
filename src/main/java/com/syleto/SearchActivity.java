/*
 * Lets the user search either events or blogs, chosen once by the intent's type extra, and shows
 * the server's matches in a RecyclerView or an empty-state message. Edits in the search field
 * drive the requests through getEventList or getBlogData. Each of these shows a spinner, cancels
 * the request held in lastSearch and enqueues a Retrofit call carrying the query and the stored
 * user id. The reply callback refills the matching backing list in place, then installs a new
 * layout manager and adapter. The two methods share lastSearch, the views and the same ack-based
 * reply format.
 */
package com.syleto;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.BlogDataDirectoryAdapter;
import com.syleto.Adapter.EventAdapter;
import com.syleto.Custome.EqualSpacingItemDecoration;
import com.syleto.Model.EventModel;
import com.syleto.Model.GalleryModel;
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

public class SearchActivity extends AppCompatActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so they are null until
     * setContentView and bind have both run.
     */
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.back)
    ImageView back;

    /**
     * Read once from the intent; only the values event and blog pick an endpoint, model and
     * adapter, and any other value makes the screen send no searches.
     */
    String type;

    /**
     * Backing list passed to EventAdapter; it is cleared and refilled in place on every event
     * reply, so the adapter's reference to it stays the same object.
     */
    ArrayList<EventModel> data = new ArrayList<>();
    /**
     * Same role for blog results, shared with BlogDataDirectoryAdapter.
     */
    ArrayList<GalleryModel> blogdata = new ArrayList<>();
    /** The search request sent last. */
    Call<ResponseBody> lastSearch;
    /**
     * Supplies the stored user id sent with every search request.
     */
    MyPreferences myPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        myPreferences = new MyPreferences(this);

        type = getIntent().getStringExtra("type");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both types get the same 10-unit spacing. It is added once here rather than on each
        // reply, because each addItemDecoration call adds another decoration and the spacing would
        // stack as adapters are swapped.
        if (type.equals("event")){
            recycleview.addItemDecoration(new EqualSpacingItemDecoration(10));
        }else if (type.equals("blog")){
            recycleview.addItemDecoration(new EqualSpacingItemDecoration(10));
        }

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Search from three characters on; an empty field reloads the full list
                if (search.getText().toString().length()>= 3){

                    // Example: typing e, v, e sends nothing for the first two keys and one request
                    // for eve on the third; lengths 1 and 2 leave the last results on screen.
                    if (type.equals("event")){
                        getEventList(""+s);
                    }else if (type.equals("blog")){
                        getBlogData(""+s);
                    }
                }else if (search.getText().toString().length()== 0){
                    if (type.equals("event")){
                        getEventList("");
                    }else if (type.equals("blog")){
                        getBlogData("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    /**
     * Fetches blogs matching search for the stored user. Shows them in a two-column staggered grid,
     * or shows the server's ack_msg when ack is not 1.
     */
    private void getBlogData(String search) {

        try {
            // A new spinner per request; being cancellable, the back key can dismiss it while the
            // call itself keeps running.
            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);

            pds.show();

            RequestInterface requestInterface =  RetrofitClient.getClient().create(RequestInterface.class);
            // The query is sent exactly as typed, together with the user id from preferences.
            Call<ResponseBody> call = requestInterface.getBlogSearch(search,myPreferences.getPreferences(MyPreferences.user_id));
            // A newer search replaces the one still on its way, whose reply would overwrite it.
            if (lastSearch != null) lastSearch.cancel();
            // Retrofit reports a cancelled call to its own onFailure, which dismisses that older
            // call's spinner, so only the newest spinner stays up.
            lastSearch = call;

            // On Android, Retrofit runs these callbacks on the main thread, which is why they can
            // change the views directly.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try
                    {
                        pds.dismiss();
                        // Cleared before parsing, so a reply that fails to parse still empties the
                        // backing list, and the adapter is told.
                        blogdata.clear();
                        if (recycleview.getAdapter() != null) recycleview.getAdapter().notifyDataSetChanged();
                        // string() reads the whole body once. A reply without a body, such as a
                        // non-2xx status, makes body() null, so this line throws and control goes
                        // to the catch below.
                        String str = response.body().string();
                        JSONObject res = new JSONObject(str);
                        // An ack of 1 means result holds the matches; any other number takes the
                        // else branch, and a missing ack key throws into the catch.
                        int responce = res.getInt("ack");
                        if (responce == 1)
                        {

                            // This local array hides the event list field of the same name; only
                            // blogdata is filled here.
                            JSONArray data =  res.getJSONArray("result");
                            for (int i = 0; i < data.length(); i++){

                                JSONObject postobj = data.getJSONObject(i);

                                GalleryModel blog = new GalleryModel();
                                // getString throws when a key is absent, which abandons the rest
                                // of the reply in the catch below.
                                blog.setId(""+postobj.getString("id"));
                                blog.setTitle(""+postobj.getString("blog_title"));
                                blog.setImagepath(""+postobj.getString("image_path"));
                                blog.setLike(""+postobj.getString("like"));
                                blog.setComment_total(""+postobj.getString("total_cmnt"));

                                blogdata.add(blog);

                            }

                            recycleview.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // Two columns, scrolling vertically. Both the layout manager and the
                            // adapter are replaced on each successful reply.
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
                            recycleview.setLayoutManager(layoutManager);
                            recycleview.setHasFixedSize(true);
                            BlogDataDirectoryAdapter adapter = new BlogDataDirectoryAdapter(SearchActivity.this,blogdata,"");
                            recycleview.setAdapter(adapter);

                        }else {
                            recycleview.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyText.setText(""+ res.getString("ack_msg"));
                        }

                    }catch (Exception e)
                    {
                        // Any parse or view error ends here, with the spinner closed and no view
                        // made visible.
                        e.printStackTrace();
                        pds.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    // Reached for network errors and for calls cancelled by a newer search; the
                    // backing list and views are left as they were.
                    pds.dismiss();
                    System.out.print("error"+t.getMessage());
                }
            });

        }catch (Exception e)
        {
            // Only errors raised while building or enqueueing the request reach this catch; reply
            // errors are handled inside the callbacks.
            e.printStackTrace();
        }
    }

    /**
     * Event counterpart of getBlogData: the same spinner, cancellation and ack handling, but it
     * fills data with EventModel rows shown in a single-column list through EventAdapter.
     */
    private void getEventList(String search){

        try
        {
            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);

            pds.show();

            RequestInterface requestInterface =  RetrofitClient.getClient().create(RequestInterface.class);
            // Uses the event search endpoint, with the same query and user id parameters as the
            // blog search.
            Call<ResponseBody> call = requestInterface.getEventListSearch(search,myPreferences.getPreferences(MyPreferences.user_id));
            // A newer search replaces the one still on its way, whose reply would overwrite it.
            if (lastSearch != null) lastSearch.cancel();
            lastSearch = call;

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try
                    {
                        pds.dismiss();
                        // The same clear-and-notify step as in the blog reply runs before parsing,
                        // so a reply that fails still leaves an empty list on screen.
                        data.clear();
                        if (recycleview.getAdapter() != null) recycleview.getAdapter().notifyDataSetChanged();
                        String str = response.body().string();
                        JSONObject res = new JSONObject(str);
                        int responce = res.getInt("ack");
                        if (responce == 1)
                        {

                            JSONArray post =  res.getJSONArray("result");
                            for (int i = 0; i < post.length(); i++) {
                                JSONObject postobj = post.getJSONObject(i);

                                EventModel model = new EventModel();
                                // Server keys map onto model fields: name to title, datetime to
                                // date, then venue, description and add_info.
                                model.setId(""+ postobj.getString("id"));
                                model.setTitle(""+ postobj.getString("name"));
                                model.setDate(""+ postobj.getString("datetime"));
                                model.setVanue(""+ postobj.getString("venue"));
                                model.setDescription(""+ postobj.getString("description"));
                                model.setAddtional_info(""+ postobj.getString("add_info"));
                                data.add(model);
                            }

                            recycleview.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // Events use a vertical single-column list instead of the blog grid.
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(SearchActivity.this);
                            recycleview.setLayoutManager(layoutManager);
                            recycleview.setHasFixedSize(true);
                            EventAdapter adapter = new EventAdapter(SearchActivity.this,data);
                            recycleview.setAdapter(adapter);

                        }else {
                            recycleview.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyText.setText(""+ res.getString("ack_msg"));
                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        pds.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    // Network errors and cancellations by a newer search both end here without
                    // touching the list.
                    pds.dismiss();
                    System.out.print("error"+t.getMessage());
                }
            });

        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
