/*
 * Finds the login screen's views under a root view, stores them in the activity's fields, and
 * sends clicks on nine of them to the activity's single onViewClicked method. Every lookup is
 * required, so the constructor must run on the UI thread after the activity's layout is in place;
 * a missing id or a view of the wrong type makes ButterKnife throw. The clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners. unbind then clears
 * both sets of references, and it may run only once per binding.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.ui.widget.PowerfulEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; null means unbind has already run.
   */
  private LoginActivity target;

  /**
   * Each of these nine View fields keeps a view that got a click listener, so unbind can remove
   * that listener without searching the layout again.
   */
  private View tvActionView;

  private View tvLoginTypeView;

  private View tvForgetPasswordView;

  private View tvAgreementView;

  private View tvYsView;

  private View tvRegisterView;

  private View tvBythewayView;

  private View tvYnsApplyView;

  private View llWechatView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", PowerfulEditText.class);
    target.edtPasswrod = Utils.findRequiredViewAsType(source, R.id.edt_passwrod, "field 'edtPasswrod'", PowerfulEditText.class);
    // A clickable view is first found untyped into the shared local so that the same reference can
    // be cast into the activity's typed field and also saved in this object's holder field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    tvActionView = view;
    // The debouncing listener drops rapid repeat clicks. All nine handlers call the same
    // onViewClicked, so the activity must tell the views apart by the id of the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    tvLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that get no listener are looked up and cast in one call and are not kept here, because
    // unbind has nothing to detach from them.
    target.cbCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_checkBox, "field 'cbCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_ys, "field 'tvYs' and method 'onViewClicked'");
    target.tvYs = Utils.castView(view, R.id.tv_ys, "field 'tvYs'", TextView.class);
    tvYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bytheway, "field 'tvBytheway' and method 'onViewClicked'");
    target.tvBytheway = Utils.castView(view, R.id.tv_bytheway, "field 'tvBytheway'", TextView.class);
    tvBythewayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtPhoneCode = Utils.findRequiredViewAsType(source, R.id.edt_phone_code, "field 'edtPhoneCode'", PowerfulEditText.class);
    target.edtSetPassword = Utils.findRequiredViewAsType(source, R.id.edt_set_password, "field 'edtSetPassword'", PowerfulEditText.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yns_apply, "field 'tvYnsApply' and method 'onViewClicked'");
    target.tvYnsApply = Utils.castView(view, R.id.tv_yns_apply, "field 'tvYnsApply'", TextView.class);
    tvYnsApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity field is named ll_wechat while the holder here is llWechatView; both refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat' and method 'onViewClicked'");
    target.ll_wechat = Utils.castView(view, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_divider = Utils.findRequiredViewAsType(source, R.id.ll_divider, "field 'll_divider'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, or the listeners and field
   * references stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second call fail with
    // IllegalStateException instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means those views can no longer be reached through the
    // activity after unbind.
    target.title = null;
    target.edtUsername = null;
    target.edtPasswrod = null;
    target.tvAction = null;
    target.tvLoginType = null;
    target.tvForgetPassword = null;
    target.tvAgreement = null;
    target.cbCheckBox = null;
    target.tvYs = null;
    target.tvRegister = null;
    target.tvBytheway = null;
    target.edtPhoneCode = null;
    target.edtSetPassword = null;
    target.fl = null;
    target.tvYnsApply = null;
    target.ll_wechat = null;
    target.ll_divider = null;

    // Listeners are removed before the holders are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    tvLoginTypeView.setOnClickListener(null);
    tvLoginTypeView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvYsView.setOnClickListener(null);
    tvYsView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvBythewayView.setOnClickListener(null);
    tvBythewayView = null;
    tvYnsApplyView.setOnClickListener(null);
    tvYnsApplyView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
  }
}
