/*
 * Binds FarmersFiles4Activity's four input fields and two buttons from its layout, and sends
 * clicks on either button to onViewClicked. The one-argument constructor searches under the
 * window's decor view, so the layout must already be set. Each lookup throws if its id is absent
 * or the view has the wrong type. unbind nulls every bound field and removes both click listeners,
 * and a second call throws.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class FarmersFiles4Activity_ViewBinding implements Unbinder {
  private FarmersFiles4Activity target;

  /**
   * Previous button, kept so unbind can remove its click listener.
   */
  private View view7f0907ad;

  /**
   * Next button, kept for the same reason.
   */
  private View view7f090783;

  @UiThread
  public FarmersFiles4Activity_ViewBinding(FarmersFiles4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmersFiles4Activity_ViewBinding(final FarmersFiles4Activity target, View source) {
    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edCard = Utils.findRequiredViewAsType(source, R.id.ed_card, "field 'edCard'", EditText.class);
    target.edBankname = Utils.findRequiredViewAsType(source, R.id.ed_bankname, "field 'edBankname'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
    target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    view7f0907ad = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not run onViewClicked twice.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmersFiles4Activity target = this.target;
    // The target is cleared on the first call, which makes a repeat unbind fail here instead of
    // touching already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edCard = null;
    target.edBankname = null;
    target.edPhone = null;
    target.tvPrevious = null;
    target.tvNext = null;

    view7f0907ad.setOnClickListener(null);
    view7f0907ad = null;
    view7f090783.setOnClickListener(null);
    view7f090783 = null;
  }
}
