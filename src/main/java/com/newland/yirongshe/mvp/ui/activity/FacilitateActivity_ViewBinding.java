/*
 * Binds FacilitateActivity's rcyView to the R.id.rcy_view view, looked up in the window's decor
 * view when no source view is given, and clears that field on unbind.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class FacilitateActivity_ViewBinding implements Unbinder {
  private FacilitateActivity target;

  @UiThread
  public FacilitateActivity_ViewBinding(FacilitateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacilitateActivity_ViewBinding(FacilitateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no R.id.rcy_view or the view is not a
    // RecyclerView.
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilitateActivity target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyView = null;
  }
}
