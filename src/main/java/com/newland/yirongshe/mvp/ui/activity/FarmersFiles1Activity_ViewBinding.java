/*
 * Connects FarmersFiles1Activity to its layout. The constructor finds the two overlays, two image
 * views, five text inputs and the next button under a root view. It stores them in the activity's
 * fields and routes clicks on the images and the button to onViewClicked. unbind reverses this by
 * clearing the fields and detaching the three listeners. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class FarmersFiles1Activity_ViewBinding implements Unbinder {
  private FarmersFiles1Activity target;

  /**
   * The clickable views are also kept here so unbind can remove their listeners. The next button
   * has no activity field, so this is its only reference.
   */
  private View ivAddIdcardZView;

  private View ivAddIdcardFView;

  private View tvNextView;

  @UiThread
  public FarmersFiles1Activity_ViewBinding(FarmersFiles1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmersFiles1Activity_ViewBinding(final FarmersFiles1Activity target, View source) {
    this.target = target;

    View view;
    target.rlAddZ = Utils.findRequiredViewAsType(source, R.id.rl_add_z, "field 'rlAddZ'", RelativeLayout.class);
    // findRequiredView throws if the id is missing, and castView throws if the view is not an
    // ImageView. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_add_idcard_z, "field 'ivAddIdcardZ' and method 'onViewClicked'");
    target.ivAddIdcardZ = Utils.castView(view, R.id.iv_add_idcard_z, "field 'ivAddIdcardZ'", ImageView.class);
    ivAddIdcardZView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not open two capture screens or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAddF = Utils.findRequiredViewAsType(source, R.id.rl_add_f, "field 'rlAddF'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_idcard_f, "field 'ivAddIdcardF' and method 'onViewClicked'");
    target.ivAddIdcardF = Utils.castView(view, R.id.iv_add_idcard_f, "field 'ivAddIdcardF'", ImageView.class);
    ivAddIdcardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edIdLocation = Utils.findRequiredViewAsType(source, R.id.ed_idLocation, "field 'edIdLocation'", EditText.class);
    target.edIdcard = Utils.findRequiredViewAsType(source, R.id.ed_idcard, "field 'edIdcard'", EditText.class);
    target.edIssue = Utils.findRequiredViewAsType(source, R.id.ed_issue, "field 'edIssue'", EditText.class);
    target.edPeriod = Utils.findRequiredViewAsType(source, R.id.ed_period, "field 'edPeriod'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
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
    FarmersFiles1Activity target = this.target;
    // The first call nulls target, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddZ = null;
    target.ivAddIdcardZ = null;
    target.rlAddF = null;
    target.ivAddIdcardF = null;
    target.edName = null;
    target.edIdLocation = null;
    target.edIdcard = null;
    target.edIssue = null;
    target.edPeriod = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, not only the
    // stored view references.
    ivAddIdcardZView.setOnClickListener(null);
    ivAddIdcardZView = null;
    ivAddIdcardFView.setOnClickListener(null);
    ivAddIdcardFView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
