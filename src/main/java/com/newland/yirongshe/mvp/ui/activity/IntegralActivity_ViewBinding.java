/*
 * Connects IntegralActivity's annotated fields to views found by id under a root view, and routes
 * clicks on back, rule, shop and ranking to onViewClicked. Required lookups throw if an id is
 * missing or has the wrong type, naming the field in the message. unbind clears every field and
 * listener so the activity no longer holds the views, and it may be called only once.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * Holds a clickable view so unbind can detach its listener; there is one such field for each
   * view that has a click handler.
   */
  private View view2131296377;

  private View view2131298267;

  private View view2131297225;

  private View view2131297231;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when the view is absent or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296377 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view2131298267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ryBar = Utils.findRequiredViewAsType(source, R.id.ry_bar, "field 'ryBar'", RelativeLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_shop, "field 'lyShop' and method 'onViewClicked'");
    target.lyShop = Utils.castView(view, R.id.ly_shop, "field 'lyShop'", LinearLayout.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_ranking, "field 'lyRanking' and method 'onViewClicked'");
    target.lyRanking = Utils.castView(view, R.id.ly_ranking, "field 'lyRanking'", LinearLayout.class);
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcyIntegral = Utils.findRequiredViewAsType(source, R.id.rcy_integral, "field 'rcyIntegral'", RecyclerView.class);
    target.smartLy = Utils.findRequiredViewAsType(source, R.id.smart_ly, "field 'smartLy'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // Guards against a second unbind, since target is set to null right after this check and a
    // repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.tvRule = null;
    target.ryBar = null;
    target.tvIntegral = null;
    target.lyShop = null;
    target.tvRanking = null;
    target.lyRanking = null;
    target.rcyIntegral = null;
    target.smartLy = null;

    // Listeners are removed as well as references, because the click closures capture the activity
    // and would keep it reachable for as long as the views live.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131298267.setOnClickListener(null);
    view2131298267 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
  }
}
