/*
 * Finds the pager and tab layout of PxjyActivity by id and stores them in its fields. If either
 * view is missing or of the wrong type, the lookup fails with the field name. unbind clears both
 * fields and throws if called a second time.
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

public class PxjyActivity_ViewBinding implements Unbinder {
  private PxjyActivity target;

  @UiThread
  public PxjyActivity_ViewBinding(PxjyActivity target) {
    // Without a given root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PxjyActivity_ViewBinding(PxjyActivity target, View source) {
    this.target = target;

    target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PxjyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpView = null;
    target.mTabLayout = null;
  }
}
