/*
 * Connects ShoppingMallProduckFragment to its layout by looking up seven required views in the
 * source view and assigning them to the fragment's fields, and unbind sets each field back to
 * null. findRequiredViewAsType fails if an id is missing or its view has another type, so the
 * layout must hold all seven with matching classes.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingMallProduckFragment_ViewBinding implements Unbinder {
  private ShoppingMallProduckFragment target;

  @UiThread
  public ShoppingMallProduckFragment_ViewBinding(ShoppingMallProduckFragment target, View source) {
    this.target = target;

    // The quoted field names appear in the error text when a lookup fails.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartLy = Utils.findRequiredViewAsType(source, R.id.smart_ly, "field 'smartLy'", SmartRefreshLayout.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.ryMain = Utils.findRequiredViewAsType(source, R.id.ry_main, "field 'ryMain'", RelativeLayout.class);
    target.viewNotData = Utils.findRequiredViewAsType(source, R.id.view_not_data, "field 'viewNotData'", RelativeLayout.class);
    target.fyMain = Utils.findRequiredViewAsType(source, R.id.fy_main, "field 'fyMain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingMallProduckFragment target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to views that are being torn
    // down.
    target.recyclerview = null;
    target.smartLy = null;
    target.imageview = null;
    target.text = null;
    target.ryMain = null;
    target.viewNotData = null;
    target.fyMain = null;
  }
}
