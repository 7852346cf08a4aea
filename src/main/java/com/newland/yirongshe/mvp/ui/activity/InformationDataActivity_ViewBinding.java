/*
 * Connects the activity's fields to views in its layout and routes clicks on five of those views
 * to onViewClicked. The constructor must run on the UI thread after the content is set. unbind
 * undoes the work, leaving neither the activity nor the views holding onto each other.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.newland.yirongshe.R;

public class InformationDataActivity_ViewBinding implements Unbinder {
  private InformationDataActivity target;

  private View ivCloseView;

  private View rlAynsView;

  private View rlBynsView;

  private View rlYyzxView;

  private View tvSelectDateView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  @UiThread
  public InformationDataActivity_ViewBinding(InformationDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationDataActivity_ViewBinding(final InformationDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The clickable view is kept so that unbind can remove its listener later.
    ivCloseView = view;
    // The debouncing listener ignores any further clicks until the reset it posts to the main
    // thread has run, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bar container, the charts and the count labels are bound without listeners, because only
    // the five ids in the click annotation have handlers.
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ayns, "field 'rlAyns' and method 'onViewClicked'");
    target.rlAyns = Utils.castView(view, R.id.ll_ayns, "field 'rlAyns'", LinearLayout.class);
    rlAynsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_byns, "field 'rlByns' and method 'onViewClicked'");
    target.rlByns = Utils.castView(view, R.id.ll_byns, "field 'rlByns'", LinearLayout.class);
    rlBynsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yyzx, "field 'rlYyzx' and method 'onViewClicked'");
    target.rlYyzx = Utils.castView(view, R.id.ll_yyzx, "field 'rlYyzx'", LinearLayout.class);
    rlYyzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", PieChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", HorizontalBarChart.class);
    target.tvNumA = Utils.findRequiredViewAsType(source, R.id.tv_numA, "field 'tvNumA'", TextView.class);
    target.tvNumB = Utils.findRequiredViewAsType(source, R.id.tv_numB, "field 'tvNumB'", TextView.class);
    target.tvNumC = Utils.findRequiredViewAsType(source, R.id.tv_numC, "field 'tvNumC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tv_select_date' and method 'onViewClicked'");
    target.tv_select_date = Utils.castView(view, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
    tvSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is cleared first, so a second call throws instead of clearing fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    InformationDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from keeping destroyed views alive.
    target.ivClose = null;
    target.llBar = null;
    target.rlAyns = null;
    target.rlByns = null;
    target.rlYyzx = null;
    target.chart = null;
    target.barChart = null;
    target.tvNumA = null;
    target.tvNumB = null;
    target.tvNumC = null;
    target.tv_select_date = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer hold a reference to it.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlAynsView.setOnClickListener(null);
    rlAynsView = null;
    rlBynsView.setOnClickListener(null);
    rlBynsView = null;
    rlYyzxView.setOnClickListener(null);
    rlYyzxView = null;
    tvSelectDateView.setOnClickListener(null);
    tvSelectDateView = null;
  }
}
