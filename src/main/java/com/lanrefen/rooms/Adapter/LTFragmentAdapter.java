/*
 * Feeds a ViewPager from the caller's fragment list. FragmentPagerAdapter calls getItem only for
 * pages not already added to the FragmentManager, so later list edits may not replace pages that
 * already exist.
 */
package com.lanrefen.rooms.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面就是调用方给的 Fragment 列表。
 */
public class LTFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public LTFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
