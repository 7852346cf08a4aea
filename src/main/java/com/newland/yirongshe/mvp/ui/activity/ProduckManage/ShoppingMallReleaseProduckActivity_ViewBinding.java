/*
 * Connects the product release activity to its layout. The constructor finds each required view by
 * id, type-checks most of them and writes them into the activity's fields. It attaches click
 * listeners to ten controls, and all of them call the activity's onViewClicked. The form inputs
 * (name, price, stock, weight and the two traceability codes) are bound as EditText without
 * listeners, so reading them is left to the activity. unbind nulls every bound field and detaches
 * the ten listeners, and the target field doubles as the flag that stops it running twice.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrenia.seller.im.ui.widget.switchbutton.SwitchButton;
import com.newland.yirongshe.R;

/**
 * 商城发布产品页面的视图绑定
 */
public class ShoppingMallReleaseProduckActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is what the unbind guard checks.
   */
  private ShoppingMallReleaseProduckActivity target;

  /**
   * The ten clickable views are kept separately so unbind can detach their listeners after the
   * activity's own fields are already nulled.
   */
  private View backView;
  private View rlProduckGroupingView;
  private View rlProduckSpecificationsView;
  private View lyFreightSettingView;
  private View tvStockView;
  private View tvUpperShelfView;
  private View ryProduckTypeView;
  private View rlClassificationView;
  private View lyEditView;
  private View rlProduckDesView;

  /**
   * Searches from the decor view, so setContentView must have run first. Otherwise the first
   * required lookup, vBar, throws IllegalStateException.
   */
  @UiThread
  public ShoppingMallReleaseProduckActivity_ViewBinding(ShoppingMallReleaseProduckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingMallReleaseProduckActivity_ViewBinding(final ShoppingMallReleaseProduckActivity target,
      View source) {
    // Set before the lookups. The inner listeners use the final parameter rather than this field,
    // so they keep calling the activity even after unbind clears the field, until the listeners
    // themselves are removed.
    this.target = target;

    View view;
    // vBar is fetched untyped, so only its presence under that id is required, not any particular
    // widget class.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    // Each clickable control uses one untyped lookup for both the cast field and the listener.
    // castView throws IllegalStateException if the widget in the layout is not the class named
    // here.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener lets one click through and drops further debounced clicks until its
    // re-enable step runs on the main thread, so a fast double tap yields a single onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlTopbg = Utils.findRequiredViewAsType(source, R.id.rl_topbg, "field 'rlTopbg'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_produck_grouping, "field 'rlProduckGrouping' and method 'onViewClicked'");
    target.rlProduckGrouping = Utils.castView(view, R.id.rl_produck_grouping, "field 'rlProduckGrouping'", RelativeLayout.class);
    rlProduckGroupingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // SwitchButton comes from a separate widget package, and the layout must use that class or a
    // subclass of it for the cast to pass.
    target.swFriendNotfaction = Utils.findRequiredViewAsType(source, R.id.sw_friend_notfaction, "field 'swFriendNotfaction'", SwitchButton.class);
    // The view-prefixed fields are bound as plain View, so only their existence is checked. Each
    // one sits beside an rl row with the matching name.
    target.viewProduckSpecifications = Utils.findRequiredView(source, R.id.view_produck_specifications, "field 'viewProduckSpecifications'");
    view = Utils.findRequiredView(source, R.id.rl_produck_specifications, "field 'rlProduckSpecifications' and method 'onViewClicked'");
    target.rlProduckSpecifications = Utils.castView(view, R.id.rl_produck_specifications, "field 'rlProduckSpecifications'", RelativeLayout.class);
    rlProduckSpecificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPrice = Utils.findRequiredView(source, R.id.view_price, "field 'viewPrice'");
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.viewStock = Utils.findRequiredView(source, R.id.view_stock, "field 'viewStock'");
    target.rlStock = Utils.findRequiredViewAsType(source, R.id.rl_stock, "field 'rlStock'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_freight_setting, "field 'lyFreightSetting' and method 'onViewClicked'");
    // lyFreightSetting is cast to RelativeLayout despite its ly prefix, and rlProduckDes below is
    // cast to LinearLayout. The casts follow the declared field types, so changing either widget
    // in the layout means changing the activity's field type too.
    target.lyFreightSetting = Utils.castView(view, R.id.ly_freight_setting, "field 'lyFreightSetting'", RelativeLayout.class);
    lyFreightSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProduckType = Utils.findRequiredViewAsType(source, R.id.tv_produck_type, "field 'tvProduckType'", TextView.class);
    // tvStock and tvUpperShelf are TextViews that take clicks directly rather than through an
    // enclosing row.
    view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onViewClicked'");
    target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
    tvStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upper_shelf, "field 'tvUpperShelf' and method 'onViewClicked'");
    target.tvUpperShelf = Utils.castView(view, R.id.tv_upper_shelf, "field 'tvUpperShelf'", TextView.class);
    tvUpperShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ry_produck_type, "field 'ryProduckType' and method 'onViewClicked'");
    target.ryProduckType = Utils.castView(view, R.id.ry_produck_type, "field 'ryProduckType'", RelativeLayout.class);
    ryProduckTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFreightTemplate = Utils.findRequiredViewAsType(source, R.id.tv_freight_template, "field 'tvFreightTemplate'", TextView.class);
    target.tvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClassification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_classification, "field 'rlClassification' and method 'onViewClicked'");
    target.rlClassification = Utils.castView(view, R.id.rl_classification, "field 'rlClassification'", RelativeLayout.class);
    rlClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text inputs get no listeners here, so any watching of their content has to be set up by
    // the activity.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvEtNumber = Utils.findRequiredViewAsType(source, R.id.tv_et_number, "field 'tvEtNumber'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'etStock'", EditText.class);
    target.lyAdd = Utils.findRequiredViewAsType(source, R.id.ly_add, "field 'lyAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_edit, "field 'lyEdit' and method 'onViewClicked'");
    target.lyEdit = Utils.castView(view, R.id.ly_edit, "field 'lyEdit'", RelativeLayout.class);
    lyEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // The two traceability codes each have a row, an input and a divider view. All six must exist
    // in the layout, whatever the activity does with them.
    target.rlTraceabilityCode = Utils.findRequiredViewAsType(source, R.id.rl_traceability_code, "field 'rlTraceabilityCode'", RelativeLayout.class);
    target.etTraceabilityCode = Utils.findRequiredViewAsType(source, R.id.et_traceability_code, "field 'etTraceabilityCode'", EditText.class);
    target.etTraceabilityCodeEnd = Utils.findRequiredViewAsType(source, R.id.et_traceability_code_end, "field 'etTraceabilityCodeEnd'", EditText.class);
    target.rlTraceabilityCodeEnd = Utils.findRequiredViewAsType(source, R.id.rl_traceability_code_end, "field 'rlTraceabilityCodeEnd'", RelativeLayout.class);
    target.viewTraceabilityCode = Utils.findRequiredView(source, R.id.view_traceability_code, "field 'viewTraceabilityCode'");
    target.viewTraceabilityCodeEnd = Utils.findRequiredView(source, R.id.view_traceability_code_end, "field 'viewTraceabilityCodeEnd'");
    view = Utils.findRequiredView(source, R.id.rl_produck_des, "field 'rlProduckDes' and method 'onViewClicked'");
    target.rlProduckDes = Utils.castView(view, R.id.rl_produck_des, "field 'rlProduckDes'", LinearLayout.class);
    rlProduckDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three bindings end the constructor. A binding added here needs a matching null
    // assignment in unbind.
    target.tvProduckSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_produck_specifications, "field 'tvProduckSpecifications'", TextView.class);
    target.rlWeight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
    target.viewWeight = Utils.findRequiredView(source, R.id.view_weight, "field 'viewWeight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingMallReleaseProduckActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before the views are, so the guard above already holds if a later step
    // fails.
    this.target = null;

    // Nulls all forty bound fields in the same order they were bound, so the activity no longer
    // references any view from this layout.
    target.vBar = null;
    target.back = null;
    target.titleName = null;
    target.rlTopbg = null;
    target.recyclerview = null;
    target.rlProduckGrouping = null;
    target.swFriendNotfaction = null;
    target.viewProduckSpecifications = null;
    target.rlProduckSpecifications = null;
    target.viewPrice = null;
    target.rlPrice = null;
    target.viewStock = null;
    target.rlStock = null;
    target.lyFreightSetting = null;
    target.tvProduckType = null;
    target.tvStock = null;
    target.tvUpperShelf = null;
    target.tvGroup = null;
    target.ryProduckType = null;
    target.tvFreightTemplate = null;
    target.tvClassification = null;
    target.rlClassification = null;
    target.etName = null;
    target.tvEtNumber = null;
    target.etPrice = null;
    target.etStock = null;
    target.lyAdd = null;
    target.lyEdit = null;
    target.etWeight = null;
    target.scrollview = null;
    target.rlTraceabilityCode = null;
    target.etTraceabilityCode = null;
    target.etTraceabilityCodeEnd = null;
    target.rlTraceabilityCodeEnd = null;
    target.viewTraceabilityCode = null;
    target.viewTraceabilityCodeEnd = null;
    target.rlProduckDes = null;
    target.tvProduckSpecifications = null;
    target.rlWeight = null;
    target.viewWeight = null;

    // Each listener is removed before its saved view is dropped. The constructor sets all ten
    // saved views, so none of them is null here once construction has succeeded.
    backView.setOnClickListener(null);
    backView = null;
    rlProduckGroupingView.setOnClickListener(null);
    rlProduckGroupingView = null;
    rlProduckSpecificationsView.setOnClickListener(null);
    rlProduckSpecificationsView = null;
    lyFreightSettingView.setOnClickListener(null);
    lyFreightSettingView = null;
    tvStockView.setOnClickListener(null);
    tvStockView = null;
    tvUpperShelfView.setOnClickListener(null);
    tvUpperShelfView = null;
    ryProduckTypeView.setOnClickListener(null);
    ryProduckTypeView = null;
    rlClassificationView.setOnClickListener(null);
    rlClassificationView = null;
    lyEditView.setOnClickListener(null);
    lyEditView = null;
    rlProduckDesView.setOnClickListener(null);
    rlProduckDesView = null;
  }
}
