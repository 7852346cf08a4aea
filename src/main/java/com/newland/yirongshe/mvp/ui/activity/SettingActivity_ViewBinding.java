/*
 * Connects the settings screen's views to SettingActivity. Each required view is looked up in the
 * source view, and six of them are stored in the activity's fields. Clicks on all eight views go
 * to the activity's onViewClicked. The private view fields keep the exact instances that got
 * listeners, so unbind can detach those listeners later. unbind may run only once; a second call
 * throws. Two views, rl_modify_phone and rl_zx, are wired for clicks only and never assigned to an
 * activity field.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each of these eight fields holds the view its listener was set on, so unbind can still reach
   * it after the activity's own fields are nulled.
   */
  private View viewIvBack;

  private View viewRlModifyPwd;

  private View viewRlCleanCache;

  private View viewRlModifyName;

  private View viewRlAboutUs;

  private View viewRlUnlogin;

  private View viewRlModifyPhone;

  private View viewRlZx;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is absent, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_pwd, "field 'rlModifyPwd' and method 'onViewClicked'");
    target.rlModifyPwd = Utils.castView(view, R.id.rl_modify_pwd, "field 'rlModifyPwd'", RelativeLayout.class);
    viewRlModifyPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "field 'rlCleanCache' and method 'onViewClicked'");
    target.rlCleanCache = Utils.castView(view, R.id.rl_clean_cache, "field 'rlCleanCache'", RelativeLayout.class);
    viewRlCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_name, "field 'rlModifyName' and method 'onViewClicked'");
    target.rlModifyName = Utils.castView(view, R.id.rl_modify_name, "field 'rlModifyName'", RelativeLayout.class);
    viewRlModifyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    viewRlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unlogin, "field 'rlUnlogin' and method 'onViewClicked'");
    target.rlUnlogin = Utils.castView(view, R.id.rl_unlogin, "field 'rlUnlogin'", RelativeLayout.class);
    viewRlUnlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and rl_zx are bound for their click only, so the activity has no field to fill or
    // clear for them.
    view = Utils.findRequiredView(source, R.id.rl_modify_phone, "method 'onViewClicked'");
    viewRlModifyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zx, "method 'onViewClicked'");
    viewRlZx = view;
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
    SettingActivity target = this.target;
    // Reading target once and then nulling it makes a second unbind fail fast instead of touching
    // already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlModifyPwd = null;
    target.rlCleanCache = null;
    target.rlModifyName = null;
    target.rlAboutUs = null;
    target.rlUnlogin = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlModifyPwd.setOnClickListener(null);
    viewRlModifyPwd = null;
    viewRlCleanCache.setOnClickListener(null);
    viewRlCleanCache = null;
    viewRlModifyName.setOnClickListener(null);
    viewRlModifyName = null;
    viewRlAboutUs.setOnClickListener(null);
    viewRlAboutUs = null;
    viewRlUnlogin.setOnClickListener(null);
    viewRlUnlogin = null;
    viewRlModifyPhone.setOnClickListener(null);
    viewRlModifyPhone = null;
    viewRlZx.setOnClickListener(null);
    viewRlZx = null;
  }
}
