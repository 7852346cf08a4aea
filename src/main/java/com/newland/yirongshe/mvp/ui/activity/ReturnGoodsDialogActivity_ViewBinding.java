/*
 * Connects the return-goods dialog activity's views to its fields and click handler, and later
 * undoes that wiring. The one-argument constructor looks the views up in the activity's decor
 * view. The two-argument constructor finds each view by id, casts it to the field's type and
 * stores it on the target. It gives the three clickable views a debouncing listener that forwards
 * to onViewClicked. unbind may be called only once after construction; it clears the target's
 * fields and detaches the listeners.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class ReturnGoodsDialogActivity_ViewBinding implements Unbinder {
  private ReturnGoodsDialogActivity target;

  /**
   * These keep the clickable views so unbind can still detach their listeners after the target's
   * fields have been nulled.
   */
  private View ivCodeView;
  private View tvDoneView;
  private View tvNodoneView;

  @UiThread
  public ReturnGoodsDialogActivity_ViewBinding(ReturnGoodsDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnGoodsDialogActivity_ViewBinding(final ReturnGoodsDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type, so a layout
    // without this view fails at bind time rather than later.
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nodone, "field 'tvNodone' and method 'onViewClicked'");
    target.tvNodone = Utils.castView(view, R.id.tv_nodone, "field 'tvNodone'", TextView.class);
    tvNodoneView = view;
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
    ReturnGoodsDialogActivity target = this.target;
    // The first call nulls target, so any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edNum = null;
    target.ivCode = null;
    target.tvDone = null;
    target.tvNodone = null;

    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    tvNodoneView.setOnClickListener(null);
    tvNodoneView = null;
  }
}
