package com.syleto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.syleto.Adapter.WelcomePagerAdapter;
import com.syleto.netutils.MyPreferences;

/**
 * The walkthrough shown on a fresh install: a few slides, then login. Once left, it is marked seen.
 */
public class Welcome_Activity extends AppCompatActivity {

    int[] slides = {R.layout.welcome_slide1, R.layout.welcome_slide2, R.layout.welcome_slide3};
    ViewPager viewPager;
    Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        viewPager = findViewById(R.id.view_pager);
        next = findViewById(R.id.next);
        viewPager.setAdapter(new WelcomePagerAdapter(slides, this));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                next.setText(position == slides.length - 1 ? "Get started" : "Next");
            }
        });

        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLogin();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() < slides.length - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    openLogin();
                }
            }
        });
    }

    private void openLogin() {
        new MyPreferences(this).setPreferences(MyPreferences.welcomeScreen, "1");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
