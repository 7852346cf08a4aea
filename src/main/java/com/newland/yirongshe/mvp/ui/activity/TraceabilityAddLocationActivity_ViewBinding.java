/*
 * Connects TraceabilityAddLocationActivity to its layout. The constructor looks up each annotated
 * view in the source view and stores it in the activity's fields. Clicks on the submit text and
 * the location icon go to onViewClicked through debouncing listeners, which drop rapid repeat
 * clicks. unbind reverses this exactly once: it nulls the fields and detaches both listeners.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class TraceabilityAddLocationActivity_ViewBinding implements Unbinder {
  private TraceabilityAddLocationActivity target;

  private View tvSubmitView;
  private View ivLocationView;

  @UiThread
  public TraceabilityAddLocationActivity_ViewBinding(TraceabilityAddLocationActivity target) {
    // With no source given, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraceabilityAddLocationActivity_ViewBinding(final TraceabilityAddLocationActivity target,
      View source) {
    this.target = target;

    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    View view;
    // The submit view is both a field and a click target, so it is fetched once and then cast. The
    // description string names both in the failure message if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edLocatin = Utils.findRequiredViewAsType(source, R.id.ed_locatin, "field 'edLocatin'", TextView.class);
    target.edDoorPlate = Utils.findRequiredViewAsType(source, R.id.ed_door_plate, "field 'edDoorPlate'", EditText.class);
    // The location icon has no field, only a click handler, so it is kept only in ivLocationView
    // for unbind to detach.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceabilityAddLocationActivity target = this.target;
    // A second unbind fails fast, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLocation = null;
    target.tvSubmit = null;
    target.edName = null;
    target.edPhone = null;
    target.edLocatin = null;
    target.edDoorPlate = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}
