/*
 * Finds SearchYnsActivity's six views by id in source and assigns them to its fields. Each lookup
 * fails at once if the id is missing or the view has another type. No click listeners are bound
 * here, so unbind only clears those fields. unbind works once; a second call throws because target
 * is already null.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.ui.widget.PowerfulEditText;

public class SearchYnsActivity_ViewBinding implements Unbinder {
  private SearchYnsActivity target;

  @UiThread
  public SearchYnsActivity_ViewBinding(SearchYnsActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchYnsActivity_ViewBinding(SearchYnsActivity target, View source) {
    this.target = target;

    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", PowerfulEditText.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchYnsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rlTop = null;
    target.llTitle = null;
    target.tvClose = null;
    target.ivSearch = null;
    target.edSearch = null;
    target.rcyView = null;
  }
}
