/*
 * Hosts a tab strip and pager with one OrderFragment per entry in
 * OrderManageActivity.listTitleRefundType. Each child is created with fragmentFor 1, so its totals
 * come back through setTabsNumF and relabel the matching tab. The pager adapter writes the
 * fragment it actually shows back into mFragmentList, so getOrderList reaches the live child of
 * the selected tab. The first tab's total is also passed on to the activity's tab 3.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.mvp.model.entity.OrderTypeBean;
import com.newland.yirongshe.mvp.ui.activity.OrderManageActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderRefundFragment extends BaseFragment {

    @BindView(R.id.tabs)
    XTabLayout tabs;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    Unbinder unbinder;

    private FragmentStatePagerAdapter mAdapter;
    private OrderManageActivity mActivity;
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    /**
     * Points at the same static list object as OrderManageActivity, so both see the same tab types
     * in the same order.
     */
    private static List<OrderTypeBean> listTitleRefundType = OrderManageActivity.listTitleRefundType;


    public static OrderRefundFragment newInstance() {
        OrderRefundFragment fragment = new OrderRefundFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Nothing is injected and nothing is loaded here; each child OrderFragment loads its own data.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_refundorder_manage;
    }

    @Override
    protected void initView() {
        mActivity = (OrderManageActivity) getActivity();

        // Cleared first so building the view again does not add a second set of children.
        mFragmentList.clear();
        for (int i = 0; i < listTitleRefundType.size(); i++) {
            tabs.addTab(tabs.newTab().setText(listTitleRefundType.get(i).titleTxt));
            // fragmentFor 1 makes the child report totals here; i becomes its tab index for
            // setTabsNumF.
            mFragmentList.add(OrderFragment.newInstance(1, listTitleRefundType.get(i).titleType, i));
        }

        mAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super may hand back a fragment the child FragmentManager restored instead of the
                // one from getItem; storing it keeps mFragmentList pointing at the shown instance.
                Object fragment = super.instantiateItem(container, position);
                mFragmentList.set(position, (BaseFragment) fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return listTitleRefundType.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTitleRefundType.get(position).titleTxt;
            }
        };

        vpView.setAdapter(mAdapter);

        tabs.setTabMode(0);
        tabs.setupWithViewPager(vpView);

    }


    /**
     * Reloads the selected tab from page 1 by calling getOrderList(1) on its child.
     */
    public void getOrderList() {
        ((OrderFragment) mFragmentList.get(tabs.getSelectedTabPosition())).getOrderList(1);
    }


    public void setTabsNumF(int index, int total) {
        // The label becomes the type's title followed by the count, for example a total of 5
        // appends "(5)".
        tabs.getTabAt(index).setText(listTitleRefundType.get(index).titleTxt + "(" + total + ")");
        if (index == 0) {
            // Only the first refund type's total is forwarded, and always to the activity's tab 3.
            mActivity.setTabsNum(3, total);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
