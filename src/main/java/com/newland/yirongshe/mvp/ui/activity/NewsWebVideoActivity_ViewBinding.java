/*
 * Binds the seven views NewsWebVideoActivity marks with BindView. It looks up each id in a root
 * view, casts the view to the field's type, and nulls all seven again on unbind.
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

import cn.jzvd.JzvdStd;

import com.newland.yirongshe.R;

public class NewsWebVideoActivity_ViewBinding implements Unbinder {
  private NewsWebVideoActivity target;

  @UiThread
  public NewsWebVideoActivity_ViewBinding(NewsWebVideoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsWebVideoActivity_ViewBinding(NewsWebVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has the wrong type, so a
    // layout change shows up at bind time.
    target.ivTopbg = Utils.findRequiredViewAsType(source, R.id.iv_topbg, "field 'ivTopbg'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.tvWebtitle = Utils.findRequiredViewAsType(source, R.id.tv_webtitle, "field 'tvWebtitle'", TextView.class);
    target.tvSubheading = Utils.findRequiredViewAsType(source, R.id.tv_subheading, "field 'tvSubheading'", TextView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
    target.mTextWeb = Utils.findRequiredViewAsType(source, R.id.ll_context, "field 'mTextWeb'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsWebVideoActivity target = this.target;
    // The target is cleared on the first unbind, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopbg = null;
    target.llTop = null;
    target.tvWebtitle = null;
    target.tvSubheading = null;
    target.videoplayer = null;
    target.mTextWeb = null;
    target.appBar = null;
  }
}
