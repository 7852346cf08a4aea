/*
 * Looks up the data report form's views in a source view, stores them in the fields of a
 * DataReportFragment, and clears them again on unbind. The constructor resolves each id and checks
 * the view against the declared type, so a missing view or a wrong class fails at bind time.
 * unbind drops the target reference first and then nulls every bound field, so the fragment holds
 * no views afterwards.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class DataReportFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private DataReportFragment target;

  @UiThread
  public DataReportFragment_ViewBinding(DataReportFragment target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent from source or
    // the view is not of the given class, and the quoted field name appears in that error. The
    // total count and shop clinch views are bound as plain TextView, not EditText.
    target.edtTrainCount = Utils.findRequiredViewAsType(source, R.id.edt_train_count, "field 'edtTrainCount'", EditText.class);
    target.edtTotalCount = Utils.findRequiredViewAsType(source, R.id.edt_total_count, "field 'edtTotalCount'", TextView.class);
    target.edtPolicyCount = Utils.findRequiredViewAsType(source, R.id.edt_policy_count, "field 'edtPolicyCount'", EditText.class);
    target.edtMarkCount = Utils.findRequiredViewAsType(source, R.id.edt_mark_count, "field 'edtMarkCount'", EditText.class);
    target.edtQuestionCount = Utils.findRequiredViewAsType(source, R.id.edt_question_count, "field 'edtQuestionCount'", EditText.class);
    target.edtQuestionTrainCount = Utils.findRequiredViewAsType(source, R.id.edt_question_train_count, "field 'edtQuestionTrainCount'", EditText.class);
    target.edtMessageCount = Utils.findRequiredViewAsType(source, R.id.edt_message_count, "field 'edtMessageCount'", EditText.class);
    target.edtShopClinch = Utils.findRequiredViewAsType(source, R.id.edt_shop_clinch, "field 'edtShopClinch'", TextView.class);
    target.edtFarmProductCount = Utils.findRequiredViewAsType(source, R.id.edt_farm_product_count, "field 'edtFarmProductCount'", EditText.class);
    target.edtIndustrialProductsCount = Utils.findRequiredViewAsType(source, R.id.edt_industrial_products_count, "field 'edtIndustrialProductsCount'", EditText.class);
    target.edtAgriculturalProductionMaterialsCount = Utils.findRequiredViewAsType(source, R.id.edt_agricultural_production_materials_count, "field 'edtAgriculturalProductionMaterialsCount'", EditText.class);
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edtRemarks'", EditText.class);
    target.iv_show_check = Utils.findRequiredViewAsType(source, R.id.iv_show_check, "field 'iv_show_check'", ImageView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataReportFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer keeps the fragment reachable.
    this.target = null;

    target.edtTrainCount = null;
    target.edtTotalCount = null;
    target.edtPolicyCount = null;
    target.edtMarkCount = null;
    target.edtQuestionCount = null;
    target.edtQuestionTrainCount = null;
    target.edtMessageCount = null;
    target.edtShopClinch = null;
    target.edtFarmProductCount = null;
    target.edtIndustrialProductsCount = null;
    target.edtAgriculturalProductionMaterialsCount = null;
    target.edtRemarks = null;
    target.iv_show_check = null;
    target.tv_report = null;
    target.title = null;
  }
}
