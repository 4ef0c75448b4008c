/*
 * Keeps the caller's list itself rather than a copy and serves it to a view pager, so later
 * changes to that list show through getItem and getCount.
 */
package com.xh.stpt.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, one page each, in list order.
 */
public class HomeFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public HomeFragmentAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT moves every loaded page to resumed and reports which page
        // is visible through setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
