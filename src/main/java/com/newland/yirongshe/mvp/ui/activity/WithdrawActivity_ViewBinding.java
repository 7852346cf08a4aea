/*
 * Wires WithdrawActivity's annotated fields to views in its layout and routes clicks on the three
 * action views to onViewClicked. It keeps those three views so that unbind can detach their
 * listeners. unbind then nulls every field and may be called only once.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View tvSelectAllActionView;

  private View tvSelectBankView;

  private View tvApplyActionView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root for all lookups, so it must be called after the
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing or of the wrong type, rather
    // than leaving a null field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleTianjia = Utils.findRequiredViewAsType(source, R.id.title_tianjia, "field 'titleTianjia'", ImageView.class);
    target.rlTopbg = Utils.findRequiredViewAsType(source, R.id.rl_topbg, "field 'rlTopbg'", RelativeLayout.class);
    target.edtMoneyCount = Utils.findRequiredViewAsType(source, R.id.edt_money_count, "field 'edtMoneyCount'", EditText.class);
    // The description string names both the field and the method, so an error message shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tv_select_all_action, "field 'tvSelectAllAction' and method 'onViewClicked'");
    target.tvSelectAllAction = Utils.castView(view, R.id.tv_select_all_action, "field 'tvSelectAllAction'", TextView.class);
    tvSelectAllActionView = view;
    // A debouncing listener drops a second click that arrives before the first one has been
    // handled, which guards the apply and picker actions against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edtIdCard'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_bank, "field 'tvSelectBank' and method 'onViewClicked'");
    target.tvSelectBank = Utils.castView(view, R.id.tv_select_bank, "field 'tvSelectBank'", TextView.class);
    tvSelectBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtBankCode = Utils.findRequiredViewAsType(source, R.id.edt_bank_code, "field 'edtBankCode'", EditText.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_action, "field 'tvApplyAction' and method 'onViewClicked'");
    target.tvApplyAction = Utils.castView(view, R.id.tv_apply_action, "field 'tvApplyAction'", TextView.class);
    tvApplyActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind fails fast instead of touching views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.titleTianjia = null;
    target.rlTopbg = null;
    target.edtMoneyCount = null;
    target.tvSelectAllAction = null;
    target.edtName = null;
    target.edtIdCard = null;
    target.edtPhone = null;
    target.tvSelectBank = null;
    target.edtBankCode = null;
    target.tvNotice = null;
    target.tvApplyAction = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity, and so to
    // its fields.
    tvSelectAllActionView.setOnClickListener(null);
    tvSelectAllActionView = null;
    tvSelectBankView.setOnClickListener(null);
    tvSelectBankView = null;
    tvApplyActionView.setOnClickListener(null);
    tvApplyActionView = null;
  }
}
