/*
 * Connects a FarmQuizActivity to its layout. The constructor finds the question list, refresh
 * container, quiz label and quiz row under a root view and stores them in the activity's fields.
 * unbind clears those fields so the activity stops holding the views. The one-argument form uses
 * the window's decor view as the root.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FarmQuizActivity_ViewBinding implements Unbinder {
  private FarmQuizActivity target;

  @UiThread
  public FarmQuizActivity_ViewBinding(FarmQuizActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmQuizActivity_ViewBinding(FarmQuizActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all four ids.
    target.questionRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_recyclerview, "field 'questionRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_quiz = Utils.findRequiredViewAsType(source, R.id.tv_quiz, "field 'tv_quiz'", TextView.class);
    target.ll_quiz = Utils.findRequiredViewAsType(source, R.id.ll_quiz, "field 'll_quiz'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmQuizActivity target = this.target;
    // The first call sets target to null, so a second unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionRecyclerView = null;
    target.refreshLayout = null;
    target.tv_quiz = null;
    target.ll_quiz = null;
  }
}
