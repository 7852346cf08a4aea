/*
 * Connects NearbyClubActivity's two RecyclerView fields and routes clicks on ll_search,
 * tv_resetLocation and iv_resetLocation to onViewClicked, which switches on the view id. Each
 * clickable view is kept in a field so unbind can remove its listener. Every lookup fails at bind
 * time if a required view is missing or a list has the wrong type. The one-argument constructor
 * searches the window's decor view.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class NearbyClubActivity_ViewBinding implements Unbinder {
  private NearbyClubActivity target;

  private View llSearchView;

  private View tvResetLocationView;

  private View ivResetLocationView;

  @UiThread
  public NearbyClubActivity_ViewBinding(NearbyClubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyClubActivity_ViewBinding(final NearbyClubActivity target, View source) {
    this.target = target;

    View view;
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
    target.rcyMore = Utils.findRequiredViewAsType(source, R.id.rcy_more, "field 'rcyMore'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a double tap does not start two locates or open two search screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resetLocation, "method 'onViewClicked'");
    tvResetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_resetLocation, "method 'onViewClicked'");
    ivResetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyClubActivity target = this.target;
    // unbind may run only once; a null target marks a finished unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyView = null;
    target.rcyMore = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvResetLocationView.setOnClickListener(null);
    tvResetLocationView = null;
    ivResetLocationView.setOnClickListener(null);
    ivResetLocationView = null;
  }
}
