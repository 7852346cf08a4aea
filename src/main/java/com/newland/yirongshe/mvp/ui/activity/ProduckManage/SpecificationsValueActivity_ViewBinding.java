/*
 * Connects SpecificationsValueActivity to its layout by filling its required recycler view field
 * and sending debounced taps on the complete button to onViewClicked, which reads the adapter's
 * selections; unbind clears both.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class SpecificationsValueActivity_ViewBinding implements Unbinder {
  private SpecificationsValueActivity target;

  private View viewTvComplete;

  @UiThread
  public SpecificationsValueActivity_ViewBinding(SpecificationsValueActivity target) {
    // The one-argument form searches from the window's decor view, covering the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecificationsValueActivity_ViewBinding(final SpecificationsValueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationsValueActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
  }
}
