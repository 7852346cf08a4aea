/*
 * Feeds a fixed list of PxjyFragment pages and their tab titles to a ViewPager, pairing page i
 * with title i.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.newland.yirongshe.mvp.ui.fragment.PxjyFragment;

import java.util.List;

public class PxjyFragmentAdapter extends FragmentPagerAdapter {
    private List<String> mTitles;           //Tablayout对应的标题
    private List<PxjyFragment> mFragments;  //Fragment的数组

    public PxjyFragmentAdapter(FragmentManager fm, List<String> mTitles,List<PxjyFragment> mFragments) {
        super(fm);
        this.mTitles=mTitles;
        this.mFragments=mFragments;
    }

    //viewpager中一共有多少条目
    @Override
    public int getCount() {
        // The page count comes from the titles, so mFragments must be at least as long as mTitles,
        // since getItem indexes it with the same positions.
        return mTitles.size();
    }

    //返回每个条目对应的Fragment
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    //返回每个条目对应的标题，这个标题显示在Tabalayout上面
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
