/*
 * Connects AddProductActivity to its layout with ButterKnife. The constructor looks up the two
 * EditText fields and the submit view, and sends submit clicks to onViewClicked. unbind undoes all
 * of this and may be called only once.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class AddProductActivity_ViewBinding implements Unbinder {
  private AddProductActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor sets on this view.
   */
  private View submitView;

  @UiThread
  public AddProductActivity_ViewBinding(AddProductActivity target) {
    // Searches the whole window through the decor view, so the ids may sit anywhere in the
    // activity's layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtType = Utils.findRequiredViewAsType(source, R.id.edt_type, "field 'edtType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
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
    AddProductActivity target = this.target;
    // Nulling this.target right after the check makes a second unbind fail here, instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtType = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
