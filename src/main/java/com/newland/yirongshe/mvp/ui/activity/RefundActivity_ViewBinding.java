/*
 * Connects RefundActivity's view fields to the views in its layout and later releases them. A
 * constructor looks up each id under a root view and assigns the matching field on the activity.
 * unbind sets those same fields to null and drops the held activity, so a binding can be cleared
 * only once.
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

public class RefundActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the binding as cleared.
   */
  private RefundActivity target;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the window when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is not of the stated class. A layout change that drops or retypes one of these views
    // therefore fails at bind time instead of leaving a null field.
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refundType, "field 'tvRefundType'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refundTime, "field 'tvRefundTime'", TextView.class);
    target.tvRefundStatusTxt = Utils.findRequiredViewAsType(source, R.id.tv_refundStatusTxt, "field 'tvRefundStatusTxt'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRefundPraise = Utils.findRequiredViewAsType(source, R.id.tv_refund_praise, "field 'tvRefundPraise'", TextView.class);
    target.tvRefuntNum = Utils.findRequiredViewAsType(source, R.id.tv_refunt_num, "field 'tvRefuntNum'", TextView.class);
    target.tvRefuntThime = Utils.findRequiredViewAsType(source, R.id.tv_refunt_thime, "field 'tvRefuntThime'", TextView.class);
    target.tvRefuntNumber = Utils.findRequiredViewAsType(source, R.id.tv_refunt_number, "field 'tvRefuntNumber'", TextView.class);
    target.llCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_callPhone, "field 'llCallPhone'", LinearLayout.class);
    target.llDes = Utils.findRequiredViewAsType(source, R.id.ll_des, "field 'llDes'", LinearLayout.class);
    target.rlBt = Utils.findRequiredViewAsType(source, R.id.rl_bt, "field 'rlBt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // A second unbind on the same binding throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these fields until it is bound again.
    target.tvRefundType = null;
    target.tvRefundTime = null;
    target.tvRefundStatusTxt = null;
    target.tvNo = null;
    target.tvOk = null;
    target.rcyView = null;
    target.tvRefundReason = null;
    target.tvRefundPraise = null;
    target.tvRefuntNum = null;
    target.tvRefuntThime = null;
    target.tvRefuntNumber = null;
    target.llCallPhone = null;
    target.llDes = null;
    target.rlBt = null;
  }
}
