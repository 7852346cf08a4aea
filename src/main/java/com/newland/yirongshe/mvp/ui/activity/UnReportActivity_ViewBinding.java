/*
 * Binds the views of UnReportActivity's layout to the activity's fields and sends clicks on the
 * back view to the activity's onViewClicked, then undoes both on unbind. The one-argument
 * constructor binds against the window's decor view, and the two-argument constructor does the
 * lookups. Each lookup throws if the id is absent or the view has another type. unbind may run
 * only once, because the first call clears the target.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class UnReportActivity_ViewBinding implements Unbinder {
  private UnReportActivity target;

  /**
   * Kept so that unbind can still remove the back view's click listener after the activity's own
   * back field has been nulled.
   */
  private View viewBack;

  @UiThread
  public UnReportActivity_ViewBinding(UnReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnReportActivity_ViewBinding(final UnReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops clicks that come in quick succession, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.topMessage = Utils.findRequiredViewAsType(source, R.id.top_message, "field 'topMessage'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnReportActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.topMessage = null;
    target.recyclerview = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
