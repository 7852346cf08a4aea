/*
 * Pages NewsFragment instances in a ViewPager: each page's fragment and tab title come from the
 * fragment list and the titles list at the same index.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.newland.yirongshe.mvp.ui.fragment.NewsFragment;

import java.util.List;

public class NewsFragmentAdapter extends FragmentPagerAdapter {
    private List<NewsFragment> mFragments;
    private List<String> mTitles;

    public NewsFragmentAdapter(FragmentManager fm, List<String> titles, List<NewsFragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        // The count comes from titles, so the fragment list must hold at least as many entries, or
        // getItem fails at the extra positions.
        return mTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

}
