/*
 * Binds the list, search box and refresh layout of LgisticsSelectActivity to their layout ids and
 * releases them again. The one-argument constructor uses the window's decor view as the root to
 * search. findRequiredViewAsType throws when an id is missing or has the wrong type, and the
 * description string names the field in that error. unbind nulls the target before clearing the
 * fields, so a second unbind throws IllegalStateException.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LgisticsSelectActivity_ViewBinding implements Unbinder {
  private LgisticsSelectActivity target;

  @UiThread
  public LgisticsSelectActivity_ViewBinding(LgisticsSelectActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LgisticsSelectActivity_ViewBinding(LgisticsSelectActivity target, View source) {
    this.target = target;

    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LgisticsSelectActivity target = this.target;
    // Seeing a null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyView = null;
    target.edSearch = null;
    target.refreshLayout = null;
  }
}
