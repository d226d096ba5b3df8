/*
 * onCreate binds the views, builds the fixed tile grid and wires every click. When online, it then
 * starts four independent Retrofit requests, and their callbacks fill the sections through show.
 * onResume fetches the slider again each time the screen returns. That reply refreshes three
 * things: the stored e-iCard status, the two verification flags that openVerification passes on,
 * and the slides list that the carousel pages and arrow buttons read. The drawer opens other
 * screens, fetches the e-iCard on demand, or logs out.
 */
package com.syleto;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;
import com.syleto.Adapter.DashBoardAdapter;
import com.syleto.Adapter.EventAdapter;
import com.syleto.Adapter.StartupAdapter;
import com.syleto.Adapter.TestimonialAdapter;
import com.syleto.Custome.CustomBottombar;
import com.syleto.Custome.FontSource;
import com.syleto.Custome.ScaleImageView;
import com.syleto.Custome.Toaster;
import com.syleto.Custome.TutorialCustom;
import com.syleto.Model.DashboardModel;
import com.syleto.Model.EventModel;
import com.syleto.Model.GalleryModel;
import com.syleto.Model.GeneralModel;
import com.syleto.Model.StartupModel;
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
 * The home screen: the slider, the tiles of the app's sections, popular events, startups,
 * testimonials, news lines and the association's social links, with a drawer and the bottom bar.
 * It keeps the user's e-iCard state and shows the verify banner while the e-mail or the mobile
 * number is unverified; a pushed message opens it with extra notification "1".
 */
public class DashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.carouselView)
    CarouselView carouselView;
    @BindView(R.id.dashboard_recycleview)
    RecyclerView dashboardRecycleview;
    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.event_text)
    TextView eventText;
    @BindView(R.id.social_title)
    TextView socialText;
    @BindView(R.id.view_all_event)
    TextView viewAllEvent;
    @BindView(R.id.list_event_recycleview)
    RecyclerView listEventRecycleview;
    @BindView(R.id.popular_event_layout)
    FrameLayout popularEventLayout;
    @BindView(R.id.nestade_view)
    NestedScrollView nestadeView;
    @BindView(R.id.startup_text)
    TextView startupText;
    @BindView(R.id.view_all_startup)
    TextView viewAllStartup;
    @BindView(R.id.list_startup_recycleview)
    RecyclerView listStartupRecycleview;
    @BindView(R.id.startup_layout)
    FrameLayout startupLayout;
    @BindView(R.id.test_text)
    TextView testText;
    @BindView(R.id.view_all_test_module)
    TextView viewAllTestModule;
    @BindView(R.id.list_testmodule_recycleview)
    RecyclerView listTestmoduleRecycleview;
    @BindView(R.id.test_layout)
    FrameLayout testLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.News_text)
    TextView NewsText;
    @BindView(R.id.view_all_news_module)
    TextView viewAllNewsModule;
    @BindView(R.id.News_layout)
    FrameLayout NewsLayout;
    @BindView(R.id.list_newslines_recycleview)
    RecyclerView listNewslinesRecycleview;
    @BindView(R.id.whatsapp)
    LinearLayout whatsapp;
    @BindView(R.id.linkedin)
    LinearLayout linkedin;
    @BindView(R.id.facebook)
    LinearLayout facebook;
    @BindView(R.id.tweter)
    LinearLayout tweter;
    @BindView(R.id.website)
    LinearLayout website;
    @BindView(R.id.instagram)
    LinearLayout instagram;
    @BindView(R.id.youtube)
    LinearLayout youtube;
    @BindView(R.id.privious)
    ImageView privious;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.verify_msg)
    TextView verifyMsg;
    @BindView(R.id.verify_now)
    Button verifyNow;
    @BindView(R.id.verify_layout)
    LinearLayout verifyLayout;

    /**
     * Source of the user id, push token, user name and e-iCard status sent with or shown by the
     * requests below.
     */
    MyPreferences myPreferences;
    /**
     * Filled once by getTiles; the adapter keeps this list and is only redrawn, never given a new
     * list.
     */
    ArrayList<DashboardModel> tiles = new ArrayList<>();
    DashBoardAdapter dashBoardAdapter;
    RequestInterface requestInterface;
    /**
     * Replaced by each successful slider reply. Carousel pages, both arrow buttons and the
     * full-screen gallery all index into this one list.
     */
    ArrayList<GalleryModel> slides = new ArrayList<>();
    /**
     * Both flags start at "1", the value the slider reply uses for verified. Until the first reply
     * arrives, openVerification passes both as verified.
     */
    String email_verify = "1";
    String mobile_verify = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        myPreferences = new MyPreferences(this);

        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar was just called with the bound toolbar.
        getSupportActionBar().setTitle(R.string.app_name);
        // The toggle turns the toolbar's home icon into the drawer button, and syncState makes the
        // icon match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navView.setNavigationItemSelectedListener(this);
        ((TextView) navView.getHeaderView(0).findViewById(R.id.nav_user_name)).setText(myPreferences.getPreferences(MyPreferences.user_name));
        try {
            versionName.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // This must run before onResume's first getSlider, whose reply calls
        // dashBoardAdapter.notifyDataSetChanged on the adapter created here.
        getTiles();
        new CustomBottombar(this, bottomBar, savedInstanceState);
        // Created in onCreate so it already exists when onResume calls getSlider, as well as for
        // the four fetches below.
        requestInterface = RetrofitClient.getClient().create(RequestInterface.class);

        for (TextView title : new TextView[]{eventText, startupText, testText, NewsText, socialText}) {
            title.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        }
        verifyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVerification();
            }
        });
        privious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check avoids a modulo by zero before the first slides arrive.
                if (!slides.isEmpty()) {
                    // Adding the size first keeps the left operand non-negative, because Java's %
                    // keeps the sign. With 4 slides, page 0 gives (0+4-1)%4 = 3, so the previous
                    // arrow wraps to the last slide.
                    carouselView.setCurrentItem((carouselView.getCurrentItem() + slides.size() - 1) % slides.size());
                }
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!slides.isEmpty()) {
                    // With 4 slides, page 3 gives (3+1)%4 = 0, so the next arrow wraps back to the
                    // first slide.
                    carouselView.setCurrentItem((carouselView.getCurrentItem() + 1) % slides.size());
                }
            }
        });
        // Each Intent is built once here and reused for every click on its view.
        open(viewAllEvent, new Intent(this, EventActivity.class));
        open(viewAllStartup, new Intent(this, StartUpActicity.class));
        open(viewAllNewsModule, new Intent(this, NewsActivity.class));
        // No screen lists all testimonials.
        viewAllTestModule.setVisibility(View.GONE);
        // Each social row opens the URL held in its string resource with ACTION_VIEW, so an
        // installed app or the browser handles it.
        link(whatsapp, R.string.social_whatsapp);
        link(linkedin, R.string.social_linkedin);
        link(facebook, R.string.social_facebook);
        link(tweter, R.string.social_twitter);
        link(website, R.string.social_website);
        link(instagram, R.string.social_instagram);
        link(youtube, R.string.social_youtube);

        // Offline, none of the sections is requested and only the connection dialog is shown.
        // onResume also skips the slider.
        if (GlobalElements.isConnectingToInternet(this)) {
            // The same request feeds two sections: category "" fills popular events and category
            // "1" fills news lines. Each goes into its own list and wrapper.
            getEvents("", listEventRecycleview, popularEventLayout);
            getEvents("1", listNewslinesRecycleview, NewsLayout);
            getStartups();
            getTestimonials();
        } else {
            GlobalElements.showDialog(this);
        }
        // Comparing from the literal side means a launch without the extra simply skips the
        // dialog.
        if ("1".equals(getIntent().getStringExtra("notification"))) {
            showPushedMessage();
        }
        // Posted to the toolbar so it runs after this onCreate has returned and the first layout
        // has started. The dashboard tutorial preference is written "1" right after the intro is
        // shown.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                TutorialCustom.showDashboardIntro(DashboardActivity.this);
                myPreferences.setTutoralPreferences(MyPreferences.dashboard_tutorial, "1");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        bottomBar.changeCurrentItem(-1);
        if (GlobalElements.isConnectingToInternet(this)) {
            // Runs on every return to this screen, so a verification done on another screen hides
            // the banner once the next reply arrives.
            getSlider();
        }
    }

    /**
     * The listener captures the given Intent, so every click starts that same Intent.
     */
    private void open(View view, final Intent intent) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }

    /**
     * url is a string resource id, resolved and parsed into a view Intent once when the link is
     * wired.
     */
    private void link(View view, int url) {
        open(view, new Intent(Intent.ACTION_VIEW, Uri.parse(getString(url))));
    }

    /**
     * Passes the flags from the latest slider reply, or the "1" defaults before any reply.
     */
    private void openVerification() {
        Intent intent = new Intent(this, OtpVerifyActivity.class);
        intent.putExtra("email_verify", email_verify);
        intent.putExtra("mobile_verify", mobile_verify);
        startActivity(intent);
    }

    private void showPushedMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra("title"))
                .setMessage(GlobalElements.fromHtml(getIntent().getStringExtra("desc")))
                .setPositiveButton("OK", null);
        String image = getIntent().getStringExtra("image");
        // A null or empty image extra gives a dialog with only the title, the HTML message and OK.
        if (image != null && !image.equals("")) {
            ScaleImageView view = new ScaleImageView(this);
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
            ImageLoader.getInstance().displayImage(image, view, new DisplayImageOptions.Builder().cacheInMemory(true).build());
            builder.setView(view);
        }
        builder.show();
    }

    /**
     * The slides, and with them the user's e-iCard state and verification, which decide the
     * e-iCard badge and the verify banner. The push token goes with the request.
     */
    private void getSlider() {
        // Sends the user id together with the stored push token.
        requestInterface.ClientSlider(myPreferences.getPreferences(MyPreferences.user_id), myPreferences.getPreferences(MyPreferences.refreshedtoken))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // An error response has no body. The resulting exception lands in the
                            // catch below before anything has been changed.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // When ack is not 1, nothing is updated, and the previous slides,
                            // flags and banner stay as they were.
                            if (jsonObject.getInt("ack") != 1) {
                                return;
                            }
                            // The new status is stored first and the tile grid is redrawn right
                            // after.
                            myPreferences.setPreferences(MyPreferences.icard_status, jsonObject.getString("icard_status"));
                            dashBoardAdapter.notifyDataSetChanged();
                            email_verify = jsonObject.getString("email_verify");
                            mobile_verify = jsonObject.getString("mobile_verify");
                            // The banner shows unless both flags are "1".
                            verifyLayout.setVisibility(email_verify.equals("1") && mobile_verify.equals("1") ? View.GONE : View.VISIBLE);
                            // If the e-mail flag is "1", only the mobile number can be unverified;
                            // else if the mobile flag is "1", only the e-mail is. Otherwise both
                            // are, so e-mail "0" with mobile "1" reads as the e-mail message.
                            verifyMsg.setText(email_verify.equals("1") ? "Your mobile number is not verified yet."
                                    : mobile_verify.equals("1") ? "Your e-mail is not verified yet." : "Your e-mail and mobile number are not verified yet.");
                            // The list is cleared in place, so the arrows and pages keep reading
                            // the same list object.
                            slides.clear();
                            JSONArray result = jsonObject.getJSONArray("result");
                            for (int i = 0; i < result.length(); i++) {
                                GalleryModel slide = new GalleryModel();
                                slide.setId(result.getJSONObject(i).getString("id"));
                                slide.setTitle(result.getJSONObject(i).getString("title"));
                                slide.setImagepath(result.getJSONObject(i).getString("image_path"));
                                slides.add(slide);
                            }
                            // The listener is set before the page count, so the carousel builds
                            // each new page through slideView from the refilled list.
                            carouselView.setViewListener(slideView);
                            carouselView.setPageCount(slides.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request leaves the carousel, flags and banner as they were.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    /**
     * Builds the carousel page at position from slides. Tapping the image opens the full-screen
     * gallery with the whole list, type "banner" and the tapped index.
     */
    ViewListener slideView = new ViewListener() {
        @Override
        public View setViewForPosition(final int position) {
            View page = getLayoutInflater().inflate(R.layout.main_slider_imageview, null);
            ScaleImageView image = page.findViewById(R.id.view_img);
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(DashboardActivity.this));
            // A missing or failing image shows the loading drawable instead, and loaded images are
            // cached in memory and on disk.
            imageLoader.displayImage(slides.get(position).getImagepath(), image, new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.loading).showImageOnFail(R.drawable.loading).cacheInMemory(true).cacheOnDisk(true).build());
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DashboardActivity.this, Full_Scren_Gallery_Activity.class);
                    intent.putExtra("data", slides);
                    intent.putExtra("type", "banner");
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
            return page;
        }
    };

    /** Events of a category ("" for all) into a section, hidden when there are none. */
    private void getEvents(String cid, final RecyclerView list, final View section) {
        requestInterface.getPopularEventList(cid, myPreferences.getPreferences(MyPreferences.user_id), 0, 5)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A fresh list for each reply. If parsing fails partway, the events read
                        // so far are still shown; an ack other than 1 gives an empty list.
                        ArrayList<EventModel> events = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            JSONArray result = jsonObject.getInt("ack") == 1 ? jsonObject.getJSONArray("result") : new JSONArray();
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject object = result.getJSONObject(i);
                                EventModel event = new EventModel();
                                event.setId(object.getString("id"));
                                event.setTitle(object.getString("name"));
                                event.setDate(object.getString("event_date"));
                                event.setVanue(object.getString("venue"));
                                events.add(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after the try, so the section is hidden or shown even when parsing
                        // failed. For example, an empty result hides its wrapper.
                        show(list, section, new EventAdapter(DashboardActivity.this, events), false);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A failed request hides only this call's section, leaving the other event
                        // section alone.
                        section.setVisibility(View.GONE);
                    }
                });
    }

    private void getStartups() {
        requestInterface.getStatup(myPreferences.getPreferences(MyPreferences.user_id), 0, 10).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ArrayList<StartupModel> startups = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    JSONArray result = jsonObject.getInt("ack") == 1 ? jsonObject.getJSONArray("result") : new JSONArray();
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject object = result.getJSONObject(i);
                        StartupModel startup = new StartupModel();
                        startup.setId(object.getString("id"));
                        startup.setTitle(object.getString("company_name"));
                        startup.setImage_path(object.getString("logo"));
                        startups.add(startup);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Startups are the only horizontal list; the adapter gets mode "main".
                show(listStartupRecycleview, startupLayout, new StartupAdapter(DashboardActivity.this, startups, "main"), true);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed request hides the whole startup section.
                startupLayout.setVisibility(View.GONE);
            }
        });
    }

    private void getTestimonials() {
        requestInterface.getTrstimonial(myPreferences.getPreferences(MyPreferences.user_id)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ArrayList<GeneralModel> testimonials = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    JSONArray result = jsonObject.getInt("ack") == 1 ? jsonObject.getJSONArray("result") : new JSONArray();
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject object = result.getJSONObject(i);
                        GeneralModel testimonial = new GeneralModel();
                        testimonial.setId(object.getString("id"));
                        testimonial.setName(object.getString("name"));
                        testimonial.setDesignation(object.getString("designation"));
                        testimonials.add(testimonial);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Testimonials use the vertical list, and an empty or unreadable reply hides the
                // section.
                show(listTestmoduleRecycleview, testLayout, new TestimonialAdapter(DashboardActivity.this, testimonials), false);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                testLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The section is hidden when the adapter has no items, but the list is still set up. Turning
     * off nested scrolling lets the list move with the enclosing NestedScrollView instead of
     * scrolling on its own.
     */
    private void show(RecyclerView list, View section, RecyclerView.Adapter<?> adapter, boolean horizontal) {
        section.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this, horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
    }

    /** The e-iCard from the drawer: the card once issued, else the server's word on the request. */
    private void getIcard() {
        // The spinner can be cancelled by the user and is dismissed in both callbacks.
        final KProgressHUD pd = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .show();
        requestInterface.getIcard(myPreferences.getPreferences(MyPreferences.user_id)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The spinner is dismissed before parsing, so a bad reply cannot leave it on
                // screen.
                pd.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // With ack 1 and a non-empty icard_path, the card opens. Otherwise ack_msg is
                    // toasted, as success when ack is 1 but the path is empty, and as danger for
                    // any other ack.
                    if (jsonObject.getInt("ack") == 1 && !jsonObject.getString("icard_path").equals("")) {
                        Intent intent = new Intent(DashboardActivity.this, EICARDActivity.class);
                        intent.putExtra("link", jsonObject.getString("icard_path"));
                        startActivity(intent);
                    } else {
                        Toaster.show(DashboardActivity.this, jsonObject.getString("ack_msg"), false,
                                jsonObject.getInt("ack") == 1 ? Toaster.SUCCESS : Toaster.DANGER);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pd.dismiss();
            }
        });
    }

    /**
     * The sections, by the ids DashBoardAdapter routes on.
     */
    private void getTiles() {
        // Each id also names its icon: id "10" loads image_url + "d10.png". The ids here skip 6.
        String[][] sections = {{"1", "EVENTS"}, {"2", "DIRECTORY"}, {"3", "DATA DIRECTORY"}, {"4", "CAREER"}, {"5", "GALLERY"},
                {"7", "DISCUSSION FORUM"}, {"8", "STUDENT CORNER"}, {"9", "BECOME A MEMBER"}, {"10", "E-ICARD"}};
        for (String[] section : sections) {
            DashboardModel model = new DashboardModel();
            model.setId(section[0]);
            model.setName(section[1]);
            model.setImagepath(RetrofitClient.image_url + "d" + section[0] + ".png");
            tiles.add(model);
        }
        dashBoardAdapter = new DashBoardAdapter(this, tiles);
        dashboardRecycleview.setNestedScrollingEnabled(false);
        // Three columns lay the nine tiles out as three rows.
        dashboardRecycleview.setLayoutManager(new GridLayoutManager(this, 3));
        dashboardRecycleview.setAdapter(dashBoardAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's notification item opens the same screen as the drawer entry.
        if (item.getItemId() == R.id.notification) {
            startActivity(new Intent(this, NotificationActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes first for every item, including ids no case handles.
        drawerLayout.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.nav_settings:
                startActivity(new Intent(this, PrivacySettingActivity.class));
                break;
            case R.id.nav_news:
                startActivity(new Intent(this, NewsActivity.class));
                break;
            case R.id.nav_profile:
                Intent profile = new Intent(this, ProfileActivity.class);
                profile.putExtra("user_id", "");
                profile.putExtra("type_display", "0");
                startActivity(profile);
                break;
            case R.id.nav_icard:
                getIcard();
                break;
            case R.id.nav_verify:
                openVerification();
                break;
            case R.id.nav_notification:
                startActivity(new Intent(this, NotificationActivity.class));
                break;
            case R.id.logout:
                // Logout clears all stored preferences, then opens login. finishAffinity removes
                // this activity and those below it in the task, so Back cannot return to them.
                myPreferences.clear();
                startActivity(new Intent(this, LoginActivity.class));
                finishAffinity();
                break;
        }
        // Returning true marks the item as handled even when no case matched.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and only leaves the screen when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
