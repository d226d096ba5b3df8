/*
 * Shows a two-tab pager, "News" and "Work", each an EventFragment built with the same background
 * color and argument. The toolbar's up arrow closes the screen, and a bottom bar is set up by
 * CustomBottombar. onCreate must set the layout before any lookup and attach the adapter before
 * linking the tabs.
 */
package com.syleto;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.ViewPagerAdapter;
import com.syleto.Custome.CustomBottombar;
import com.syleto.fragment.EventFragment;
import com.google.android.material.tabs.TabLayout;
import com.luseen.spacenavigation.SpaceNavigationView;

public class NewsActivity extends AppCompatActivity {
    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;


    TabLayout tabs;
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        viewpager = findViewById(R.id.viewpager);
        // Binding fills bottomBar, which is passed to CustomBottombar just below; the other two
        // views are looked up directly.
        ButterKnife.bind(this);
        tabs = findViewById(R.id.tabs);
        CustomBottombar customBottombar = new CustomBottombar(NewsActivity.this, bottomBar, savedInstanceState);
        // Any failure while setting up the toolbar is only logged, so the pager is still built.
        try {
            Toolbar toolbar = findViewById(R.id.htab_toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("NewsActivity");
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter is set before setupWithViewPager so that the tabs can be created from its
        // pages and titles.
        setupViewPager(viewpager);
        tabs.setupWithViewPager(viewpager);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        EventFragment newsFragment = new EventFragment(ContextCompat.getColor(this, R.color.background_color),"1");
        adapter.addFrag(newsFragment, "News");
        EventFragment workFragment = new EventFragment(ContextCompat.getColor(this, R.color.background_color),"1");
        adapter.addFrag(workFragment, "Work");
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home (up) item is handled here; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
