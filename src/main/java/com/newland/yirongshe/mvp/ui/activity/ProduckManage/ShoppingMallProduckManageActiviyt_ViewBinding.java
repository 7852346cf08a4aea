/*
 * Connects the product management activity to its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches a click listener to nine of
 * those views, and every listener forwards to the activity's onViewClicked. unbind reverses all of
 * this: it nulls the activity's view fields and detaches every listener. It may run only once per
 * binding. The binding has to be built on the UI thread after the activity's layout is in place.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

/**
 * 商城产品管理页面的视图绑定
 */
public class ShoppingMallProduckManageActiviyt_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and reset to null by unbind, and null
   * is what marks the binding as already cleared.
   */
  private ShoppingMallProduckManageActiviyt target;

  /**
   * Clickable views are kept here as well as in the activity's fields, so unbind can still reach
   * them to remove their listeners. Each listener captures the activity, so detaching it drops
   * that reference.
   */
  private View backView;
  private View rlInSalesView;
  private View rlWarehouseView;
  private View rlSoldOutView;
  private View tvBatchManageView;
  private View lyRealeaseeView;
  private View lyAllSelView;
  private View lyLowerShelfView;
  private View lyDelView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. If an id is missing, findRequiredView throws IllegalStateException naming the field.
   */
  @UiThread
  public ShoppingMallProduckManageActiviyt_ViewBinding(ShoppingMallProduckManageActiviyt target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingMallProduckManageActiviyt_ViewBinding(final ShoppingMallProduckManageActiviyt target,
      View source) {
    // Stored before any lookup. If a lookup below throws, the constructor fails and no binding
    // object reaches the caller.
    this.target = target;

    View view;
    // A clickable view is fetched once untyped and then cast separately, because that same
    // instance is both saved for unbind and given the listener. castView throws
    // IllegalStateException when the widget in the layout is not the declared type, here an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still waiting to be re-enabled on the main thread, so a quick double tap calls onViewClicked
    // once. Every clickable view here passes itself to that one method, which can only tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlTopbg = Utils.findRequiredViewAsType(source, R.id.rl_topbg, "field 'rlTopbg'", RelativeLayout.class);
    target.tvInSales = Utils.findRequiredViewAsType(source, R.id.tv_in_sales, "field 'tvInSales'", TextView.class);
    // Bound as a plain View with no cast, so any widget type under this id satisfies the binding;
    // only its presence is checked.
    target.ivInSales = Utils.findRequiredView(source, R.id.iv_in_sales, "field 'ivInSales'");
    // The in sales, warehouse and sold out rows follow the same pattern as back: the rl row takes
    // clicks, while its tv and iv companions are stored without listeners.
    view = Utils.findRequiredView(source, R.id.rl_in_sales, "field 'rlInSales' and method 'onViewClicked'");
    target.rlInSales = Utils.castView(view, R.id.rl_in_sales, "field 'rlInSales'", RelativeLayout.class);
    rlInSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.ivWarehouse = Utils.findRequiredView(source, R.id.iv_warehouse, "field 'ivWarehouse'");
    view = Utils.findRequiredView(source, R.id.rl_warehouse, "field 'rlWarehouse' and method 'onViewClicked'");
    target.rlWarehouse = Utils.castView(view, R.id.rl_warehouse, "field 'rlWarehouse'", RelativeLayout.class);
    rlWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
    target.ivSoldOut = Utils.findRequiredView(source, R.id.iv_sold_out, "field 'ivSoldOut'");
    view = Utils.findRequiredView(source, R.id.rl_sold_out, "field 'rlSoldOut' and method 'onViewClicked'");
    target.rlSoldOut = Utils.castView(view, R.id.rl_sold_out, "field 'rlSoldOut'", RelativeLayout.class);
    rlSoldOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewpager and vBar have no handlers, and vBar, like the iv fields, stays an untyped View.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    view = Utils.findRequiredView(source, R.id.tv_batch_manage, "field 'tvBatchManage' and method 'onViewClicked'");
    target.tvBatchManage = Utils.castView(view, R.id.tv_batch_manage, "field 'tvBatchManage'", TextView.class);
    tvBatchManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_realeasee, "field 'lyRealeasee' and method 'onViewClicked'");
    target.lyRealeasee = Utils.castView(view, R.id.ly_realeasee, "field 'lyRealeasee'", LinearLayout.class);
    lyRealeaseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlDel is only stored. Unlike lyAllSel, lyLowerShelf and lyDel below, it gets no click
    // listener, so it has no saved view and no entry in unbind's listener cleanup.
    target.rlDel = Utils.findRequiredViewAsType(source, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_all_sel, "field 'lyAllSel' and method 'onViewClicked'");
    target.lyAllSel = Utils.castView(view, R.id.ly_all_sel, "field 'lyAllSel'", LinearLayout.class);
    lyAllSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_lower_shelf, "field 'lyLowerShelf' and method 'onViewClicked'");
    target.lyLowerShelf = Utils.castView(view, R.id.ly_lower_shelf, "field 'lyLowerShelf'", LinearLayout.class);
    lyLowerShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_del, "field 'lyDel' and method 'onViewClicked'");
    target.lyDel = Utils.castView(view, R.id.ly_del, "field 'lyDel'", LinearLayout.class);
    lyDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two fields are typed lookups without listeners. Any field added here needs a
    // matching null assignment in unbind.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvUpperLower = Utils.findRequiredViewAsType(source, R.id.tv_upper_lower, "field 'tvUpperLower'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingMallProduckManageActiviyt target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means any later unbind hits the guard above, even if a step below
    // throws.
    this.target = null;

    // Every field set in the constructor is nulled so the activity keeps no view references after
    // unbinding. A field left out of this list would keep its view.
    target.back = null;
    target.titleName = null;
    target.rlTopbg = null;
    target.tvInSales = null;
    target.ivInSales = null;
    target.rlInSales = null;
    target.tvWarehouse = null;
    target.ivWarehouse = null;
    target.rlWarehouse = null;
    target.tvSoldOut = null;
    target.ivSoldOut = null;
    target.rlSoldOut = null;
    target.viewpager = null;
    target.vBar = null;
    target.tvBatchManage = null;
    target.lyRealeasee = null;
    target.rlDel = null;
    target.lyAllSel = null;
    target.lyLowerShelf = null;
    target.lyDel = null;
    target.ivSelect = null;
    target.tvUpperLower = null;

    // Removing each listener releases the anonymous class that captures the activity, and then the
    // saved view is dropped. These fields are non-null here because the constructor assigns all
    // nine before it returns.
    backView.setOnClickListener(null);
    backView = null;
    rlInSalesView.setOnClickListener(null);
    rlInSalesView = null;
    rlWarehouseView.setOnClickListener(null);
    rlWarehouseView = null;
    rlSoldOutView.setOnClickListener(null);
    rlSoldOutView = null;
    tvBatchManageView.setOnClickListener(null);
    tvBatchManageView = null;
    lyRealeaseeView.setOnClickListener(null);
    lyRealeaseeView = null;
    lyAllSelView.setOnClickListener(null);
    lyAllSelView = null;
    lyLowerShelfView.setOnClickListener(null);
    lyLowerShelfView = null;
    lyDelView.setOnClickListener(null);
    lyDelView = null;
  }
}
