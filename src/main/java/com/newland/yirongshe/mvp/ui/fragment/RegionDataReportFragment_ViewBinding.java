/*
 * ButterKnife view binding for RegionDataReportFragment. The constructor looks up each widget in
 * the fragment's root view by its resource id and assigns it to the matching field on the
 * fragment. unbind later sets all those fields back to null and drops the stored fragment. The two
 * calls must happen in that order, and unbind may run only once per binding.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class RegionDataReportFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from the constructor until unbind runs. unbind sets it to null, and that
   * null marks the binding as cleared.
   */
  private RegionDataReportFragment target;

  /**
   * Must run on the UI thread with the inflated root view as source. All fields are assigned
   * before the constructor returns, so the fragment can use them right after binding.
   */
  @UiThread
  public RegionDataReportFragment_ViewBinding(RegionDataReportFragment target, View source) {
    this.target = target;

    // If an id is not in source, or the view found is not of the requested class,
    // findRequiredViewAsType throws an IllegalStateException. The quoted field name appears in
    // that error message, so a layout mismatch fails at bind time rather than later.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.textview3 = Utils.findRequiredViewAsType(source, R.id.textview3, "field 'textview3'", TextView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvIsGroup = Utils.findRequiredViewAsType(source, R.id.tv_is_group, "field 'tvIsGroup'", TextView.class);
    target.llWork = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'llWork'", LinearLayout.class);
    target.edtWork = Utils.findRequiredViewAsType(source, R.id.edt_work, "field 'edtWork'", EditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.llIncome = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    target.edtIncome = Utils.findRequiredViewAsType(source, R.id.edt_income, "field 'edtIncome'", EditText.class);
    target.llRegionIncome = Utils.findRequiredViewAsType(source, R.id.ll_region_income, "field 'llRegionIncome'", LinearLayout.class);
    target.edtRegionIncome = Utils.findRequiredViewAsType(source, R.id.edt_region_income, "field 'edtRegionIncome'", EditText.class);
    target.llSocietyInput = Utils.findRequiredViewAsType(source, R.id.ll_society_input, "field 'llSocietyInput'", LinearLayout.class);
    target.edtSocietyInput = Utils.findRequiredViewAsType(source, R.id.edt_society_input, "field 'edtSocietyInput'", EditText.class);
    target.topRemarks = Utils.findRequiredViewAsType(source, R.id.top_remarks, "field 'topRemarks'", LinearLayout.class);
    target.edtTopRemarks = Utils.findRequiredViewAsType(source, R.id.edt_top_remarks, "field 'edtTopRemarks'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.trainCountTitle = Utils.findRequiredViewAsType(source, R.id.train_count_title, "field 'trainCountTitle'", LinearLayout.class);
    target.edtTrainCount = Utils.findRequiredViewAsType(source, R.id.edt_train_count, "field 'edtTrainCount'", EditText.class);
    target.totalCountTitle = Utils.findRequiredViewAsType(source, R.id.total_count_title, "field 'totalCountTitle'", LinearLayout.class);
    // Although its name has the edt prefix, this field is looked up as TextView, so the fragment's
    // field type only needs to accept a TextView. An EditText in the layout would still pass,
    // because EditText extends TextView.
    target.edtTotalCount = Utils.findRequiredViewAsType(source, R.id.edt_total_count, "field 'edtTotalCount'", TextView.class);
    target.policyCount = Utils.findRequiredViewAsType(source, R.id.policy_count, "field 'policyCount'", LinearLayout.class);
    target.edtPolicyCount = Utils.findRequiredViewAsType(source, R.id.edt_policy_count, "field 'edtPolicyCount'", EditText.class);
    target.markCount = Utils.findRequiredViewAsType(source, R.id.mark_count, "field 'markCount'", LinearLayout.class);
    target.edtMarkCount = Utils.findRequiredViewAsType(source, R.id.edt_mark_count, "field 'edtMarkCount'", EditText.class);
    target.questionCount = Utils.findRequiredViewAsType(source, R.id.question_count, "field 'questionCount'", LinearLayout.class);
    target.edtQuestionCount = Utils.findRequiredViewAsType(source, R.id.edt_question_count, "field 'edtQuestionCount'", EditText.class);
    target.questionTrainCount = Utils.findRequiredViewAsType(source, R.id.question_train_count, "field 'questionTrainCount'", LinearLayout.class);
    target.edtQuestionTrainCount = Utils.findRequiredViewAsType(source, R.id.edt_question_train_count, "field 'edtQuestionTrainCount'", EditText.class);
    target.messageCountTitle = Utils.findRequiredViewAsType(source, R.id.message_count_title, "field 'messageCountTitle'", LinearLayout.class);
    target.edtMessageCount = Utils.findRequiredViewAsType(source, R.id.edt_message_count, "field 'edtMessageCount'", EditText.class);
    target.shopClinchTitle = Utils.findRequiredViewAsType(source, R.id.shop_clinch_title, "field 'shopClinchTitle'", LinearLayout.class);
    // Like edtTotalCount, this field is requested as TextView rather than EditText, unlike most
    // other edt-prefixed fields here.
    target.edtShopClinch = Utils.findRequiredViewAsType(source, R.id.edt_shop_clinch, "field 'edtShopClinch'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", LinearLayout.class);
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edtRemarks'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    // The only ImageView in this binding. A view with this id that is not an ImageView fails the
    // type check at bind time.
    target.iv_show_check = Utils.findRequiredViewAsType(source, R.id.iv_show_check, "field 'iv_show_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionDataReportFragment target = this.target;
    // A second call finds target already null and throws. This stops a binding from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields are reset, so the binding no longer keeps
    // the fragment reachable.
    this.target = null;

    // Setting every view field back to null means the fragment no longer holds views from the
    // torn-down layout. Any fragment code that reads these fields after unbind will get null.
    target.topTitle = null;
    target.textview3 = null;
    target.llGroup = null;
    target.tvIsGroup = null;
    target.llWork = null;
    target.edtWork = null;
    target.llInput = null;
    target.edt_name = null;
    target.edtInput = null;
    target.llIncome = null;
    target.edtIncome = null;
    target.llRegionIncome = null;
    target.edtRegionIncome = null;
    target.llSocietyInput = null;
    target.edtSocietyInput = null;
    target.topRemarks = null;
    target.edtTopRemarks = null;
    target.textView = null;
    target.title = null;
    target.trainCountTitle = null;
    target.edtTrainCount = null;
    target.totalCountTitle = null;
    target.edtTotalCount = null;
    target.policyCount = null;
    target.edtPolicyCount = null;
    target.markCount = null;
    target.edtMarkCount = null;
    target.questionCount = null;
    target.edtQuestionCount = null;
    target.questionTrainCount = null;
    target.edtQuestionTrainCount = null;
    target.messageCountTitle = null;
    target.edtMessageCount = null;
    target.shopClinchTitle = null;
    target.edtShopClinch = null;
    target.remarks = null;
    target.edtRemarks = null;
    target.tvDate = null;
    target.tv_report = null;
    target.iv_show_check = null;
  }
}
