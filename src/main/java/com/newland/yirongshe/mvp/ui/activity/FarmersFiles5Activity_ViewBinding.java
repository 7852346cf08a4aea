/*
 * Binds FarmersFiles5Activity's two buttons, type button, tag flow layout, free-text field and
 * panel from its layout. Clicks on previous and next go to onViewClicked. The one-argument
 * constructor searches under the window's decor view, so it needs the layout to be set first. Each
 * lookup throws if its id is missing or the view has the wrong type. unbind nulls all six fields
 * and removes both listeners; calling it twice throws.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.ui.widget.FarmerTypeButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FarmersFiles5Activity_ViewBinding implements Unbinder {
  private FarmersFiles5Activity target;

  /**
   * Previous button, held so unbind can remove its listener.
   */
  private View view7f0907ad;

  /**
   * Next button, held for the same reason.
   */
  private View view7f090783;

  @UiThread
  public FarmersFiles5Activity_ViewBinding(FarmersFiles5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmersFiles5Activity_ViewBinding(final FarmersFiles5Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
    target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    view7f0907ad = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a fast double tap cannot start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f090783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views have no click handling here; the type button and flow layout get their
    // select listeners later, in initListener.
    target.btTypeSelect = Utils.findRequiredViewAsType(source, R.id.bt_typeSelect, "field 'btTypeSelect'", FarmerTypeButton.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.edOther = Utils.findRequiredViewAsType(source, R.id.ed_other, "field 'edOther'", EditText.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmersFiles5Activity target = this.target;
    // The first call clears target, so a repeated unbind stops here rather than touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrevious = null;
    target.tvNext = null;
    target.btTypeSelect = null;
    target.flowlayout = null;
    target.edOther = null;
    target.llType = null;

    view7f0907ad.setOnClickListener(null);
    view7f0907ad = null;
    view7f090783.setOnClickListener(null);
    view7f090783 = null;
  }
}
