/*
 * Binds SearchLocationCPActivity's layout views into its fields and routes clicks on seven of them
 * to onViewClicked. The constructor finds each required view by id in source and casts it to the
 * field's type. For each clickable view it keeps the view in a private field so that unbind can
 * later detach its listener. Clicks go through DebouncingOnClickListener, so a second tap that
 * comes in quick succession is ignored. unbind clears every bound field and listener, and it can
 * run only once.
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

public class SearchLocationCPActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings were already
   * cleared.
   */
  private SearchLocationCPActivity target;

  /**
   * These click-bound views are kept only so unbind can remove their listeners. edKeyword and
   * rcyView have no click binding, so they are not stored.
   */
  private View viewTvLocation;

  private View viewIvLocation;

  private View viewIvSearch;

  private View viewTvResetLocation;

  private View viewIvResetLocation;

  private View viewTvGetLocation;

  private View viewTvGetLocationDes;

  @UiThread
  public SearchLocationCPActivity_ViewBinding(SearchLocationCPActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLocationCPActivity_ViewBinding(final SearchLocationCPActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description text names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a layout change of type shows up
    // here at bind time.
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    // Every click listener forwards to the single onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edKeyword and rcyView are found and cast in one step because neither has a click binding.
    target.edKeyword = Utils.findRequiredViewAsType(source, R.id.ed_keyword, "field 'edKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resetLocation, "field 'tvResetLocation' and method 'onViewClicked'");
    target.tvResetLocation = Utils.castView(view, R.id.tv_resetLocation, "field 'tvResetLocation'", TextView.class);
    viewTvResetLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_resetLocation, "field 'ivResetLocation' and method 'onViewClicked'");
    target.ivResetLocation = Utils.castView(view, R.id.iv_resetLocation, "field 'ivResetLocation'", ImageView.class);
    viewIvResetLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getLocation, "field 'tvGetLocation' and method 'onViewClicked'");
    target.tvGetLocation = Utils.castView(view, R.id.tv_getLocation, "field 'tvGetLocation'", TextView.class);
    viewTvGetLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getLocationDes, "field 'tvGetLocationDes' and method 'onViewClicked'");
    target.tvGetLocationDes = Utils.castView(view, R.id.tv_getLocationDes, "field 'tvGetLocationDes'", TextView.class);
    viewTvGetLocationDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLocationCPActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the old layout.
    target.tvLocation = null;
    target.ivLocation = null;
    target.edKeyword = null;
    target.ivSearch = null;
    target.tvResetLocation = null;
    target.ivResetLocation = null;
    target.tvGetLocation = null;
    target.tvGetLocationDes = null;
    target.rcyView = null;

    // Each listener is detached because it refers to target; the stored view is then released too.
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewTvResetLocation.setOnClickListener(null);
    viewTvResetLocation = null;
    viewIvResetLocation.setOnClickListener(null);
    viewIvResetLocation = null;
    viewTvGetLocation.setOnClickListener(null);
    viewTvGetLocation = null;
    viewTvGetLocationDes.setOnClickListener(null);
    viewTvGetLocationDes = null;
  }
}
