/*
 * Shows one of four image galleries as a vertical list, picked by the "type" extra, and loads it
 * from the server page by page. onCreate binds the views, reads the intent extras and, when the
 * connectivity check passes, starts the first request. A scroll listener starts the next request
 * once the last item comes into view. Each fetch method sends the user id, count and lowerLimit,
 * turns the JSON "result" array into GalleryModel items and appends them to the shared models
 * list, then builds the adapter on the first page or refreshes it on later ones. count, models,
 * itemListDataAdapter and m_PreviousTotalCount are shared by the scroll listener and the Retrofit
 * callbacks, and both run on the main thread.
 */
package com.syleto;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.Gallley_DetailsAdapter;
import com.syleto.Custome.CustomBottombar;
import com.syleto.Custome.EqualSpacingItemDecoration;
import com.syleto.Custome.RecyclerViewPositionHelper;
import com.syleto.Model.GalleryModel;
import com.syleto.netutils.GlobalElements;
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

public class Gallery_image_list_activity extends AppCompatActivity {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;
    /**
     * The list behind the adapter. Every fetch callback appends to it, and it is cleared only when
     * a response arrives while count is 0.
     */
    ArrayList<GalleryModel> models = new ArrayList<>();
    /**
     * Stays null until the first successful page builds it. The scroll listener checks it, so no
     * further load starts before then.
     */
    Gallley_DetailsAdapter itemListDataAdapter;

    @BindView(R.id.img_close)
    ImageView img_close;
    /**
     * Index from the "position" extra. After the first page it is scrolled into view 200 px from
     * the top; Bundle.getInt gives 0 when the extra is absent.
     */
    int position;
    MyPreferences myPreferences;
    /**
     * Must be "1" to "4" to pick an endpoint, both in onCreate and in the scroll listener. Any
     * other value loads nothing.
     */
    String type = "";
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.empty_text)
    TextView emptyText;
    /**
     * Number of items appended so far. It is sent with every request, and a value of 0 makes a
     * response take the first-page path.
     */
    int count = 0;
    /**
     * Fixed at 50 and sent after count as the last request argument.
     */
    int lowerLimit = 50;
    /**
     * Snapshot taken at the latest scroll-state change and used only to decide whether the end of
     * the list is visible.
     */
    int visibleItemCount, totalItemCount, firstVisibleItem;
    RecyclerViewPositionHelper mRecyclerViewHelper;
    /**
     * The item total at which the last load was started. A new load waits until the total differs
     * from it. Failures set it back to 0 so the same total can trigger a retry.
     */
    protected int m_PreviousTotalCount;
    @BindView(R.id.tvtitle)
    TextView tvtile;
    /**
     * Order matters here: setContentView must run before ButterKnife.bind, and bind must run
     * before any bound view is touched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galllery_image_list);
        ButterKnife.bind(this);
        myPreferences = new MyPreferences(this);
        // The close button simply ends the activity.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The starting intent must carry extras, because getExtras() is dereferenced directly here
        // and on the next two lines.
        position = getIntent().getExtras().getInt("position");
        String title = getIntent().getExtras().getString("title");
        // type is dereferenced below, so it must be present in the extras.
        type = getIntent().getExtras().getString("type");
        CustomBottombar bottombar = new CustomBottombar(this, bottomBar, savedInstanceState);
        // When offline only the dialog is shown. The list stays empty and the adapter stays null,
        // so the scroll listener never starts a load either.
        if (GlobalElements.isConnectingToInternet(this)) {
            // Setting count to 0 sends the response through the first-page branch, which clears
            // models and creates the adapter.
            if (type.equals("1")) {
                count = 0;
                getAlumniGallery();
            } else if (type.equals("2")) {
                count = 0;
                getGECRGallery();
            } else if (type.equals("3")) {
                count = 0;
                getAwardGallery();
            } else if (type.equals("4")) {
                count = 0;
                getFacilityGallery();
            }
        } else {
            GlobalElements.showDialog(this);
        }
        // Load the next page once the end of the list is reached
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override

            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The helper is rebuilt from the current RecyclerView on every state change. It
                // supplies the adapter's item count and the first visible position.
                mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(recyclerView);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mRecyclerViewHelper.getItemCount();
                firstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition();
                // Three guards in turn: the list is not empty, the adapter exists, and no load has
                // yet been started at this item total.
                if (totalItemCount != 0) {
                    if (itemListDataAdapter != null) {
                        if (m_PreviousTotalCount != totalItemCount) {
                            // Worked example: 50 items loaded, first visible item 45, 5 children
                            // on screen. Since 45 + 5 >= 50, the next page is requested.
                            boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
                            if (loadMore) {
                                // Recorded before the request goes out, so more scroll events at
                                // the same total cannot send a duplicate. If a later page brings
                                // no items, the total stays equal to this value and loading stops.
                                m_PreviousTotalCount = totalItemCount;
                                if (type.equals("1")) {
                                    getAlumniGallery();
                                } else if (type.equals("2")) {
                                    getGECRGallery();
                                } else if (type.equals("3")) {
                                    getAwardGallery();
                                } else if (type.equals("4")) {
                                    getFacilityGallery();
                                }
                            }
                        }

                    }

                }
            }
        });
    }


    /**
     * Only the superclass call. Data is loaded from onCreate and the scroll listener, not on
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Requests the type "1" gallery at offset count and merges the reply into models. A parse
     * error is caught below and reported through printStackTrace and a reset of
     * m_PreviousTotalCount. The call runs asynchronously, so count is read when the request is
     * built and updated only in onResponse.
     */
    private void getAlumniGallery() {
        try {
            // The user can cancel the spinner. Both the catch block and onFailure also dismiss it,
            // so it closes on every path.
            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            // A fresh RequestInterface comes from RetrofitClient.getClient() on each call. The
            // request carries the stored user id, count and lowerLimit.
            RequestInterface api = RetrofitClient.getClient().create(RequestInterface.class);
            (api.getAlumniGallery(myPreferences.getPreferences(MyPreferences.user_id), count, lowerLimit)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Dismissed before any parsing, so a parse failure further down does not
                        // leave the spinner showing.
                        pds.dismiss();
                        // On the first page the old contents are dropped, so loading the first
                        // page again does not duplicate items.
                        if (count == 0) {
                            models.clear();
                        }
                        // Retrofit returns a null body for a non-2xx reply. The call then throws,
                        // and the catch below handles it like a parse error.
                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        // Only an ack of 1 counts as success. Any other value falls to the
                        // empty-state branch.
                        if (jsonObject.getInt("ack") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            GalleryModel galleryModel = new GalleryModel();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                // One list row per result entry, holding its id, title,
                                // description and main image.
                                final GalleryModel singleCallModel = new GalleryModel();
                                singleCallModel.setId(jsonObject1.getString("id"));
                                singleCallModel.setDescription("" + jsonObject1.getString("description"));
                                singleCallModel.setTitle("" + jsonObject1.getString("title"));
                                singleCallModel.setImagepath("" + jsonObject1.getString("image_path"));
                                // This local list hides the models field until the loop body ends.
                                // It gathers every image shown for one entry.
                                ArrayList<GalleryModel> models = new ArrayList<>();
                                GalleryModel model = new GalleryModel();
                                // The main image is always first in the entry's image list.
                                model.setImagepath("" + jsonObject1.getString("image_path"));
                                model.setTitle("" + jsonObject1.getString("title"));
                                model.setDescription("" + jsonObject1.getString("description"));
                                models.add(model);
                                // JSONObject.getString returns an array as its text, so only an
                                // empty-string value skips the alternates. If the key is missing,
                                // JSONException goes to the catch. Example: image_path A and
                                // alt_image [B, C] give the list [A, B, C], each carrying the
                                // entry's title and description.
                                if (!jsonObject1.getString("alt_image").equals("")) {
                                    JSONArray jsonArray1 = jsonObject1.getJSONArray("alt_image");
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        GalleryModel model1 = new GalleryModel();
                                        model1.setImagepath("" + jsonArray1.getString(j));
                                        model1.setTitle("" + jsonObject1.getString("title"));
                                        model1.setDescription("" + jsonObject1.getString("description"));
                                        models.add(model1);
                                    }
                                }

                                singleCallModel.setAlter_image(models);
                                // The qualified name is needed because the local list hides the
                                // field.
                                Gallery_image_list_activity.this.models.add(singleCallModel);
                            }

                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // The first page builds the adapter. Later pages only notify it.
                            if (count == 0) {
                                // Example: count goes from 0 to 50 after a 50-item page, so the
                                // next request asks from 50.
                                count = count + jsonArray.length();
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Gallery_image_list_activity.this, LinearLayoutManager.VERTICAL, false);
                                try {
                                    // Here models refers to the field again, since the local one
                                    // is out of scope. The adapter therefore holds the same list
                                    // that later pages append to.
                                    itemListDataAdapter = new Gallley_DetailsAdapter(Gallery_image_list_activity.this, models);
                                    // Adds 20 px spacing between items. This runs only on the
                                    // first-page branch.
                                    recyclerView.addItemDecoration(new EqualSpacingItemDecoration(20));
                                    recyclerView.setAdapter(itemListDataAdapter);
                                    // The layout manager is set here, so the getLayoutManager cast
                                    // just below finds a LinearLayoutManager.
                                    recyclerView.setLayoutManager(linearLayoutManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    // Puts the item chosen by the caller 200 px below the top of
                                    // the list.
                                    layoutManager.scrollToPositionWithOffset(position, 200);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // A later page advances count by however many entries arrived,
                                // then redraws the whole list.
                                count = count + jsonArray.length();
                                itemListDataAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-success reply shows the server's ack_msg only while nothing
                            // has been loaded. On later pages it changes nothing, and
                            // m_PreviousTotalCount still matches the total, so no more requests
                            // are sent.
                            if (count == 0) {
                                recyclerView.setVisibility(View.GONE);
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


                // A network failure leaves the list and count unchanged. m_PreviousTotalCount goes
                // back to 0, so further scrolling retries this page.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    pds.dismiss();
                    // The error is only written to standard output. The list and count stay as
                    // they were.
                    System.out.print("error" + t.getMessage());
                    m_PreviousTotalCount = 0;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Works the same way as getAlumniGallery, but against the type "2" endpoint: it sends the user
     * id, count and lowerLimit, and appends the parsed entries to models.
     */
    private void getGECRGallery() {
        try {
            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            // count here is the number of items already held, so each scroll load asks for the
            // items after those.
            RequestInterface api = RetrofitClient.getClient().create(RequestInterface.class);
            (api.getGECRGallery(myPreferences.getPreferences(MyPreferences.user_id), count, lowerLimit)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // A response at count 0 replaces the list instead of adding to it.
                        if (count == 0) {
                            models.clear();
                        }
                        // A null body from a failed HTTP status throws here and is handled by the
                        // catch block below.
                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getInt("ack") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            GalleryModel galleryModel = new GalleryModel();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                final GalleryModel singleCallModel = new GalleryModel();
                                singleCallModel.setId(jsonObject1.getString("id"));
                                singleCallModel.setDescription("" + jsonObject1.getString("description"));
                                singleCallModel.setTitle("" + jsonObject1.getString("title"));
                                singleCallModel.setImagepath("" + jsonObject1.getString("image_path"));
                                // The local list hides the field. It holds the main image followed
                                // by any alternates for this entry.
                                ArrayList<GalleryModel> models = new ArrayList<>();
                                GalleryModel model = new GalleryModel();
                                model.setImagepath("" + jsonObject1.getString("image_path"));
                                model.setTitle("" + jsonObject1.getString("title"));
                                model.setDescription("" + jsonObject1.getString("description"));
                                models.add(model);
                                // Alternates are read only when alt_image is not an empty string.
                                // An array value is read with getJSONArray.
                                if (!jsonObject1.getString("alt_image").equals("")) {
                                    JSONArray jsonArray1 = jsonObject1.getJSONArray("alt_image");
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        GalleryModel model1 = new GalleryModel();
                                        model1.setImagepath("" + jsonArray1.getString(j));
                                        model1.setTitle("" + jsonObject1.getString("title"));
                                        model1.setDescription("" + jsonObject1.getString("description"));
                                        models.add(model1);
                                    }
                                }

                                singleCallModel.setAlter_image(models);
                                // The entry is appended to the activity's list, not to the local
                                // one.
                                Gallery_image_list_activity.this.models.add(singleCallModel);
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // With count still 0, the adapter, spacing and layout manager are
                            // created, and the list jumps to position.
                            if (count == 0) {
                                count = count + jsonArray.length();
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Gallery_image_list_activity.this, LinearLayoutManager.VERTICAL, false);
                                try {
                                    itemListDataAdapter = new Gallley_DetailsAdapter(Gallery_image_list_activity.this, models);
                                    recyclerView.addItemDecoration(new EqualSpacingItemDecoration(20));
                                    recyclerView.setAdapter(itemListDataAdapter);
                                    recyclerView.setLayoutManager(linearLayoutManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    layoutManager.scrollToPositionWithOffset(position, 200);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // Later pages advance count and refresh the adapter that already
                                // shares models.
                                count = count + jsonArray.length();
                                itemListDataAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // The empty layout replaces the list only when the very first page is
                            // not a success.
                            if (count == 0) {
                                recyclerView.setVisibility(View.GONE);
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
                    // Clearing m_PreviousTotalCount lets the next scroll at the same total request
                    // this page again.
                    m_PreviousTotalCount = 0;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads the type "3" gallery page by page, with the same parsing and first-page handling as
     * the other fetch methods.
     */
    private void getAwardGallery() {
        try {
            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface api = RetrofitClient.getClient().create(RequestInterface.class);
            (api.getAwardGallery(myPreferences.getPreferences(MyPreferences.user_id), count, lowerLimit)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // A first-page response clears models, so a repeated first load starts
                        // from an empty list.
                        if (count == 0) {
                            models.clear();
                        }
                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        // An ack other than 1 skips parsing and goes to the empty-state check.
                        if (jsonObject.getInt("ack") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            GalleryModel galleryModel = new GalleryModel();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                final GalleryModel singleCallModel = new GalleryModel();
                                singleCallModel.setId(jsonObject1.getString("id"));
                                singleCallModel.setDescription("" + jsonObject1.getString("description"));
                                singleCallModel.setTitle("" + jsonObject1.getString("title"));
                                singleCallModel.setImagepath("" + jsonObject1.getString("image_path"));
                                ArrayList<GalleryModel> models = new ArrayList<>();
                                GalleryModel model = new GalleryModel();
                                model.setImagepath("" + jsonObject1.getString("image_path"));
                                model.setTitle("" + jsonObject1.getString("title"));
                                model.setDescription("" + jsonObject1.getString("description"));
                                models.add(model);
                                // Each alternate image becomes its own GalleryModel, placed after
                                // the main image in the entry's list.
                                if (!jsonObject1.getString("alt_image").equals("")) {
                                    JSONArray jsonArray1 = jsonObject1.getJSONArray("alt_image");
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        GalleryModel model1 = new GalleryModel();
                                        model1.setImagepath("" + jsonArray1.getString(j));
                                        model1.setTitle("" + jsonObject1.getString("title"));
                                        model1.setDescription("" + jsonObject1.getString("description"));
                                        models.add(model1);
                                    }
                                }

                                singleCallModel.setAlter_image(models);
                                Gallery_image_list_activity.this.models.add(singleCallModel);
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // count is still 0 only for the first page, so the adapter is created
                            // at most once while count is non-zero.
                            if (count == 0) {
                                count = count + jsonArray.length();
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Gallery_image_list_activity.this, LinearLayoutManager.VERTICAL, false);
                                try {
                                    itemListDataAdapter = new Gallley_DetailsAdapter(Gallery_image_list_activity.this, models);
                                    recyclerView.addItemDecoration(new EqualSpacingItemDecoration(20));
                                    recyclerView.setAdapter(itemListDataAdapter);
                                    recyclerView.setLayoutManager(linearLayoutManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    // Jumps to the caller's item once the first page is in place.
                                    // The surrounding try keeps a failure here from reaching the
                                    // outer catch.
                                    layoutManager.scrollToPositionWithOffset(position, 200);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Example: after pages of 50 and 20 entries, count is 70.
                                count = count + jsonArray.length();
                                itemListDataAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // After the first page, a non-success reply leaves the list and count
                            // as they were.
                            if (count == 0) {
                                recyclerView.setVisibility(View.GONE);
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
                    // A network failure clears the recorded total, so scrolling retries this
                    // offset.
                    m_PreviousTotalCount = 0;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads the type "4" gallery. Its parsing, paging and error handling match the other three
     * fetch methods.
     */
    private void getFacilityGallery() {
        try {
            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface api = RetrofitClient.getClient().create(RequestInterface.class);
            (api.getFacilityGallery(myPreferences.getPreferences(MyPreferences.user_id), count, lowerLimit)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // On the first page the old list is discarded before new entries are
                        // appended.
                        if (count == 0) {
                            models.clear();
                        }
                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        // Parsing happens only on ack 1. The result entries are read in order, so
                        // list order follows the reply.
                        if (jsonObject.getInt("ack") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            GalleryModel galleryModel = new GalleryModel();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                final GalleryModel singleCallModel = new GalleryModel();
                                singleCallModel.setId(jsonObject1.getString("id"));
                                singleCallModel.setDescription("" + jsonObject1.getString("description"));
                                singleCallModel.setTitle("" + jsonObject1.getString("title"));
                                singleCallModel.setImagepath("" + jsonObject1.getString("image_path"));
                                ArrayList<GalleryModel> models = new ArrayList<>();
                                GalleryModel model = new GalleryModel();
                                model.setImagepath("" + jsonObject1.getString("image_path"));
                                model.setTitle("" + jsonObject1.getString("title"));
                                model.setDescription("" + jsonObject1.getString("description"));
                                models.add(model);
                                // An empty-string alt_image means the entry has only its main
                                // image.
                                if (!jsonObject1.getString("alt_image").equals("")) {
                                    JSONArray jsonArray1 = jsonObject1.getJSONArray("alt_image");
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        GalleryModel model1 = new GalleryModel();
                                        model1.setImagepath("" + jsonArray1.getString(j));
                                        model1.setTitle("" + jsonObject1.getString("title"));
                                        model1.setDescription("" + jsonObject1.getString("description"));
                                        models.add(model1);
                                    }
                                }
                                singleCallModel.setAlter_image(models);
                                // Appends to the shared list that the adapter displays.
                                Gallery_image_list_activity.this.models.add(singleCallModel);
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // The first successful page sets up the adapter and scrolls to
                            // position. Pages after that only notify.
                            if (count == 0) {
                                count = count + jsonArray.length();
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Gallery_image_list_activity.this, LinearLayoutManager.VERTICAL, false);
                                try {
                                    itemListDataAdapter = new Gallley_DetailsAdapter(Gallery_image_list_activity.this, models);
                                    recyclerView.addItemDecoration(new EqualSpacingItemDecoration(20));
                                    recyclerView.setAdapter(itemListDataAdapter);
                                    recyclerView.setLayoutManager(linearLayoutManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    layoutManager.scrollToPositionWithOffset(position, 200);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                count = count + jsonArray.length();
                                // Redraws every row after count has moved past the new entries.
                                itemListDataAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // The empty text comes from the reply's ack_msg and appears only when
                            // nothing is loaded yet.
                            if (count == 0) {
                                recyclerView.setVisibility(View.GONE);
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
                    // Dismissing here and resetting the total means a network error neither leaves
                    // the spinner up nor blocks the next load.
                    m_PreviousTotalCount = 0;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
