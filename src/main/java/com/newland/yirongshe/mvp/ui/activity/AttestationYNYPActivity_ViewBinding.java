/*
 * Binds the tab strip and pager of an AttestationYNYPActivity by id when constructed, throwing if
 * either is missing from the source. unbind clears both fields and may run only once.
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

public class AttestationYNYPActivity_ViewBinding implements Unbinder {
  private AttestationYNYPActivity target;

  @UiThread
  public AttestationYNYPActivity_ViewBinding(AttestationYNYPActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttestationYNYPActivity_ViewBinding(AttestationYNYPActivity target, View source) {
    this.target = target;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", XTabLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttestationYNYPActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.vpView = null;
  }
}
