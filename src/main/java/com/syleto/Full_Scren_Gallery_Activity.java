/*
 * Shows a list of GalleryModel items full screen in a swipeable ViewPager, with a row of indicator
 * dots holding one dot per item. The intent supplies a type string, a position and the serialized
 * list, and both branches build the same adapter. Only the "banner" type jumps to the given
 * position; the others open on page 0. setupPagerIndidcatorDots creates the dots from the model
 * count, and the page-change listener keeps the selected page's dot lit.
 */
package com.syleto;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.ViewpagerZoomGalleryAdpter;
import com.syleto.Model.GalleryModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Full_Scren_Gallery_Activity extends AppCompatActivity {
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.pager_dots)
    LinearLayout llPagerDots;

    private boolean isEnabledPagePadding;
    private int padding = 20;
    ArrayList<GalleryModel> models=new ArrayList<>();
    String imagepath,title,desc;
    int position;
    int position_blog,position_dashboard;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    ViewpagerZoomGalleryAdpter adapter;
    ImageView[] ivArrayDotsPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full__scren__gallery_);
        ButterKnife.bind(Full_Scren_Gallery_Activity.this);

        // The caller must provide a type extra, and its value selects the branch below.
        String type = getIntent().getExtras().getString("type");
         if(type.equals("type_gallery"))
        {
            position = getIntent().getExtras().getInt("position");
            // The data extra must hold a serialized ArrayList of GalleryModel for this unchecked
            // cast to work.
            models= (ArrayList<GalleryModel>) getIntent().getSerializableExtra("data");
            adapter=new ViewpagerZoomGalleryAdpter(Full_Scren_Gallery_Activity.this,models);
            view_pager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // With an empty list there is no dot at index 0, and the resulting
            // ArrayIndexOutOfBoundsException is caught and logged here.
            try {
                llPagerDots.setVisibility(View.VISIBLE);
                setupPagerIndidcatorDots();
                // This branch never moves the pager, so page 0 is current and its dot is lit.
                ivArrayDotsPager[0].setImageResource(R.drawable.selectdot_white);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else
        {
            position = getIntent().getExtras().getInt("position");
            models = (ArrayList<GalleryModel>) getIntent().getSerializableExtra("data");
            adapter = new ViewpagerZoomGalleryAdpter(Full_Scren_Gallery_Activity.this,models);
            view_pager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            if (type.equals("banner")) {
                // Only banner launches open on the passed position. For example, position 3 shows
                // the fourth item first.
                view_pager.setCurrentItem(position);
            }
            try {
                llPagerDots.setVisibility(View.VISIBLE);
                setupPagerIndidcatorDots();
                // The lit dot follows the current page, which is the passed position for banners
                // and 0 otherwise.
                ivArrayDotsPager[view_pager.getCurrentItem()].setImageResource(R.drawable.selectdot_white);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every dot is reset before the selected one is lit, so only one dot stays
                // highlighted after each page change.
                for (int j = 0; j < ivArrayDotsPager.length; j++) {
                    ivArrayDotsPager[j].setImageResource(R.drawable.deselect_dot_ldark_gray);
                }
                ivArrayDotsPager[i].setImageResource(R.drawable.selectdot_white);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * Builds one ImageView dot per model and appends it to llPagerDots. It does not clear the row
     * first, so it relies on running once per onCreate.
     */
    private void setupPagerIndidcatorDots() {
        int dotscount = models.size();
        ivArrayDotsPager = new ImageView[dotscount];

        for (int i = 0; i < ivArrayDotsPager.length; i++) {

            ivArrayDotsPager[i] = new ImageView(Full_Scren_Gallery_Activity.this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // Margins are in pixels, giving 5 on each side between neighbouring dots.
            params.setMargins(5, 0, 5, 0);

            ivArrayDotsPager[i].setLayoutParams(params);

            ivArrayDotsPager[i].setImageResource(R.drawable.deselect_dot_ldark_gray);
            ivArrayDotsPager[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only sets the dot's alpha to 1. It does not change the page.
                    v.setAlpha(1);
                }
            });
             llPagerDots.addView(ivArrayDotsPager[i]);

            // bringToFront moves llPagerDots to the end of its parent's child order, so it is
            // drawn above its siblings.
            llPagerDots.bringToFront();
        }

    }
}
