/*
 * Binds FarmersFiles3Activity's views and click handlers to a root view and undoes the binding in
 * unbind. The constructor finds each required view by id and assigns it to the activity's field.
 * For the six clickable views it also attaches a listener that calls onViewClicked, and it keeps
 * the view in a field of its own. unbind clears the activity's fields, removes those listeners and
 * can run once per binding.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.ui.widget.LongClickButton;

public class FarmersFiles3Activity_ViewBinding implements Unbinder {
  private FarmersFiles3Activity target;

  private View view7f0907ad;

  private View view7f090783;

  private View view7f0902be;

  private View view7f0902bd;

  private View view7f090352;

  private View view7f090335;

  @UiThread
  public FarmersFiles3Activity_ViewBinding(FarmersFiles3Activity target) {
    // With only the activity given, views are looked up from its window's decor view, so the
    // layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmersFiles3Activity_ViewBinding(FarmersFiles3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without any of these ids fails at
    // bind time, not later on click.
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
    target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    // Kept so unbind can remove the listener from this exact view.
    view7f0907ad = view;
    // The debouncing listener filters out rapid repeated clicks before calling onViewClicked with
    // the view, whose id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only found and cast; they need no field here because unbind
    // has no listener to remove.
    target.nscvView = Utils.findRequiredViewAsType(source, R.id.nscv_view, "field 'nscvView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f090783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_far_cut, "field 'ivFarCut' and method 'onViewClicked'");
    target.ivFarCut = Utils.castView(view, R.id.iv_far_cut, "field 'ivFarCut'", LongClickButton.class);
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_far_add, "field 'ivFarAdd' and method 'onViewClicked'");
    target.ivFarAdd = Utils.castView(view, R.id.iv_far_add, "field 'ivFarAdd'", LongClickButton.class);
    view7f0902bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_far_cut, "field 'llFarCut' and method 'onViewClicked'");
    target.llFarCut = Utils.castView(view, R.id.ll_far_cut, "field 'llFarCut'", LinearLayout.class);
    view7f090352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addItem, "field 'llAddItem' and method 'onViewClicked'");
    target.llAddItem = Utils.castView(view, R.id.ll_addItem, "field 'llAddItem'", LinearLayout.class);
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmersFiles3Activity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrevious = null;
    target.nscvView = null;
    target.tvNext = null;
    target.ivFarCut = null;
    target.ivFarAdd = null;
    target.edNum = null;
    target.rcyView = null;
    target.llFarCut = null;
    target.llAddItem = null;

    // Removing each listener drops the click handlers' reference to the activity.
    view7f0907ad.setOnClickListener(null);
    view7f0907ad = null;
    view7f090783.setOnClickListener(null);
    view7f090783 = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
    view7f090352.setOnClickListener(null);
    view7f090352 = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
  }
}
