/*
 * Shows news categories as tabs over a ViewPager, with one NewsFragment per category. The category
 * list is read from the ACache entry xwkList rather than requested here. When that entry is
 * missing or empty, the screen shows a toast and closes before any tab is built. initXTabLayout
 * builds the title and fragment lists in the same order, so tab i and page i describe the same
 * category.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.entity.HomeDataResponse;
import com.newland.yirongshe.mvp.ui.adapter.NewsFragmentAdapter;
import com.newland.yirongshe.mvp.ui.fragment.NewsFragment;

import java.util.ArrayList;
import java.util.List;

public class XinwenActivity extends BaseActivity {

    @BindView(R.id.vp_view)
    ViewPager mVpView;
    @BindView(R.id.tabs)
    XTabLayout mTabLayout;

    private List<HomeDataResponse.XwkListBean> mXwkList;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("益农资讯");
        mXwkList = (List<HomeDataResponse.XwkListBean>) ACache.get().getAsObject("xwkList");
        if (mXwkList == null || mXwkList.size() == 0) {
            ToastUtils.showShort("新闻数据为空");
            finish();
            // Returning after finish keeps initXTabLayout from running on a null or empty list.
            return;
        }
        initXTabLayout();

    }

    private void initXTabLayout() {
        List<String> mTitleList = new ArrayList<>();
        List<NewsFragment> mFgList = new ArrayList<>();
        for (int i = 0; i < mXwkList.size(); i++) {
            String id = mXwkList.get(i).DICTIONARIESID;
            String title = mXwkList.get(i).NAME;
            mTitleList.add(title);
            // Each fragment is constructed with its category's DICTIONARIESID, and the matching
            // tab text comes from NAME.
            mFgList.add(new NewsFragment(id));
        }

        for (int i = 0; i < mTitleList.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(i)));
        }

        NewsFragmentAdapter adapter = new NewsFragmentAdapter(getSupportFragmentManager(), mTitleList, mFgList);
        mVpView.setAdapter(adapter);

        // With fewer than four pages the tabs use fixed mode; at four or more, for example six
        // categories, they scroll.
        if (adapter.getCount() < 4) {
            mTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        } else {
            mTabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        }
        mTabLayout.setupWithViewPager(mVpView);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_xinwen;
    }

}
