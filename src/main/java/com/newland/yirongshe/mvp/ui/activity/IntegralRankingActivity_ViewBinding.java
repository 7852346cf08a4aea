/*
 * Binds IntegralRankingActivity's fields to views found by id under a root view and routes clicks
 * on the back view to onViewClicked. Missing or mistyped ids fail at bind time with the field
 * named in the error. unbind nulls every field, detaches the one listener and refuses a second
 * call.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralRankingActivity_ViewBinding implements Unbinder {
  private IntegralRankingActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View view2131296377;

  @UiThread
  public IntegralRankingActivity_ViewBinding(IntegralRankingActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRankingActivity_ViewBinding(final IntegralRankingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ryBar = Utils.findRequiredViewAsType(source, R.id.ry_bar, "field 'ryBar'", RelativeLayout.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartLy = Utils.findRequiredViewAsType(source, R.id.smart_ly, "field 'smartLy'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRankingActivity target = this.target;
    // A second call fails here, since target is cleared immediately after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.ryBar = null;
    target.tvRanking = null;
    target.recyclerview = null;
    target.smartLy = null;

    view2131296377.setOnClickListener(null);
    view2131296377 = null;
  }
}
