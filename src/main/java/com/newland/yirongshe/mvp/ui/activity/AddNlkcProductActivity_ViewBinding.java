/*
 * Binds AddNlkcProductActivity's llView field to the ll_view view and clears it again on unbind.
 * The one-argument constructor searches the activity's whole decor view, so the content must
 * already be set.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class AddNlkcProductActivity_ViewBinding implements Unbinder {
  private AddNlkcProductActivity target;

  @UiThread
  public AddNlkcProductActivity_ViewBinding(AddNlkcProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNlkcProductActivity_ViewBinding(AddNlkcProductActivity target, View source) {
    this.target = target;

    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNlkcProductActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llView = null;
  }
}
