/*
 * Builds a FragmentPagerAdapter from two lists filled in step by addFrag: the fragment and the tab
 * title at index i belong together. Callers add every page before handing the adapter to a
 * ViewPager.
 */
package com.syleto.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The pages of a tabbed screen, each a fragment with its tab title.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept the same length as titles by addFrag, so getPageTitle(i) names getItem(i).
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Appends a page at the end; tabs appear in the order of the calls.
     */
    public void addFrag(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list; titles has the same size because addFrag
        // fills both.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
