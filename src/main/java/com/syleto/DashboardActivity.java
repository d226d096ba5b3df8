package com.syleto;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.synnapps.carouselview.CarouselView;
import com.syleto.Adapter.DashBoardAdapter;
import com.syleto.Custome.CustomBottombar;
import com.syleto.Model.DashboardModel;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RetrofitClient;

import java.util.ArrayList;

/**
 * The home screen: the tiles of the app's sections, a drawer and the bottom bar.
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

    MyPreferences myPreferences;
    ArrayList<DashboardModel> tiles = new ArrayList<>();
    DashBoardAdapter dashBoardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        myPreferences = new MyPreferences(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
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

        getTiles();
        new CustomBottombar(this, bottomBar, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bottomBar.changeCurrentItem(-1);
    }

    /**
     * The sections, by the ids DashBoardAdapter routes on.
     */
    private void getTiles() {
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
        if (item.getItemId() == R.id.notification) {
            startActivity(new Intent(this, NotificationActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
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
            case R.id.nav_notification:
                startActivity(new Intent(this, NotificationActivity.class));
                break;
            case R.id.logout:
                myPreferences.clear();
                startActivity(new Intent(this, LoginActivity.class));
                finishAffinity();
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
