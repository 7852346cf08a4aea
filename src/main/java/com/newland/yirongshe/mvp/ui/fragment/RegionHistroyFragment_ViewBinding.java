/*
 * ButterKnife binding for RegionHistroyFragment: the constructor assigns seventeen annotated view
 * fields from the given root, and unbind nulls the same seventeen fields. The two date labels are
 * not handled here; the fragment finds them itself. unbind can run once per binding, since the
 * target reference is cleared first.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class RegionHistroyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which marks the binding as cleared.
   */
  private RegionHistroyFragment target;

  @UiThread
  public RegionHistroyFragment_ViewBinding(RegionHistroyFragment target, View source) {
    this.target = target;

    // Three fields named edt are bound as TextView, matching their declared types in the fragment.
    target.tvDownloadAction = Utils.findRequiredViewAsType(source, R.id.tv_download_action, "field 'tvDownloadAction'", TextView.class);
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
    // These two are bound as plain View because the fragment only toggles their visibility.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.cl_content = Utils.findRequiredView(source, R.id.cl_content, "field 'cl_content'");
    target.tv_yns_name = Utils.findRequiredViewAsType(source, R.id.tv_yns_name, "field 'tv_yns_name'", TextView.class);
    target.tv_query_all = Utils.findRequiredViewAsType(source, R.id.tv_query_all, "field 'tv_query_all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionHistroyFragment target = this.target;
    // A second unbind fails here instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to views of the destroyed layout.
    target.tvDownloadAction = null;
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
    target.empty_view = null;
    target.cl_content = null;
    target.tv_yns_name = null;
    target.tv_query_all = null;
  }
}
