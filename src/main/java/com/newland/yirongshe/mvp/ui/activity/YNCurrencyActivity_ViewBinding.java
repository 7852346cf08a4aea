/*
 * Binds the activity's layout views to its fields and routes clicks from four views to
 * onViewClicked. It keeps those four views so that unbind can detach their listeners after
 * clearing every bound field.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class YNCurrencyActivity_ViewBinding implements Unbinder {
  private YNCurrencyActivity target;

  /**
   * Kept separately because unbind nulls the activity's fields first and still needs these views
   * to remove their listeners.
   */
  private View viewBack;

  private View viewGz;

  private View viewWithdraw;

  private View viewSelectType;

  @UiThread
  public YNCurrencyActivity_ViewBinding(YNCurrencyActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YNCurrencyActivity_ViewBinding(final YNCurrencyActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and handler and is used in the error raised when the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // A debouncing listener drops rapid repeat taps before forwarding the click to the activity's
    // shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gz, "field 'tvGz' and method 'onViewClicked'");
    target.tvGz = Utils.castView(view, R.id.tv_gz, "field 'tvGz'", TextView.class);
    viewGz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rlTopbg is bound here, although initView replaces its layout params after binding.
    target.rlTopbg = Utils.findRequiredViewAsType(source, R.id.rl_topbg, "field 'rlTopbg'", RelativeLayout.class);
    target.tvMyjf = Utils.findRequiredViewAsType(source, R.id.tv_myjf, "field 'tvMyjf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tvMoneyAll'", TextView.class);
    target.tvUnableMoney = Utils.findRequiredViewAsType(source, R.id.tv_unable_money, "field 'tvUnableMoney'", TextView.class);
    target.tvDeclarationTotal = Utils.findRequiredViewAsType(source, R.id.tv_declaration_total, "field 'tvDeclarationTotal'", TextView.class);
    target.jfshop = Utils.findRequiredViewAsType(source, R.id.jfshop, "field 'jfshop'", LinearLayout.class);
    target.tvAuditSucceedNumber = Utils.findRequiredViewAsType(source, R.id.tv_audit_succeed_number, "field 'tvAuditSucceedNumber'", TextView.class);
    target.llPm = Utils.findRequiredViewAsType(source, R.id.ll_pm, "field 'llPm'", LinearLayout.class);
    // Clicks on the status selector go through the same onViewClicked switch, which opens the
    // picker.
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'onViewClicked'");
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    viewSelectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // Every bound view is required, so a layout missing any of these ids fails at bind time
    // instead of leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YNCurrencyActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Bound fields are nulled so the activity no longer holds references to these views.
    target.back = null;
    target.titleName = null;
    target.tvGz = null;
    target.rlTopbg = null;
    target.tvMyjf = null;
    target.tvWithdraw = null;
    target.ll1 = null;
    target.tvMoneyAll = null;
    target.tvUnableMoney = null;
    target.tvDeclarationTotal = null;
    target.jfshop = null;
    target.tvAuditSucceedNumber = null;
    target.llPm = null;
    target.tvSelectType = null;
    target.edtSearch = null;
    target.recyclerView = null;

    // Listeners are removed so a late click on these views cannot reach the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGz.setOnClickListener(null);
    viewGz = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewSelectType.setOnClickListener(null);
    viewSelectType = null;
  }
}
