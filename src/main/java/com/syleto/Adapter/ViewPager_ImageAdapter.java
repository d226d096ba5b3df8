/*
 * Gives a ViewPager one full-bleed image per EventModel. instantiateItem builds a fresh ImageView,
 * adds it to the container and returns the view itself as the page key. destroyItem removes that
 * view, and isViewFromObject matches pages by identity. Views are not reused between pages.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syleto.Model.EventModel;
import com.syleto.R;

import java.util.ArrayList;

/**
 * One header image a page, for the event categories; a category with no image shows the placeholder.
 */
public class ViewPager_ImageAdapter extends PagerAdapter {

    Context context;
    ArrayList<EventModel> data;

    public ViewPager_ImageAdapter(Context context, ArrayList<EventModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The launcher icon is the default; it stays when the path is empty.
        imageView.setImageResource(R.mipmap.ic_launcher);
        String path = data.get(position).getImage_path();
        if (!path.equals("")) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(context));
            // These options set no placeholder or failure image, so a failed load leaves the
            // launcher icon shown.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            imageLoader.displayImage(path, imageView, options);
        }
        // The page must be added to the container here; the pager displays only views that
        // instantiateItem adds.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself, so reference equality identifies
        // the page.
        return view == object;
    }
}
