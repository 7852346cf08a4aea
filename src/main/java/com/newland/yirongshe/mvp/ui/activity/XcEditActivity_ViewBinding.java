/*
 * Wires the views of an XcEditActivity's layout into the activity's fields through ButterKnife,
 * and sends taps on the submit view to the activity's onViewClicked. The constructor finds each
 * view by id under a root view. unbind later clears the same fields and the click listener. The
 * expected order is to construct once and unbind once.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class XcEditActivity_ViewBinding implements Unbinder {
  private XcEditActivity target;

  private View viewTvSubmit;

  @UiThread
  public XcEditActivity_ViewBinding(XcEditActivity target) {
    // With no root given, lookup starts from the window's decor view, so the activity's content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XcEditActivity_ViewBinding(final XcEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing under source, so the
    // layout must contain all five views.
    target.etVillageProfile = Utils.findRequiredViewAsType(source, R.id.et_village_profile, "field 'etVillageProfile'", EditText.class);
    target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", EditText.class);
    target.rcyPic = Utils.findRequiredViewAsType(source, R.id.rcy_pic, "field 'rcyPic'", RecyclerView.class);
    target.rcyVideo = Utils.findRequiredViewAsType(source, R.id.rcy_video, "field 'rcyVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The submit view is kept in viewTvSubmit so that unbind can still remove its listener after
    // the activity's field is cleared.
    viewTvSubmit = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap yields one onViewClicked call.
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
    XcEditActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVillageProfile = null;
    target.etBz = null;
    target.rcyPic = null;
    target.rcyVideo = null;
    target.tvSubmit = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
