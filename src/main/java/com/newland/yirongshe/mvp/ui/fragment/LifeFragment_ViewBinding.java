/*
 * Connects LifeFragment's views to its fields by id and sends clicks on the chat icon and on the
 * release view to the fragment's onClick. Every lookup is required, so a missing id or a wrong
 * view type throws while binding. unbind clears the fields and detaches both click listeners, and
 * it may run only once.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LifeFragment_ViewBinding implements Unbinder {
  private LifeFragment target;

  /**
   * Held here so unbind can still detach its listener after target.iv_chat has been cleared.
   */
  private View ivChatView;

  /**
   * The release view has no field on the fragment, so this is its only reference.
   */
  private View releaseProduckView;

  @UiThread
  public LifeFragment_ViewBinding(final LifeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartLy = Utils.findRequiredViewAsType(source, R.id.smart_ly, "field 'smartLy'", SmartRefreshLayout.class);
    target.fyMain = Utils.findRequiredViewAsType(source, R.id.fy_main, "field 'fyMain'", FrameLayout.class);
    // One lookup serves both the iv_chat field and its click listener.
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'iv_chat' and method 'onClick'");
    target.iv_chat = Utils.castView(view, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    ivChatView = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after the previous
    // one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Kept as a plain View with no cast, so any view type under this id is accepted.
    target.red_dot = Utils.findRequiredView(source, R.id.red_dot, "field 'red_dot'");
    view = Utils.findRequiredView(source, R.id.iv_release_produck, "method 'onClick'");
    releaseProduckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartLy = null;
    target.fyMain = null;
    target.iv_chat = null;
    target.red_dot = null;

    // Detaching the listeners drops the anonymous callbacks that hold the fragment.
    ivChatView.setOnClickListener(null);
    ivChatView = null;
    releaseProduckView.setOnClickListener(null);
    releaseProduckView = null;
  }
}
