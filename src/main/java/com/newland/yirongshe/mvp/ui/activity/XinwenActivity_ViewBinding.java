/*
 * Assigns XinwenActivity's ViewPager and tab layout fields from views found by id. When no root is
 * given it searches the window decor view, and it fails if a view is missing or has the wrong
 * type. unbind nulls both fields and the activity reference, and calling it twice throws
 * IllegalStateException.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.newland.yirongshe.R;

public class XinwenActivity_ViewBinding implements Unbinder {
  private XinwenActivity target;

  @UiThread
  public XinwenActivity_ViewBinding(XinwenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinwenActivity_ViewBinding(XinwenActivity target, View source) {
    this.target = target;

    target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinwenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpView = null;
    target.mTabLayout = null;
  }
}
