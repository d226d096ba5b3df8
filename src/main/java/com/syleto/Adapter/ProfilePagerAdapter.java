/*
 * Supplies the pages of a profile pager: the list of titles sets how many pages exist and what
 * their labels are, and getItem picks a fragment by position. Positions 0, 1 and 2 map to
 * Profile_PersonalDetailFragment, Profile_OtherDetailFragment and Profile_SocialDetailFragment.
 * Every other position gets Profile_JobDetailFragment, and each fragment receives an empty
 * argument Bundle.
 */
package com.syleto.Adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syleto.fragment.Profile_JobDetailFragment;
import com.syleto.fragment.Profile_OtherDetailFragment;
import com.syleto.fragment.Profile_PersonalDetailFragment;
import com.syleto.fragment.Profile_SocialDetailFragment;

import java.util.ArrayList;

public class ProfilePagerAdapter extends FragmentPagerAdapter {
    ArrayList<String> data=new ArrayList<>();
    public ProfilePagerAdapter(FragmentManager fm, ArrayList<String> data) {
        super(fm);
        this.data=data;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it does not yet hold a fragment for that
        // position. With five titles, positions 3 and 4 would both get a
        // Profile_JobDetailFragment.
        Fragment fragment= null;
        if (position==0)
        {
            fragment=new Profile_PersonalDetailFragment();
            Bundle bundle=new Bundle();
            fragment.setArguments(bundle);
        } else if(position==1)
        {
            fragment=new Profile_OtherDetailFragment();
            Bundle bundle=new Bundle();
            fragment.setArguments(bundle);
        }
        else if(position==2)
        {
            fragment=new Profile_SocialDetailFragment();
            Bundle bundle=new Bundle();
            fragment.setArguments(bundle);
        }

        else
        {
            fragment=new Profile_JobDetailFragment();
            Bundle bundle=new Bundle();
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
