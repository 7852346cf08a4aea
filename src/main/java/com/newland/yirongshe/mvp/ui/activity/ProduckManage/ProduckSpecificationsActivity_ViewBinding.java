/*
 * Wires the activity's views to its fields and routes clicks on four of them to onViewClicked, in
 * ButterKnife's binding style. The constructor looks up each view in source; a missing id makes
 * the lookup fail with the field name in the message. unbind reverses every field assignment and
 * listener, and the single-argument constructor binds against the activity window's decor view.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class ProduckSpecificationsActivity_ViewBinding implements Unbinder {
  private ProduckSpecificationsActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View viewBack;

  private View viewBatchSetting;

  private View viewComplete;

  private View viewAddSpecifications;

  @UiThread
  public ProduckSpecificationsActivity_ViewBinding(ProduckSpecificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProduckSpecificationsActivity_ViewBinding(final ProduckSpecificationsActivity target,
      View source) {
    this.target = target;

    View view;
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view's type and fails, naming the field, if it does not match.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive before its queued re-enable runs on the
    // main thread, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlTopbg = Utils.findRequiredViewAsType(source, R.id.rl_topbg, "field 'rlTopbg'", RelativeLayout.class);
    target.specifictionsRecyclerview = Utils.findRequiredViewAsType(source, R.id.specifictions_recyclerview, "field 'specifictionsRecyclerview'", RecyclerView.class);
    target.priceStockRecyclerview = Utils.findRequiredViewAsType(source, R.id.price_stock_recyclerview, "field 'priceStockRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_batch_setting, "field 'tvBatchSetting' and method 'onViewClicked'");
    target.tvBatchSetting = Utils.castView(view, R.id.tv_batch_setting, "field 'tvBatchSetting'", TextView.class);
    viewBatchSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_add_specifications, "field 'cvAddSpecifications' and method 'onViewClicked'");
    target.cvAddSpecifications = Utils.castView(view, R.id.cv_add_specifications, "field 'cvAddSpecifications'", CardView.class);
    viewAddSpecifications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cvPriceStock = Utils.findRequiredViewAsType(source, R.id.cv_price_stock, "field 'cvPriceStock'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduckSpecificationsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBar = null;
    target.back = null;
    target.titleName = null;
    target.rlTopbg = null;
    target.specifictionsRecyclerview = null;
    target.priceStockRecyclerview = null;
    target.tvBatchSetting = null;
    target.tvComplete = null;
    target.cvAddSpecifications = null;
    target.cvPriceStock = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // listeners.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBatchSetting.setOnClickListener(null);
    viewBatchSetting = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewAddSpecifications.setOnClickListener(null);
    viewAddSpecifications = null;
  }
}
