/*
 * Connects an OrderRefundFragment to the views of its layout. The constructor looks up the tab
 * strip and the view pager by id and stores them in the fragment's fields. unbind clears those
 * fields and the held target, so it can succeed only once per binding.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.newland.yirongshe.R;

public class OrderRefundFragment_ViewBinding implements Unbinder {
  private OrderRefundFragment target;

  @UiThread
  public OrderRefundFragment_ViewBinding(OrderRefundFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", XTabLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRefundFragment target = this.target;
    // Reached on a second unbind call, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.vpView = null;
  }
}
