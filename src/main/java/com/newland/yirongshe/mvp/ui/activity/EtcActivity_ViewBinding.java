/*
 * Connects the scroll view, content layout, QR image and rule text fields of EtcActivity to views
 * by id, and releases them in unbind. The one-argument constructor searches the decor view, which
 * EtcActivity relies on when it calls ButterKnife.bind(this) after super.onCreate.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class EtcActivity_ViewBinding implements Unbinder {
  private EtcActivity target;

  @UiThread
  public EtcActivity_ViewBinding(EtcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EtcActivity_ViewBinding(EtcActivity target, View source) {
    this.target = target;

    // The field names differ from some ids, e.g. the field scrollView is found by id scrollview.
    // The description string names the field for the lookup's failure message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EtcActivity target = this.target;
    // unbind works once. After the first call target is null, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with null views, so code running after unbind must
    // not touch them.
    target.scrollView = null;
    target.rl_content = null;
    target.iv_qr_code = null;
    target.tv_rule = null;
  }
}
