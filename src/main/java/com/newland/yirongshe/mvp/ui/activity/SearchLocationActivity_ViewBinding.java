/*
 * Connects SearchLocationActivity's nine view fields to views found by id, and sends clicks on
 * seven of them to onViewClicked through debouncing listeners. Constructing with only the activity
 * searches its decor view. Each clickable view is also kept in a field here, so unbind can remove
 * its listener. edKeyword and rcyView are bound without listeners. unbind clears everything once
 * and throws if called again.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class SearchLocationActivity_ViewBinding implements Unbinder {
  private SearchLocationActivity target;

  /**
   * These are kept apart from the target's fields because unbind nulls the target's fields first
   * and still needs these views to remove their listeners.
   */
  private View tvLocationView;
  private View ivLocationView;
  private View ivSearchView;
  private View tvResetLocationView;
  private View ivResetLocationView;
  private View tvGetLocationView;
  private View tvGetLocationDesView;

  @UiThread
  public SearchLocationActivity_ViewBinding(SearchLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLocationActivity_ViewBinding(final SearchLocationActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the id is missing or the cast fails,
    // naming the field and method involved.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The keyword field gets no listener; the activity reads its text when the search icon is
    // clicked.
    target.edKeyword = Utils.findRequiredViewAsType(source, R.id.ed_keyword, "field 'edKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resetLocation, "field 'tvResetLocation' and method 'onViewClicked'");
    target.tvResetLocation = Utils.castView(view, R.id.tv_resetLocation, "field 'tvResetLocation'", TextView.class);
    tvResetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_resetLocation, "field 'ivResetLocation' and method 'onViewClicked'");
    target.ivResetLocation = Utils.castView(view, R.id.iv_resetLocation, "field 'ivResetLocation'", ImageView.class);
    ivResetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getLocation, "field 'tvGetLocation' and method 'onViewClicked'");
    target.tvGetLocation = Utils.castView(view, R.id.tv_getLocation, "field 'tvGetLocation'", TextView.class);
    tvGetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getLocationDes, "field 'tvGetLocationDes' and method 'onViewClicked'");
    target.tvGetLocationDes = Utils.castView(view, R.id.tv_getLocationDes, "field 'tvGetLocationDes'", TextView.class);
    tvGetLocationDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list is bound only as a field; the activity sets its layout manager and adapter itself.
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLocationActivity target = this.target;
    // Because target is nulled next, a second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views.
    target.tvLocation = null;
    target.ivLocation = null;
    target.edKeyword = null;
    target.ivSearch = null;
    target.tvResetLocation = null;
    target.ivResetLocation = null;
    target.tvGetLocation = null;
    target.tvGetLocationDes = null;
    target.rcyView = null;

    // Removing each listener keeps later clicks from reaching onViewClicked on an unbound
    // activity.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvResetLocationView.setOnClickListener(null);
    tvResetLocationView = null;
    ivResetLocationView.setOnClickListener(null);
    ivResetLocationView = null;
    tvGetLocationView.setOnClickListener(null);
    tvGetLocationView = null;
    tvGetLocationDesView.setOnClickListener(null);
    tvGetLocationDesView = null;
  }
}
