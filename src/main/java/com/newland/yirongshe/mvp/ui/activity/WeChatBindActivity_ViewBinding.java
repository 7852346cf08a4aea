/*
 * Assigns the two PowerfulEditText inputs, the action button and the return text of
 * WeChatBindActivity from the given root view, or from the window's decor view by default, and
 * nulls them on unbind. Each lookup throws if the id is absent or the view has another type.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.ui.widget.PowerfulEditText;

public class WeChatBindActivity_ViewBinding implements Unbinder {
  private WeChatBindActivity target;

  @UiThread
  public WeChatBindActivity_ViewBinding(WeChatBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatBindActivity_ViewBinding(WeChatBindActivity target, View source) {
    this.target = target;

    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", PowerfulEditText.class);
    target.edtPhoneCode = Utils.findRequiredViewAsType(source, R.id.edt_phone_code, "field 'edtPhoneCode'", PowerfulEditText.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.tv_return = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tv_return'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatBindActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of writing nulls into a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUsername = null;
    target.edtPhoneCode = null;
    target.tvAction = null;
    target.tv_return = null;
  }
}
