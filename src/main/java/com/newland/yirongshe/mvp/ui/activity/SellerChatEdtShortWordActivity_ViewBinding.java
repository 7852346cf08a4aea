/*
 * Fills SellerChatEdtShortWordActivity's required rcyView field from its layout and clears it on
 * unbind; no click handlers are bound here, since the activity wires its own listeners in code.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class SellerChatEdtShortWordActivity_ViewBinding implements Unbinder {
  private SellerChatEdtShortWordActivity target;

  @UiThread
  public SellerChatEdtShortWordActivity_ViewBinding(SellerChatEdtShortWordActivity target) {
    // Looks up views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerChatEdtShortWordActivity_ViewBinding(SellerChatEdtShortWordActivity target, View source) {
    this.target = target;

    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerChatEdtShortWordActivity target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyView = null;
  }
}
