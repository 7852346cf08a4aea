/*
 * Binds the four row fields of PublicWelfareActivity and attaches a click listener to each that
 * forwards to onViewClicked. Each view is looked up once and cast to RelativeLayout for the
 * activity's field. It is also kept in a private field here, so unbind can detach its listener
 * after the activity fields are nulled. unbind clears both sets of references and throws if called
 * a second time.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class PublicWelfareActivity_ViewBinding implements Unbinder {
  private PublicWelfareActivity target;

  /**
   * These four fields hold the same view objects as the activity's row fields. They stay here so
   * unbind can still reach the views to remove their listeners.
   */
  private View zxwyView;

  private View nywdView;

  private View rxView;

  private View ynzxView;

  @UiThread
  public PublicWelfareActivity_ViewBinding(PublicWelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicWelfareActivity_ViewBinding(final PublicWelfareActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method, so a missing view reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.rl_zxwy, "field 'rlZxwy' and method 'onViewClicked'");
    target.rlZxwy = Utils.castView(view, R.id.rl_zxwy, "field 'rlZxwy'", RelativeLayout.class);
    zxwyView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has run the
    // re-enable it posts after a click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked row itself, whose id onViewClicked switches on.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nywd, "field 'rlNywd' and method 'onViewClicked'");
    target.rlNywd = Utils.castView(view, R.id.rl_nywd, "field 'rlNywd'", RelativeLayout.class);
    nywdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rx, "field 'rlRx' and method 'onViewClicked'");
    target.rlRx = Utils.castView(view, R.id.rl_rx, "field 'rlRx'", RelativeLayout.class);
    rxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ynzx, "field 'rlYnzx' and method 'onViewClicked'");
    target.rlYnzx = Utils.castView(view, R.id.rl_ynzx, "field 'rlYnzx'", RelativeLayout.class);
    ynzxView = view;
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
    PublicWelfareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlZxwy = null;
    target.rlNywd = null;
    target.rlRx = null;
    target.rlYnzx = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which still
    // point at the activity.
    zxwyView.setOnClickListener(null);
    zxwyView = null;
    nywdView.setOnClickListener(null);
    nywdView = null;
    rxView.setOnClickListener(null);
    rxView = null;
    ynzxView.setOnClickListener(null);
    ynzxView = null;
  }
}
