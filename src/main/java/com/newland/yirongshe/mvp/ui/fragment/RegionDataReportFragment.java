/*
 * On start it puts the current period in the heading, wires the report and yes/no controls, and
 * registers required-field rules. It then asks the presenter for saved data, review status and
 * co-op report counts. Each reply arrives in one of the view callbacks below, which fill fields,
 * lock or unlock the form, or show a rejection notice. Submitting runs validation, then a confirm
 * dialog, then report, which copies the fields into a YnsSaveRequest. A successful save reloads
 * the status and data.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.commonutils.TimeUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.di.component.DaggerDataReportComponent;
import com.newland.yirongshe.di.module.DataReportModule;
import com.newland.yirongshe.mvp.contract.DataReportContract;
import com.newland.yirongshe.mvp.model.entity.GetSaveInfoResponse;
import com.newland.yirongshe.mvp.model.entity.GetShztResponse;
import com.newland.yirongshe.mvp.model.entity.ListStynsControlsResponse;
import com.newland.yirongshe.mvp.model.entity.YnsSaveRequest;
import com.newland.yirongshe.mvp.model.entity.YnsSaveResponse;
import com.newland.yirongshe.mvp.presenter.RegionDataReportPresenter;
import com.newland.yirongshe.mvp.ui.dialog.CustomDialog;
import com.newland.yirongshe.mvp.ui.dialog.RejectDialog;

import java.util.Calendar;
import java.util.List;

import org.blankapp.validation.Rule;
import org.blankapp.validation.ValidationError;
import org.blankapp.validation.ValidationListener;
import org.blankapp.validation.Validator;
import org.blankapp.validation.handlers.DefaultErrorHandler;

/**
 * 区域(县、市)的月度数据上报：入村工程工作小组与投入情况，以及辖区益农社的统计数据
 */
public class RegionDataReportFragment extends BaseFragment<RegionDataReportPresenter> implements DataReportContract.RegionDataReportView, View.OnClickListener {

    private static final String KEY = "title";
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.textview3)
    TextView textview3;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.tv_is_group)
    TextView tvIsGroup;
    @BindView(R.id.ll_work)
    LinearLayout llWork;
    @BindView(R.id.edt_work)
    EditText edtWork;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.edt_income)
    EditText edtIncome;
    @BindView(R.id.ll_region_income)
    LinearLayout llRegionIncome;
    @BindView(R.id.edt_region_income)
    EditText edtRegionIncome;
    @BindView(R.id.ll_society_input)
    LinearLayout llSocietyInput;
    @BindView(R.id.edt_society_input)
    EditText edtSocietyInput;
    @BindView(R.id.top_remarks)
    LinearLayout topRemarks;
    @BindView(R.id.edt_top_remarks)
    EditText edtTopRemarks;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.train_count_title)
    LinearLayout trainCountTitle;
    @BindView(R.id.edt_train_count)
    EditText edtTrainCount;
    @BindView(R.id.total_count_title)
    LinearLayout totalCountTitle;
    @BindView(R.id.edt_total_count)
    TextView edtTotalCount;
    @BindView(R.id.policy_count)
    LinearLayout policyCount;
    @BindView(R.id.edt_policy_count)
    EditText edtPolicyCount;
    @BindView(R.id.mark_count)
    LinearLayout markCount;
    @BindView(R.id.edt_mark_count)
    EditText edtMarkCount;
    @BindView(R.id.question_count)
    LinearLayout questionCount;
    @BindView(R.id.edt_question_count)
    EditText edtQuestionCount;
    @BindView(R.id.question_train_count)
    LinearLayout questionTrainCount;
    @BindView(R.id.edt_question_train_count)
    EditText edtQuestionTrainCount;
    @BindView(R.id.message_count_title)
    LinearLayout messageCountTitle;
    @BindView(R.id.edt_message_count)
    EditText edtMessageCount;
    @BindView(R.id.shop_clinch_title)
    LinearLayout shopClinchTitle;
    @BindView(R.id.edt_shop_clinch)
    TextView edtShopClinch;
    @BindView(R.id.remarks)
    LinearLayout remarks;
    @BindView(R.id.edt_remarks)
    EditText edtRemarks;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.iv_show_check)
    ImageView iv_show_check;

    /**
     * Holds required rules for the six count fields only. The group, name, funding and remark
     * fields are not checked before submitting.
     */
    Validator validator = new Validator();
    //新型运营体系扩展服务人数
    private int YTYNSKZFWRS;
    /**
     * These four hold the last parsed values of the service count fields. MTextWatch rewrites them
     * together with the total on every edit.
     */
    private int ZFFB;
    private int SCXX;
    private int JSZX;
    private int JSPX;

    public static RegionDataReportFragment newInstance(String title) {
        RegionDataReportFragment fragment = new RegionDataReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_region_data_report;
    }

    @Override
    protected void initInjector() {
        DaggerDataReportComponent.builder()
                .applicationComponent(getAppComponent())
                .dataReportModule(new DataReportModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // DataReportFragment.getNowTime supplies the period text used both in the heading and in
        // the date field.
        String nowTime = DataReportFragment.getNowTime();
        title.setText(nowTime + "的统计数据");
        tvDate.setText(nowTime);

        tv_report.setOnClickListener(this);
        tvIsGroup.setOnClickListener(this);
        // Each of the four service count fields gets its own watcher instance, and all of them
        // recompute the same total, so editing any one refreshes it.
        edtPolicyCount.addTextChangedListener(new MTextWatch());
        edtMarkCount.addTextChangedListener(new MTextWatch());
        edtQuestionCount.addTextChangedListener(new MTextWatch());
        edtQuestionTrainCount.addTextChangedListener(new MTextWatch());

        validator.add(Rule.with(edtTrainCount).required());
        validator.add(Rule.with(edtPolicyCount).required());
        validator.add(Rule.with(edtMarkCount).required());
        validator.add(Rule.with(edtQuestionCount).required());
        validator.add(Rule.with(edtQuestionTrainCount).required());
        validator.add(Rule.with(edtMessageCount).required());
        validator.setErrorHandler(new DefaultErrorHandler());
        // onValid opens the confirm dialog. onInValid shows a single toast for the whole form.
        validator.setValidatorListener(new ValidationListener() {
            @Override
            public void onValid() {
                new CustomDialog.Builder(getActivity())
                        .setTitle("提醒")
                        .setMessage("每月仅能上报一次数据，请检查数据填写是否有误后再确认上报，谢谢。")
                        .setNegativeButton("再检查一遍", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定上报", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The confirm dialog is dismissed before report sends. "再检查一遍"
                                // only closes it and leaves the form as typed.
                                report();
                            }
                        }).create().show();
            }

            @Override
            public void onInValid(List<ValidationError> errors) {
                ToastUtils.showShort("请填写完整的统计数据");
            }
        });

        // Saved data and review status are requested by username, and the co-op counts by user id.
        String username = getLoginData().getUsername();
        mPresenter.getSaveInfo(username);
        mPresenter.getShzt(username);
        mPresenter.listYnsControls(getLoginData().getUserid());
    }

    @Override
    protected void lazyLoad() {

    }

    private void report() {
        YnsSaveRequest request = new YnsSaveRequest();
        // The report date is taken from the device clock at send time, not from the text shown in
        // tvDate.
        request.report_date = TimeUtils.getDayTime2(Calendar.getInstance().getTime());
        request.RCGCXZ = tvIsGroup.getText().toString().trim();
        request.ZZXM = edt_name.getText().toString().trim();
        request.ZZZW = edtWork.getText().toString().trim();
        request.DFTRZJ = edtInput.getText().toString().trim();
        request.DFCZTR = edtIncome.getText().toString().trim();
        request.XQCZTR = edtRegionIncome.getText().toString().trim();
        request.SHZBTR = edtSocietyInput.getText().toString().trim();
        request.XYYYZXTOTAL = edtTopRemarks.getText().toString().trim();
        request.XXYPX = edtTrainCount.getText().toString().trim();
        // The total is sent as the int kept by MTextWatch, while the four parts are sent as
        // trimmed strings read straight from their fields.
        request.YTYNSKZFWRS = YTYNSKZFWRS;
        request.ZFFB = edtPolicyCount.getText().toString().trim();
        request.SCXX = edtMarkCount.getText().toString().trim();
        request.JSZX = edtQuestionCount.getText().toString().trim();
        request.JSPX = edtQuestionTrainCount.getText().toString().trim();
        request.YTYNSHPTDX = edtMessageCount.getText().toString().trim();
        request.BZ = edtRemarks.getText().toString().trim();
        request.USER_ID = getLoginData().getUserid();
        mPresenter.report(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_report:
                // A tap only runs validation; the save happens later, from the confirm dialog's
                // positive button.
                validator.validate();
                break;
            case R.id.tv_is_group:
                final String[] items = {"是", "否"};
                new AlertDialog.Builder(getActivity())
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The chosen "是" or "否" is written into tvIsGroup and later sent
                                // as RCGCXZ exactly as shown.
                                tvIsGroup.setText(items[which]);
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    /**
     * 本区域已保存的上报数据
     */
    @Override
    public void getSaveInfoResponse(GetSaveInfoResponse response) {
        // A saved report fills every field from returnMap, and the counts go through setCount so
        // the total line updates as well.
        if (response.success && response.returnMap != null) {
            GetSaveInfoResponse.ReturnMapBean map = response.returnMap;
            tvIsGroup.setText(map.RCGCXZ);
            edt_name.setText(map.ZZXM);
            edtWork.setText(map.ZZZW);
            edtInput.setText(map.DFTRZJ);
            edtIncome.setText(map.DFCZTR);
            edtRegionIncome.setText(map.XQCZTR);
            edtSocietyInput.setText(map.SHZBTR);
            edtTopRemarks.setText(map.XYYYZXTOTAL);
            setCount(map);
            edtRemarks.setText(map.BZ);
        } else {
            // 本月还未上报时，以辖区益农社已上报的数据汇总作为初始数据
            String sort = "6".equals(getLoginData().getRoleId()) ? "XIANLS" : "SHILS";
            mPresenter.listGcjd(sort, "", "", getLoginData().getUserid());
        }
    }

    @Override
    public void listGcjdSuccess(GetSaveInfoResponse response) {
        // A failed or empty summary leaves the count fields as they were, which is blank on a
        // fresh form.
        if (response.success && response.returnMap != null) {
            setCount(response.returnMap);
        }
    }

    private void setCount(GetSaveInfoResponse.ReturnMapBean map) {
        // Setting the four service fields fires MTextWatch, so the total line is recomputed from
        // them rather than copied from the response.
        edtTrainCount.setText(map.XXYPX + "");
        edtPolicyCount.setText(map.ZFFB + "");
        edtMarkCount.setText(map.SCXX + "");
        edtQuestionCount.setText(map.JSZX + "");
        edtQuestionTrainCount.setText(map.JSPX + "");
        edtMessageCount.setText(map.YTYNSHPTDX + "");
        // YTYNSHPTDZSW is only displayed, with a "/万元" suffix; report does not send it.
        edtShopClinch.setText(map.YTYNSHPTDZSW + "/万元");
    }

    /**
     * 辖区益农社总数与本月上报情况
     */
    @Override
    public void listYnsControls(ListStynsControlsResponse response) {
        // A failed reply leaves textview3 unchanged and shows no message.
        if (response.success && response.returnMap != null) {
            textview3.setText("辖区益农社" + response.returnMap.total + "个，本月已上报"
                    + response.returnMap.subtotal + "个，未上报" + response.returnMap.notsubtotal + "个");
        }
    }

    @Override
    public void saveInfoSuccess(YnsSaveResponse response) {
        // On success, the status is fetched again so that a "0" reply locks the form, and the
        // saved data reloads the fields. On failure the server message shows and the form stays
        // editable.
        if (response.success) {
            String username = getLoginData().getUsername();
            mPresenter.getShzt(username);
            mPresenter.getSaveInfo(username);
        } else {
            ToastUtils.showShort(response.message);
        }
    }

    /**
     * "0" 已上报锁定表单，"1" 被驳回可重新填写并显示原因，"-1" 未上报
     */
    @Override
    public void getShztResponse(GetShztResponse response) {
        // A failed status reply shows the server message and leaves the form in whatever state it
        // had.
        if (!response.success || response.returnMap == null) {
            ToastUtils.showLong(response.message);
            return;
        }
        // Any status other than "0", "1" or "-1" changes nothing.
        String shzt = response.returnMap.shzt;
        if ("0".equals(shzt)) {
            setEditable(false);
        } else if ("1".equals(shzt)) {
            setEditable(true);
            // A "1" status reopens the form and shows the rejection reason from returnMap.why;
            // both buttons only close the notice.
            RejectDialog.Builder builder = new RejectDialog.Builder(getActivity());
            builder.setPositiveButton("重新填写", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setMessage(response.returnMap.why);
            builder.setTitle("数据驳回");
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if ("-1".equals(shzt)) {
            setEditable(true);
        }
    }

    /**
     * Locks or unlocks every input and the report button as one set. The check image shows only
     * when the form is locked, and the button's text and background change to match. The two
     * computed display lines are not in the set.
     */
    private void setEditable(boolean enabled) {
        iv_show_check.setVisibility(enabled ? View.GONE : View.VISIBLE);
        View[] views = {tvIsGroup, edt_name, edtWork, edtInput, edtIncome, edtRegionIncome, edtSocietyInput,
                edtTopRemarks, edtTrainCount, edtPolicyCount, edtMarkCount, edtQuestionCount,
                edtQuestionTrainCount, edtMessageCount, edtRemarks, tv_report};
        for (View view : views) {
            view.setEnabled(enabled);
        }
        tv_report.setText(enabled ? "上报" : "已上报");
        tv_report.setBackgroundResource(enabled ? R.drawable.bg_tv_report : R.drawable.bg_tv_report_unable);
    }

    /**
     * 四项服务人次之和，如 3 + 2 + 4 + 1 显示为 "10/人次"
     */
    private class MTextWatch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // All four fields are reread on every change, not only the one edited, so the stored
            // values stay in step whichever watcher fired.
            ZFFB = toInt(edtPolicyCount);
            SCXX = toInt(edtMarkCount);
            JSZX = toInt(edtQuestionCount);
            JSPX = toInt(edtQuestionTrainCount);
            YTYNSKZFWRS = ZFFB + SCXX + JSZX + JSPX;
            edtTotalCount.setText(YTYNSKZFWRS + "/人次");
        }

        /**
         * Empty or blank text counts as 0. Otherwise the trimmed text is parsed as a decimal
         * integer; for example " 12 " becomes 12.
         */
        private int toInt(EditText editText) {
            String content = editText.getText().toString().trim();
            return TextUtils.isEmpty(content) ? 0 : Integer.valueOf(content);
        }
    }
}
