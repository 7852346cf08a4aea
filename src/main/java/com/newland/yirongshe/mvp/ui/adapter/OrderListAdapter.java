/*
 * Renders one order per row for an order-list tab whose type is fixed at construction. Each row
 * shows the buyer, order number, amount, shipping contact, creation time, freight, total item
 * count and a nested, non-scrolling list of the order's SKUs. The tab type is compared with the
 * titleType and listTitleRefundType entries from OrderManageActivity to choose between refund and
 * order status text and to decide which action panels are visible. Action panels report taps
 * through the adapter's item-child click mechanism, while a touch lifted on the nested list
 * reports the row position through OnChildItemChildClickListener.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.TimeUtil;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.OrderListBean;
import com.newland.yirongshe.mvp.model.entity.OrderTypeBean;
import com.newland.yirongshe.mvp.ui.activity.OrderManageActivity;

import java.util.List;

/**
 * 订单列表适配器
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {
    /**
     * These static fields copy the list references once, at class initialisation, so if
     * OrderManageActivity later reassigns its fields they keep the old lists. convert can read
     * titleType at indices 0, 1, 2, 4 and 5 and the refund list at 0 and 1, so both must be filled
     * before the first bind.
     */
    private static List<OrderTypeBean> titleType = OrderManageActivity.listTitleType;
    private static List<OrderTypeBean> listTitleRefundType = OrderManageActivity.listTitleRefundType;
    private OnChildItemChildClickListener mChildItemChildClickListener;
    /**
     * mType is the tab type string. A null value matches no comparison, so the row shows
     * order_status_text and falls through to the last panel branch.
     */
    private String mType;

    public OrderListAdapter(String type, int layoutResId) {
        super(layoutResId);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        // The position is captured at bind time and reused later by the touch listener, so a
        // callback reports the position this row had when it was bound.
        int position = helper.getAdapterPosition();
        String shouhuoinfo = "收货信息：" + item.ship_name + " " + item.ship_tel + "\n" + item.ship_addr;
        helper.setText(R.id.tv_name, item.member_name)
                .setText(R.id.tv_orderId, item.sn)
                .setText(R.id.tv_money, "" + item.order_amount)
                .setText(R.id.tv_wuliu, shouhuoinfo)
                .setText(R.id.tv_time, TimeUtil.formatData(TimeUtil.dateFormatMDHM, item.create_time))
                .addOnClickListener(R.id.ll_out)
                .addOnClickListener(R.id.ll_out2)
                .addOnClickListener(R.id.ll_remarks)
                .addOnClickListener(R.id.ll_logistics)
                .addOnClickListener(R.id.ll_details)
                .addOnClickListener(R.id.ll_cuser);
        RecyclerView recyclerView = helper.getView(R.id.rcy_view);

        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvFreight = helper.getView(R.id.tv_freight);

        LinearLayout llOut = helper.getView(R.id.ll_out);
        LinearLayout llRemarks = helper.getView(R.id.ll_remarks);
        LinearLayout llLogistics = helper.getView(R.id.ll_logistics);
        LinearLayout llDetails = helper.getView(R.id.ll_details);
        if (listTitleRefundType.get(0).titleType.equals(mType) || listTitleRefundType.get(1).titleType.equals(mType)) {//退货类型显示退款状态
            tvStatus.setText(item.refund_status_text);
        } else {
            tvStatus.setText(item.order_status_text);
        }
        double shipping_amount = item.shipping_amount;
        // Only exactly zero shows the free-shipping label; any other value is printed as a double,
        // so 8.0 gives 运费￥8.0元.
        if (shipping_amount == 0) {
            tvFreight.setText("(免运费)");
        } else {
            tvFreight.setText("(运费￥" + shipping_amount + "元)");
        }
        // The total quantity is the sum of num over all SKUs, e.g. 1 and 3 give "4". When sku_list
        // is null, tvNum shows 0 and the nested list and its touch listener are cleared.
        int mTotalNum = 0;
        List<OrderListBean.DataBean.SkuListBean> sku_list = item.sku_list;
        if (sku_list != null) {
            for (OrderListBean.DataBean.SkuListBean mData : sku_list) {
                mTotalNum = mTotalNum + mData.num;
            }
            tvNum.setText(mTotalNum + "");
            //子列表上抬起手指时回调所在订单的位置
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (mChildItemChildClickListener != null) {
                            mChildItemChildClickListener.onChildItemChildClick(position);
                        }
                    }
                    // Returning false leaves the event unconsumed, so the nested rows still get
                    // their normal touch handling.
                    return false;
                }
            });
            initRcy(mContext, recyclerView, sku_list);
        } else {
            tvNum.setText(mTotalNum + "");
            // Both are cleared so that a recycled row neither shows nor reports the previous
            // order's SKUs.
            recyclerView.setOnTouchListener(null);
            recyclerView.setAdapter(null);
        }
        // The panels by tab index are: 0 shows remarks only, 1 adds the out panel, 2 shows remarks
        // and logistics, and 4, 5 and both refund types show details only. Any other type,
        // including index 3, which is never checked, also shows details only.
        if (titleType.get(0).titleType.equals(mType)) {
            //待付款
            llOut.setVisibility(View.GONE);
            llRemarks.setVisibility(View.VISIBLE);
            llLogistics.setVisibility(View.GONE);
            llDetails.setVisibility(View.GONE);
        } else if (titleType.get(1).titleType.equals(mType)) {
            //待发货
            llOut.setVisibility(View.VISIBLE);
            llRemarks.setVisibility(View.VISIBLE);
            llLogistics.setVisibility(View.GONE);
            llDetails.setVisibility(View.GONE);
        } else if (titleType.get(2).titleType.equals(mType)) {
            //待收货
            llOut.setVisibility(View.GONE);
            llRemarks.setVisibility(View.VISIBLE);
            llLogistics.setVisibility(View.VISIBLE);
            llDetails.setVisibility(View.GONE);
        } else if (titleType.get(4).titleType.equals(mType) || titleType.get(5).titleType.equals(mType)) {
            //全部和已完成
            llOut.setVisibility(View.GONE);
            llRemarks.setVisibility(View.GONE);
            llLogistics.setVisibility(View.GONE);
            llDetails.setVisibility(View.VISIBLE);
        } else if (listTitleRefundType.get(0).titleType.equals(mType) || listTitleRefundType.get(1).titleType.equals(mType)) {
            //退货
            llOut.setVisibility(View.GONE);
            llRemarks.setVisibility(View.GONE);
            llLogistics.setVisibility(View.GONE);
            llDetails.setVisibility(View.VISIBLE);
        } else {
            llOut.setVisibility(View.GONE);
            llRemarks.setVisibility(View.GONE);
            llLogistics.setVisibility(View.GONE);
            llDetails.setVisibility(View.VISIBLE);
        }
    }

    private static void initRcy(Context context, RecyclerView rcyView, List<OrderListBean.DataBean.SkuListBean> data) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //重写该方法,返回false即可禁止RecyclerView滚动
                return false;
            }
        };
        rcyView.setLayoutManager(linearLayoutManager);
        OrderListItemAdapter mAdapter = new OrderListItemAdapter(R.layout.item_order_item);
        rcyView.setAdapter(mAdapter);
        // A new layout manager and inner adapter are built on each bind, and the data is set after
        // the adapter is attached.
        mAdapter.setNewData(data);
    }

    /**
     * 用于设置订单列表中的item的子item点击事件的回调监听
     *
     * @param listener 接口
     */
    public void setChildItemChildClickListener(OnChildItemChildClickListener listener) {
        // Only one listener is kept, so a later call replaces it; null stops the touch callbacks.
        mChildItemChildClickListener = listener;
    }


    public interface OnChildItemChildClickListener {

        /**
         * postion is the outer adapter position captured when the order row was bound.
         */
        void onChildItemChildClick(int postion);
    }

}
