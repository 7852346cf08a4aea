/*
 * Connects a PxjyFragment to the views of its layout. The constructor looks up the refresh layout
 * and the list by id and stores them in the fragment's fields. unbind clears those fields and the
 * held target, so only the first call succeeds.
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

public class PxjyFragment_ViewBinding implements Unbinder {
  private PxjyFragment target;

  @UiThread
  public PxjyFragment_ViewBinding(PxjyFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or the view has a different class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PxjyFragment target = this.target;
    // A repeated unbind ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rcyView = null;
  }
}
