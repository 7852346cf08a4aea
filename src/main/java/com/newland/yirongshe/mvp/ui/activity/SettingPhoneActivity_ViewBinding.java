/*
 * Connects SettingPhoneActivity to its layout. The constructor finds each required view by id
 * under a root view, casts it, stores it on the activity, and routes clicks from the four buttons
 * and the back icon to the activity's onClick. unbind undoes all of this: it clears the activity's
 * view fields, detaches every listener and may run only once.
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

public class SettingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind therefore finds null and throws.
   */
  private SettingPhoneActivity target;

  /**
   * These references exist only so unbind can detach the listeners; iv_back has no activity field,
   * so ivBackView is its only reference.
   */
  private View tvGetCodeoldView;

  private View tvGetCodeNewView;

  private View tvPostOldView;

  private View tvPostView;

  private View ivBackView;

  @UiThread
  public SettingPhoneActivity_ViewBinding(SettingPhoneActivity target) {
    // Uses the window's decor view as root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPhoneActivity_ViewBinding(final SettingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception thrown when the id is absent or the
    // view has the wrong type.
    target.etOldPhone = Utils.findRequiredViewAsType(source, R.id.et_old_phone, "field 'etOldPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCodeold, "field 'tvGetCodeold' and method 'onClick'");
    target.tvGetCodeold = Utils.castView(view, R.id.tv_getCodeold, "field 'tvGetCodeold'", TextView.class);
    tvGetCodeoldView = view;
    // Debounced so a rapid double tap on a send-code button produces one onClick, not two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etCodeNew = Utils.findRequiredViewAsType(source, R.id.et_code_new, "field 'etCodeNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCodeNew, "field 'tvGetCodeNew' and method 'onClick'");
    target.tvGetCodeNew = Utils.castView(view, R.id.tv_getCodeNew, "field 'tvGetCodeNew'", TextView.class);
    tvGetCodeNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_postOld, "field 'tvPostOld' and method 'onClick'");
    target.tvPostOld = Utils.castView(view, R.id.tv_postOld, "field 'tvPostOld'", TextView.class);
    tvPostOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for its click, which onClick maps to finish.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPhoneActivity target = this.target;
    // Guards against a second unbind after the fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPhone = null;
    target.etCode = null;
    target.tvGetCodeold = null;
    target.etNewPhone = null;
    target.etCodeNew = null;
    target.tvGetCodeNew = null;
    target.tvPostOld = null;
    target.tvPost = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    tvGetCodeoldView.setOnClickListener(null);
    tvGetCodeoldView = null;
    tvGetCodeNewView.setOnClickListener(null);
    tvGetCodeNewView = null;
    tvPostOldView.setOnClickListener(null);
    tvPostOldView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
