package com.newland.yirongshe.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the mall product manager (on sale, warehouse, sold out), one fragment each.
 */
public class ProduckManageAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> mFragments;

    public ProduckManageAdapter(FragmentManager fm, List<? extends Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
