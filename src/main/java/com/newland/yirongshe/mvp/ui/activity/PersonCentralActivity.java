/*
 * Builds a tabbed statistics screen whose pages depend on the logged-in user's role id. initView
 * picks one of three sets of tabs, fragments and titles. It then sets a pager adapter over the two
 * lists and links the tab bar to the pager. The titles and fragments lists must stay the same
 * length and in the same order, because the adapter counts pages from titles but returns each page
 * by index from fragments.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.ui.fragment.DataReportFragment;
import com.newland.yirongshe.mvp.ui.fragment.DataReviewFragment;
import com.newland.yirongshe.mvp.ui.fragment.HistoryFragment;
import com.newland.yirongshe.mvp.ui.fragment.RegionDataReportFragment;
import com.newland.yirongshe.mvp.ui.fragment.RegionHistroyFragment;
import com.newland.yirongshe.mvp.ui.fragment.ShopStatisticsFragment;

import java.util.ArrayList;
import java.util.List;

public class PersonCentralActivity extends BaseActivity {
    @BindView(R.id.tabs)
    XTabLayout tabs;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    /**
     * Page titles in display order; parallel to fragments, one entry per page.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void initView() {
        ImmersionBar.with(this).
                fitsSystemWindows(true).
                statusBarColor(R.color.white).
                statusBarDarkFont(true, 0.5f).
                init();


        setTitle("统计中心");


        // The literal comes first in each equals, so a null role id raises no exception and falls
        // through to the default three pages. Role "6" gets review, report and history; role "7"
        // gets only report and history.
        String roleId = getLoginData().getRoleId();
        if("6".equals(roleId)){
            tabs.addTab(tabs.newTab().setText("数据审核"));
            tabs.addTab(tabs.newTab().setText("数据上报"));
            tabs.addTab(tabs.newTab().setText("历史记录"));
            // The argument given to each newInstance is that page's position index as a string,
            // "0" for the first page.
            fragments.add(DataReviewFragment.newInstance("0"));
            fragments.add(RegionDataReportFragment.newInstance("1"));
            fragments.add(RegionHistroyFragment.newInstance("2"));
            titles.add("数据审核");
            titles.add("数据上报");
            titles.add("历史记录");
        } else if("7".equals(roleId)){
            tabs.addTab(tabs.newTab().setText("数据上报"));
            tabs.addTab(tabs.newTab().setText("历史记录"));
            fragments.add(RegionDataReportFragment.newInstance("0"));
            fragments.add(RegionHistroyFragment.newInstance("1"));
            titles.add("数据上报");
            titles.add("历史记录");
        }
        else{
            tabs.addTab(tabs.newTab().setText("数据上报"));
            tabs.addTab(tabs.newTab().setText("历史记录"));
            tabs.addTab(tabs.newTab().setText("商务平台统计"));
            fragments.add(DataReportFragment.newInstance("0"));
            fragments.add(HistoryFragment.newInstance("1"));
            fragments.add(ShopStatisticsFragment.newInstance("2"));
            titles.add("数据上报");
            titles.add("历史记录");
            titles.add("商务平台统计");
        }


        tabs.setTabMode(0);
        FragmentStatePagerAdapter fragmentPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The count comes from titles, so if fragments held fewer entries, getItem would
                // throw IndexOutOfBoundsException for the last pages.
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        vpView.setAdapter(fragmentPagerAdapter);
        // A limit of 3 keeps up to three pages alive on each side of the current one, so with at
        // most three pages every page stays created while swiping.
        vpView.setOffscreenPageLimit(3);//设置预加载Fragment数量
        tabs.setupWithViewPager(vpView);
        tabs.setTabsFromPagerAdapter(fragmentPagerAdapter);

    }

    /**
     * Nothing is injected; this screen never uses a presenter.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_central;
    }
}
