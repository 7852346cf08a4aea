/*
 * Connects the six view fields of DistributionListActivity to views by id and sets them back to
 * null in unbind. The one-argument constructor looks the views up in the activity's decor view, so
 * the content view must already be set. Each required lookup fails when a view with that id is
 * absent or has a different type, instead of leaving the field null.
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
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DistributionListActivity_ViewBinding implements Unbinder {
  private DistributionListActivity target;

  @UiThread
  public DistributionListActivity_ViewBinding(DistributionListActivity target) {
    // Uses the whole window's decor view as the root of every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionListActivity_ViewBinding(DistributionListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionListActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the views once unbinding is
    // done.
    target.back = null;
    target.titleName = null;
    target.ivSearch = null;
    target.edSearch = null;
    target.rcyView = null;
    target.smartrefreshlayout = null;
  }
}
