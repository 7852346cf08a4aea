/*
 * Assigns FarmersFilesActivity's four bound views from its layout. The one-argument constructor
 * searches the window's decor view. No click listeners are set here, because the activity wires
 * its own in initListener. unbind nulls the fields and throws if called twice.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FarmersFilesActivity_ViewBinding implements Unbinder {
  private FarmersFilesActivity target;

  @UiThread
  public FarmersFilesActivity_ViewBinding(FarmersFilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmersFilesActivity_ViewBinding(FarmersFilesActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so the activity
    // never holds a null or wrongly typed field after binding.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmersFilesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.edSearch = null;
    target.rcyView = null;
    target.smartrefreshlayout = null;
  }
}
