/*
 * Connects ShopStatisticsFragment to its layout. The constructor finds tv_query and tv_date in the
 * source view, stores them in the fragment and routes clicks on tv_query to onViewClicked, while
 * unbind clears those fields and the listener. A second unbind throws, since the first one sets
 * target to null.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class ShopStatisticsFragment_ViewBinding implements Unbinder {
  private ShopStatisticsFragment target;

  private View tvQueryView;

  @UiThread
  public ShopStatisticsFragment_ViewBinding(final ShopStatisticsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onViewClicked'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    tvQueryView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuery = null;
    target.tvDate = null;

    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
  }
}
