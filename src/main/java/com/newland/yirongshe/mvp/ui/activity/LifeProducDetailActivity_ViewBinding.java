/*
 * Connects the ten views of LifeProducDetailActivity to their layout ids. It also puts a
 * debouncing click listener on tv_call_action that calls the activity's onViewClicked. The call
 * view is kept in tvCallActionView so that unbind can detach that listener after the activity's
 * fields are nulled. Required lookups throw when an id is missing or has the wrong type. unbind
 * clears the target first, so calling it twice throws IllegalStateException.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.stx.xhb.xbanner.XBanner;

public class LifeProducDetailActivity_ViewBinding implements Unbinder {
  private LifeProducDetailActivity target;

  private View tvCallActionView;

  @UiThread
  public LifeProducDetailActivity_ViewBinding(LifeProducDetailActivity target) {
    // Without an explicit root, views are searched from the window's decor view, which holds the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeProducDetailActivity_ViewBinding(final LifeProducDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The view is looked up once and then cast separately because it serves both as the field and
    // as the click source; the description string names both for error messages.
    view = Utils.findRequiredView(source, R.id.tv_call_action, "field 'tvCallAction' and method 'onViewClicked'");
    target.tvCallAction = Utils.castView(view, R.id.tv_call_action, "field 'tvCallAction'", TextView.class);
    // Kept here because target.tvCallAction is nulled in unbind before the listener is removed.
    tvCallActionView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so fast double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xBanner'", XBanner.class);
    target.fl_return = Utils.findRequiredViewAsType(source, R.id.fl_return, "field 'fl_return'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeProducDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_title = null;
    target.tvDes = null;
    target.tvPrice = null;
    target.tvType = null;
    target.tvGg = null;
    target.tvPhone = null;
    target.tvCallAction = null;
    target.tvLocation = null;
    target.xBanner = null;
    target.fl_return = null;

    // Removing the listener ends the view's reference to the anonymous class, which holds the
    // final target activity.
    tvCallActionView.setOnClickListener(null);
    tvCallActionView = null;
  }
}
