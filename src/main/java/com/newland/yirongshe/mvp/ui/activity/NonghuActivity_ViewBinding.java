/*
 * Looks up the RecyclerView under id listView and the SmartRefreshLayout under smart_ly in
 * NonghuActivity's root view, assigns them to its fields, and nulls both on unbind.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NonghuActivity_ViewBinding implements Unbinder {
  private NonghuActivity target;

  @UiThread
  public NonghuActivity_ViewBinding(NonghuActivity target) {
    // Searches the window's decor view, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NonghuActivity_ViewBinding(NonghuActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    target.smartLy = Utils.findRequiredViewAsType(source, R.id.smart_ly, "field 'smartLy'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonghuActivity target = this.target;
    // A repeated unbind throws because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartLy = null;
  }
}
