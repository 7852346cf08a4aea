/*
 * Connects XiaoxiActivity's four view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches any given root. Each lookup requires the view to exist with the expected type. unbind
 * nulls the fields and drops the activity reference, and a second call throws
 * IllegalStateException.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XiaoxiActivity_ViewBinding implements Unbinder {
  private XiaoxiActivity target;

  @UiThread
  public XiaoxiActivity_ViewBinding(XiaoxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaoxiActivity_ViewBinding(XiaoxiActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'editText'", EditText.class);
    target.serach = Utils.findRequiredViewAsType(source, R.id.serach, "field 'serach'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoxiActivity target = this.target;
    // target doubles as the bound flag: it is nulled here, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.editText = null;
    target.serach = null;
  }
}
