/*
 * Binds AttestationYNActivity's tab layout and ViewPager fields with ButterKnife, searching the
 * window's decor view when given only the activity. Neither view gets a listener, and unbind
 * clears both fields and throws if called a second time.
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

public class AttestationYNActivity_ViewBinding implements Unbinder {
  private AttestationYNActivity target;

  @UiThread
  public AttestationYNActivity_ViewBinding(AttestationYNActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttestationYNActivity_ViewBinding(AttestationYNActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong type, so a bound activity always has both
    // tabs and vpView set.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", XTabLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttestationYNActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.vpView = null;
  }
}
