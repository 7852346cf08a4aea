/*
 * Shows one AttestationFragment per tab in a ViewPager. Each fragment is built with order type "2"
 * and the matching AttestationConfig.stateParent entry, and mPos tracks the selected tab. The
 * header's right button or text opens a state picker for that tab, and the picked state goes to
 * that tab's fragment through lazyLoad. A floating button starts AddOrderActivity; a result code
 * of 3021 returns the pager to the first tab and re-runs its initSelectType.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.elmevio.floatingview.EnFloatingView;
import com.elmevio.floatingview.FloatingView;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.config.AttestationConfig;
import com.newland.yirongshe.mvp.ui.fragment.AttestationFragment;
import com.newland.yirongshe.mvp.ui.widget.SelectStateDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 益农认证 主页
 */
public class AttestationYNActivity extends BaseActivity implements View.OnClickListener {

    public static final int REQUEST_CODE = 222;
    @BindView(R.id.tabs)
    XTabLayout tabs;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    /**
     * One fragment per tab, in tab order; the adapter rewrites entries with the instances it
     * actually shows, so lookups by mPos reach the live page.
     */
    public List<AttestationFragment> fragmentList = new ArrayList<>();
    private FragmentStatePagerAdapter mAdapter;
    /**
     * Index of the selected page; it starts at 0, matching the pager's first page, and is changed
     * only in onPageSelected.
     */
    private int mPos;
    private List<AttestationConfig.Bean> mOrderStateList;
    private EnFloatingView mEnFloatingView;


    @Override
    protected void initView() {
        setStatusBarStyles(true,R.color.white,true);
        setTitle("益农认证");
        mBtnRight.setImageResource(R.mipmap.icon_tabs_right);
        mHeadRightText.setText("订单状态");
        // addTab reads indices 0 to 2, so arraysYNRZ needs at least three titles, and stateParent
        // needs at least as many entries as arraysYNRZ for the loop below.
        tabs.addTab(tabs.newTab().setText(AttestationConfig.arraysYNRZ[0]));
        tabs.addTab(tabs.newTab().setText(AttestationConfig.arraysYNRZ[1]));
        tabs.addTab(tabs.newTab().setText(AttestationConfig.arraysYNRZ[2]));

        for (int i = 0; i < AttestationConfig.arraysYNRZ.length; i++) {
            fragmentList.add(AttestationFragment.newInstance("2", AttestationConfig.stateParent[i]));
        }

        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a state restore, FragmentStatePagerAdapter can return a restored fragment
                // without calling getItem. Replacing the list slot keeps fragmentList in step with
                // what is on screen.
                AttestationFragment fragment = (AttestationFragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return AttestationConfig.arraysYNRZ.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return AttestationConfig.arraysYNRZ[position];
            }
        };
        vpView.setAdapter(mAdapter);
        tabs.setTabMode(XTabLayout.MODE_FIXED);
        tabs.setupWithViewPager(vpView);
        // A limit equal to the page count keeps every tab's fragment alive while the user switches
        // tabs.
        vpView.setOffscreenPageLimit(AttestationConfig.arraysYNRZ.length);
        vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPos = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBtnRight.setOnClickListener(this);
        mHeadRightText.setOnClickListener(this);
        FloatingView.get().attach(this);
        FloatingView.get()
                .add(2);
        mEnFloatingView = FloatingView.get().getView();
        // Tapping the floating view opens AddOrderActivity with order_type "2" under request code
        // 1201.
        mEnFloatingView.setOnEnFloatingListener(new EnFloatingView.OnEnFloatingListener() {
            @Override
            public void onEnFloatingListener(int index) {
                Bundle rentBundle = new Bundle();
                rentBundle.putString("order_type", "2");
                AttestationYNActivity.this.startActivityForResult(AddOrderActivity.class, rentBundle, 1201);
            }
        });
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attestation_yn;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right:
            case R.id.text_right:
                // The state list depends on the selected tab, so it is rebuilt on every tap.
                mOrderStateList = AttestationConfig.getOrderStateList("2", AttestationConfig.stateParent[mPos]);
                initSelectView();
                break;
            default:
                break;
        }
    }

    private void initSelectView() {
        // The listener and data are set right after show(). The pick handler reads mPos when the
        // choice is made, so it targets the tab selected at that moment.
        final SelectStateDialogFragment dialogFragment = new SelectStateDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), "select");
        dialogFragment.setListener(new SelectStateDialogFragment.OnResultPickListener() {
            @Override
            public void onResultPick(AttestationConfig.Bean bean) {
                AttestationFragment attestationFragment = fragmentList.get(mPos);
                if (attestationFragment != null) {
                    attestationFragment.lazyLoad(bean.state);
                }
            }
        });
        dialogFragment.setNewDatas(mOrderStateList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on result code 3021 alone, whatever the request code; the pager moves to page 0
        // before that page's fragment is told to reselect.
        if (resultCode == 3021) {
            vpView.setCurrentItem(0);
            fragmentList.get(0).initSelectType();
        }
    }


    @Override
    protected void onDestroy() {
        // The floating view is removed and detached before super.onDestroy, so it does not stay
        // attached to a destroyed activity.
        FloatingView.get().remove();
        FloatingView.get().detach(this);
        super.onDestroy();
    }
}
