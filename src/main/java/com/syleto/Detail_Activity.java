/*
 * Shows one event fetched from the server and lets the user set an attendance choice, toggle a
 * like, open the inquiry screen, download an attachment and move to a related event. onCreate
 * binds the views and click handlers, reads the event id from the launching intent and calls
 * getEventDetail when online. That response callback fills the texts, web views, button tints and
 * counts, and rebuilds the carousel image list and the related-event list. The fields id, is_like,
 * join_type, download_file and download_file_name are written by the detail response and read by
 * the click handlers, so those handlers act on whatever was last loaded. Picking a related event
 * calls setlectedEvent, which replaces id and reloads this same screen, while a download starts
 * DownloadService and a broadcast receiver feeds its progress into a dialog that onDestroy hands
 * off for cleanup.
 */
package com.syleto;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.EventAdapter;
import com.syleto.Custome.CustomBottombar;
import com.syleto.Custome.EqualSpacingItemDecoration;
import com.syleto.Custome.FontSource;
import com.syleto.Custome.MyBounceInterpolator;
import com.syleto.Custome.ScaleImageView;
import com.syleto.Custome.Toaster;
import com.syleto.Model.EventModel;
import com.syleto.Model.GalleryModel;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.syleto.service.DownloadService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.plattysoft.leonids.ParticleSystem;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements EventAdapter.EventInterface so the related-event adapter, created with this activity
 * as its first argument, can call setlectedEvent when a row is chosen.
 */
public class Detail_Activity extends AppCompatActivity implements EventAdapter.EventInterface{

    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.carouselView)
    CarouselView carouselView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.venue)
    TextView venue;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.bt_join)
    Button bt_join;
    @BindView(R.id.bt_maybe)
    Button bt_maybe;
    @BindView(R.id.bt_decline)
    Button bt_decline;
    @BindView(R.id.inquery)
    ImageView inquery;
    @BindView(R.id.like)
    ImageView like;
    @BindView(R.id.download)
    ImageView download;
    @BindView(R.id.like_layout)
    LinearLayout like_layout;
    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;
    /**
     * Holds the DownloadService intent started by the download button, so the Cancel button of the
     * progress dialog can stop that same service.
     */
    Intent intent;
    Animation fab_open,fab_close,rotate_forward,rotate_backward;
    /**
     * Carousel pages: the main image first, then any alternate images. It is cleared at the start
     * of each detail response and passed whole to the full-screen gallery.
     */
    ArrayList<GalleryModel> viewpager_data= new ArrayList<>();
    MyPreferences myPreferences;
    Boolean isFabOpen = false;
    /**
     * Created by ProgressUpdatemanager and updated by updateProgress. It is null until the first
     * download is started from this screen.
     */
    ProgressDialog pd;
    /**
     * An empty string means the event has no attachment; the download click handler checks this
     * before starting the service.
     */
    String download_file = "";
    String download_file_name = "";

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Related events, shared with the EventAdapter built in getEventDetail; it is cleared on every
     * detail response so a reload replaces the list instead of appending to it.
     */
    ArrayList<EventModel>data=new ArrayList<>();
    /**
     * Holds the server's current attendance choice, using the same codes the buttons send: "1"
     * join, "2" maybe, "3" decline.
     */
    String join_type = "";
    /**
     * Event shown on screen; set from the launching intent and replaced by setlectedEvent, and
     * every join, like and inquiry request uses the current value.
     */
    String id;
    /**
     * "1" means liked and "0" not liked. It stays "0" until the detail response overwrites it, and
     * the like toggle sends the opposite of its current value.
     */
    String is_like = "0";
    String event_title;
    @BindView(R.id.add_inquiry)
    FloatingActionButton addInquiry;
    @BindView(R.id.add_info_title)
    TextView addInfoTitle;
    @BindView(R.id.additional_info_webview)
    WebView additionalInfoWebview;
    @BindView(R.id.description_webview)
    WebView descriptionWebview;
    @BindView(R.id.additional_info_layout)
    LinearLayout additionalInfoLayout;
    @BindView(R.id.description_title)
    TextView descriptionTitle;
    @BindView(R.id.date_title)
    TextView dateTitle;
    @BindView(R.id.venue_title)
    TextView venueTitle;
    @BindView(R.id.full_layout)
    CoordinatorLayout full_layout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.nestade_view)
    NestedScrollView nestadeView;
    @BindView(R.id.status_layout)
    LinearLayout statusLayout;
    @BindView(R.id.status_layout_line)
    View statusLayoutLine;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.related_event_layout)
    FrameLayout relatedEventLayout;
    @BindView(R.id.related_text)
    TextView relatedText;
    /**
     * Builds each carousel page on demand. position indexes viewpager_data, so the page count
     * given to the carousel must equal that list's size.
     */
    ViewListener viewListener=new ViewListener() {
        @Override
        public View setViewForPosition(final int position) {
            View viewpagerview = getLayoutInflater().inflate(R.layout.main_slider_imageview, null);

            ScaleImageView view_img = viewpagerview.findViewById(R.id.view_img);

            // The shared image loader is initialised with default settings before displayImage is
            // called on it.
            ImageLoader mImageLoader = ImageLoader.getInstance();
            mImageLoader.init(ImageLoaderConfiguration.createDefault(Detail_Activity.this));
            // Memory and disk caching let a page that is rebuilt while swiping show its image
            // without fetching it again.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();

            mImageLoader.displayImage(viewpager_data.get(position).getImagepath(), view_img, options);

            // Tapping a page opens the full-screen gallery with the whole image list and the
            // tapped position, so it starts on the same image.
            view_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(Detail_Activity.this,Full_Scren_Gallery_Activity.class);
                    intent.putExtra("data",viewpager_data);
                    intent.putExtra("type","type_details");
                    intent.putExtra("position",position);
                    intent.putExtra("title","Event");
                    intent.putExtra("desc","");
                    startActivity(intent);
                }
            });

            return viewpagerview;
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView, because the bound fields are looked up
        // in the inflated layout and would stay null otherwise.
        setContentView(R.layout.activity_detail_);
        ButterKnife.bind(this);
        myPreferences = new MyPreferences(this);
        CustomBottombar customBottombar = new CustomBottombar(this, bottomBar, savedInstanceState);
        // The id extra is stored as given; if it is absent, null is passed on to the detail
        // request.
        id = getIntent().getStringExtra("id");

        // Bold is used for headings and regular for body text, each face loaded from a raw font
        // resource.
        relatedText.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        title.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        venue.setTypeface(FontSource.process(this, R.raw.poppins_regular));
        date.setTypeface(FontSource.process(this, R.raw.poppins_regular));
        description.setTypeface(FontSource.process(this, R.raw.poppins_regular));
        venueTitle.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        dateTitle.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        descriptionTitle.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        addInfoTitle.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        event_title = getIntent().getStringExtra("event_title");
        // The spacing decoration is added once here rather than on each detail load, since every
        // added decoration adds its own spacing to the items.
        recycleview.addItemDecoration(new EqualSpacingItemDecoration(10));
        // The three attendance buttons send the codes "1", "2" and "3", the same values compared
        // against join_type when the detail loads.
        bt_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addJoin(id, "1");
            }
        });

        bt_maybe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addJoin(id, "2");
            }
        });

        bt_decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addJoin(id, "3");
            }
        });
        inquery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Detail_Activity.this, InquiryActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        // Toggles the like state by sending the opposite of is_like. A value other than "0" or "1"
        // from the server makes the tap do nothing.
        like_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_like.equals("1")){
                    addLike(id, "0");
                }else if (is_like.equals("0")){
                    addLike(id, "1");
                }
            }
        });

        addInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Detail_Activity.this, InquiryActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        // Only starts a download when the last detail response supplied a path. The progress
        // dialog and receiver are set up before startService so no progress broadcast comes in
        // before the receiver is registered.
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!download_file.equals("") ){
                    ProgressUpdatemanager();
                    intent = new Intent(Detail_Activity.this, DownloadService.class);
                    intent.putExtra("file_url", "" + download_file);
                    intent.putExtra("file_name", "" + download_file_name);
                    startService(intent);
                }else {
                    Toaster.show(Detail_Activity.this, "File not available", false, Toaster.DANGER);
                }

            }
        });

        // When offline, only the dialog is shown and no request is made, so the screen keeps its
        // inflated state with no event data.
        if (GlobalElements.isConnectingToInternet(this))
        {
            getEventDetail(id);
        }
        else
        {
            GlobalElements.showDialog(this);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.event_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id shadows the event id field, which is why the inquiry intent below uses
        // this.id.
        int id = item.getItemId();

        if (id == android.R.id.home)
        {
            finish();
            return true;
        }
        // After opening the inquiry screen this falls through to the superclass, whose result is
        // returned.
        if (id == R.id.add) {
            Intent intent = new Intent(Detail_Activity.this, InquiryActivity.class);
            intent.putExtra("id", this.id);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the user id, event id and requested like state ("1" like, "0" unlike). Only when ack
     * is 1 are is_like and the heart icon updated, so after any failure a second tap sends the
     * same value again.
     */
    private void addLike(String id, final String like_data) {
        try
        {
            // The HUD can be cancelled by the user; that only hides it, and the enqueued call
            // still runs and its callback still updates the views.
            final KProgressHUD progressHud = KProgressHUD.create(Detail_Activity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            progressHud.show();

            Retrofit retrofit = RetrofitClient.getClient();
            RequestInterface requestInterface = retrofit.create(RequestInterface.class);
            Call<ResponseBody> call = requestInterface.addEventLike(myPreferences.getPreferences(MyPreferences.user_id), id, like_data);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try
                    {
                        progressHud.dismiss();
                        // body() is null for a non-success HTTP status; the resulting exception is
                        // caught below, where the HUD is dismissed and nothing else changes.
                        String responce_string = response.body().string();
                        JSONObject root = new JSONObject(responce_string);
                        // ack 1 means success. ack_msg is shown in both branches, as a success or
                        // a danger toast.
                        if (root.getInt("ack") == 1) {
                            Toaster.show(Detail_Activity.this, "" + root.getString("ack_msg"),false, Toaster.SUCCESS);
                            if (like_data.equals("1")){
                                is_like = "1";
                                like.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_red_24dp));
                            }else{
                                is_like = "0";
                                like.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                            }
                        }else {
                            Toaster.show(Detail_Activity.this, "" + root.getString("ack_msg"),false, Toaster.DANGER);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        progressHud.dismiss();
                    }

                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressHud.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });
        }catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Loads one event and fills the whole screen from it. It is called from onCreate and again
     * from setlectedEvent, so it resets the lists and overwrites every view instead of assuming a
     * fresh layout.
     */
    private void getEventDetail(final String id) {
        try
        {
            final KProgressHUD progressHud = KProgressHUD.create(Detail_Activity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            progressHud.show();

            Retrofit retrofit = RetrofitClient.getClient();
            RequestInterface requestInterface = retrofit.create(RequestInterface.class);
            Call<ResponseBody> call = requestInterface.getEventDetail(id, myPreferences.getPreferences(MyPreferences.user_id));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try
                    {
                        progressHud.dismiss();
                        String responce_string = response.body().string();
                        JSONObject root = new JSONObject(responce_string);
                        // Both lists are cleared before parsing so reloading for a related event
                        // shows only the new event's images and related items.
                        data.clear();
                        viewpager_data.clear();
                        if (root.getInt("ack") == 1) {
                            nestadeView.setVisibility(View.VISIBLE);
                            full_layout.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            JSONArray jsonArray = null;
                            jsonArray = root.getJSONArray("result");
                            // Each element of result overwrites the same views, while carousel
                            // images and related events add up across elements. For example, one
                            // event with two alternate images gives three carousel pages.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // The venue is run through fromHtml and trimmed so markup and
                                // entities show as plain text.
                                String str = String.valueOf(GlobalElements.fromHtml(jsonObject.getString("venue"))).trim();
                                venue.setText("" + str);

                                String mimeType = "text/html";
                                String encoding = "UTF-8";
                                // The description is HTML, so it is wrapped in a body and loaded
                                // with a null base URL and UTF-8 encoding, which lets non-ASCII
                                // characters render.
                                String html = "<body> " + jsonObject.getString("description") + "</body>";
                                descriptionWebview.loadDataWithBaseURL(null, html, mimeType, encoding, null);

                                // An empty add_info hides the whole additional-information
                                // section, heading included.
                                if (jsonObject.getString("add_info").equals("")){
                                    additionalInfoLayout.setVisibility(View.GONE);
                                }else {
                                    additionalInfoLayout.setVisibility(View.VISIBLE);
                                    additionalInfoWebview.loadDataWithBaseURL(null, "<body> " + jsonObject.getString("add_info") + "</body>", mimeType, encoding, null);
                                }

                                // For an upcoming event ("1") the attendance row and its divider
                                // are shown and the like control hidden; for any other value the
                                // like control is shown instead.
                                if (jsonObject.getString("upcoming_flag").equals("1")){
                                    statusLayout.setVisibility(View.VISIBLE);
                                    statusLayoutLine.setVisibility(View.VISIBLE);
                                    like_layout.setVisibility(View.GONE);
                                }else {
                                    like_layout.setVisibility(View.VISIBLE);
                                    statusLayout.setVisibility(View.GONE);
                                    statusLayoutLine.setVisibility(View.GONE);
                                }
                                // Seeds is_like from the server so the like toggle's next tap
                                // sends the opposite of the real state.
                                is_like = jsonObject.getString("like");
                                if (jsonObject.getString("like").equals("1")) {
                                    like.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_red_24dp));
                                } else {
                                    like.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                                }

                                date.setText(jsonObject.getString("event_date"));
                                title.setText(""+ jsonObject.getString("name"));
                                // The path is kept for the download button, and its icon is hidden
                                // when the path is empty.
                                download_file = jsonObject.getString("attachment_path");
                                if (download_file.equals("")){
                                    download.setVisibility(View.GONE);
                                }else {
                                    download.setVisibility(View.VISIBLE);
                                }
                                download_file_name=jsonObject.getString("attachment_file_name");
                                join_type = jsonObject.getString("join_type");

                                // setBackgroundTintList exists only from API 21. Below that, and
                                // for any join_type other than 1 to 3, the tints from before are
                                // left as they are, while the counts below still update.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    if (join_type.equals("1")) {
                                        bt_maybe.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                                        bt_decline.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                                        bt_join.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.join)));
                                    } else if (join_type.equals("2")) {
                                        bt_maybe.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.yellow)));
                                        bt_decline.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                                        bt_join.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                                    } else if (join_type.equals("3")) {
                                        bt_maybe.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                                        bt_decline.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.red)));
                                        bt_join.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                                    }
                                }
                                // Each button shows its total above its label, e.g. total_join
                                // "12" gives "12" on the first line and the join string on the
                                // second.
                                bt_join.setText(jsonObject.getString("total_join") + "\n" + getResources().getString(R.string.join));
                                bt_maybe.setText(jsonObject.getString("total_maybe") + "\n" + getResources().getString(R.string.maybe));
                                bt_decline.setText(jsonObject.getString("total_decline") + "\n" + getResources().getString(R.string.decline));

                                // The main image is added first so it becomes carousel page 0.
                                GalleryModel galleryModel = new GalleryModel();
                                galleryModel.setImagepath(jsonObject.getString("image_path"));
                                galleryModel.setDescription("");
                                galleryModel.setTitle("");
                                viewpager_data.add(galleryModel);

                                // An empty alt_image string means there are no extra images. Any
                                // other value is read as an array, and if it is not one the
                                // exception aborts the rest of this response's updates.
                                if (!jsonObject.getString("alt_image").equals("")) {
                                    JSONArray alt_array = jsonObject.getJSONArray("alt_image");
                                    for (int j = 0; j < alt_array.length(); j++) {
                                        GalleryModel altImage = new GalleryModel();
                                        altImage.setImagepath(alt_array.getString(j));
                                        altImage.setDescription("");
                                        altImage.setTitle("");
                                        viewpager_data.add(altImage);
                                    }
                                }

                                // related_event must be present; a missing key throws and skips
                                // the carousel setup below.
                                JSONArray array = jsonObject.getJSONArray("related_event");
                                if (array.length() != 0) {
                                    relatedEventLayout.setVisibility(View.VISIBLE);
                                    for (int j = 0; j < array.length(); j++) {
                                        JSONObject object = array.getJSONObject(j);
                                        EventModel eventModel = new EventModel();
                                        eventModel = new EventModel();
                                        eventModel.setId("" + object.getString("id"));
                                        eventModel.setTitle("" + object.getString("name"));
                                        eventModel.setDate("" + object.getString("datetime"));
                                        eventModel.setVanue("" + object.getString("venue"));
                                        data.add(eventModel);
                                    }
                                    recycleview.setVisibility(View.VISIBLE);
                                    // A new layout manager and adapter are attached on each load,
                                    // both over the shared data list.
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
                                    recycleview.setLayoutManager(linearLayoutManager);
                                    recycleview.setHasFixedSize(true);
                                    EventAdapter eventHomeAdapter = new EventAdapter(Detail_Activity.this, data);
                                    recycleview.setAdapter(eventHomeAdapter);
                                } else {
                                    relatedEventLayout.setVisibility(View.GONE);
                                }
                            }
                            // The carousel is configured only after the loop so the page count
                            // matches the final list, e.g. 3 for one main and two alternate
                            // images. The inner try keeps a carousel error from reaching the outer
                            // handler.
                            try {
                                carouselView.setViewListener(viewListener);
                                carouselView.setPageCount(viewpager_data.size());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else {
                            // With a non-1 ack the content is hidden and the server's message is
                            // shown in the empty layout.
                            nestadeView.setVisibility(View.GONE);
                            full_layout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyText.setText(""+root.getString("ack_msg"));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        progressHud.dismiss();
                    }

                }
                // On a network failure only the HUD is dismissed and the message printed; the
                // screen keeps its previous contents.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressHud.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });
        }catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called by the related-event adapter. It scrolls back to the top, replaces id so later join,
     * like and inquiry actions target the new event, and reloads through getEventDetail.
     */
    @Override
    public void setlectedEvent(String id) {
        nestadeView.fullScroll(ScrollView.FOCUS_UP);
        this.id = id;
        getEventDetail(id);
    }
    /**
     * Progress is a percentage for a dialog whose maximum is 100. A missing extra counts as 0, and
     * a value of 100 (anything above 99) closes the dialog.
     */
    private void updateProgress(Intent intent) {
        int progress = intent.getIntExtra("progress",0);
        pd.setProgress(progress);
        if (progress>99) {
            pd.dismiss();
        }
    }

    /**
     * Forwards each progress broadcast from the download to updateProgress; it is registered in
     * ProgressUpdatemanager.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateProgress(intent);
        }

    };

    /**
     * Registers the receiver for the download's progress broadcast action and shows a horizontal
     * dialog from 0 to 100. It cannot be dismissed with Back, so only the Cancel button or
     * reaching 100 closes it.
     */
    private void ProgressUpdatemanager() {
        registerReceiver(broadcastReceiver, new IntentFilter("com.abbazaar.receiver"));
        pd = new ProgressDialog(this);
        pd.setMessage("Progress");
        pd.setIndeterminate(false);
        pd.setMax(100);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCancelable(false);
        pd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel stops the service started with the stored intent and sets the static
                // stopped flag on DownloadService.
                stopService(intent);
                DownloadService.stopped = true;
            }
        });
        // The flag is reset before showing the dialog so a new download does not start already
        // marked as stopped by an earlier cancel.
        DownloadService.stopped = false;
        pd.show();
    }

    /**
     * Sends the user id, event id and choice code ("1" join, "2" maybe, "3" decline). On ack 1 the
     * chosen button is tinted, bounced and emits particles, then all three counts are refreshed
     * from the response.
     */
    private void addJoin(String id, final String join) {
        try
        {
            final KProgressHUD progressHud = KProgressHUD.create(Detail_Activity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            progressHud.show();

            Retrofit retrofit = RetrofitClient.getClient();
            RequestInterface requestInterface = retrofit.create(RequestInterface.class);
            Call<ResponseBody> call = requestInterface.addEventJoin(myPreferences.getPreferences(MyPreferences.user_id), id, join);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try
                    {
                        progressHud.dismiss();
                        String responce_string = response.body().string();
                        JSONObject root = new JSONObject(responce_string);
                        if (root.getInt("ack") == 1) {

                            if (join.equals("1")){
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    bt_maybe.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                                    bt_decline.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                                    bt_join.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.join)));
                                }

                                Animation myAnim = AnimationUtils.loadAnimation(Detail_Activity.this, R.anim.bounce);

                                // Each branch uses the same bounce animation and interpolator
                                // settings; only the target button differs.
                                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20.0);
                                myAnim.setInterpolator(interpolator);
                                bt_join.startAnimation(myAnim);
                                // A ParticleSystem of 10 particles, each living 7000 ms, fires
                                // once from the button with the drawable matching the choice.
                                new ParticleSystem(Detail_Activity.this, 10, R.drawable.smileface, 7000L)
                                        .setSpeedRange(0.2f, 0.5f)
                                        .oneShot(bt_join, 30);
                            }else if (join.equals("2")){
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    bt_maybe.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.yellow)));
                                    bt_decline.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                                    bt_join.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                                }

                                Animation myAnim = AnimationUtils.loadAnimation(Detail_Activity.this, R.anim.bounce);

                                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20.0);
                                myAnim.setInterpolator(interpolator);
                                bt_maybe.startAnimation(myAnim);
                                new ParticleSystem(Detail_Activity.this, 10, R.drawable.maybe, 7000L)
                                        .setSpeedRange(0.2f, 0.5f)
                                        .oneShot(bt_maybe, 30);

                            }else if (join.equals("3")){
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    bt_maybe.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                                    bt_decline.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.red)));
                                    bt_join.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                                }

                                Animation myAnim = AnimationUtils.loadAnimation(Detail_Activity.this, R.anim.bounce);

                                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20.0);
                                myAnim.setInterpolator(interpolator);
                                bt_decline.startAnimation(myAnim);
                                new ParticleSystem(Detail_Activity.this, 10, R.drawable.sad, 7000L)
                                        .setSpeedRange(0.2f, 0.5f)
                                        .oneShot(bt_decline, 30);
                            }
                            // The totals come from keys of this response, which are named
                            // differently from the total_join style keys of the detail response;
                            // if a key is missing, getString throws and the counts stay as they
                            // were.
                            bt_join.setText(root.getString("Totla join") + "\n" + getResources().getString(R.string.join));
                            bt_maybe.setText(root.getString("Total Maybe") + "\n" + getResources().getString(R.string.maybe));
                            bt_decline.setText(root.getString("Total Decline") + "\n" + getResources().getString(R.string.decline));
                        }else {
                            Toaster.show(Detail_Activity.this, "" + root.getString("ack_msg"), false,Toaster.DANGER);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        progressHud.dismiss();
                    }

                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressHud.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });
        }catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The receiver and dialog are handed to GlobalElements.endDownload before the activity is
     * destroyed; pd is still null here if no download was started on this screen.
     */
    @Override
    protected void onDestroy() {
        GlobalElements.endDownload(this, broadcastReceiver, pd);
        super.onDestroy();
    }
}
