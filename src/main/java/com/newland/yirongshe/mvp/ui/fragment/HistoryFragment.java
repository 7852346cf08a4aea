/*
 * Shows one user's statistics for a chosen month as read-only fields and lets the user export
 * them. onCreateView reads the cached user, inflates the layout, binds the views and calls
 * initView, which locks every field, sets the picker bounds and immediately queries with the
 * current time. The query buttons and initView all go through getSaveInfo, which stores the last
 * good response in getSaveInfoResponse. toExcel reads that stored response, so an export only
 * works after a query has succeeded. The pending query's Disposable is kept so that onDestroyView
 * can cancel it before the views are unbound.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonutils.TimeUtils;
import com.lqm.android.library.commonwidget.LoadingDialog;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.GetSaveInfoResponse;
import com.newland.yirongshe.mvp.model.entity.ToExcelRequest;
import com.newland.yirongshe.mvp.model.entity.ToExcelResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Clicks on tvQuery and tv_download_action arrive through onClick, tv_query_all uses the annotated
 * onViewClicked, and the two time labels use their own listeners set in initView.
 */
public class HistoryFragment extends ViewPagerFragment implements View.OnClickListener {
    private static final String KEY = "title";

    @BindView(R.id.title)
    TextView title;
    /**
     * These two labels are found with findViewById in onCreateView rather than through the binder,
     * so unbinding does not clear them.
     */
    TextView tv_select_start_time, tv_select_end_time;

    @BindView(R.id.tv_query)
    TextView tvQuery;
    @BindView(R.id.tv_query_all)
    TextView tvQueryAll;
    @BindView(R.id.edt_train_count)
    EditText edtTrainCount;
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
    @BindView(R.id.edt_shop_clinch)
    TextView edtShopClinch;
    @BindView(R.id.edt_farm_product_count)
    EditText edtFarmProductCount;
    @BindView(R.id.edt_industrial_products_count)
    EditText edtIndustrialProductsCount;
    @BindView(R.id.edt_agricultural_production_materials_count)
    EditText edtAgriculturalProductionMaterialsCount;
    @BindView(R.id.edt_remarks)
    EditText edtRemarks;
    @BindView(R.id.tv_download_action)
    TextView tv_download_action;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.cl_content)
    View cl_content;
    /**
     * Bounds for the month picker: mStartDate is the earliest month it offers and mEndDate the
     * latest.
     */
    private Calendar mStartDate;
    private Calendar mEndDate;
    /**
     * The month the picker opens at when it is shown.
     */
    private Calendar mCurrentStartDate;
    private Calendar mCurrentEndDate;
    Unbinder unbinder;
    /**
     * Logged-in user read from ACache in onCreateView; getSaveInfo and toExcel read its fields
     * with no null check, so the cache entry must exist before the fragment's view is created.
     */
    private AppUserInfo user;
    /**
     * Last response that passed the success check; only getSaveInfo sets it, and toExcel uses it
     * as the source of the exported figures.
     */
    private GetSaveInfoResponse getSaveInfoResponse;
    /**
     * Subscription of the latest query, saved in doOnSubscribe so onDestroyView can cancel it.
     */
    private Disposable saveInfoDisposable;

    /**
     * Builds the fragment with the given title stored in its arguments under KEY.
     */
    public static HistoryFragment newInstance(String title) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The user must be loaded before initView runs, because initView starts a query that reads
        // it.
        user = (AppUserInfo) ACache.get().getAsObject("user");
        rootView = inflater.inflate(R.layout.fragment_histroy, container, false);
        tv_select_start_time = rootView.findViewById(R.id.tv_select_start_time);
        tv_select_end_time = rootView.findViewById(R.id.tv_select_end_time);
        // Binding happens after the manual lookups and before initView, which uses the bound
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Left empty because the first query already runs from initView when the view is created.
     */
    @Override
    public void lazyLoad() {
    }

    private void initView() {
        // Every result field is disabled so the screen only displays server values, which
        // getSaveInfo fills in.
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

        mStartDate = Calendar.getInstance();
        mEndDate = Calendar.getInstance();
        mCurrentStartDate = Calendar.getInstance();
        mCurrentEndDate = Calendar.getInstance();
        // Calendar months start at 0, so month 0 and day 1 make this lower bound the first day of
        // that year's first month.
        mStartDate.set(2000, 0, 1);
        // Day 0 of the next month rolls back to the last day of the current month under Calendar's
        // lenient handling. For example, with current month index 4 this sets month 5, day 0,
        // which becomes day 31 of month 4, so the picker reaches the current month but no later
        // one.
        mEndDate.set(mEndDate.get(Calendar.YEAR), mEndDate.get(Calendar.MONTH) + 1, 0);
        tv_select_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(tv_select_start_time);
            }
        });
        tv_select_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(tv_select_end_time);
            }
        });
        addListener();

        // The start label is seeded with the current time, so the first query and the query
        // buttons have a value before the user ever opens the picker.
        tv_select_start_time.setText(TimeUtils.getLongTime(System.currentTimeMillis()));
        // The same label text is passed as both start and end, so the first load asks for a single
        // period.
        getSaveInfo(tv_select_start_time.getText().toString(), tv_select_start_time.getText().toString());
        title.setText(TimeUtils.getLongTime(System.currentTimeMillis()) + "的统计数据");
    }

    private void addListener() {
        tvQuery.setOnClickListener(this);
        tv_download_action.setOnClickListener(this);
    }

    /**
     * The start and end labels get a picker here; any other view passed in does nothing. The picker
     * shows only the year and month wheels, is bounded by mStartDate and mEndDate, and opens at
     * the current date.
     */
    private void selectTime(final TextView textView) {
        if (textView.getId() == R.id.tv_select_start_time || textView.getId() == R.id.tv_select_end_time) {
            TimePickerBuilder build = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen date is written back as TimeUtils.getDayTime text, which is what
                    // the query and export paths later read from the label.
                    textView.setText(TimeUtils.getDayTime(date));
                }
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .setRangDate(mStartDate, mEndDate)
                    .isCenterLabel(false)
                    .setContentTextSize(20)
                    .setSubCalSize(20)
                    .setDate(mCurrentStartDate);
            build.build().show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // doOnTerminate runs only on completion or error, not on dispose, so the loading dialog is
        // closed here by hand when a query is still running.
        if (saveInfoDisposable != null && !saveInfoDisposable.isDisposed()) {
            saveInfoDisposable.dispose();
            LoadingDialog.cancelDialogForLoading();
        }
        // The views are released only after the query is cancelled, because onNext writes to them.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_query:
                if (tv_select_start_time.getText().equals("")) {
                    Toast.makeText(getContext(), "请选择时间", Toast.LENGTH_SHORT).show();
                } else {
                    // The title changes before the request is sent, so it shows the requested
                    // period even if the request fails.
                    title.setText(tv_select_start_time.getText() + "的统计数据");
                    getSaveInfo(tv_select_start_time.getText().toString(), tv_select_start_time.getText().toString());
                }
                break;

            case R.id.tv_download_action:
                toExcel();
                break;
        }
    }

    private void getSaveInfo(String startTime, String endTime) {
        //创建一个map集合，里面是临时参数
        Map<String, String> temp = new HashMap<>();
        // Paging and filter values are the same on every query; only the times and the user fields
        // vary.
        temp.put("currentPage", "1");
        temp.put("showCount", "10");
        temp.put("STARTIME", startTime);
        temp.put("ENDTIME", endTime);
        temp.put("SORT", "YNSLS");
        temp.put("SHZT", "0");
        temp.put("USERNAME", user.getUsername());
        temp.put("YNSNAME", user.getQyqc());
        temp.put("USER_ID", user.getUserid());

        // The whole map goes to the server as a single JSON string argument.
        String msg = GsonUtils.toJson(temp);
        MApplication.getApplicationComponent()
                .repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .listGcjd(msg)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Each new query overwrites the previous handle, so only the latest one
                        // can be cancelled.
                        saveInfoDisposable = disposable;
                        LoadingDialog.showDialogForLoading(getActivity());
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on both success and error, so the loading dialog closes either way;
                        // errors themselves go to the application's rxErrorHandler through
                        // ErrorHandleSubscriber.
                        LoadingDialog.cancelDialogForLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<GetSaveInfoResponse>(MApplication.getApplicationComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(GetSaveInfoResponse response) {
                        // A false success flag or a missing returnMap shows the empty view and
                        // leaves getSaveInfoResponse at its earlier value, so a later export still
                        // uses the last good result.
                        if (response.success && response.returnMap != null) {
                            empty_view.setVisibility(View.GONE);
                            cl_content.setVisibility(View.VISIBLE);
                            getSaveInfoResponse = response;
                            // Concatenating with an empty string turns each value into text, and a
                            // null field shows as the text null.
                            edtTrainCount.setText("" + response.returnMap.XXYPX);
                            edtTotalCount.setText("" + response.returnMap.YTYNSKZFWRS);
                            edtPolicyCount.setText("" + response.returnMap.ZFFB);
                            edtMarkCount.setText("" + response.returnMap.SCXX);
                            edtQuestionCount.setText("" + response.returnMap.JSZX);
                            edtQuestionTrainCount.setText("" + response.returnMap.JSPX);
                            edtMessageCount.setText("" + response.returnMap.YTYNSHPTDX);
                            edtShopClinch.setText("" + response.returnMap.YTYNSHPTDZSW);
                            edtFarmProductCount.setText("" + response.returnMap.RCPSX);
                            edtIndustrialProductsCount.setText("" + response.returnMap.GYPXX);
                            edtAgriculturalProductionMaterialsCount.setText("" + response.returnMap.RYSCZLXX);
                            edtRemarks.setText("" + response.returnMap.BZ);
                        } else {
                            empty_view.setVisibility(View.VISIBLE);
                            cl_content.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void toExcel() {
        // Exporting needs a stored successful query result; without one, only a short toast is
        // shown.
        if (getSaveInfoResponse == null || getSaveInfoResponse.returnMap == null) {
            ToastUtils.showShort("暂无可导出的数据");
            return;
        }
        ToExcelRequest request = new ToExcelRequest();
        // The period comes from the labels as they are now, while the figures come from the stored
        // response, so changing the pickers after a query changes the dates but not the numbers.
        request.STARTTIME = tv_select_start_time.getText().toString();
        request.ENDTIME = tv_select_end_time.getText().toString();
        request.SORT = "YNSORX";
        request.NAME = user.getUsername();
        // Each value is copied from the stored response and turned into text the same way as in
        // getSaveInfo, so nulls become the text null.
        request.XXYPX = getSaveInfoResponse.returnMap.XXYPX + "";
        request.YTYNSKZFWRS = getSaveInfoResponse.returnMap.YTYNSKZFWRS + "";
        request.ZFFB = getSaveInfoResponse.returnMap.ZFFB + "";
        request.JSZX = getSaveInfoResponse.returnMap.JSZX + "";
        request.SCXX = getSaveInfoResponse.returnMap.SCXX + "";
        request.JSPX = getSaveInfoResponse.returnMap.JSPX + "";
        request.YTYNSHPTDX = getSaveInfoResponse.returnMap.YTYNSHPTDX + "";
        request.YTYNSHPTDZSW = getSaveInfoResponse.returnMap.YTYNSHPTDZSW + "";
        request.RCPSX = getSaveInfoResponse.returnMap.RCPSX + "";
        request.RYSCZLXX = getSaveInfoResponse.returnMap.RYSCZLXX + "";
        request.GYPXX = getSaveInfoResponse.returnMap.GYPXX + "";
        request.BZ = getSaveInfoResponse.returnMap.BZ + "";
        String msg = GsonUtils.toJson(request);

        MApplication.getApplicationComponent()
                .repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .toExcel(msg)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LoadingDialog.showDialogForLoading(getActivity());
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        LoadingDialog.cancelDialogForLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<ToExcelResponse>(MApplication.getApplicationComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(ToExcelResponse response) {
                        if (response.success && response.returnMap != null) {
                            // The server answers with a file link rather than data, and the link
                            // is handed to openBrowser; a failed response shows nothing here
                            // beyond what the error handler does.
                            openBrowser(getContext(), response.returnMap.ExcelUrl);
                        }
                    }
                });
    }

    /**
     * Opens url with a VIEW intent wrapped in a chooser. When resolveActivity returns null, no
     * installed app can open the link, so a toast is shown and nothing is started.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtils.showShort("链接错误或无浏览器");
        }
    }

    @OnClick(R.id.tv_query_all)
    public void onViewClicked() {
        if (tv_select_start_time.getText().equals("")) {
            Toast.makeText(getContext(), "请选择时间", Toast.LENGTH_SHORT).show();
        } else {
            // Cumulative query: the start time is sent empty, the selected label becomes the end
            // time, and the title is fixed text instead of the label.
            title.setText("查询截止至该月数据");
            getSaveInfo("", tv_select_start_time.getText().toString());
        }
    }

}
