/*
 * Connects the activity's three EditText and two TextView fields to views looked up by id under a
 * root view. Clicks on the previous and next views are routed to onViewClicked through Butter
 * Knife's debouncing listener, which suppresses rapid repeat clicks. unbind undoes all of this,
 * and a second call fails.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class FarmersFiles2Activity_ViewBinding implements Unbinder {
  private FarmersFiles2Activity target;

  private View previousView;

  private View nextView;

  @UiThread
  public FarmersFiles2Activity_ViewBinding(FarmersFiles2Activity target) {
    // With no root given, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmersFiles2Activity_ViewBinding(final FarmersFiles2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.edPeoplenum = Utils.findRequiredViewAsType(source, R.id.ed_peoplenum, "field 'edPeoplenum'", EditText.class);
    target.edLivenum = Utils.findRequiredViewAsType(source, R.id.ed_livenum, "field 'edLivenum'", EditText.class);
    target.edOutnum = Utils.findRequiredViewAsType(source, R.id.ed_outnum, "field 'edOutnum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
    target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    // The clicked views are kept so that unbind can detach their listeners later.
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmersFiles2Activity target = this.target;
    // The target is cleared first, so a repeated unbind hits this guard instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPeoplenum = null;
    target.edLivenum = null;
    target.edOutnum = null;
    target.tvPrevious = null;
    target.tvNext = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // onViewClicked.
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
