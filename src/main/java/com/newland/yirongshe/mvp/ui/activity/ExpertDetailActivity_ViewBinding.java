/*
 * Connects ExpertDetailActivity's eight view fields to the views with matching ids and releases
 * them on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument form accepts any root view that contains these ids. Each lookup fails at once if a
 * view is missing or has another type, so the layout must provide every id. unbind sets the stored
 * target to null before clearing the fields, and a second call throws instead of clearing twice.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.newland.yirongshe.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ExpertDetailActivity_ViewBinding implements Unbinder {
  private ExpertDetailActivity target;

  @UiThread
  public ExpertDetailActivity_ViewBinding(ExpertDetailActivity target) {
    // The decor view covers the whole window, so any view set by the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertDetailActivity_ViewBinding(ExpertDetailActivity target, View source) {
    // Kept so that unbind can clear the same activity's fields later.
    this.target = target;

    target.search_page_flowlayout = Utils.findRequiredViewAsType(source, R.id.search_page_flowlayout, "field 'search_page_flowlayout'", TagFlowLayout.class);
    target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expand_text_view'", ExpandableTextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.headPhoto = Utils.findRequiredViewAsType(source, R.id.headPhoto, "field 'headPhoto'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertDetailActivity target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the fields are released even though the check above already passed.
    this.target = null;

    target.search_page_flowlayout = null;
    target.expand_text_view = null;
    target.recyclerview = null;
    target.headPhoto = null;
    target.tv_name = null;
    target.title = null;
    target.position = null;
    target.tv_count = null;
  }
}
