/*
 * Shows one static page per layout resource id in the given array, in array order; nothing is
 * bound to the inflated views.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class WelcomePagerAdapter extends PagerAdapter {
    Context context;
    int[] layouts;
    LayoutInflater layoutInflater;
    public WelcomePagerAdapter(int[] layouts, Context context) {
        this.layouts=layouts;
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position indexes the array directly, so it must stay below layouts.length; the view is
        // added by hand and returned as its own key.
        View view = layoutInflater.inflate(layouts[position],container,false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
