/*
 * Binds QuizDetailActivity's recyclerView field to the view with that id, and clears it again on
 * unbind.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class QuizDetailActivity_ViewBinding implements Unbinder {
  private QuizDetailActivity target;

  @UiThread
  public QuizDetailActivity_ViewBinding(QuizDetailActivity target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizDetailActivity_ViewBinding(QuizDetailActivity target, View source) {
    this.target = target;

    // A required lookup: a missing id or a wrong view type fails here instead of leaving the field
    // null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizDetailActivity target = this.target;
    // Unbinding works once; the target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
