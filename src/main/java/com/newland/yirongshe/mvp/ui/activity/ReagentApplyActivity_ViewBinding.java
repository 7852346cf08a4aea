/*
 * Connects ReagentApplyActivity's fields to views in its layout and sends clicks on nine of them
 * to the activity's single onViewClicked(View) method, which tells them apart by the view passed
 * in. Binding happens entirely in the constructor. unbind nulls all 21 fields, removes the nine
 * listeners and may run only once. The extra View fields keep the clickable views so unbind can
 * still reach them after the activity's own fields are nulled.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class ReagentApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private ReagentApplyActivity target;

  /**
   * Each of these nine fields keeps one clickable view for unbind, pairing with a clickable field
   * of the activity.
   */
  private View rlWxPayView;

  private View rlAlPayView;

  private View rlAddView;

  private View rlReceiptSelectView;

  private View llGoPayView;

  private View tvPriceRuleView;

  private View rlLocationView;

  private View llSelect1View;

  private View llSelect2View;

  @UiThread
  public ReagentApplyActivity_ViewBinding(ReagentApplyActivity target) {
    // Uses the activity's decor view as the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReagentApplyActivity_ViewBinding(final ReagentApplyActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup before its view is stored in the matching field.
    View view;
    // Display fields are bound by id and type only, with no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The three remark fields are bound as TextView, so any TextView subclass in the layout
    // satisfies the lookup.
    target.edRemarks = Utils.findRequiredViewAsType(source, R.id.ed_remarks, "field 'edRemarks'", TextView.class);
    target.edRemarksCode = Utils.findRequiredViewAsType(source, R.id.ed_remarksCode, "field 'edRemarksCode'", TextView.class);
    target.edRemarksE = Utils.findRequiredViewAsType(source, R.id.ed_remarksE, "field 'edRemarksE'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
    // Clickable views take two steps: a required lookup whose message names the field and the
    // method, then castView to the field type, so a missing view and a wrong type fail with
    // different messages.
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "field 'rlWxPay' and method 'onViewClicked'");
    target.rlWxPay = Utils.castView(view, R.id.rl_wx_pay, "field 'rlWxPay'", RelativeLayout.class);
    rlWxPayView = view;
    // Debounced listener that filters rapid repeat taps before calling onViewClicked with v, the
    // tapped view. The anonymous class captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Second pay row; it shares onViewClicked, so the activity distinguishes it from rlWxPay by
    // the view's id.
    view = Utils.findRequiredView(source, R.id.rl_al_pay, "field 'rlAlPay' and method 'onViewClicked'");
    target.rlAlPay = Utils.castView(view, R.id.rl_al_pay, "field 'rlAlPay'", RelativeLayout.class);
    rlAlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same lookup, cast, store and listen steps as the pay rows.
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Receipt selection row, wired the same way as the rows above.
    view = Utils.findRequiredView(source, R.id.rl_receipt_select, "field 'rlReceiptSelect' and method 'onViewClicked'");
    target.rlReceiptSelect = Utils.castView(view, R.id.rl_receipt_select, "field 'rlReceiptSelect'", RelativeLayout.class);
    rlReceiptSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llInvoice is bound as a plain field and gets no click listener.
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    // The go-pay row is routed to the same onViewClicked as every other clickable view.
    view = Utils.findRequiredView(source, R.id.ll_go_pay, "field 'llGoPay' and method 'onViewClicked'");
    target.llGoPay = Utils.castView(view, R.id.ll_go_pay, "field 'llGoPay'", LinearLayout.class);
    llGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Price fields are display-only.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_expressPrice, "field 'tvExpressPrice'", TextView.class);
    // A TextView here, but it is clickable like the layout rows.
    view = Utils.findRequiredView(source, R.id.tv_price_rule, "field 'tvPriceRule' and method 'onViewClicked'");
    target.tvPriceRule = Utils.castView(view, R.id.tv_price_rule, "field 'tvPriceRule'", TextView.class);
    tvPriceRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The location row, not tvLocation, carries the click.
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onViewClicked'");
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and the scroll container are bound without listeners.
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
    target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    // The two selection rows are wired identically and differ only by id.
    view = Utils.findRequiredView(source, R.id.ll_select1, "field 'llSelect1' and method 'onViewClicked'");
    target.llSelect1 = Utils.castView(view, R.id.ll_select1, "field 'llSelect1'", LinearLayout.class);
    llSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select2, "field 'llSelect2' and method 'onViewClicked'");
    target.llSelect2 = Utils.castView(view, R.id.ll_select2, "field 'llSelect2'", LinearLayout.class);
    llSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be nulled before the target's views are cleared.
    ReagentApplyActivity target = this.target;
    // A second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 21 fields releases the activity's references to its views.
    target.tvName = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.edRemarks = null;
    target.edRemarksCode = null;
    target.edRemarksE = null;
    target.tvOrderId = null;
    target.rlWxPay = null;
    target.rlAlPay = null;
    target.rlAdd = null;
    target.rlReceiptSelect = null;
    target.llInvoice = null;
    target.llGoPay = null;
    target.tvPrice = null;
    target.tvExpressPrice = null;
    target.tvPriceRule = null;
    target.rlLocation = null;
    target.rcyView = null;
    target.nsvScroll = null;
    target.llSelect1 = null;
    target.llSelect2 = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners pointing back at target.
    rlWxPayView.setOnClickListener(null);
    rlWxPayView = null;
    rlAlPayView.setOnClickListener(null);
    rlAlPayView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    rlReceiptSelectView.setOnClickListener(null);
    rlReceiptSelectView = null;
    llGoPayView.setOnClickListener(null);
    llGoPayView = null;
    tvPriceRuleView.setOnClickListener(null);
    tvPriceRuleView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    llSelect1View.setOnClickListener(null);
    llSelect1View = null;
    llSelect2View.setOnClickListener(null);
    llSelect2View = null;
  }
}
