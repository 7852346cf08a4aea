/*
 * Pages a caller-supplied list of fragments, one per title. It also builds custom tab views that
 * show each page's title.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.ui.fragment.TabHomeFragment;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<String> mTitles;
    private List<TabHomeFragment> mFragments;
    public TabFragmentAdapter(FragmentManager fm, Context context, List<String> titles, List<TabHomeFragment> fragments) {
        super(fm);
        this.mContext = context;
        this.mTitles = titles;
        this.mFragments=fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so the fragment list must be at least as long, or
        // getItem throws for the extra positions.
        return mTitles.size();
    }



    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    public View getTabView(int i) {
        // The view is inflated without a parent, so the layout params on the layout's root are not
        // applied. The caller attaches the view to a tab.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_item_view, null);
        TextView tvTitleB = (TextView) view.findViewById(R.id.tv_titleB);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // Both text views get the same title string.
        tvTitleB.setText(mTitles.get(i));
        tvTitle.setText(mTitles.get(i));
        return view;
    }
}
