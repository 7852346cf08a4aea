/*
 * Binds each order to a row: buyer name, order number, amount, formatted creation time, a status
 * text chosen between order and refund status, a freight label, a total item count, a nested
 * non-scrolling item list, and a set of visible action areas. Taps on the five action areas go
 * through BaseQuickAdapter's child-click listener. A touch that ends on the nested list goes to
 * the listener set with setChildItemChildClickListener, along with the row position.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.TimeUtil;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.OrderListBean;

import java.util.List;

public class UserOrderAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {

    /**
     * Stays null until setChildItemChildClickListener is called; until then, touches on nested
     * lists are ignored.
     */
    private OnChildItemChildClickListener mChildItemChildClickListener;

    public UserOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean.DataBean item) {
        // Captured at bind time, so the touch listener reports the position this row had when it
        // was bound.
        final int adapterPosition = holder.getAdapterPosition();
        holder.setText(R.id.tv_name, item.member_name)
                .setText(R.id.tv_orderId, item.sn)
                .setText(R.id.tv_money, ""+item.order_amount)
                .setText(R.id.tv_time, TimeUtil.formatData(TimeUtil.dateFormatMDHM,item.create_time))
                .addOnClickListener(R.id.ll_out)
                .addOnClickListener(R.id.ll_remarks)
                .addOnClickListener(R.id.ll_logistics)
                .addOnClickListener(R.id.ll_details)
                .addOnClickListener(R.id.ll_cuser);

        RecyclerView rcyView = holder.getView(R.id.rcy_view);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvFreight = holder.getView(R.id.tv_freight);
        LinearLayout llOut = holder.getView(R.id.ll_out);
        LinearLayout llRemarks = holder.getView(R.id.ll_remarks);
        LinearLayout llLogistics = holder.getView(R.id.ll_logistics);
        LinearLayout llDetails= holder.getView(R.id.ll_details);
        // Hidden for every order; none of the branches below show it again.
        llDetails.setVisibility(View.GONE);

        String order_status = item.order_status;
        String refund_status = item.refund_status;
        // Refund text appears only when a refund status is present, the order is not cancelled,
        // completed or shipped, and the refund is not completed. For example, order "PAID_OFF"
        // with refund "APPLY" shows refund_status_text, while an empty refund status shows
        // order_status_text.
        if("CANCELLED".equals(order_status)||
                "COMPLETED".equals(refund_status)||
                "COMPLETED".equals(order_status)||
                "SHIPPED".equals(order_status)||
                TextUtils.isEmpty(refund_status)){
            tvStatus.setText(item.order_status_text);
        }else {
            tvStatus.setText(item.refund_status_text);
        }

        double shipping_amount = item.shipping_amount;
        // Exact comparison: 0.0 gives the fixed free-freight label, while 12.5 gives "(运费￥12.5元)".
        if(shipping_amount==0){
            tvFreight.setText("(免运费)");
        }else {
            tvFreight.setText("(运费￥" + shipping_amount+"元)");
        }

        List<OrderListBean.DataBean.SkuListBean> sku_list = item.sku_list;
        if(sku_list!=null){
            // Adds up the quantity of every SKU; nums 2 and 3 show "5".
            int totalNum = 0;
            for (OrderListBean.DataBean.SkuListBean sku:sku_list) {
                totalNum += sku.num;
            }
            tvNum.setText(""+totalNum);
            // Returning false lets the nested RecyclerView still handle the event. Every
            // ACTION_UP, including the end of a drag, is reported.
            rcyView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction()==MotionEvent.ACTION_UP&&mChildItemChildClickListener!=null){
                        mChildItemChildClickListener.onChildItemChildClick(adapterPosition);
                    }
                    return false;
                }
            });
            Context context = mContext;
            initRcy(context,rcyView,sku_list);
        }else {
            // Rows are recycled, so the listener and nested adapter from an earlier binding are
            // cleared when there is no SKU list.
            tvNum.setText("0");
            rcyView.setOnTouchListener(null);
            rcyView.setAdapter(null);
        }
        // Each branch sets all three areas because recycled rows keep their old visibility.
        // Remarks is always visible. The out area shows only for "PAID_OFF" orders whose service
        // status is neither "APPLY" nor "PASS". Logistics shows only for "SHIP_YES" orders that
        // miss the first branch.
        if("PAID_OFF".equals(item.order_status) &&
                (!"APPLY".equals(item.service_status)&& !"PASS".equals(item.service_status))){
            llOut.setVisibility(View.VISIBLE);
            llRemarks.setVisibility(View.VISIBLE);
            llLogistics.setVisibility(View.GONE);
        }else if("SHIP_YES".equals(item.ship_status)){
            llOut.setVisibility(View.GONE);
            llRemarks.setVisibility(View.VISIBLE);
            llLogistics.setVisibility(View.VISIBLE);
        }else{
            llOut.setVisibility(View.GONE);
            llRemarks.setVisibility(View.VISIBLE);
            llLogistics.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new layout manager and OrderListItemAdapter on every bind. Vertical scrolling is
     * disabled so the nested list does not scroll inside its row.
     */
    private static void initRcy(Context context, RecyclerView view, List<OrderListBean.DataBean.SkuListBean> skuList) {
        view.setLayoutManager(new LinearLayoutManager(context){
            @Override public boolean canScrollVertically() {
                return false;
            }
        });
        OrderListItemAdapter adapter = new OrderListItemAdapter(R.layout.item_order_item);
        view.setAdapter(adapter);
        adapter.setNewData(skuList);
    }

    public void setChildItemChildClickListener(OnChildItemChildClickListener listener) {
        mChildItemChildClickListener = listener;
    }


    public interface OnChildItemChildClickListener {
        void onChildItemChildClick(int position);
    }
}
