/*
 * Connects MyQuizActivity's swipeLayout and rv_list fields to views found by id, and fails if
 * either is missing or has another type. The one-argument constructor searches the window's decor
 * view. unbind clears both fields and the target reference.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class MyQuizActivity_ViewBinding implements Unbinder {
  private MyQuizActivity target;

  @UiThread
  public MyQuizActivity_ViewBinding(MyQuizActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuizActivity_ViewBinding(MyQuizActivity target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuizActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.rv_list = null;
  }
}
