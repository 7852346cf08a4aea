/*
 * Binds the fourteen annotated view fields of SendGoodsActivity to views found by id in a source
 * view, and clears them again on unbind.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class SendGoodsActivity_ViewBinding implements Unbinder {
  private SendGoodsActivity target;

  @UiThread
  public SendGoodsActivity_ViewBinding(SendGoodsActivity target) {
    // Without an explicit source, lookup runs over the activity window's decor view, so the
    // content layout has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGoodsActivity_ViewBinding(SendGoodsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Butterknife throw, and
    // the quoted field name goes into that error message.
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btn_out, "field 'btnOut'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLogiName = Utils.findRequiredViewAsType(source, R.id.tv_logiName, "field 'tvLogiName'", TextView.class);
    target.rlLogiName = Utils.findRequiredViewAsType(source, R.id.rl_logiName, "field 'rlLogiName'", RelativeLayout.class);
    target.ivGetCode = Utils.findRequiredViewAsType(source, R.id.ll_getCode, "field 'ivGetCode'", LinearLayout.class);
    target.edCourierNum = Utils.findRequiredViewAsType(source, R.id.ed_courierNum, "field 'edCourierNum'", EditText.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGoodsActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to its views.
    target.btnOut = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.tvLogiName = null;
    target.rlLogiName = null;
    target.ivGetCode = null;
    target.edCourierNum = null;
    target.cbSelectAll = null;
    target.tvCount = null;
    target.rcyView = null;
    target.tvOrderSn = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
  }
}
