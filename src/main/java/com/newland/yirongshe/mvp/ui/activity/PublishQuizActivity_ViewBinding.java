/*
 * Looks up the four views of PublishQuizActivity by id and stores them in its fields, then clears
 * them again on unbind. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType fails, naming the field, if a view is missing or of another type.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PublishQuizActivity_ViewBinding implements Unbinder {
  private PublishQuizActivity target;

  @UiThread
  public PublishQuizActivity_ViewBinding(PublishQuizActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishQuizActivity_ViewBinding(PublishQuizActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.search_page_flowlayout = Utils.findRequiredViewAsType(source, R.id.search_page_flowlayout, "field 'search_page_flowlayout'", TagFlowLayout.class);
    target.edt_title = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", EditText.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishQuizActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.search_page_flowlayout = null;
    target.edt_title = null;
    target.edt_content = null;
  }
}
