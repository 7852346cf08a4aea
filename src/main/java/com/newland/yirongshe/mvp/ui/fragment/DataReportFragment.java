/*
 * Shows a monthly statistics form for the logged-in user. It loads any figures already saved on
 * the server and the review status for the current month, and it submits the form after validation
 * and a confirmation dialog. initView starts both loads, registers text watchers and adds
 * required-field rules. The watchers keep two running totals in fields: an int sum of four counts
 * and a double sum of three amounts, each shown with a unit suffix. The review status decides
 * whether every input and the report button are locked or editable, and a successful save runs
 * both loads again so the screen follows the server.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.TimeUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.GetSaveInfoResponse;
import com.newland.yirongshe.mvp.model.entity.GetShztResponse;
import com.newland.yirongshe.mvp.model.entity.YnsSaveRequest;
import com.newland.yirongshe.mvp.model.entity.YnsSaveResponse;
import com.newland.yirongshe.mvp.ui.dialog.CustomDialog;
import com.newland.yirongshe.mvp.ui.dialog.RejectDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.blankapp.validation.Rule;
import org.blankapp.validation.ValidationError;
import org.blankapp.validation.ValidationListener;
import org.blankapp.validation.Validator;
import org.blankapp.validation.handlers.DefaultErrorHandler;

/**
 * Uses BaseFragment's getLoginData, getAppComponent, showLoading and stopLoading. It registers
 * itself as the click listener of the report button, so onClick below receives those taps.
 */
public class DataReportFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument key under which newInstance stores the title passed in.
     */
    private static final String KEY = "title";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edt_train_count)
    EditText edtTrainCount;
    /**
     * Display-only total of the four counted inputs, rewritten by setYTYNSKZFWRS with a "/人次"
     * suffix, so its text is never sent as a number.
     */
    @BindView(R.id.edt_total_count)
    TextView edtTotalCount;
    @BindView(R.id.edt_policy_count)
    EditText edtPolicyCount;
    @BindView(R.id.edt_mark_count)
    EditText edtMarkCount;
    @BindView(R.id.edt_question_count)
    EditText edtQuestionCount;
    @BindView(R.id.edt_question_train_count)
    EditText edtQuestionTrainCount;
    @BindView(R.id.edt_message_count)
    EditText edtMessageCount;
    @BindView(R.id.tv_report)
    TextView tv_report;
    Unbinder unbinder;
    private String role_name;
    private String currentMonth;
    @BindView(R.id.edt_farm_product_count)
    EditText edtFarmProductCount;
    /**
     * Holds the required-field rules added in initView; validate() reports through the listener
     * set in setListener.
     */
    Validator validator = new Validator();

    /**
     * Display-only total of the three amount inputs, rewritten by setYTYNSHPTDZSW with a "/万元"
     * suffix.
     */
    @BindView(R.id.edt_shop_clinch)
    TextView edtShopClinch;
    @BindView(R.id.edt_industrial_products_count)
    EditText edtIndustrialProductsCount;
    @BindView(R.id.edt_agricultural_production_materials_count)
    EditText edtAgriculturalProductionMaterialsCount;
    @BindView(R.id.edt_remarks)
    EditText edtRemarks;

    /**
     * Rebuilt from scratch on every save, so no value carries over from an earlier submission.
     */
    private YnsSaveRequest request;
    //新型运营体系扩展服务人数
    private int YTYNSKZFWRS;
    //政府发文
    private int ZFFB;
    /**
     * Int count taken from edtMarkCount by its watcher; one of the four addends of YTYNSKZFWRS.
     */
    private int SCXX;
    /**
     * Int count taken from edtQuestionCount by its watcher; one of the four addends of
     * YTYNSKZFWRS.
     */
    private int JSZX;
    //技术培训
    private int JSPX;

    // 农产品上线
    private double RCPSX;
    /**
     * Amount taken from edtAgriculturalProductionMaterialsCount by its watcher; one of the three
     * addends of YTYNSHPTDZSW.
     */
    private double RYSCZLXX;

    // 工业品上线
    private double GYPXX;
    private String YTYNSHPTDX;
    //新型运营体系惠农平台带动增收额
    private double YTYNSHPTDZSW;
    private String XXYPX;
    //备注
    private String BZ;


    private GetSaveInfoResponse getSaveInfoResponse;
    @BindView(R.id.iv_show_check)
    ImageView iv_show_check;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_data_report;
    }

    @Override
    protected void initInjector() {
    }

    /**
     * Factory that packs the title into the fragment's arguments under KEY. initView builds the
     * heading from getNowTime instead, so the argument does not affect the shown title.
     */
    public static DataReportFragment newInstance(String title) {
        DataReportFragment fragment = new DataReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {


        // A null roleId would make this String switch throw NullPointerException. Any id other
        // than "1", "2" or "3" leaves role_name null.
        String roleId = getLoginData().getRoleId();
        //roleid,1标准社,2运营社,3县级运营中心
        switch (roleId) {
            case "1":
                role_name = "标准社";
                break;
            case "2":
                role_name = "运营社";
                break;
            case "3":
                role_name = "县级运营中心";
                break;
            default:
                break;
        }

        // Must be set before getShzt runs, because getShzt sends it as STARTTIME to ask for this
        // month's status.
        currentMonth = TimeUtils.getLongTime(System.currentTimeMillis());
        // Both requests are asynchronous, and their results land after setListener has registered
        // the watchers. Filling the fields from saved data therefore fires the watchers, which
        // rebuild the counters and the two totals.
        getSaveInfo();
        getShzt();
        setListener();
        title.setText(getNowTime() + "的统计数据");

        // Only these six inputs are required. The three amount inputs and the remarks may be left
        // empty, and their watchers then count them as 0.
        validator.add(Rule.with(edtTrainCount).required());
        validator.add(Rule.with(edtPolicyCount).required());
        validator.add(Rule.with(edtMarkCount).required());
        validator.add(Rule.with(edtQuestionCount).required());
        validator.add(Rule.with(edtQuestionTrainCount).required());
        validator.add(Rule.with(edtMessageCount).required());
        validator.setErrorHandler(new DefaultErrorHandler());


    }


    /**
     * Wires the report button and attaches one MTextWatch per editable figure. Each watcher
     * carries the type that picks which field it updates and which total it recomputes. The two
     * text inputs edtTrainCount and edtMessageCount get no watcher, since neither total depends on
     * them.
     */
    private void setListener() {
        tv_report.setOnClickListener(this);

        /************政府发文*************/
        edtPolicyCount.addTextChangedListener(new MTextWatch(MTextWatch.ZFFB_TYPE));
        edtMarkCount.addTextChangedListener(new MTextWatch(MTextWatch.SCXX_TYPE));
        edtQuestionCount.addTextChangedListener(new MTextWatch(MTextWatch.JSZX_TYPE));
        /*******************技术培训*******************/
        edtQuestionTrainCount.addTextChangedListener(new MTextWatch(MTextWatch.JSPX_TYPE));
        /*******************电子商务*******************/
        edtFarmProductCount.addTextChangedListener(new MTextWatch(MTextWatch.RCPSX_TYPE));
        edtAgriculturalProductionMaterialsCount.addTextChangedListener(new MTextWatch(MTextWatch.RYSCZLXX_TYPE));
        edtIndustrialProductsCount.addTextChangedListener(new MTextWatch(MTextWatch.GYPXX_TYPE));


        // Runs only after validator.validate() from onClick. A passing form does not save at once;
        // it first asks for confirmation because the dialog text warns that data can be reported
        // once per month.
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
                                //保存工程进度
                                saveGcjd();
                            }
                        }).create().show();



            }

            @Override
            public void onInValid(List<ValidationError> errors) {
                for (ValidationError error : errors) {
                    Log.w("MainActivity", "Id:" + error.view().getId());
                    for (String messageKey : error.errorMessages().keySet()) {
                        Log.e("MainActivity", error.errorMessages().get(messageKey));
                    }
                }
            }
        });
    }

    /**
     * Fetches the user's saved figures by username and copies them into the form on the main
     * thread. Nothing changes when the response is unsuccessful or has no returnMap, and errors go
     * to the shared rxErrorHandler.
     */
    private void getSaveInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("USERNAME", getLoginData().getUsername());
        String json = GsonUtils.toJson(map);
        getAppComponent().repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .getSaveInfo(json)
                .compose(RxScheduler.<GetSaveInfoResponse>Obs_io_main())
                .subscribe(new ErrorHandleSubscriber<GetSaveInfoResponse>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(GetSaveInfoResponse getSaveInfoResponse) {
                        if (getSaveInfoResponse.success && getSaveInfoResponse.returnMap != null) {
                            // Numbers are turned into text by concatenating with "". A double such
                            // as 12.0 therefore appears as "12.0", and a null String field appears
                            // as "null".
                            edtTrainCount.setText(getSaveInfoResponse.returnMap.XXYPX+"");
                            // Overwritten by the watcher-driven setYTYNSKZFWRS once the four
                            // counted inputs below are filled, so the displayed total ends up
                            // recomputed rather than copied.
                            edtTotalCount.setText(getSaveInfoResponse.returnMap.YTYNSKZFWRS+"");
                            edtPolicyCount.setText(getSaveInfoResponse.returnMap.ZFFB+"");
                            edtMarkCount.setText(getSaveInfoResponse.returnMap.SCXX+"");
                            edtQuestionCount.setText(getSaveInfoResponse.returnMap.JSZX+"");
                            edtQuestionTrainCount.setText(getSaveInfoResponse.returnMap.JSPX+"");
                            edtMessageCount.setText(getSaveInfoResponse.returnMap.YTYNSHPTDX+"");
                            // Overwritten as the three figures below fire their watchers, which
                            // write the computed sum with the "/万元" suffix.
                            edtShopClinch.setText(getSaveInfoResponse.returnMap.YTYNSHPTDZSW+"");
                            edtFarmProductCount.setText(getSaveInfoResponse.returnMap.RCPSX+"");
                            edtIndustrialProductsCount.setText(getSaveInfoResponse.returnMap.GYPXX+"");
                            edtAgriculturalProductionMaterialsCount.setText(getSaveInfoResponse.returnMap.RYSCZLXX+"");
                            // Remarks are set directly without concatenation, and they have no
                            // watcher, so they affect neither total.
                            edtRemarks.setText(getSaveInfoResponse.returnMap.BZ);
                        }
                    }
                });

    }

    /**
     * Fetches the review status for this user and currentMonth, then toggles the form between
     * locked and editable. A null shzt would throw NullPointerException from the String switch. An
     * unsuccessful response shows the server message as a long toast.
     */
    private void getShzt() {
        Map<String, Object> map = new HashMap<>();
        map.put("USERNAME", getLoginData().getUsername());
        map.put("STARTTIME", currentMonth);
        String json = GsonUtils.toJson(map);
        getAppComponent().repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .getShzt(json)
                .compose(RxScheduler.<GetShztResponse>Obs_io_main())
                .subscribe(new ErrorHandleSubscriber<GetShztResponse>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(GetShztResponse getShztResponse) {
                        if (getShztResponse.success && getShztResponse.returnMap != null) {

                            switch (getShztResponse.returnMap.shzt) {


                                // Status "0": shows the check image and disables every input, both
                                // totals and the report button, relabelled "已上报". A submitted
                                // month therefore cannot be changed from this screen.
                                case "0":
                                    iv_show_check.setVisibility(View.VISIBLE);

                                    edtTrainCount.setEnabled(false);
                                    edtTotalCount.setEnabled(false);
                                    edtPolicyCount.setEnabled(false);
                                    edtMarkCount.setEnabled(false);
                                    edtQuestionCount.setEnabled(false);
                                    edtQuestionTrainCount.setEnabled(false);
                                    edtMessageCount.setEnabled(false);
                                    edtShopClinch.setEnabled(false);
                                    edtFarmProductCount.setEnabled(false);
                                    edtIndustrialProductsCount.setEnabled(false);
                                    edtAgriculturalProductionMaterialsCount.setEnabled(false);
                                    edtRemarks.setEnabled(false);

                                    tv_report.setEnabled(false);
                                    tv_report.setText("已上报");
                                    tv_report.setBackgroundResource(R.drawable.bg_tv_report_unable);


                                    break;
                                // Status "1" turns the same controls back on as "-1" and also
                                // opens a RejectDialog. Both of its buttons only dismiss it; the
                                // form is already editable by then.
                                case "1":   // 驳回，显示原因
                                    iv_show_check.setVisibility(View.GONE);
                                    edtTrainCount.setEnabled(true);
                                    edtTotalCount.setEnabled(true);
                                    edtPolicyCount.setEnabled(true);
                                    edtMarkCount.setEnabled(true);
                                    edtQuestionCount.setEnabled(true);
                                    edtQuestionTrainCount.setEnabled(true);
                                    edtMessageCount.setEnabled(true);
                                    edtShopClinch.setEnabled(true);
                                    edtFarmProductCount.setEnabled(true);
                                    edtIndustrialProductsCount.setEnabled(true);
                                    edtAgriculturalProductionMaterialsCount.setEnabled(true);
                                    edtRemarks.setEnabled(true);

                                    tv_report.setEnabled(true);
                                    tv_report.setText("上报");
                                    tv_report.setBackgroundResource(R.drawable.bg_tv_report);



                                    String okString = "重新填写";
                                    String cancleString = "关闭";

                                    RejectDialog.Builder builder = new RejectDialog.Builder(getActivity());
                                    builder.setPositiveButton(okString,
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    // Shows the server's reason text from the status response as
                                    // the dialog body.
                                    builder.setMessage(getShztResponse.returnMap.why);
                                    builder.setTitle("数据驳回");
                                    builder.setNegativeButton(cancleString,
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int whichButton) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    builder.create().show();

                                    break;
                                // Status "-1" re-enables every control and restores the "上报" label
                                // and background without any dialog. Any other status value leaves
                                // the controls as they are.
                                case "-1":
                                    iv_show_check.setVisibility(View.GONE);
                                    edtTrainCount.setEnabled(true);
                                    edtTotalCount.setEnabled(true);
                                    edtPolicyCount.setEnabled(true);
                                    edtMarkCount.setEnabled(true);
                                    edtQuestionCount.setEnabled(true);
                                    edtQuestionTrainCount.setEnabled(true);
                                    edtMessageCount.setEnabled(true);
                                    edtShopClinch.setEnabled(true);
                                    edtFarmProductCount.setEnabled(true);
                                    edtIndustrialProductsCount.setEnabled(true);
                                    edtAgriculturalProductionMaterialsCount.setEnabled(true);
                                    edtRemarks.setEnabled(true);

                                    tv_report.setEnabled(true);
                                    tv_report.setText("上报");
                                    tv_report.setBackgroundResource(R.drawable.bg_tv_report);
                                    break;
                                default:
                                    break;

                            }
                        } else {
                            ToastUtils.showLong(getShztResponse.message);
                        }
                    }
                });

    }

    /**
     * Builds the request mostly from trimmed input text. The two totals come from the int and
     * double fields the watchers maintain, because the total views carry unit suffixes. The
     * loading indicator opens when the call is subscribed and closes on completion or error.
     */
    private void saveGcjd() {
        request = new YnsSaveRequest();
        // The report date comes from the device clock at the moment of saving, not from
        // currentMonth.
        request.report_date = TimeUtils.getDayTime2(Calendar.getInstance().getTime());
        request.BZ = edtRemarks.getText().toString().trim();
        request.XXYPX = edtTrainCount.getText().toString().trim();
        // Sent as the number kept by setYTYNSKZFWRS, so it matches the last watcher update rather
        // than any text the user typed in the total view.
        request.YTYNSKZFWRS = YTYNSKZFWRS;
        request.ZFFB = edtPolicyCount.getText().toString().trim();
        request.SCXX = edtMarkCount.getText().toString().trim();
        request.JSZX = edtQuestionCount.getText().toString().trim();
        request.JSPX = edtQuestionTrainCount.getText().toString().trim();
        request.YTYNSHPTDX = edtMessageCount.getText().toString().trim();
        request.RCPSX = edtFarmProductCount.getText().toString().trim();
        request.GYPXX = edtIndustrialProductsCount.getText().toString().trim();
        request.RYSCZLXX = edtAgriculturalProductionMaterialsCount.getText().toString().trim();
        request.YTYNSHPTDZSW = YTYNSHPTDZSW;
        request.BZ = edtRemarks.getText().toString().trim();

        // Identifies the submitter by user id, while the two loads query by username.
        request.USER_ID = getLoginData().getUserid();

        String json = GsonUtils.toJson(request);
        getAppComponent().repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .saveGcjd(json)
                .compose(RxScheduler.<YnsSaveResponse>Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("正在保存");
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                stopLoading();
            }
        })
                .subscribe(new ErrorHandleSubscriber<YnsSaveResponse>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(YnsSaveResponse response) {
                        // After a successful save, the status load runs again, so a server reply
                        // of "0" locks the form. The saved-info load then refills the fields from
                        // the server copy.
                        if (response.success) {
                            getShzt();
                            getSaveInfo();

                        } else {
                            // On failure the form stays as typed and only the server message is
                            // shown briefly.
                            ToastUtils.showShort(response.message);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Both ids only trigger validation; saving happens further along, through the validator
        // listener and the confirmation dialog.
        switch (v.getId()) {
            case R.id.tv_report:


                validator.validate();


                break;
            case R.id.tv_save:
                validator.validate();
                break;
            default:
                break;
        }
    }


    @Override
    public void lazyLoad() {

    }

    /**
     * Adds the four int counts, each 0 when its input is blank or unparsable. For example, ZFFB 3,
     * JSZX 2, SCXX 1 and JSPX 4 give 10, shown as "10/人次". The int sum can wrap past 2147483647.
     */
    private void setYTYNSKZFWRS() {
        YTYNSKZFWRS = ZFFB + JSZX + SCXX + JSPX;
        edtTotalCount.setText(YTYNSKZFWRS + "/人次");
    }

    /**
     * Adds the three double amounts. For example, RCPSX 1.5, RYSCZLXX 2.0 and GYPXX 0.5 give 4.0,
     * shown as "4.0/万元" because a double always prints with a decimal part.
     */
    private void setYTYNSHPTDZSW() {
        YTYNSHPTDZSW = RCPSX + RYSCZLXX + GYPXX;

        edtShopClinch.setText(YTYNSHPTDZSW + "/万元");
    }


    /**
     * 获取下一月第一天
     */
    public static String getPerFirstDayOfMonth() {
        // SimpleDateFormat is created per call, so each call uses its own formatter and the
        // default locale and time zone.
        SimpleDateFormat group = new SimpleDateFormat("MM月dd日");

        Calendar calendar1 = Calendar.getInstance();
        // Adding one month first and then setting day one means a call on a long month's last day
        // still lands in the next month. For example, the 31st rolls to the next month's last
        // valid day, then moves to day 1. When the current month is the twelfth, the year rolls
        // too and the text shows month 01.
        calendar1.add(Calendar.MONTH, 1);
        calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMinimum(Calendar.DAY_OF_MONTH));

        return group.format(calendar1.getTime());
    }

    /**
     * 获取下一月第二天
     */
    public static String getPerSecondDayOfMonth() {
        SimpleDateFormat group = new SimpleDateFormat("MM月dd日");

        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.MONTH, 1);
        // Day one plus one gives the second day of the next month. The month step matches
        // getPerFirstDayOfMonth, so both methods agree on which month they mean.
        calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMinimum(Calendar.DAY_OF_MONTH) + 1);


        return group.format(calendar2.getTime());
    }

    /**
     * 获取当前年月
     */
    public static String getNowTime() {
        Calendar now = Calendar.getInstance();

        // Pattern gives a four-digit year, the 年 character, a two-digit month and 月. initView
        // appends the heading suffix to this text.
        SimpleDateFormat mTime = new SimpleDateFormat("yyyy年MM月");


        return mTime.format(now.getTime());
    }

    /**
     * One watcher per input. The type fixed at construction selects which outer field to overwrite
     * and which total to recompute after each edit. It is an inner class, so it writes the
     * fragment's fields directly.
     */
    private class MTextWatch implements TextWatcher {
        //政府发文
        public static final int ZFFB_TYPE = 1;
        public static final int SCXX_TYPE = 2;
        public static final int JSZX_TYPE = 3;
        //技术培训
        public static final int JSPX_TYPE = 4;
        /***********************************/
        // 农产品上线
        public static final int RCPSX_TYPE = 5;
        public static final int RYSCZLXX_TYPE = 6;

        // 工业品上线
        public static final int GYPXX_TYPE = 7;

        public MTextWatch(int type) {
            this.type = type;
        }

        private int type;

        /**
         * Uses Integer.valueOf, so a leading sign is accepted: "-3" yields -3 and "+5" yields 5.
         * Negative counts therefore reach the total unchanged.
         */
        private int parseCount(String content) {
            try {
                return Integer.valueOf(content);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /**
         * Uses Double.valueOf, so forms such as "1e2" parse as 100.0 and a leading sign is kept.
         * Only text that throws NumberFormatException becomes 0.
         */
        private double parseAmount(String content) {
            try {
                return Double.valueOf(content);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Runs on every edit, including the setText calls made by getSaveInfo. The text is trimmed
         * first, so " 7 " counts as 7 and whitespace-only input counts as 0.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString().trim();
            switch (type) {
                // The four count types all feed setYTYNSKZFWRS, so changing any one input
                // refreshes the people total at once.
                case ZFFB_TYPE:
                    if ("".equals(content)) {
                        ZFFB = 0;
                    } else {
                        // Non-blank text that does not parse as an int, such as "1.5" or a
                        // value above 2147483647, counts as 0.
                        ZFFB = parseCount(content);
                    }
                    setYTYNSKZFWRS();

                    break;
                case SCXX_TYPE:
                    if ("".equals(content)) {
                        SCXX = 0;
                    } else {
                        SCXX = parseCount(content);
                    }
                    setYTYNSKZFWRS();
                    break;
                case JSZX_TYPE:
                    if ("".equals(content)) {
                        JSZX = 0;
                    } else {
                        JSZX = parseCount(content);
                    }
                    setYTYNSKZFWRS();
                    break;
                case JSPX_TYPE:
                    if ("".equals(content)) {
                        JSPX = 0;
                    } else {
                        JSPX = parseCount(content);
                    }
                    setYTYNSKZFWRS();
                    break;
                // The three amount types all feed setYTYNSHPTDZSW. For example, typing "2.5" here
                // while the other two amounts are 0 shows "2.5/万元".
                case RCPSX_TYPE:
                    if ("".equals(content)) {
                        RCPSX = 0;
                    } else {
                        // Non-blank text that does not parse as a double counts as 0.
                        RCPSX = parseAmount(content);
                    }
                    setYTYNSHPTDZSW();
                    break;
                case RYSCZLXX_TYPE:
                    if ("".equals(content)) {
                        RYSCZLXX = 0;
                    } else {
                        RYSCZLXX = parseAmount(content);
                    }
                    setYTYNSHPTDZSW();
                    break;
                case GYPXX_TYPE:
                    if ("".equals(content)) {
                        GYPXX = 0;
                    } else {
                        GYPXX = parseAmount(content);
                    }
                    setYTYNSHPTDZSW();
                    break;
                // Any other type changes nothing, so a watcher built with an unknown constant is
                // inert.
                default:
                    break;
            }

        }
    }
}
