/*
 * Connects SettleIn3Activity's annotated fields and its onClick method to views in the layout,
 * then releases them again. The constructor looks up each required view by id under the source
 * view and casts it to the field's type. The four clickable views get debouncing listeners that
 * all forward to target.onClick. unbind nulls those fields and detaches the listeners, and it may
 * run only once.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class SettleIn3Activity_ViewBinding implements Unbinder {
  private SettleIn3Activity target;

  /**
   * These references are kept only so unbind can detach the listeners; the activity has no fields
   * for tv_commit and tv_pre.
   */
  private View tvPrivateView;

  private View tvPublicView;

  private View tvCommitView;

  private View tvPreView;

  @UiThread
  public SettleIn3Activity_ViewBinding(SettleIn3Activity target) {
    // The window's decor view is used as the root, so the activity's whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettleIn3Activity_ViewBinding(final SettleIn3Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not the expected type; the description string
    // names the field in that error.
    target.ll_private = Utils.findRequiredViewAsType(source, R.id.ll_private, "field 'll_private'", LinearLayout.class);
    target.ll_public = Utils.findRequiredViewAsType(source, R.id.ll_public, "field 'll_public'", LinearLayout.class);
    // tv_private is both a field and a click source, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_private, "field 'tv_private' and method 'onClick'");
    target.tv_private = Utils.castView(view, R.id.tv_private, "field 'tv_private'", TextView.class);
    tvPrivateView = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_private = Utils.findRequiredViewAsType(source, R.id.iv_private, "field 'iv_private'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_public, "field 'tv_public' and method 'onClick'");
    target.tv_public = Utils.castView(view, R.id.tv_public, "field 'tv_public'", TextView.class);
    tvPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_public = Utils.findRequiredViewAsType(source, R.id.iv_public, "field 'iv_public'", ImageView.class);
    target.edt_private_name = Utils.findRequiredViewAsType(source, R.id.edt_private_name, "field 'edt_private_name'", EditText.class);
    target.edt_private_bank_card = Utils.findRequiredViewAsType(source, R.id.edt_private_bank_card, "field 'edt_private_bank_card'", EditText.class);
    target.edt_private_idcard = Utils.findRequiredViewAsType(source, R.id.edt_private_idcard, "field 'edt_private_idcard'", EditText.class);
    target.edt_private_bank_name = Utils.findRequiredViewAsType(source, R.id.edt_private_bank_name, "field 'edt_private_bank_name'", EditText.class);
    target.edt_private_phone = Utils.findRequiredViewAsType(source, R.id.edt_private_phone, "field 'edt_private_phone'", EditText.class);
    target.edt_public_name = Utils.findRequiredViewAsType(source, R.id.edt_public_name, "field 'edt_public_name'", EditText.class);
    target.edt_public_idcard = Utils.findRequiredViewAsType(source, R.id.edt_public_idcard, "field 'edt_public_idcard'", EditText.class);
    target.edt_public_bank_code = Utils.findRequiredViewAsType(source, R.id.edt_public_bank_code, "field 'edt_public_bank_code'", EditText.class);
    target.edt_public_bank_name = Utils.findRequiredViewAsType(source, R.id.edt_public_bank_name, "field 'edt_public_bank_name'", EditText.class);
    target.edt_public_phone = Utils.findRequiredViewAsType(source, R.id.edt_public_phone, "field 'edt_public_phone'", EditText.class);
    target.edt_public_lisence_code = Utils.findRequiredViewAsType(source, R.id.edt_public_lisence_code, "field 'edt_public_lisence_code'", EditText.class);
    // tv_commit has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre, "method 'onClick'");
    tvPreView = view;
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
    SettleIn3Activity target = this.target;
    // The first unbind clears target, so a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_private = null;
    target.ll_public = null;
    target.tv_private = null;
    target.iv_private = null;
    target.tv_public = null;
    target.iv_public = null;
    target.edt_private_name = null;
    target.edt_private_bank_card = null;
    target.edt_private_idcard = null;
    target.edt_private_bank_name = null;
    target.edt_private_phone = null;
    target.edt_public_name = null;
    target.edt_public_idcard = null;
    target.edt_public_bank_code = null;
    target.edt_public_bank_name = null;
    target.edt_public_phone = null;
    target.edt_public_lisence_code = null;

    // Clearing the listeners drops their reference to the activity, which the anonymous classes
    // hold through target.
    tvPrivateView.setOnClickListener(null);
    tvPrivateView = null;
    tvPublicView.setOnClickListener(null);
    tvPublicView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvPreView.setOnClickListener(null);
    tvPreView = null;
  }
}
