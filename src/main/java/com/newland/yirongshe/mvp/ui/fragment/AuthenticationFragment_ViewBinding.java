/*
 * Binds AuthenticationFragment's views: it assigns rlNlkc and attaches a click listener to six
 * entries, each forwarding to onViewClicked. It keeps each clicked view so unbind can detach its
 * listener and drop the fragment reference.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class AuthenticationFragment_ViewBinding implements Unbinder {
  private AuthenticationFragment target;

  /**
   * These view fields are kept only so unbind can remove the listeners set on them.
   */
  private View viewRlNlkc;

  private View viewLlBtGo;

  private View viewLlYnrz;

  private View viewLlYnyprz;

  private View viewLlBqsq;

  private View viewLlSjsq;

  @UiThread
  public AuthenticationFragment_ViewBinding(final AuthenticationFragment target, View source) {
    this.target = target;

    // rl_nlkc is both a bound field and a click target, so its lookup message names both.
    View view = Utils.findRequiredView(source, R.id.rl_nlkc, "field 'rlNlkc' and method 'onViewClicked'");
    target.rlNlkc = Utils.castView(view, R.id.rl_nlkc, "field 'rlNlkc'", RelativeLayout.class);
    viewRlNlkc = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining five entries are bound for clicks only and have no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_btGo, "method 'onViewClicked'");
    viewLlBtGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ynrz, "method 'onViewClicked'");
    viewLlYnrz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ynyprz, "method 'onViewClicked'");
    viewLlYnyprz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bqsq, "method 'onViewClicked'");
    viewLlBqsq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sjsq, "method 'onViewClicked'");
    viewLlSjsq = view;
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
    AuthenticationFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNlkc = null;

    // Detaching each listener stops the views from holding a reference to the fragment after
    // unbinding.
    viewRlNlkc.setOnClickListener(null);
    viewRlNlkc = null;
    viewLlBtGo.setOnClickListener(null);
    viewLlBtGo = null;
    viewLlYnrz.setOnClickListener(null);
    viewLlYnrz = null;
    viewLlYnyprz.setOnClickListener(null);
    viewLlYnyprz = null;
    viewLlBqsq.setOnClickListener(null);
    viewLlBqsq = null;
    viewLlSjsq.setOnClickListener(null);
    viewLlSjsq = null;
  }
}
