/*
 * Butter Knife binding that assigns ReagentRecordActivity's pager and tab layout from the view
 * tree and clears them again. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails at once if either id is missing or has another type.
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

public class ReagentRecordActivity_ViewBinding implements Unbinder {
  private ReagentRecordActivity target;

  @UiThread
  public ReagentRecordActivity_ViewBinding(ReagentRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReagentRecordActivity_ViewBinding(ReagentRecordActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReagentRecordActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
