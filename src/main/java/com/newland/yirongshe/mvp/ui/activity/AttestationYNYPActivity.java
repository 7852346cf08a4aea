/*
 * Shows one order list per tab for order type 1 or 3, each an AttestationFragment built from the
 * matching entries of arraysYNYP and stateParent. A ViewPager holds the fragments while
 * fragmentList keeps a reference to each. mPos follows the selected page, so the state filter
 * dialog and its result act on that tab. A floating button opens the add-order page for the
 * current type, and a returning ADD_ORDER_CODE_1 result sends the user back to the first tab to
 * refresh it.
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
 * 粤农优品认证 / 二合一溯源 主页：order_type "1" 或 "3"
 */
public class AttestationYNYPActivity extends BaseActivity implements View.OnClickListener {

    public static final String ORDER_TYPE = "order_type";
    @BindView(R.id.tabs)
    XTabLayout tabs;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    /**
     * Indexed like the tabs; entries are swapped for the instances the pager really uses, so calls
     * through this list reach the visible pages.
     */
    public List<AttestationFragment> fragmentList = new ArrayList<>();
    private FragmentStatePagerAdapter mAdapter;
    /**
     * Index of the selected tab, 0 until the user changes pages.
     */
    private int mPos;
    private String mOrderType;
    private List<AttestationConfig.Bean> mOrderStateList;
    private EnFloatingView mEnFloatingView;

    @Override
    protected void initView() {
        mOrderType = getIntent().getStringExtra(ORDER_TYPE);
        setStatusBarStyles(true, R.color.white, true);
        // Type code 3 selects the second title; any other value, including a missing extra, gets
        // the first.
        setTitle(AttestationConfig.ORDER_TYPE_CODE_3.equals(mOrderType) ? AttestationConfig.ORDER_TYPE_TXT_3 : AttestationConfig.ORDER_TYPE_TXT_1);
        mBtnRight.setImageResource(R.mipmap.icon_tabs_right);
        mHeadRightText.setText("订单状态");
        // Each tab i pairs label arraysYNYP[i] with state stateParent[i], so stateParent must be
        // at least as long.
        for (int i = 0; i < AttestationConfig.arraysYNYP.length; i++) {
            tabs.addTab(tabs.newTab().setText(AttestationConfig.arraysYNYP[i]));
            fragmentList.add(AttestationFragment.newInstance(mOrderType, AttestationConfig.stateParent[i]));
        }

        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                AttestationFragment fragment = (AttestationFragment) super.instantiateItem(container, position);
                // After the activity is recreated, the pager may restore a saved fragment instead
                // of calling getItem. Storing it here keeps fragmentList pointing at the fragment
                // on screen rather than the unattached one made in initView.
                fragmentList.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return AttestationConfig.arraysYNYP.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return AttestationConfig.arraysYNYP[position];
            }
        };
        vpView.setAdapter(mAdapter);
        tabs.setTabMode(XTabLayout.MODE_FIXED);
        tabs.setupWithViewPager(vpView);
        // A limit equal to the tab count keeps every page in memory, so switching tabs does not
        // rebuild their lists.
        vpView.setOffscreenPageLimit(AttestationConfig.arraysYNYP.length);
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
        // Paired with remove and detach in onDestroy.
        FloatingView.get().attach(this);
        FloatingView.get()
                .add(2);
        mEnFloatingView = FloatingView.get().getView();
        mEnFloatingView.setOnEnFloatingListener(new EnFloatingView.OnEnFloatingListener() {
            @Override
            public void onEnFloatingListener(int index) {
                // 二合一溯源的订单由 AddOrderNlkcActivity 新建，其余为粤农优品检测订单
                Bundle rentBundle = new Bundle();
                rentBundle.putString(ORDER_TYPE, mOrderType);
                if (AttestationConfig.ORDER_TYPE_CODE_3.equals(mOrderType)) {
                    // onActivityResult checks only the result code, not this request code.
                    startActivityForResult(AddOrderNlkcActivity.class, rentBundle, 1201);
                } else {
                    startActivityForResult(AddOrderActivity.class, rentBundle, 1201);
                }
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
                // 二合一溯源订单的状态与检测订单相同
                mOrderStateList = AttestationConfig.getOrderStateList(AttestationConfig.ORDER_TYPE_CODE_1, AttestationConfig.stateParent[mPos]);
                initSelectView();
                break;
            default:
                break;
        }
    }

    private void initSelectView() {
        final SelectStateDialogFragment dialogFragment = new SelectStateDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), "select");
        dialogFragment.setListener(new SelectStateDialogFragment.OnResultPickListener() {
            @Override
            public void onResultPick(AttestationConfig.Bean bean) {
                // Applies the picked state to the fragment of the currently selected tab.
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
        if (resultCode == AddOrderActivity.ADD_ORDER_CODE_1) {
            // A new order was added: jump to the first tab and call initSelectType on its
            // fragment.
            vpView.setCurrentItem(0);
            fragmentList.get(0).initSelectType();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the floating button before detaching it from this activity, undoing the setup in
        // initView.
        FloatingView.get().remove();
        FloatingView.get().detach(this);
        super.onDestroy();
    }
}
