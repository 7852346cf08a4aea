/*
 * Connects FarmersFiles6Activity's annotated fields to views in its layout and routes clicks on
 * the previous and next buttons to onViewClicked. The one-argument constructor searches the
 * window's decor view. unbind clears every field and both click listeners so this object no longer
 * holds the activity, and it may run only once.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class FarmersFiles6Activity_ViewBinding implements Unbinder {
  private FarmersFiles6Activity target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are nulled.
   */
  private View tvPreviousView;

  private View tvNextView;

  @UiThread
  public FarmersFiles6Activity_ViewBinding(FarmersFiles6Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmersFiles6Activity_ViewBinding(final FarmersFiles6Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout mismatches surface at bind time rather than as a later null.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPass1 = Utils.findRequiredViewAsType(source, R.id.ed_pass1, "field 'edPass1'", EditText.class);
    target.edPass2 = Utils.findRequiredViewAsType(source, R.id.ed_pass2, "field 'edPass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
    target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    tvPreviousView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled on the
    // main thread. This keeps a double tap from submitting twice or opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlPass1 = Utils.findRequiredViewAsType(source, R.id.rl_pass1, "field 'rlPass1'", RelativeLayout.class);
    target.rlPass2 = Utils.findRequiredViewAsType(source, R.id.rl_pass2, "field 'rlPass2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmersFiles6Activity target = this.target;
    // target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edPass1 = null;
    target.edPass2 = null;
    target.tvPrevious = null;
    target.tvNext = null;
    target.rlPass1 = null;
    target.rlPass2 = null;

    tvPreviousView.setOnClickListener(null);
    tvPreviousView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
