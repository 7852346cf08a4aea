/*
 * Finds the logistics screen's four views under a root view and assigns them to the activity's
 * fields, failing if any id is missing or any view has the wrong type. unbind nulls those same
 * fields and throws if it is called a second time. No listeners are attached here, so unbind has
 * nothing else to release.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class LogisticsDesActivity_ViewBinding implements Unbinder {
  private LogisticsDesActivity target;

  @UiThread
  public LogisticsDesActivity_ViewBinding(LogisticsDesActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDesActivity_ViewBinding(LogisticsDesActivity target, View source) {
    this.target = target;

    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    target.tvShipStatusTxt = Utils.findRequiredViewAsType(source, R.id.tv_shipStatusTxt, "field 'tvShipStatusTxt'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDesActivity target = this.target;
    // A null target means unbind already ran; nulling the field before clearing makes any later
    // call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCustomer = null;
    target.tvShipStatusTxt = null;
    target.ivPic = null;
    target.rcyView = null;
  }
}
