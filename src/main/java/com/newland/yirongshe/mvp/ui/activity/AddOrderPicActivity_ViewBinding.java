/*
 * Connects an AddOrderPicActivity to its views: the constructor finds four required views by id in
 * the given source, stores them in the activity's fields and routes taps on the submit view to the
 * activity's onViewClicked; unbind clears those fields and the listener, and may be called only
 * once.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class AddOrderPicActivity_ViewBinding implements Unbinder {
  private AddOrderPicActivity target;

  private View viewTvSubmit;

  @UiThread
  public AddOrderPicActivity_ViewBinding(AddOrderPicActivity target) {
    // Searches the window's decor view, so ids are looked up across the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrderPicActivity_ViewBinding(final AddOrderPicActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rcyImg = Utils.findRequiredViewAsType(source, R.id.rcy_img, "field 'rcyImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Kept here because unbind must still reach the view to remove its listener after tvSubmit is
    // nulled.
    viewTvSubmit = view;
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
    AddOrderPicActivity target = this.target;
    // target doubles as the bound flag: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvName = null;
    target.rcyImg = null;
    target.tvSubmit = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
