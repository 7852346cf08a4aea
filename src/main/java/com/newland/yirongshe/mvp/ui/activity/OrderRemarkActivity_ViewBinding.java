/*
 * Binds the text box, counter label and save button of OrderRemarkActivity to views found by id
 * under a root view, and nulls them in unbind. The one-argument form takes the window's decor view
 * as that root. A second unbind throws because the target reference is already cleared.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class OrderRemarkActivity_ViewBinding implements Unbinder {
  private OrderRemarkActivity target;

  @UiThread
  public OrderRemarkActivity_ViewBinding(OrderRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRemarkActivity_ViewBinding(OrderRemarkActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type makes ButterKnife throw here, naming the field in its
    // message.
    target.edtShortWordContent = Utils.findRequiredViewAsType(source, R.id.edt_short_word_content, "field 'edtShortWordContent'", EditText.class);
    target.tvCountLimit = Utils.findRequiredViewAsType(source, R.id.tv_count_limit, "field 'tvCountLimit'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtShortWordContent = null;
    target.tvCountLimit = null;
    target.tvSave = null;
  }
}
