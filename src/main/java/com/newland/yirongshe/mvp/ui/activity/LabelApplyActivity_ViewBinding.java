/*
 * Looks up the views of a LabelApplyActivity layout, stores them in the activity's fields, and
 * sends clicks on twelve of them to the activity's single onViewClicked handler. The handler gets
 * the clicked view, so it can tell the sources apart. The constructor must run after the layout is
 * in place, because every lookup is required and fails if its id is missing. unbind reverses the
 * work: it clears the activity's fields, then detaches the listeners. It may run only once.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.ui.widget.LongClickButton;

public class LabelApplyActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields. It is set to null during unbind and then
   * serves as the marker that the bindings are already cleared.
   */
  private LabelApplyActivity target;

  /**
   * Each of these fields keeps a clickable view apart from the typed field on the activity. unbind
   * clears the activity's fields first and still needs these references to remove the listeners.
   */
  private View llGoPayView;
  private View rlLocationView;
  private View rlBqTypeView;
  private View rlBqSpecsView;
  private View btCutView;
  private View btAddView;
  private View tvPriceRuleView;
  private View rlWxPayView;
  private View rlAlPayView;
  private View rlReceiptSelectView;
  private View llSelect1View;
  private View llSelect2View;

  @UiThread
  public LabelApplyActivity_ViewBinding(LabelApplyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelApplyActivity_ViewBinding(final LabelApplyActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the failure message, raised when the id is absent
    // from the searched tree.
    view = Utils.findRequiredView(source, R.id.ll_go_pay, "field 'llGoPay' and method 'onViewClicked'");
    // Checks that the found view is a LinearLayout and fails with a message naming the field if it
    // is not, instead of failing later on use.
    target.llGoPay = Utils.castView(view, R.id.ll_go_pay, "field 'llGoPay'", LinearLayout.class);
    llGoPayView = view;
    // All twelve listeners forward to the same method with the clicked view. The debouncing base
    // class ignores a click that arrives while an earlier debounced click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get no listener, so no extra View field is kept for them.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onViewClicked'");
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
    target.tvBqType = Utils.findRequiredViewAsType(source, R.id.tv_bq_type, "field 'tvBqType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bq_type, "field 'rlBqType' and method 'onViewClicked'");
    target.rlBqType = Utils.castView(view, R.id.rl_bq_type, "field 'rlBqType'", RelativeLayout.class);
    rlBqTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBqSpecs = Utils.findRequiredViewAsType(source, R.id.tv_bq_specs, "field 'tvBqSpecs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bq_specs, "field 'rlBqSpecs' and method 'onViewClicked'");
    target.rlBqSpecs = Utils.castView(view, R.id.rl_bq_specs, "field 'rlBqSpecs'", RelativeLayout.class);
    rlBqSpecsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cut, "field 'btCut' and method 'onViewClicked'");
    // Only the ordinary click is bound here, even though the field is typed as the LongClickButton
    // widget.
    target.btCut = Utils.castView(view, R.id.bt_cut, "field 'btCut'", LongClickButton.class);
    btCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the two buttons around it, this field gets no click listener.
    target.edCount = Utils.findRequiredViewAsType(source, R.id.ed_count, "field 'edCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", LongClickButton.class);
    btAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_rule, "field 'tvPriceRule' and method 'onViewClicked'");
    target.tvPriceRule = Utils.castView(view, R.id.tv_price_rule, "field 'tvPriceRule'", TextView.class);
    tvPriceRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBqprice = Utils.findRequiredViewAsType(source, R.id.tv_bqprice, "field 'tvBqprice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.ivWxSelect = Utils.findRequiredViewAsType(source, R.id.iv_wx_select, "field 'ivWxSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "field 'rlWxPay' and method 'onViewClicked'");
    target.rlWxPay = Utils.castView(view, R.id.rl_wx_pay, "field 'rlWxPay'", RelativeLayout.class);
    rlWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAlSelect = Utils.findRequiredViewAsType(source, R.id.iv_al_select, "field 'ivAlSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_al_pay, "field 'rlAlPay' and method 'onViewClicked'");
    target.rlAlPay = Utils.castView(view, R.id.rl_al_pay, "field 'rlAlPay'", RelativeLayout.class);
    rlAlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_receipt_select, "field 'rlReceiptSelect' and method 'onViewClicked'");
    target.rlReceiptSelect = Utils.castView(view, R.id.rl_receipt_select, "field 'rlReceiptSelect'", RelativeLayout.class);
    rlReceiptSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    // Typed as TextView, so the cast succeeds for any TextView subclass in the layout, EditText
    // included.
    target.edRemarks = Utils.findRequiredViewAsType(source, R.id.ed_remarks, "field 'edRemarks'", TextView.class);
    target.edRemarksCode = Utils.findRequiredViewAsType(source, R.id.ed_remarksCode, "field 'edRemarksCode'", TextView.class);
    target.edRemarksE = Utils.findRequiredViewAsType(source, R.id.ed_remarksE, "field 'edRemarksE'", TextView.class);
    // llSelect1 and llSelect2 are bound the same way as the other clickable views and go to the
    // same handler.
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
    LabelApplyActivity target = this.target;
    // A second call to unbind lands here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so unbind cannot run again even if a later step throws.
    this.target = null;

    // Nulls every view field on the activity so that it no longer holds views after unbinding. Any
    // later use of these fields by the activity gets null.
    target.llGoPay = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.rlLocation = null;
    target.tvOrderId = null;
    target.tvBqType = null;
    target.rlBqType = null;
    target.tvBqSpecs = null;
    target.rlBqSpecs = null;
    target.btCut = null;
    target.edCount = null;
    target.btAdd = null;
    target.tvPriceRule = null;
    target.tvBqprice = null;
    target.tvFreight = null;
    target.ivWxSelect = null;
    target.rlWxPay = null;
    target.ivAlSelect = null;
    target.rlAlPay = null;
    target.rlReceiptSelect = null;
    target.llInvoice = null;
    target.edRemarks = null;
    target.edRemarksCode = null;
    target.edRemarksE = null;
    target.llSelect1 = null;
    target.llSelect2 = null;

    // The anonymous listeners capture the final target parameter, so each view would keep the
    // activity reachable until its listener is removed.
    llGoPayView.setOnClickListener(null);
    llGoPayView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    rlBqTypeView.setOnClickListener(null);
    rlBqTypeView = null;
    rlBqSpecsView.setOnClickListener(null);
    rlBqSpecsView = null;
    btCutView.setOnClickListener(null);
    btCutView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
    tvPriceRuleView.setOnClickListener(null);
    tvPriceRuleView = null;
    rlWxPayView.setOnClickListener(null);
    rlWxPayView = null;
    rlAlPayView.setOnClickListener(null);
    rlAlPayView = null;
    rlReceiptSelectView.setOnClickListener(null);
    rlReceiptSelectView = null;
    llSelect1View.setOnClickListener(null);
    llSelect1View = null;
    llSelect2View.setOnClickListener(null);
    llSelect2View = null;
  }
}
