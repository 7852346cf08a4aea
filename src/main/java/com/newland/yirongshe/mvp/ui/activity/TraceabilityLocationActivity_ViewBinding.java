/*
 * Connects TraceabilityLocationActivity to its layout. The constructor finds the list, the refresh
 * layout, the containers and the empty view in the source view and stores them in the activity's
 * fields. Clicks on the add bar and the add-location view go to onViewClicked through debouncing
 * listeners. unbind can run once: it nulls those fields and removes both listeners.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TraceabilityLocationActivity_ViewBinding implements Unbinder {
  private TraceabilityLocationActivity target;

  private View llAddView;
  private View tvAddLocationView;

  @UiThread
  public TraceabilityLocationActivity_ViewBinding(TraceabilityLocationActivity target) {
    // Searches the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraceabilityLocationActivity_ViewBinding(final TraceabilityLocationActivity target,
      View source) {
    this.target = target;

    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llRcyview = Utils.findRequiredViewAsType(source, R.id.ll_rcyview, "field 'llRcyview'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    // llAdd is both a field and a click target, so the view is looked up once, cast for the field,
    // and kept in llAddView for unbind.
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ltNoview is typed as a plain View, so no cast is needed.
    target.ltNoview = Utils.findRequiredView(source, R.id.lt_noview, "field 'ltNoview'");
    view = Utils.findRequiredView(source, R.id.tv_add_location, "field 'tvAddLocation' and method 'onViewClicked'");
    // tvAddLocation is also a plain View, so the found view is stored without a cast.
    target.tvAddLocation = view;
    tvAddLocationView = view;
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
    TraceabilityLocationActivity target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyView = null;
    target.refreshLayout = null;
    target.llRcyview = null;
    target.llAdd = null;
    target.ltNoview = null;
    target.tvAddLocation = null;

    llAddView.setOnClickListener(null);
    llAddView = null;
    tvAddLocationView.setOnClickListener(null);
    tvAddLocationView = null;
  }
}
