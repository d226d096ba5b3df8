/*
 * Shows one of four paged image galleries in a two-column grid, picked by the "type" intent extra
 * ("1" to "4"), and loads more items as the user scrolls to the end. onCreate binds the views and
 * sets the title from the "title" extra. It requests the first page with count at 0 and installs a
 * scroll listener that calls the same fetch method again for that type. Each fetch sends the user
 * id, the offset count and the page size lowerLimit, then parses the JSON reply into GalleryModel
 * items that are appended to models. count serves both as the next offset and as a first-page
 * flag. m_PreviousTotalCount, shared by the listener and the callbacks, stops the same item total
 * from starting a second load.
 */
package com.syleto;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.GallleyAdapter;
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

public class Gallery_Activity extends AppCompatActivity {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Refreshed from the RecyclerView on every scroll state change and read only inside the
     * listener.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Rebuilt from the current RecyclerView on each scroll state change, so it always reflects the
     * adapter and layout manager installed at that moment.
     */
    RecyclerViewPositionHelper mRecyclerViewHelper;
    /**
     * Item total at which the last load-more started; it begins at 0 and goes back to 0 when a
     * fetch fails, so that same total can start a load again.
     */
    protected int m_PreviousTotalCount;
    String search_text = "";
    String sector_id = "";
    String industry_id = "";
    /**
     * The list handed to the adapter: a first-page reply clears it and later pages append to it,
     * so the adapter keeps reading the same list instance.
     */
    ArrayList<GalleryModel> models = new ArrayList<GalleryModel>();
    /**
     * Stays null until a first page arrives with ack 1; the listener checks for null, so scrolling
     * before then requests nothing.
     */
    GallleyAdapter itemListDataAdapter;
    /**
     * Chooses the endpoint both here and in the listener; a value other than "1" to "4" means no
     * request is ever made.
     */
    String type = "";
    /**
     * Number of items received so far, sent as the offset of the next page; after two full pages
     * of 50 it is 100. At 0 the next reply is handled as a first page.
     */
    int count = 0;
    /**
     * Sent as the third argument of every gallery request, beside the offset.
     */
    int lowerLimit = 50;
    /**
     * Supplies the user id read for each request.
     */
    MyPreferences myPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_);
        ButterKnife.bind(this);

        String name = getIntent().getExtras().getString("title");
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        new CustomBottombar(Gallery_Activity.this, bottomBar, savedInstanceState);

        myPreferences = new MyPreferences(this);
        // Added once here; each addItemDecoration call adds another decoration, so adding it per
        // page would stack the spacing.
        recyclerView.addItemDecoration(new EqualSpacingItemDecoration(10));
        type = getIntent().getStringExtra("type");


        // Only the first page is asked for here, with count reset to 0. Without a connection a
        // dialog is shown instead and no adapter is created, so the listener's null check blocks
        // any later load.
        if (GlobalElements.isConnectingToInternet(this)) {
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
            GlobalElements.showDialog(Gallery_Activity.this);
        }

        // The load-more test runs when the scroll state changes, not on every scrolled pixel.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(recyclerView);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mRecyclerViewHelper.getItemCount();
                firstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition();

                // No load is started while the list is empty or before a first page has built the
                // adapter.
                if (totalItemCount != 0 && itemListDataAdapter != null) {
                    // An unchanged total means a load for this total is still pending or came back
                    // with no items, so nothing is sent.
                    if (m_PreviousTotalCount == totalItemCount) {
                        return;
                    } else {
                        // Load when the last child reaches the end: first visible 44 plus 6
                        // children gives 50, which meets a total of 50.
                        boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
                        if (loadMore) {
                            // Recorded before the response arrives, so later scroll events return
                            // early. If the call returns no items, the total stays the same and
                            // this offset is not requested again; a failed call is asked again.
                            m_PreviousTotalCount = totalItemCount;
                            // Sends the same type's request with the current count as its offset,
                            // so the reply appends to the grid.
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
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar up arrow, enabled in onCreate, closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches one page for type "1" and merges it into models. A spinner stays up until the reply
     * is handled or the call fails; the other three fetch methods repeat these steps against a
     * different endpoint.
     */
    private void getAlumniGallery() {
        try {
            // The spinner can be cancelled by the user, but the request keeps running and its
            // callback still updates the list.
            KProgressHUD pds = KProgressHUD.create(Gallery_Activity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            // count and lowerLimit are read when the call is built, so the offset is the number of
            // items received before this request.
            Call<ResponseBody> call = requestInterface.getAlumniGallery(myPreferences.getPreferences(MyPreferences.user_id), count, lowerLimit);
            // Runs asynchronously; Retrofit on Android calls back on the main thread, which lets
            // the callbacks change views directly.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // Clearing only on a first page lets that reply replace the list, while
                        // later pages append to it.
                        if (count == 0) {
                            models.clear();
                        }
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        // Only ack 1 carries a "result" array; any other value is treated as
                        // having no items.
                        if (jsonObject.getInt("ack") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                GalleryModel model = new GalleryModel();
                                model.setId(object.getString("id"));
                                model.setDescription("" + object.getString("description"));
                                model.setTitle("" + object.getString("title"));
                                model.setImagepath("" + object.getString("image_path"));
                                models.add(model);
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);

                            // A first reply of 50 items sets count to 50 and installs the adapter
                            // and a two-column GridLayoutManager. A later reply of 20 raises count
                            // to 70 and only notifies the adapter.
                            if (count == 0) {
                                count += jsonArray.length();
                                itemListDataAdapter = new GallleyAdapter(Gallery_Activity.this, models, type);
                                recyclerView.setAdapter(itemListDataAdapter);
                                recyclerView.setLayoutManager(new GridLayoutManager(Gallery_Activity.this, 2));
                            } else {
                                count += jsonArray.length();
                                itemListDataAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A later page with a non-1 ack leaves the shown grid alone; only a
                            // first page switches to the empty layout with the server's ack_msg.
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
                    // A network failure leaves count and models as they were, so a retry asks for
                    // the same offset.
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
     * Same steps as getAlumniGallery, for type "2", through getGECRGallery.
     */
    private void getGECRGallery() {
        try {
            KProgressHUD pds = KProgressHUD.create(Gallery_Activity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = requestInterface.getGECRGallery(myPreferences.getPreferences(MyPreferences.user_id), count, lowerLimit);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // The list is replaced only when count shows a first page.
                        if (count == 0) {
                            models.clear();
                        }
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        if (jsonObject.getInt("ack") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                GalleryModel model = new GalleryModel();
                                model.setId(object.getString("id"));
                                model.setDescription("" + object.getString("description"));
                                model.setTitle("" + object.getString("title"));
                                model.setImagepath("" + object.getString("image_path"));
                                models.add(model);
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);

                            // count grows by the page length in both branches; only the first page
                            // builds the adapter and grid.
                            if (count == 0) {
                                count += jsonArray.length();
                                itemListDataAdapter = new GallleyAdapter(Gallery_Activity.this, models, type);
                                recyclerView.setAdapter(itemListDataAdapter);
                                recyclerView.setLayoutManager(new GridLayoutManager(Gallery_Activity.this, 2));
                            } else {
                                count += jsonArray.length();
                                itemListDataAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A failed ack on a first page hides the grid and shows ack_msg.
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
                    m_PreviousTotalCount = 0;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same steps as getAlumniGallery, for type "3", through getAwardGallery.
     */
    private void getAwardGallery() {
        try {
            KProgressHUD pds = KProgressHUD.create(Gallery_Activity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = requestInterface.getAwardGallery(myPreferences.getPreferences(MyPreferences.user_id), count, lowerLimit);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        if (count == 0) {
                            models.clear();
                        }
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        // Items are parsed only when ack equals 1.
                        if (jsonObject.getInt("ack") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                GalleryModel model = new GalleryModel();
                                model.setId(object.getString("id"));
                                model.setDescription("" + object.getString("description"));
                                model.setTitle("" + object.getString("title"));
                                model.setImagepath("" + object.getString("image_path"));
                                models.add(model);
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);

                            // The first page installs the adapter; later pages advance the offset
                            // and notify the adapter.
                            if (count == 0) {
                                count += jsonArray.length();
                                itemListDataAdapter = new GallleyAdapter(Gallery_Activity.this, models, type);
                                recyclerView.setAdapter(itemListDataAdapter);
                                recyclerView.setLayoutManager(new GridLayoutManager(Gallery_Activity.this, 2));
                            } else {
                                count += jsonArray.length();
                                itemListDataAdapter.notifyDataSetChanged();
                            }
                        } else {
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
                    m_PreviousTotalCount = 0;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same steps as getAlumniGallery, for type "4", through getFacilityGallery.
     */
    private void getFacilityGallery() {
        try {
            KProgressHUD pds = KProgressHUD.create(Gallery_Activity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = requestInterface.getFacilityGallery(myPreferences.getPreferences(MyPreferences.user_id), count, lowerLimit);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        if (count == 0) {
                            models.clear();
                        }
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        // Items are parsed only when ack equals 1; otherwise the grid changes only
                        // on a first page.
                        if (jsonObject.getInt("ack") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                GalleryModel model = new GalleryModel();
                                model.setId(object.getString("id"));
                                model.setDescription("" + object.getString("description"));
                                model.setTitle("" + object.getString("title"));
                                model.setImagepath("" + object.getString("image_path"));
                                models.add(model);
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);

                            // The offset advances by the number of items in this reply, whether it
                            // is the first page or a later one.
                            if (count == 0) {
                                count += jsonArray.length();
                                itemListDataAdapter = new GallleyAdapter(Gallery_Activity.this, models, type);
                                recyclerView.setAdapter(itemListDataAdapter);
                                recyclerView.setLayoutManager(new GridLayoutManager(Gallery_Activity.this, 2));
                            } else {
                                count += jsonArray.length();
                                itemListDataAdapter.notifyDataSetChanged();
                            }
                        } else {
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
                    m_PreviousTotalCount = 0;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        // Nothing is reloaded on resume, so the loaded list and the count offset remain as they
        // were.
        super.onResume();
    }
}
