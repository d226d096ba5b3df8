/*
 * Shows event categories as swipeable tabs, each backed by an EventFragment, above an image pager
 * in a collapsing app bar. onCreate wires the views and, when online, calls getEventCategory. That
 * method fetches the categories for the stored user id and builds an all-events page plus one page
 * per category. It fills imgdata in the same order, so index i in both pagers refers to the same
 * category. Listeners keep the two pagers on the same index and hide the header on the first two
 * pages.
 */
package com.syleto;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.ViewPagerAdapter;
import com.syleto.Adapter.ViewPager_ImageAdapter;
import com.syleto.Custome.CustomBottombar;
import com.syleto.Custome.Toaster;
import com.syleto.Model.EventModel;
import com.syleto.fragment.EventFragment;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luseen.spacenavigation.SpaceNavigationView;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class EventActivity extends AppCompatActivity {
    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;
    /**
     * These views are found with findViewById in onCreate; only bottomBar and htabAppbar are
     * filled by ButterKnife.bind.
     */
    CollapsingToolbarLayout collapsingToolbarLayout;
    ViewPager htab_viewpager, viewPager_image;
    TabLayout htab_tabs;
    ViewPager_ImageAdapter img_adapter;
    @BindView(R.id.htab_appbar)
    AppBarLayout htabAppbar;
    MyPreferences myPreferences;
    /**
     * Image entries for the header pager, in the same order as the tab pages; index 0 is an empty
     * placeholder for the all-events page.
     */
    ArrayList<EventModel> imgdata = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        ButterKnife.bind(this);
        new CustomBottombar(this, bottomBar, savedInstanceState);
        myPreferences = new MyPreferences(this);

        htab_tabs = findViewById(R.id.htab_tabs);
        htab_viewpager = findViewById(R.id.htab_viewpager);
        collapsingToolbarLayout = findViewById(R.id.htab_collapse_toolbar);
        viewPager_image = findViewById(R.id.viewpager_image);
        htab_viewpager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Shrinks pages as they slide away: position 0 gives |0-1| = 1 and scale 1.0,
                // position 0.5 gives 0.5 and scale 0.75, and position ±1 gives 0 and scale 0.5.
                float normalizedposition = Math.abs(Math.abs(position) - 1);
                page.setScaleX(normalizedposition / 2 + 0.5f);
                page.setScaleY(normalizedposition / 2 + 0.5f);
            }
        });
        // Errors during action bar setup are printed, so the rest of onCreate still runs.
        try {
            setSupportActionBar(findViewById(R.id.htab_toolbar));
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("EVENTS");
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Categories are fetched only when online; otherwise a dialog is shown and both pagers
        // stay without adapters.
        if (GlobalElements.isConnectingToInternet(this)) {
            getEventCategory();
        } else {
            GlobalElements.showDialog(this);
        }
        htabAppbar.setExpanded(false);
        viewPager_image.setVisibility(View.GONE);
        htab_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Pages 0 and 1, the all-events page and the first category, keep the header
                // collapsed and hidden; every later page expands it and shows the image pager.
                if (position == 0 || position == 1) {
                    htabAppbar.setExpanded(false);
                    viewPager_image.setVisibility(View.GONE);
                } else {
                    viewPager_image.setVisibility(View.VISIBLE);
                    htabAppbar.setExpanded(true);
                }

            }

            private int mScrollState;

            @Override
            public void onPageScrollStateChanged(int state) {
                mScrollState = state;
                // Once the tab pager settles, the image pager jumps without animation to the same
                // index, so the two stay in step after each swipe.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    viewPager_image.setCurrentItem(htab_viewpager.getCurrentItem(), false);
                }
            }

        });
        viewPager_image.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int mScrollState;

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mScrollState = state;
                // The reverse sync: a settled swipe on the image pager moves the tab pager to the
                // same index.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    htab_viewpager.setCurrentItem(viewPager_image.getCurrentItem(), false);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While the image pager is dragged or settling, its horizontal offset is copied
                // onto the tab pager and the tab indicator follows; nothing is copied when idle.
                if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                    return;
                }
                htab_viewpager.scrollTo(viewPager_image.getScrollX(), htab_viewpager.getScrollY());
                htab_tabs.setScrollPosition(viewPager_image.getCurrentItem(), 0, true);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.search:
                Intent in = new Intent(this, SearchActivity.class);
                in.putExtra("type", "event");
                startActivity(in);

                return super.onOptionsItemSelected(item);
            // The up arrow closes this activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Offset from the image pager's current index; for example, current 2 and plus 1 give 3. The
     * result is not clamped to the page count.
     */
    private int getItemofviewpager(int plus) {
        return (viewPager_image.getCurrentItem() + plus);
    }


    @Override
    public void onResume() {
        super.onResume();
        // On every resume the bottom bar's current item is set to -1 rather than keeping the last
        // selection.
        bottomBar.changeCurrentItem(-1);
    }

    private void getEventCategory() {
        try {

            KProgressHUD pds = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            Retrofit retrofit = RetrofitClient.getClient();
            RequestInterface retrofitInterface = retrofit.create(RequestInterface.class);
            retrofit2.Call<ResponseBody> call = retrofitInterface.getEventCategory(myPreferences.getPreferences(MyPreferences.user_id));
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // Cleared first so that a repeated response does not append to the old
                        // image list.
                        imgdata.clear();
                        String res = response.body().string();
                        JSONObject result = new JSONObject(res);
                        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
                        if (result.getInt("ack") == 1) {
                            // A result array of two categories builds three tab pages and three
                            // image entries: the placeholder plus one of each per category.
                            JSONArray jsonArr = result.getJSONArray("result");
                            EventModel model = new EventModel();
                            model.setId("");
                            model.setImage_path("");
                            // The all-events page gets an empty category id and pairs with the
                            // placeholder image entry.
                            adapter.addFrag(new EventFragment(ContextCompat.getColor(EventActivity.this, R.color.background_color), ""), "ALL EVENTS");
                            imgdata.add(model);
                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject data = jsonArr.getJSONObject(i);
                                model = new EventModel();
                                model.setId("" + data.getString("id"));
                                model.setImage_path("" + data.getString("image_path"));
                                imgdata.add(model);
                                // Each category's id goes to its fragment and its name becomes the
                                // tab title; a missing id, image_path or name throws into the
                                // catch below.
                                adapter.addFrag(new EventFragment(ContextCompat.getColor(EventActivity.this, R.color.background_color), "" + data.getString("id")), "" + data.getString("name"));
                            }
                            img_adapter = new ViewPager_ImageAdapter(EventActivity.this, imgdata);
                            viewPager_image.setAdapter(img_adapter);
                            // The tabs still fill even though setAdapter comes after
                            // setupWithViewPager, because TabLayout follows the pager's adapter
                            // changes.
                            htab_tabs.setupWithViewPager(htab_viewpager);
                            htab_viewpager.setAdapter(adapter);
                        } else {
                            // Any ack other than 1 shows the server's ack_msg as an error toast
                            // and leaves the pagers unchanged.
                            Toaster.show(EventActivity.this, "" + result.getString("ack_msg"), false, Toaster.DANGER);
                        }

                    } catch (Exception e) {
                        // A parse or body error only prints and dismisses the spinner; no tabs are
                        // built.
                        e.printStackTrace();
                        pds.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failures dismiss the spinner and print the message to standard
                    // output.
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
