/*
 * Shows one tab of orders or refunds of a single type, paged through OrderPresenter with the
 * search keywords of the hosting OrderManageActivity. newInstance stores fragmentFor, order type
 * and tab index, and initView reads them back. Each successful load reports its total to a tab
 * label: the activity's when fragmentFor is 0, the parent OrderRefundFragment's when it is 1. The
 * refresh and load-more listeners, lazyLoad, onActivityResult, getOrderList(1) and the error
 * rollback all share mPage. Row buttons open the send, remark, logistics, order detail or refund
 * screens, or fetch the buyer through UserInfoEngine and open a user detail screen.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrenia.seller.im.UserInfoEngine;
import com.dorrenia.seller.im.db.Friend;
import com.dorrenia.seller.im.server.pinyin.CharacterParser;
import com.dorrenia.seller.im.server.utils.RongGenerate;
import com.dorrenia.seller.im.ui.activity.UserDetailActivity;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.app.util.ToolsUtil;
import com.newland.yirongshe.di.component.DaggerOrderComponent;
import com.newland.yirongshe.di.module.OrderModule;
import com.newland.yirongshe.mvp.contract.OrderContract;
import com.newland.yirongshe.mvp.model.entity.OrderListBean;
import com.newland.yirongshe.mvp.presenter.OrderPresenter;
import com.newland.yirongshe.mvp.ui.activity.LogisticsDesActivity;
import com.newland.yirongshe.mvp.ui.activity.OrderDetailsActivity;
import com.newland.yirongshe.mvp.ui.activity.OrderManageActivity;
import com.newland.yirongshe.mvp.ui.activity.OrderRemarkActivity;
import com.newland.yirongshe.mvp.ui.activity.RefundActivity;
import com.newland.yirongshe.mvp.ui.activity.SendGoodsActivity;
import com.newland.yirongshe.mvp.ui.adapter.OrderListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment<OrderPresenter> implements OrderContract.View {

    /**
     * Argument keys written by newInstance and read back in initView.
     */
    private static final String FRAGMENT_FOR = "fragment_for";
    private static final String ORDER_TYPE = "order_type";
    private static final String TAB_INDEX = "tab_index";
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * One-based page to request; 1 means replace the list, higher pages append.
     */
    private int mPage = 1;
    /**
     * Chooses where the total goes: 0 to the activity's tabs, 1 to the parent OrderRefundFragment.
     */
    private int mFragmentFor;
    private String mOrderType;
    /**
     * Tab position whose label receives this tab's total.
     */
    private int mIndex;
    private List<OrderListBean.DataBean> mOrderList = new ArrayList<>();
    private OrderListAdapter mAdapter;
    /**
     * Host activity that supplies search keywords; while it is null getOrderList sends nothing.
     */
    private OrderManageActivity mActivity;
    private OrderRefundFragment mParentFragment;


    /**
     * Keeps all three values in the arguments bundle so a recreated fragment still knows its type
     * and tab.
     */
    public static OrderFragment newInstance(int fragmentFor, String orderType, int tabIndex) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FRAGMENT_FOR, fragmentFor);
        bundle.putString(ORDER_TYPE, orderType);
        bundle.putInt(TAB_INDEX, tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInjector() {
        DaggerOrderComponent.builder()
                .applicationComponent(getAppComponent())
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {

        mFragmentFor = getArguments().getInt(FRAGMENT_FOR);
        mOrderType = getArguments().getString(ORDER_TYPE);
        mIndex = getArguments().getInt(TAB_INDEX);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = (OrderManageActivity) getActivity();
        // Null when the fragment is not nested in another fragment; OnGetOrderListSuccess checks
        // for that before reporting.
        mParentFragment = (OrderRefundFragment) getParentFragment();

        rcyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OrderListAdapter(mOrderType, R.layout.item_order);
        // The adapter shows this layout whenever its data is empty, including after
        // setNewData(null).
        mAdapter.setEmptyView(R.layout.view_no_data, rcyView);
        rcyView.setAdapter(mAdapter);
        initListener();
    }

    @Override
    protected void lazyLoad() {
        // Each lazy load starts again from the first page, dropping any load-more position.
        mPage = 1;
        getOrderList(0);
    }

    private void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; OnGetOrderListError steps it back on failure.
                mPage++;
                getOrderList(0);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getOrderList(0);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_out) {//发货
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn", mOrderList.get(position).sn);
                    // Request code 1011 only triggers a reload in onActivityResult if the screen
                    // returns result code 1022.
                    startActivityForResult(SendGoodsActivity.class, bundle, 1011);

                } else if (view.getId() == R.id.ll_out2) {//发货并打开扫码
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn", mOrderList.get(position).sn);
                    // Same send screen with an extra open_camera entry, as the existing comment
                    // says, to open scanning.
                    bundle.putString("open_camera", "kuaidian");
                    startActivityForResult(SendGoodsActivity.class, bundle, 1011);

                } else if (view.getId() == R.id.ll_remarks) {//备注
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn", mOrderList.get(position).sn);
                    startActivity(OrderRemarkActivity.class, bundle);
                } else if (view.getId() == R.id.ll_logistics) {//物流
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn", mOrderList.get(position).sn);
                    startActivity(LogisticsDesActivity.class, bundle);
                } else if (view.getId() == R.id.ll_details) {//详情
                    Bundle bundle = new Bundle();
                    // The first two refund types open the refund screen by refund_sn; every other
                    // type opens order details by order sn.
                    if (OrderManageActivity.listTitleRefundType.get(0).titleType.equals(mOrderType)
                            || OrderManageActivity.listTitleRefundType.get(1).titleType.equals(mOrderType)) {
                        bundle.putString("refund_sn", mOrderList.get(position).refund_sn);
                        // Request code 1023 makes onActivityResult reload page 1 whatever result
                        // the refund screen returns.
                        startActivityForResult(RefundActivity.class, bundle, 1023);
                    } else {
                        bundle.putString("order_sn", mOrderList.get(position).sn);
                        bundle.putString("order_type", mOrderType);
                        startActivityForResult(OrderDetailsActivity.class, bundle, 1000);
                    }
                } else if (view.getId() == R.id.ll_cuser) {//买家详情
                    getBuyer(position);
                }
            }
        });
        mAdapter.setChildItemChildClickListener(new OrderListAdapter.OnChildItemChildClickListener() {
            @Override
            public void onChildItemChildClick(int position) {
                // Taps on inner items do nothing for the first order type in listTitleType.
                if (!OrderManageActivity.listTitleType.get(0).titleType.equals(mOrderType)) {
                    Bundle bundle = new Bundle();
                    if (OrderManageActivity.listTitleRefundType.get(0).titleType.equals(mOrderType)
                            || OrderManageActivity.listTitleRefundType.get(1).titleType.equals(mOrderType)) {
                        bundle.putString("refund_sn", mOrderList.get(position).refund_sn);
                        startActivityForResult(RefundActivity.class, bundle, 1023);
                    } else {
                        bundle.putString("order_sn", mOrderList.get(position).sn);
                        bundle.putString("order_type", mOrderType);
                        startActivityForResult(OrderDetailsActivity.class, bundle, 1002);
                    }
                }
            }
        });

    }

    private void getBuyer(int position) {
        // Both engine callbacks call stopLoading, so the indicator ends on error and on success.
        showLoading("请求中");
        UserInfoEngine userInfoEngine = UserInfoEngine.getInstance(getContext());
        userInfoEngine.setListener(new UserInfoEngine.UserInfoListener() {
            @Override
            public void onResultError(String msg) {
                stopLoading();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResult(UserInfo userInfo) {
                stopLoading();
                if (userInfo != null && RongIM.getInstance() != null) {
                    String userId = null;
                    // A portrait URI that is missing or turns into an empty string gets a default
                    // avatar made from the user's name and id.
                    if (userInfo.getPortraitUri() != null) {
                        userId = userInfo.getPortraitUri().toString();
                    }
                    if (TextUtils.isEmpty(userId)) {
                        userInfo.setPortraitUri(Uri.parse(RongGenerate.generateDefaultAvatar(userInfo.getName(), userInfo.getUserId())));
                    }
                    // Pushes the completed user info into RongIM's cache, which is skipped when
                    // RongIM.getInstance() is null.
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }
                Friend friend = CharacterParser.getInstance().generateFriendFromUserInfo(userInfo);
                Bundle bundle = new Bundle();
                bundle.putParcelable("friend", friend);
                bundle.putInt("type", 1);
                startActivity(UserDetailActivity.class, bundle);
            }
        });
        // The buyer's member_id is turned into a string and looked up; the result arrives in one
        // of the listener callbacks above.
        userInfoEngine.startEngine(mOrderList.get(position).member_id + "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 when any screen returns result code 1022, or when the refund screen
        // (request 1023) returns at all.
        if (resultCode == 1022 || requestCode == 1023) {
            mPage = 1;
            getOrderList(0);
        }
    }

    /**
     * Passing 1 restarts from page 1, as OrderRefundFragment.getOrderList does; any other value
     * keeps the current mPage.
     */
    public void getOrderList(int i) {
        if (mActivity != null) {
            if (i == 1) {
                mPage = 1;
            }
            // Keywords are read from the activity on every request, so a changed search applies to
            // the next load.
            String keywords = mActivity.getKeywords();
            mPresenter.getOrderList(mPage + "", keywords, mOrderType, null);
        }
    }

    @Override
    public void OnGetOrderListSuccess(OrderListBean orderListBean) {
        // Both indicators are finished whichever gesture started the load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        int data_total = orderListBean.data_total;
        // Page count derived by ToolsUtil from the total and the server's page size, used below to
        // detect paging past the end.
        int pageCount = ToolsUtil.getPageCount(data_total, orderListBean.page_size);
        // The total is reported before the data is checked, so the tab label updates even when the
        // page is empty.
        if (mFragmentFor == 0) {
            mActivity.setTabsNum(mIndex, data_total);
        } else if (mFragmentFor == 1) {
            if (mParentFragment != null) {
                mParentFragment.setTabsNumF(mIndex, data_total);
            }
        }
        List<OrderListBean.DataBean> data = orderListBean.data;
        // No data: page 1 clears the list and shows the empty view; a page past pageCount shows a
        // toast; otherwise nothing changes.
        if (data == null || data.size() == 0) {
            if (mPage == 1) {
                mAdapter.setNewData(null);
            } else if (mPage > pageCount) {
                ToastUitl.showShort("暂无更多");
            }
        } else {
            // On page 1 the old items are dropped before the new page is appended, so a refresh
            // replaces the list.
            if (mPage == 1) {
                mOrderList.clear();
            }
            // For example, with pageCount 3 a load-more that reached page 4 only shows a toast and
            // appends nothing.
            if (mPage > pageCount) {
                ToastUitl.showShort("暂无更多了");
            } else {
                mOrderList.addAll(data);
                mAdapter.setNewData(mOrderList);
            }
        }
    }

    @Override
    public void OnGetOrderListError(String error) {
        ToastUitl.showShort(error);
        // Undoes the load-more step so the next pull retries the same page; page 1 is never
        // lowered.
        if (mPage > 1) {
            mPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
