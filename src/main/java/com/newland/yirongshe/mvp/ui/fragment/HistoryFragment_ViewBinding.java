/*
 * Connects HistoryFragment's annotated fields to views in the inflated layout and routes the
 * tv_query_all click to onViewClicked. The constructor runs when ButterKnife.bind is called in
 * onCreateView, and unbind, called from onDestroyView, undoes it. The two time labels are not
 * handled here, because the fragment looks them up itself.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View tvQueryAllView;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so layout mismatches surface at bind time.
    target.tvQuery = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tvQuery'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_query_all, "field 'tvQueryAll' and method 'onViewClicked'");
    target.tvQueryAll = Utils.castView(view, R.id.tv_query_all, "field 'tvQueryAll'", TextView.class);
    tvQueryAllView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // starts only one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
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
    target.tv_download_action = Utils.findRequiredViewAsType(source, R.id.tv_download_action, "field 'tv_download_action'", TextView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.cl_content = Utils.findRequiredView(source, R.id.cl_content, "field 'cl_content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.tvQuery = null;
    target.title = null;
    target.tvQueryAll = null;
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
    target.tv_download_action = null;
    target.empty_view = null;
    target.cl_content = null;

    // The listener holds target, so it is detached to stop the view from keeping the fragment
    // reachable.
    tvQueryAllView.setOnClickListener(null);
    tvQueryAllView = null;
  }
}
