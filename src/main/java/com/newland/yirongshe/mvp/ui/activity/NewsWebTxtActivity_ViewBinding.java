/*
 * ButterKnife binding for NewsWebTxtActivity. The constructor finds each bound view id under the
 * given root and writes it into the activity's field, and unbind clears those fields.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class NewsWebTxtActivity_ViewBinding implements Unbinder {
  private NewsWebTxtActivity target;

  @UiThread
  public NewsWebTxtActivity_ViewBinding(NewsWebTxtActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsWebTxtActivity_ViewBinding(NewsWebTxtActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type.
    target.ivTopbg = Utils.findRequiredViewAsType(source, R.id.iv_topbg, "field 'ivTopbg'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.tvWebtitle = Utils.findRequiredViewAsType(source, R.id.tv_webtitle, "field 'tvWebtitle'", TextView.class);
    target.tvSubheading = Utils.findRequiredViewAsType(source, R.id.tv_subheading, "field 'tvSubheading'", TextView.class);
    target.mTextWeb = Utils.findRequiredViewAsType(source, R.id.ll_context, "field 'mTextWeb'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsWebTxtActivity target = this.target;
    // Unbind may run only once; target is nulled right below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.ivTopbg = null;
    target.llTop = null;
    target.tvWebtitle = null;
    target.tvSubheading = null;
    target.mTextWeb = null;
    target.appBar = null;
  }
}
