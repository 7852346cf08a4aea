/*
 * Shows the training categories cached under "traintypelist" as tabs over a ViewPager, with one
 * PxjyFragment per category. initView reads the cache and closes the page with a message when the
 * list is missing or empty. Otherwise initXTabLayout builds the titles and fragments in list order
 * and binds the tabs to the pager.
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
import com.newland.yirongshe.mvp.ui.adapter.PxjyFragmentAdapter;
import com.newland.yirongshe.mvp.ui.fragment.PxjyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:培训教育页面
 **/
public class PxjyActivity extends BaseActivity {

    @BindView(R.id.vp_view)
    ViewPager mVpView;
    @BindView(R.id.tabs)
    XTabLayout mTabLayout;
    private List<HomeDataResponse.TrainType> mTrainTypeList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xinwen;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        //设置状态栏是否透明、白底的深色文字
        setStatusBarStyles(true, R.color.white, true);
        setTitle("培训教育");
        // The cached object is cast to a TrainType list without a check.
        mTrainTypeList = (List<HomeDataResponse.TrainType>) ACache.get().getAsObject("traintypelist");
        if (mTrainTypeList == null || mTrainTypeList.size() == 0) {
            ToastUtils.showShort("培训教育为空");
            finish();
        } else {
            initXTabLayout();
        }


    }

    /**
     * Each entry's NAME becomes a tab title and its DICTIONARIES_ID is passed to the fragment, so
     * titles and fragments share indexes.
     */
    private void initXTabLayout() {
        List<String> mTitles = new ArrayList<>();
        List<PxjyFragment> mFragmentList = new ArrayList<>();
        for (int i = 0; i < mTrainTypeList.size(); i++) {
            String ID = mTrainTypeList.get(i).DICTIONARIES_ID;
            String Name = mTrainTypeList.get(i).NAME;
            mTitles.add(Name);
            mFragmentList.add(new PxjyFragment(ID));

        }
        for (int i = 0; i < mTitles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(i)));
        }
        // 加载ViewPager
        PxjyFragmentAdapter adapter = new PxjyFragmentAdapter(getSupportFragmentManager(), mTitles, mFragmentList);
        mVpView.setAdapter(adapter);

        // Tab mode is 1 for fewer than four pages and 0 from four pages up; for example, three
        // categories give mode 1.
        if(adapter.getCount()<4)
        {
            mTabLayout.setTabMode(1);
        }else
        {
            mTabLayout.setTabMode(0);
        }
        // 绑定tab
        mTabLayout.setupWithViewPager(mVpView);
    }
}
