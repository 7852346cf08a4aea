/*
 * Binds each @BindView field of OrderDetailActivity to its view. Each id is looked up under a root
 * view and cast to the field's type, and the activity is remembered so that unbind can clear every
 * field again. Constructing this object performs the binding, and it fails at once if any required
 * view is missing or has the wrong type. unbind may be called only once, and it drops the
 * references so the activity no longer holds the views.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private OrderDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set,
   * or the first lookup fails.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // The quoted field description is used only in the exception message when the id is missing
    // from the layout or the found view is not a TextView.
    target.tvCopyOrder = Utils.findRequiredViewAsType(source, R.id.tv_copy_order, "field 'tvCopyOrder'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvSelectYns = Utils.findRequiredViewAsType(source, R.id.tv_selectYns, "field 'tvSelectYns'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvLabelNum = Utils.findRequiredViewAsType(source, R.id.tv_label_num, "field 'tvLabelNum'", TextView.class);
    target.tvSelectProduct = Utils.findRequiredViewAsType(source, R.id.tv_selectProduct, "field 'tvSelectProduct'", TextView.class);
    target.tvProductKind = Utils.findRequiredViewAsType(source, R.id.tv_product_kind, "field 'tvProductKind'", TextView.class);
    target.tvFarmVolume = Utils.findRequiredViewAsType(source, R.id.tv_farm_volume, "field 'tvFarmVolume'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvFormat = Utils.findRequiredViewAsType(source, R.id.tv_format, "field 'tvFormat'", TextView.class);
    target.tvSweetPercent = Utils.findRequiredViewAsType(source, R.id.tv_sweet_percent, "field 'tvSweetPercent'", TextView.class);
    target.tvHeat = Utils.findRequiredViewAsType(source, R.id.tv_heat, "field 'tvHeat'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tv_product_farmer = Utils.findRequiredViewAsType(source, R.id.tv_product_farmer, "field 'tv_product_farmer'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tvOrdertype = Utils.findRequiredViewAsType(source, R.id.tv_ordertype, "field 'tvOrdertype'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The grid container must be a RecyclerView in the layout; the activity later sets its layout
    // manager and adapter on this field.
    target.rcyImg = Utils.findRequiredViewAsType(source, R.id.rcy_img, "field 'rcyImg'", RecyclerView.class);
    // Bound as TextView, so the layout may use any TextView subclass here; the activity only sets
    // text and a hint on it.
    target.edt_place_description = Utils.findRequiredViewAsType(source, R.id.edt_place_description, "field 'edt_place_description'", TextView.class);
    target.tv_bq_type = Utils.findRequiredViewAsType(source, R.id.tv_bq_type, "field 'tv_bq_type'", TextView.class);
    target.edJgsmc = Utils.findRequiredViewAsType(source, R.id.ed_jgsmc, "field 'edJgsmc'", TextView.class);
    target.edJgsdz = Utils.findRequiredViewAsType(source, R.id.ed_jgsdz, "field 'edJgsdz'", TextView.class);
    target.tvJgTime = Utils.findRequiredViewAsType(source, R.id.tv_jg_time, "field 'tvJgTime'", TextView.class);
    target.edBcjgsl = Utils.findRequiredViewAsType(source, R.id.ed_bcjgsl, "field 'edBcjgsl'", TextView.class);
    target.edJggy = Utils.findRequiredViewAsType(source, R.id.ed_jggy, "field 'edJggy'", TextView.class);
    target.edBzsl = Utils.findRequiredViewAsType(source, R.id.ed_bzsl, "field 'edBzsl'", TextView.class);
    target.edScfmc = Utils.findRequiredViewAsType(source, R.id.ed_scfmc, "field 'edScfmc'", TextView.class);
    target.edScfdz = Utils.findRequiredViewAsType(source, R.id.ed_scfdz, "field 'edScfdz'", TextView.class);
    target.edScl = Utils.findRequiredViewAsType(source, R.id.ed_scl, "field 'edScl'", TextView.class);
    target.tvScTime = Utils.findRequiredViewAsType(source, R.id.tv_sc_time, "field 'tvScTime'", TextView.class);
    target.edScckdz = Utils.findRequiredViewAsType(source, R.id.ed_scckdz, "field 'edScckdz'", TextView.class);
    target.tvNcpType = Utils.findRequiredViewAsType(source, R.id.tv_ncp_type, "field 'tvNcpType'", TextView.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_timeType, "field 'tvTimeType'", TextView.class);
    target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_nameType, "field 'tvNameType'", TextView.class);
    target.tvWeightType = Utils.findRequiredViewAsType(source, R.id.tv_weightType, "field 'tvWeightType'", TextView.class);
    // The only RelativeLayout binding; changeTxt shows or hides this container depending on the
    // product type.
    target.rlTd = Utils.findRequiredViewAsType(source, R.id.rl_td, "field 'rlTd'", RelativeLayout.class);
    target.tvVolumeType = Utils.findRequiredViewAsType(source, R.id.tv_volumeType, "field 'tvVolumeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the stored target is already marked released.
    this.target = null;

    // Nulling each field releases the views; any activity code that touches them after this would
    // hit null references.
    target.tvCopyOrder = null;
    target.tvOrder = null;
    target.tvDate = null;
    target.tvState = null;
    target.tvSelectYns = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.tvCode = null;
    target.tvLabelNum = null;
    target.tvSelectProduct = null;
    target.tvProductKind = null;
    target.tvFarmVolume = null;
    target.tvAddress = null;
    target.tvWeight = null;
    target.tvFormat = null;
    target.tvSweetPercent = null;
    target.tvHeat = null;
    target.tvDescription = null;
    target.tv_product_farmer = null;
    target.tv_location = null;
    target.tvOrdertype = null;
    target.tvTime = null;
    // The grid is released like the text views; its adapter stays referenced by the activity's own
    // field.
    target.rcyImg = null;
    target.edt_place_description = null;
    target.tv_bq_type = null;
    target.edJgsmc = null;
    target.edJgsdz = null;
    target.tvJgTime = null;
    target.edBcjgsl = null;
    target.edJggy = null;
    target.edBzsl = null;
    target.edScfmc = null;
    target.edScfdz = null;
    target.edScl = null;
    target.tvScTime = null;
    target.edScckdz = null;
    target.tvNcpType = null;
    target.tvTimeType = null;
    target.tvNameType = null;
    target.tvWeightType = null;
    target.rlTd = null;
    target.tvVolumeType = null;
  }
}
