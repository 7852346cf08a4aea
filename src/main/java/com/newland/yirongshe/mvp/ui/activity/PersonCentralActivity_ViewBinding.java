/*
 * Binds the tab bar and view pager of PersonCentralActivity to views found by id under a root
 * view, the window's decor view by default, and clears both fields in unbind. unbind is
 * single-use: a second call throws.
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

public class PersonCentralActivity_ViewBinding implements Unbinder {
  private PersonCentralActivity target;

  @UiThread
  public PersonCentralActivity_ViewBinding(PersonCentralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCentralActivity_ViewBinding(PersonCentralActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", XTabLayout.class);
    // Throws at bind time if the layout lacks vp_view or it is not a ViewPager.
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCentralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.vpView = null;
  }
}
