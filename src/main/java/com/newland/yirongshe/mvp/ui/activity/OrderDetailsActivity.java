/*
 * Shows one order's details to the seller. It reads the order number and an optional status-tab
 * value from the launching Intent, then asks the presenter for the order. It fills the screen when
 * the presenter calls back getOrderDetailsSuccess. If the order has a shipping number, that
 * callback also requests logistics, and the result arrives in getLogisticsSuccess or
 * getLogisticsError. The status text and whether the ship-out row shows depend on how mOrderType
 * compares with entries at fixed positions in OrderManageActivity's static tab lists. Clicks on
 * four rows go through onClick to the ship-out, remarks, chat or logistics screens, and a ship-out
 * result of 1022 is passed back to this screen's caller.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lqm.android.library.commonutils.TimeUtil;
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
import com.newland.yirongshe.mvp.ui.adapter.OrderDesItemAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View, RxView.Action1<View> {



    /**订单编号*/
    private String mOrderSn;

    /**订单状态*/
    private String mOrderType;

    /**收件人手机号码*/
    private String mShipMobile;

    /**
     * Buyer id taken from the loaded order and used as the chat target in onClick; it stays null
     * until order details arrive.
     */
    private String mMemberId;

    /**
     * Buyer name passed as the chat title together with mMemberId.
     */
    private String mMemberName;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.tv_logistics_num)
    TextView tvLogisticsNum;
    @BindView(R.id.ll_logisticsNum)
    LinearLayout llLogisticsNum;
    @BindView(R.id.tv_logisticsDes)
    TextView tvLogisticsDes;
    @BindView(R.id.tv_logistics_time)
    TextView tvLogisticsTime;
    @BindView(R.id.rl_logisticsDes)
    RelativeLayout rlLogisticsDes;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_callPhone)
    LinearLayout llCallPhone;
    @BindView(R.id.tv_orderName)
    TextView tvOrderName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_out)
    LinearLayout llOut;
    @BindView(R.id.ll_remarks)
    LinearLayout llRemarks;
    /**
     * Adapter for the order's item rows; created in initView and refilled by setNewData in
     * getOrderDetailsSuccess.
     */
    private OrderDesItemAdapter mAdapter;


    /**
     * Extra key for the order number; it is read from the Intent here and put into every Bundle
     * this screen sends to the screens it opens.
     */
    public static final String ORDER_SN = "order_sn";

    /**
     * Extra key for the status-tab value; when it is absent, getOrderDetailsSuccess takes the
     * status from the order fields instead.
     */
    public static final String ORDER_TYPE = "order_type";



    @Override
    protected void initInjector() {
        // Builds the component with this activity as the view and injects it, which sets
        // mPresenter; initView calls mPresenter.
        DaggerOrderDetailsComponent
                .builder()
                .applicationComponent(getAppComponent())
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white_color,true);
        setTitle("订单详情");
        mOrderSn = getIntent().getStringExtra(ORDER_SN);
        mOrderType = getIntent().getStringExtra(ORDER_TYPE);
        // A missing or empty order number closes the screen, and the return skips the click
        // listeners, the request and the list setup.
        if (TextUtils.isEmpty(mOrderSn)) {
            ToastUitl.showShort("订单编号为空");
            finish();
            return;
        }

        // Each of the four rows dispatches to onClick, which tells them apart by view id.
        RxView.setOnClickListeners(this, llOut, llRemarks, llCallPhone,rlLogisticsDes);
        // The reply comes back through getOrderDetailsSuccess.
        mPresenter.getOrderDetails(mOrderSn);

        // With vertical scrolling turned off, the item list lays out every row and the page
        // scrolls it as a whole.
        rcyView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滚动
            }
        });
        mAdapter = new OrderDesItemAdapter(R.layout.item_order_item);
        rcyView.setAdapter(mAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }



    //获取订单详情
    @Override
    public void getOrderDetailsSuccess(OrderDetailsBean body) {

        //订单状态
        if (TextUtils.isEmpty(mOrderType)) {   //没有从子页面过来

            // With no tab value, a non-empty refund_status selects the refund text; otherwise the
            // plain order status text is shown.
            if (TextUtils.isEmpty(body.refund_status))//退换货状态文字
                tvOrderStatus.setText(body.order_status_text);
            else
                tvOrderStatus.setText(body.refund_status_text);

            // The ship-out row shows only for PAID_OFF when service_status is neither APPLY nor
            // PASS; for example, PAID_OFF with APPLY hides it. The remarks row is visible in every
            // branch.
            if ("PAID_OFF".equals(body.order_status)&&!"APPLY".equals(body.service_status)&&!"PASS".equals(body.service_status)) {  //已付款(待发货)
                llOut.setVisibility(View.VISIBLE);
                llRemarks.setVisibility(View.VISIBLE);
            } else {  //其他状态不显示出库
                llOut.setVisibility(View.GONE);
                llRemarks.setVisibility(View.VISIBLE);
            }

        }else { //从子页面进来

            // Entries 0 and 1 of listTitleRefundType hold REFUNDING and REFUND; opening from
            // either of those tabs shows the refund text, and any other tab shows the order status
            // text.
            if (!OrderManageActivity.listTitleRefundType.get(0).titleType.equals(mOrderType)
                    && !OrderManageActivity.listTitleRefundType.get(1).titleType.equals(mOrderType)) {
                tvOrderStatus.setText(body.order_status_text);
            } else { //退换货状态
                tvOrderStatus.setText(body.refund_status_text);
            }
            // Entry 1 of listTitleType holds WAIT_SHIP, so only that tab shows the ship-out row.
            if (OrderManageActivity.listTitleType.get(1).titleType.equals(mOrderType)) {  //待（发货）
                llOut.setVisibility(View.VISIBLE);
                llRemarks.setVisibility(View.VISIBLE);
            } else {
                llOut.setVisibility(View.GONE);
                llRemarks.setVisibility(View.VISIBLE);
            }
        }


        //已优惠
        double discount_price = body.discount_price;
        // A zero discount leaves tvDiscount with its layout text. Otherwise the double is
        // concatenated as is, so a discount of 5 shows as 已优惠(￥5.0).
        if (discount_price != 0){
            tvDiscount.setText("已优惠(￥"+discount_price+")");
        }
        //快递单号
        String ship_no = body.ship_no;
        // The buyer id and name are saved for the chat action in onClick.
        mMemberId = body.member_id;
        mMemberName = body.member_name;
        // Without a shipping number, both logistics rows are hidden and no logistics request is
        // made.
        if (TextUtils.isEmpty(ship_no)) {    //无快递单号
            llLogisticsNum.setVisibility(View.GONE);
            rlLogisticsDes.setVisibility(View.GONE);
        } else {
            // With a shipping number, the number row shows and logistics are requested by logi_id
            // and number; the description row is then set by getLogisticsSuccess or
            // getLogisticsError.
            llLogisticsNum.setVisibility(View.VISIBLE);
            String logi_name = body.logi_name;
            // A missing carrier name falls back to the label 单号:.
            if (TextUtils.isEmpty(logi_name))
                logi_name = "单号:";
            tvLogisticsName.setText(logi_name);
            tvLogisticsNum.setText(ship_no);
            //获取物流详情
            mPresenter.getLogistics(body.logi_id,ship_no);
        }
        tvName.setText(body.ship_name);
        mShipMobile=body.ship_mobile;
        tvPhone.setText(mShipMobile);
        tvLocation.setText(body.ship_province+body.ship_city+body.ship_county+body.ship_town+body.ship_addr);
        tvOrderName.setText(body.member_name);
        // The same create_time is shown twice: as month-day-hour-minute here and as a full
        // date-time in tvOrderTime.
        tvTime.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHM,body.create_time));
        tvFreight.setText("￥"+body.shipping_price);
        tvMessage.setText(body.remark);
        tvPraise.setText("￥"+body.pay_money);
        tvOrderSn.setText(body.sn);
        tvOrderTime.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMS,body.create_time));
        tvPayTime.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMS,body.payment_time));

        // Replaces the adapter's rows with the order's sku list.
        mAdapter.setNewData(body.order_sku_list);
    }

    //获取物流
    @Override
    public void getLogisticsSuccess(LogisticsBean body) {
        List<LogisticsBean.DataBean> data = body.data;
        // Only the first entry is shown. A null or empty list leaves the row's visibility
        // unchanged and shows the not-found text.
        if (data != null&&data.size()>0){

            rlLogisticsDes.setVisibility(View.VISIBLE);
            String context = data.get(0).context;
            // An empty description for the first entry falls back to a placeholder, while its time
            // is still shown.
            if (TextUtils.isEmpty(context))
                context = "暂无物流信息详情";
            tvLogisticsDes.setText(context);
            tvLogisticsTime.setText(data.get(0).ftime);
        }else {
            tvLogisticsDes.setText("查无物流信息详情");
        }
    }

    @Override
    public void getLogisticsError(String body) {
        // Shows the error text and hides the logistics description row.
        ToastUitl.showShort(body);
        rlLogisticsDes.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressedSupport() {
        // finish runs after the base handling of the back press.
        super.onBackPressedSupport();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_out: //出库
                Bundle bundle = new Bundle();
                bundle.putString(ORDER_SN,mOrderSn); //订单编号
                // Request code 1001 is used here, but onActivityResult checks only the result
                // code.
                startActivityForResult(SendGoodsActivity.class,bundle,1001);
                break;
            case R.id.ll_remarks://订单备注
                Bundle bundle1 = new Bundle();
                bundle1.putString(ORDER_SN,mOrderSn); //订单编号
                startActivity(OrderRemarkActivity.class,bundle1);
                break;
            case R.id.ll_callPhone://联系买主

                //判断对方id是否为空
                if (!TextUtils.isEmpty(mMemberId)){
                    // Opens a private chat with the buyer. Nothing happens while mMemberId is
                    // empty, for example before the order details have loaded.
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, mMemberId, mMemberName);
                }
                break;
            case R.id.rl_logisticsDes://物流查询
                Bundle bundle2 = new Bundle();
                bundle2.putString(ORDER_SN,mOrderSn); //订单编号
                startActivity(LogisticsDesActivity.class,bundle2);
                break;


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 1022 result from any screen started for a result is passed back with the same code,
        // and this screen then closes.
        if (resultCode == 1022) {
            setResult(1022);
            finish();
        }
    }

    //打电话
    private void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call; an
        // exception from startActivity is printed and the screen stays open.
        if (TextUtils.isEmpty(mShipMobile)) {
            ToastUitl.showShort("号码为空");
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mShipMobile);
                intent.setData(data);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
