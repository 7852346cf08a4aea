/*
 * Shows the shipping progress of one order. initView reads the order number from the intent and
 * asks the presenter for the order details. When the details arrive, the order's logistics id and
 * ship number are used to request tracking. The tracking callback fills a status label and a list
 * whose first row is the delivery address built from the stored order details, so
 * getLogisticsSuccess relies on getOrderDetailsSuccess having run first.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.RxView;
import com.newland.yirongshe.di.component.DaggerOrderDetailsComponent;
import com.newland.yirongshe.di.module.OrderDetailModule;
import com.newland.yirongshe.mvp.contract.OrderDetailsContract;
import com.newland.yirongshe.mvp.model.entity.LogisticsBean;
import com.newland.yirongshe.mvp.model.entity.OrderDetailsBean;
import com.newland.yirongshe.mvp.presenter.OrderDetailsPresenter;
import com.newland.yirongshe.mvp.ui.adapter.LogisticsDesAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsDesActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View, RxView.Action1<View> {

    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;

    @BindView(R.id.tv_shipStatusTxt)
    TextView tvShipStatusTxt;

    @BindView(R.id.iv_pic)
    ImageView ivPic;

    @BindView(R.id.rcy_view)
    RecyclerView rcyView;

    private LogisticsDesAdapter mDesAdapter;

    /**
     * Read from the ORDER_SN intent extra; if it is absent or empty, the screen closes before any
     * request is made.
     */
    private String mOrderSn;

    /**
     * Set by getOrderDetailsSuccess and read later by getLogisticsSuccess to build the address
     * row.
     */
    private OrderDetailsBean mOrderDetailsBean;

    public static final String ORDER_SN = "order_sn";

    /**
     * Maps a carrier state code to its display label; a code missing from this map falls back to
     * the name sent with the tracking data.
     */
    public static Map<String, String> statusLogistics = new HashMap<>();

    static {
        statusLogistics.put("IN_PROCESS", "在途中");
        statusLogistics.put("PUCKED_UP", "已揽收");
        statusLogistics.put("PROBLEM", "疑难件");
        statusLogistics.put("ACCEPTED", "已签收");
        statusLogistics.put("REJECTED", "退签件");
        statusLogistics.put("OUT_FOR_DELIVERY", "派件中");
        statusLogistics.put("TURNBACK", "退回件");
    }


    @Override
    protected void initInjector() {
        DaggerOrderDetailsComponent.builder()
                .applicationComponent(getAppComponent())
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_des;
    }

    @Override
    protected void initView() {
        setTitle("查看物流");
        setStatusBarStyles(true, R.color.white_color, true);
        mOrderSn = getIntent().getStringExtra(ORDER_SN);
        // TextUtils.isEmpty is true for both null and an empty string, and the return skips
        // adapter setup and the network request.
        if (TextUtils.isEmpty(mOrderSn)) {
            ToastUitl.showShort("订单编号为空");
            finish();
            return;
        }
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        mDesAdapter = new LogisticsDesAdapter(R.layout.item_logistics_des);
        rcyView.setAdapter(mDesAdapter);
        mPresenter.getOrderDetails(mOrderSn);
        RxView.setOnClickListeners(this, llCustomer);
    }


    @Override
    public void getOrderDetailsSuccess(OrderDetailsBean detailsBean) {
        mOrderDetailsBean = detailsBean;
        List<OrderDetailsBean.OrderSkuListBean> data = detailsBean.order_sku_list;
        // Only the first item's image is shown; a null or empty item list leaves the image unset.
        if (data != null && data.size() > 0) {
            ImageLoaderUtils.display(this, ivPic, data.get(0).goods_image);
        }
        // Starts the second request, which chains the tracking lookup onto the order-details
        // result.
        mPresenter.getLogistics(mOrderDetailsBean.logi_id, detailsBean.ship_no);
    }

    @Override
    public void getLogisticsSuccess(LogisticsBean object) {
        String stateTxt = statusLogistics.get(object.state);
        // For example, state "ACCEPTED" shows its mapped label, while a state not in the map shows
        // object.name instead.
        tvShipStatusTxt.setText(TextUtils.isEmpty(stateTxt) ? object.name : stateTxt);
        List<LogisticsBean.DataBean> data = object.data;
        LogisticsBean.DataBean address = new LogisticsBean.DataBean();
        // Joins province, city, county, town and street address in that order with no separator
        // between them.
        address.context = mOrderDetailsBean.ship_province + mOrderDetailsBean.ship_city + mOrderDetailsBean.ship_county + mOrderDetailsBean.ship_town + mOrderDetailsBean.ship_addr;
        // With no tracking entries, the list shows two rows, the address and then the server's
        // message, and the status label is replaced by that message.
        if (data == null || data.size() <= 0) {
            List<LogisticsBean.DataBean> message = new ArrayList<>();
            message.add(address);
            LogisticsBean.DataBean addressMessage = new LogisticsBean.DataBean();
            addressMessage.context = object.message;
            message.add(addressMessage);
            tvShipStatusTxt.setText(object.message);
            mDesAdapter.setNewData(message);
        } else {
            // Inserts the address at index 0 of the received list itself, so it appears above the
            // tracking entries.
            data.add(0, address);
            mDesAdapter.setNewData(data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public void getLogisticsError(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        finish();
    }

}
