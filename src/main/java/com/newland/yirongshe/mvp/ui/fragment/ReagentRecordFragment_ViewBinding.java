/*
 * Connects a ReagentRecordFragment to the views of its layout. The constructor looks up the list
 * and the refresh layout by id and stores them in the fragment's fields. unbind nulls those fields
 * and the held target, so a binding can be released only once.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReagentRecordFragment_ViewBinding implements Unbinder {
  private ReagentRecordFragment target;

  @UiThread
  public ReagentRecordFragment_ViewBinding(ReagentRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the field
    // name goes into the error text.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReagentRecordFragment target = this.target;
    // A second unbind lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
