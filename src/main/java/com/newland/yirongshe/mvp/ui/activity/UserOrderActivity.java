/*
 * Shows a paged, pull-to-refresh list of orders for one buyer, whose id comes from the launching
 * intent's "user_id" extra. initView requires that id, sets up the list and listeners, and asks
 * the injected presenter for page 1. The presenter answers through OnGetOrderListSuccess or
 * OnGetOrderListError. mPage is the state shared by the refresh and load-more callbacks and both
 * result handlers: it is set before a request and read again when the result arrives to decide
 * between replacing, appending or reporting the end. mOrderList is the list the adapter shows and
 * the list that item clicks index into.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.ToolsUtil;
import com.newland.yirongshe.di.component.DaggerOrderComponent;
import com.newland.yirongshe.di.module.OrderModule;
import com.newland.yirongshe.mvp.contract.OrderContract;
import com.newland.yirongshe.mvp.model.entity.OrderListBean;
import com.newland.yirongshe.mvp.presenter.OrderPresenter;
import com.newland.yirongshe.mvp.ui.adapter.UserOrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class UserOrderActivity extends BaseActivity<OrderPresenter> implements OrderContract.View {


    /**
     * Same key that initView reads as a literal, so callers can use this constant to pass the
     * buyer id.
     */
    public static final String USER_ID = "user_id";

    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    UserOrderAdapter mAdapter;

    /**
     * Page number of the request in flight or last sent. It starts at 1 and returns to 1 on every
     * refresh.
     */
    private int mPage = 1;
    /**
     * Orders collected across the loaded pages. Because this same list is handed to the adapter,
     * click positions line up with it.
     */
    private List<OrderListBean.DataBean> mOrderList = new ArrayList<>();

    private String mBuyerId;


    @Override
    protected void initInjector() {
        // Gives OrderModule this activity as the view, so the presenter's replies come back into
        // OnGetOrderListSuccess and OnGetOrderListError.
        DaggerOrderComponent.builder()
                .applicationComponent(getAppComponent())
                .orderModule(new OrderModule(this)).build().inject(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.5f)
                .init();
        setTitle("在我店铺的订单");
        mBuyerId = getIntent().getStringExtra("user_id");
        // A null or empty id closes the screen, and the return skips the list setup, the listeners
        // and the first request.
        if (TextUtils.isEmpty(mBuyerId)) {
            ToastUtils.showShort("买家id为空");
            finish();
            return;
        }
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UserOrderAdapter(R.layout.item_order);
        // The empty view appears whenever the adapter holds no rows, for example after
        // setNewData(null) on an empty first page.
        mAdapter.setEmptyView(R.layout.view_no_data, rcyView);
        rcyView.setAdapter(mAdapter);
        initListener();
        getOrderList();
    }

    private void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The increment happens before the request and is undone when the request fails.
                mPage++;
                getOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so the success handler clears mOrderList before it
                // adds the new rows.
                mPage = 1;
                getOrderList();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each branch reads the clicked order's sn by adapter position from mOrderList and
                // passes it in a Bundle under "order_sn".
                if (view.getId() == R.id.ll_out) {  //发货
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn", mOrderList.get(position).sn);
                    startActivityForResult(SendGoodsActivity.class, bundle, 1011);
                } else if (view.getId() == R.id.ll_remarks) {//备注
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn", mOrderList.get(position).sn);
                    startActivity(OrderRemarkActivity.class, bundle);
                } else if (view.getId() == R.id.ll_logistics) {//物流
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn", mOrderList.get(position).sn);
                    startActivity(LogisticsDesActivity.class, bundle);
                } else if (view.getId() == R.id.ll_cuser) {
                    startActivityForStatus(position, mOrderList.get(position).order_status, mOrderList.get(position).refund_status);

                }
            }
        });
        mAdapter.setChildItemChildClickListener(new UserOrderAdapter.OnChildItemChildClickListener() {
            @Override
            public void onChildItemChildClick(int position) {
                startActivityForStatus(position, mOrderList.get(position).order_status, mOrderList.get(position).refund_status);

            }
        });
    }


    private void startActivityForStatus(int position, String orderStatus, String refundStatus) {
        Bundle bundle = new Bundle();
    }


    public void getOrderList() {
        // The page number is sent as a string, the two middle arguments are sent empty, and the
        // buyer id scopes the query.
        mPresenter.getOrderList(mPage + "", "", "", mBuyerId);
    }

    @Override
    public void OnGetOrderListSuccess(OrderListBean bean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // totalPage bounds the accepted pages. For example, with totalPage 3, a load-more that
        // moved mPage to 4 only shows a toast, whether rows came back or not.
        int totalPage = ToolsUtil.getPageCount(bean.data_total, bean.page_size);
        List<OrderListBean.DataBean> orderList = bean.data;
        // On an empty page 1 the adapter is cleared so the empty view shows. On an empty page past
        // totalPage a toast is shown. In both cases the method returns without touching
        // mOrderList.
        if (orderList == null || orderList.size() == 0) {
            if (mPage == 1) {
                mAdapter.setNewData(null);
            } else if (mPage > totalPage) {
                ToastUitl.showShort("暂无更多");
            }
            return;
        }
        // Page 1 replaces earlier results instead of appending to them.
        if (mPage == 1) {
            mOrderList.clear();
        }
        if (mPage > totalPage) {
            ToastUitl.showShort("暂无更多了");
        } else {
            mOrderList.addAll(orderList);
            // Passing the same accumulated list each time keeps the adapter rows and mOrderList
            // positions in step.
            mAdapter.setNewData(mOrderList);
        }
    }

    @Override
    public void OnGetOrderListError(String info) {
        ToastUitl.showShort(info);
        // Undoes the increment from onLoadMore, so the next load-more asks for the same page
        // again. Page 1 is never decremented below 1.
        if (mPage > 1) {
            mPage--;
        }
        // Both finish calls run whichever gesture started the request, so whichever indicator is
        // active stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_order;
    }
}
