/*
 * Connects AddOrderActivity's view fields to the views of its layout and routes clicks on ten of
 * them to the activity's single onViewClicked method. unbind then undoes all of it. The
 * constructor looks up each id under the source view and assigns the activity's field directly.
 * For the clickable views it also keeps the found view in a private field and attaches a
 * debouncing listener. unbind first nulls its own target, then clears the activity's bound fields,
 * and finally removes each stored listener so the views stop referencing the activity.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.ui.widget.RegionNumberEditText;

public class AddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private AddOrderActivity target;

  /**
   * Views that get click listeners are kept here because unbind still needs them to remove the
   * listeners after the activity's own fields have been cleared.
   */
  private View copyOrderView;
  private View addressView;
  private View selectProductView;
  private View submitView;
  private View locationView;
  private View ncptypeView;
  private View selectProductDateView;
  private View bqTypeView;
  private View jgTimeView;
  private View scTimeView;

  @UiThread
  public AddOrderActivity_ViewBinding(AddOrderActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found. setContentView must already have run, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrderActivity_ViewBinding(final AddOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view is not the requested class. The layout and the class arguments must therefore stay
    // in step.
    target.tv_typename = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'tv_typename'", TextView.class);
    // Reused for each clickable id in turn. Its value matters only until that view's listener is
    // attached and the view is stored.
    View view;
    // A clickable view is found once as a plain View and then cast for the field. The same object
    // backs both the activity's field and the stored listener view.
    view = Utils.findRequiredView(source, R.id.tv_copy_order, "field 'tvCopyOrder' and method 'onViewClicked'");
    target.tvCopyOrder = Utils.castView(view, R.id.tv_copy_order, "field 'tvCopyOrder'", TextView.class);
    copyOrderView = view;
    // The debouncing listener drops further clicks, on any debouncing listener, until the
    // re-enable it posts after a handled click has run. It passes the clicked view so
    // onViewClicked can tell the ten sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls back through the captured final target. This captured reference is what unbind
        // severs by removing the listener.
        target.onViewClicked(v);
      }
    });
    target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_nameType, "field 'tvNameType'", TextView.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_timeType, "field 'tvTimeType'", TextView.class);
    target.tvVolumeType = Utils.findRequiredViewAsType(source, R.id.tv_volumeType, "field 'tvVolumeType'", TextView.class);
    target.tvAddressType = Utils.findRequiredViewAsType(source, R.id.tv_addressType, "field 'tvAddressType'", TextView.class);
    target.tvWeightType = Utils.findRequiredViewAsType(source, R.id.tv_weightType, "field 'tvWeightType'", TextView.class);
    target.edt_place_description = Utils.findRequiredViewAsType(source, R.id.edt_place_description, "field 'edt_place_description'", EditText.class);
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edt_description, "field 'edtDescription'", EditText.class);
    target.rlTd = Utils.findRequiredViewAsType(source, R.id.rl_td, "field 'rlTd'", RelativeLayout.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtLabelNum = Utils.findRequiredViewAsType(source, R.id.edt_label_num, "field 'edtLabelNum'", EditText.class);
    target.edtFarmVolume = Utils.findRequiredViewAsType(source, R.id.edt_farm_volume, "field 'edtFarmVolume'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtWeight = Utils.findRequiredViewAsType(source, R.id.edt_weight, "field 'edtWeight'", EditText.class);
    target.edtFormat = Utils.findRequiredViewAsType(source, R.id.edt_format, "field 'edtFormat'", EditText.class);
    // The view under edt_sweet_percent must be the app's RegionNumberEditText, not a plain
    // EditText, or this type check throws.
    target.edtSweetPercent = Utils.findRequiredViewAsType(source, R.id.edt_sweet_percent, "field 'edtSweetPercent'", RegionNumberEditText.class);
    target.edtHeat = Utils.findRequiredViewAsType(source, R.id.edt_heat, "field 'edtHeat'", EditText.class);
    // The class passed here decides the check, so cl_content must be a LinearLayout or a subclass
    // of it.
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", LinearLayout.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_selectYns = Utils.findRequiredViewAsType(source, R.id.tv_selectYns, "field 'tv_selectYns'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_selectProduct, "field 'tv_selectProduct' and method 'onViewClicked'");
    target.tv_selectProduct = Utils.castView(view, R.id.tv_selectProduct, "field 'tv_selectProduct'", TextView.class);
    selectProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_submit's clicks go to the same onViewClicked as the other nine clickable views. That
    // handler must branch on v's id rather than on which listener fired.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cl_order_state must be a ConstraintLayout from the support constraint library imported
    // above.
    target.cl_order_state = Utils.findRequiredViewAsType(source, R.id.cl_order_state, "field 'cl_order_state'", ConstraintLayout.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_yns_name = Utils.findRequiredViewAsType(source, R.id.tv_yns_name, "field 'tv_yns_name'", TextView.class);
    target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ncptype, "field 'tv_ncptype' and method 'onViewClicked'");
    target.tv_ncptype = Utils.castView(view, R.id.tv_ncptype, "field 'tv_ncptype'", TextView.class);
    ncptypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectProduct_date, "field 'tv_selectProduct_date' and method 'onViewClicked'");
    target.tv_selectProduct_date = Utils.castView(view, R.id.tv_selectProduct_date, "field 'tv_selectProduct_date'", TextView.class);
    selectProductDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field is checked only as a TextView. Because EditText extends TextView, an EditText in
    // the layout also passes here, as it does for the ed fields that follow.
    target.edtProductKind = Utils.findRequiredViewAsType(source, R.id.edt_product_kind, "field 'edtProductKind'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_selectType = Utils.findRequiredViewAsType(source, R.id.tv_selectType, "field 'tv_selectType'", TextView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.edt_product_farmer = Utils.findRequiredViewAsType(source, R.id.edt_product_farmer, "field 'edt_product_farmer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bq_type, "field 'tv_bq_type' and method 'onViewClicked'");
    target.tv_bq_type = Utils.castView(view, R.id.tv_bq_type, "field 'tv_bq_type'", TextView.class);
    bqTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edJgsmc = Utils.findRequiredViewAsType(source, R.id.ed_jgsmc, "field 'edJgsmc'", TextView.class);
    target.edJgsdz = Utils.findRequiredViewAsType(source, R.id.ed_jgsdz, "field 'edJgsdz'", TextView.class);
    // tvJgTime and tvScTime follow the same find, cast, store and listen pattern. They are the
    // last two of the ten views kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_jg_time, "field 'tvJgTime' and method 'onViewClicked'");
    target.tvJgTime = Utils.castView(view, R.id.tv_jg_time, "field 'tvJgTime'", TextView.class);
    jgTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edBcjgsl = Utils.findRequiredViewAsType(source, R.id.ed_bcjgsl, "field 'edBcjgsl'", TextView.class);
    target.edJggy = Utils.findRequiredViewAsType(source, R.id.ed_jggy, "field 'edJggy'", TextView.class);
    target.edBzsl = Utils.findRequiredViewAsType(source, R.id.ed_bzsl, "field 'edBzsl'", TextView.class);
    target.edScfmc = Utils.findRequiredViewAsType(source, R.id.ed_scfmc, "field 'edScfmc'", TextView.class);
    target.edScfdz = Utils.findRequiredViewAsType(source, R.id.ed_scfdz, "field 'edScfdz'", TextView.class);
    target.edScl = Utils.findRequiredViewAsType(source, R.id.ed_scl, "field 'edScl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sc_time, "field 'tvScTime' and method 'onViewClicked'");
    target.tvScTime = Utils.castView(view, R.id.tv_sc_time, "field 'tvScTime'", TextView.class);
    scTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup. If any earlier lookup throws, the constructor stops at that point, the fields
    // after it stay unset, and no Unbinder is returned to call unbind on.
    target.edScckdz = Utils.findRequiredViewAsType(source, R.id.ed_scckdz, "field 'edScckdz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target has been nulled. A
    // second call finds null and throws instead of clearing twice.
    AddOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields bound in the constructor are nulled here in the same order, so the activity holds
    // none of those view references after unbind. A field added to the constructor must also be
    // added to this list.
    target.tv_typename = null;
    target.tvCopyOrder = null;
    target.tvNameType = null;
    target.tvTimeType = null;
    target.tvVolumeType = null;
    target.tvAddressType = null;
    target.tvWeightType = null;
    target.edt_place_description = null;
    target.edtDescription = null;
    target.rlTd = null;
    target.rlOrder = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.edtLabelNum = null;
    target.edtFarmVolume = null;
    target.tvAddress = null;
    target.edtWeight = null;
    target.edtFormat = null;
    target.edtSweetPercent = null;
    target.edtHeat = null;
    target.clContent = null;
    target.tv_order = null;
    target.tv_selectYns = null;
    target.tv_selectProduct = null;
    target.tv_submit = null;
    target.cl_order_state = null;
    target.tv_order_num = null;
    target.tv_date = null;
    target.tv_yns_name = null;
    target.tv_product = null;
    target.tv_username = null;
    target.tv_location = null;
    target.tv_phone = null;
    target.tv_ok = null;
    target.tv_next = null;
    target.tv_ncptype = null;
    target.tv_selectProduct_date = null;
    target.edtProductKind = null;
    target.tv_state = null;
    target.tv_selectType = null;
    target.tv_order_state = null;
    target.edt_product_farmer = null;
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

    // Listeners are removed before the stored views are dropped. Otherwise each view would keep
    // its anonymous listener, and through it the activity, reachable for as long as the view
    // lives.
    copyOrderView.setOnClickListener(null);
    copyOrderView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    selectProductView.setOnClickListener(null);
    selectProductView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    ncptypeView.setOnClickListener(null);
    ncptypeView = null;
    selectProductDateView.setOnClickListener(null);
    selectProductDateView = null;
    bqTypeView.setOnClickListener(null);
    bqTypeView = null;
    jgTimeView.setOnClickListener(null);
    jgTimeView = null;
    scTimeView.setOnClickListener(null);
    scTimeView = null;
  }
}
