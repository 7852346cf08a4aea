/*
 * Connects freightSettingActivity to its layout. The constructor finds each required view by id
 * under source and stores it in the activity's fields. Clicks on back, tv_add and tv_complete go
 * to onViewClicked through debouncing listeners. The three clickable views are kept here so unbind
 * can detach their listeners. unbind clears the activity's fields and can run only once.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class freightSettingActivity_ViewBinding implements Unbinder {
  private freightSettingActivity target;

  private View backView;

  private View tvAddView;

  private View tvCompleteView;

  @UiThread
  public freightSettingActivity_ViewBinding(freightSettingActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public freightSettingActivity_ViewBinding(final freightSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent under source, so
    // every bound id must exist in the layout.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTopbg = Utils.findRequiredViewAsType(source, R.id.rl_topbg, "field 'rlTopbg'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // tv_complete has no field on the activity, so only its listener is wired and the view is kept
    // here.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    tvCompleteView = view;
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
    freightSettingActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBar = null;
    target.back = null;
    target.titleName = null;
    target.tvAdd = null;
    target.rlTopbg = null;
    target.recyclerview = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity as target.
    backView.setOnClickListener(null);
    backView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
