/*
 * Binds OrderDetailsActivity's view fields to views looked up by id in the layout, and clears them
 * again in unbind. Butterknife's findRequiredViewAsType throws when an id is missing from the
 * layout or the view has a different type, and the quoted field name goes into that error. Every
 * field set in the constructor is nulled in unbind, while mAdapter and the string fields are left
 * alone. A view field added to the activity with @BindView therefore needs a matching lookup here
 * and a matching reset in unbind.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches the whole decor view of the window, so the views are found only if the activity's
    // layout is already on the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup checks both the id and the declared class, for example RelativeLayout for
    // rl_logisticsDes, and the field type in the activity must match.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'", TextView.class);
    target.llLogisticsNum = Utils.findRequiredViewAsType(source, R.id.ll_logisticsNum, "field 'llLogisticsNum'", LinearLayout.class);
    target.tvLogisticsDes = Utils.findRequiredViewAsType(source, R.id.tv_logisticsDes, "field 'tvLogisticsDes'", TextView.class);
    target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
    target.rlLogisticsDes = Utils.findRequiredViewAsType(source, R.id.rl_logisticsDes, "field 'rlLogisticsDes'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_callPhone, "field 'llCallPhone'", LinearLayout.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_orderName, "field 'tvOrderName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
    target.llRemarks = Utils.findRequiredViewAsType(source, R.id.ll_remarks, "field 'llRemarks'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before clearing the view fields.
    this.target = null;

    target.tvOrderStatus = null;
    target.tvLogisticsName = null;
    target.tvLogisticsNum = null;
    target.llLogisticsNum = null;
    target.tvLogisticsDes = null;
    target.tvLogisticsTime = null;
    target.rlLogisticsDes = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.llCallPhone = null;
    target.tvOrderName = null;
    target.tvTime = null;
    target.rcyView = null;
    target.tvFreight = null;
    target.tvMessage = null;
    target.tvPraise = null;
    target.tvDiscount = null;
    target.tvOrderSn = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.llOut = null;
    target.llRemarks = null;
  }
}
