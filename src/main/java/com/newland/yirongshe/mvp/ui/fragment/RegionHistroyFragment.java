/*
 * Shows one record of historical report figures for the logged-in user, filtered by a date range
 * and an optional name picked from a list fetched from the server. lazyLoad sets the
 * role-dependent SORT values and date bounds, wires the click handlers, then fires two requests.
 * getData fills the figure fields and caches the reply, and listYnsControls builds the name list
 * plus the dialog that picks from it. Picking a name or pressing the query view calls getData
 * again with the shared ynsName and userName filters. toExcel exports the cached reply and opens
 * the returned file URL, so it does nothing until one getData reply has succeeded.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.TimeUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.CheckType;
import com.newland.yirongshe.mvp.model.entity.GetSaveInfoResponse;
import com.newland.yirongshe.mvp.model.entity.ListStynsControlsResponse;
import com.newland.yirongshe.mvp.model.entity.ToExcelRequest;
import com.newland.yirongshe.mvp.model.entity.ToExcelResponse;
import com.newland.yirongshe.mvp.ui.dialog.SelectYnsLSDialogFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class RegionHistroyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle key under which newInstance stores the title argument.
     */
    private static final String KEY = "title";
    /**
     * These two labels are not bound by ButterKnife; initView looks them up from rootView, and
     * lazyLoad and selectTime dereference them.
     */
    TextView tv_select_start_time;
    TextView tv_select_end_time;
    @BindView(R.id.tv_download_action)
    TextView tvDownloadAction;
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

    /**
     * empty_view and cl_content are always toggled in opposite directions by getData's reply
     * handler.
     */
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.cl_content)
    View cl_content;
    @BindView(R.id.tv_yns_name)
    TextView tv_yns_name;

    /**
     * mStartDate and mEndDate are fixed outer bounds for both pickers, while mCurrentStartDate and
     * mCurrentEndDate hold the latest picks and bound each other's picker, so a start month cannot
     * be chosen after the end month and vice versa.
     */
    private Calendar mStartDate, mEndDate,mCurrentStartDate,mCurrentEndDate;
    /**
     * Name filter sent as YNSNAME; an empty value means no name filter, which is what picking the
     * 全部 entry produces.
     */
    String ynsName ="";
    String userName ="";
    private OptionsPickerView mPvOptions;
    private List<CheckType> list1;

    /**
     * Last reply with success and a non-null returnMap; toExcel reads its figures, and a later
     * failed reply does not clear it.
     */
    private GetSaveInfoResponse regionHistroyResponse;
    /**
     * Entries for the name dialog and options picker; listYnsControls puts a 全部 entry with an
     * empty result first, then one entry per server row.
     */
    private List<CheckType> list = new ArrayList<>();
    @BindView(R.id.tv_query_all)
    TextView tv_query_all;
    Unbinder unbinder;
    /**
     * Built only when listYnsControls receives a non-empty list, which is why onClick checks it
     * for null.
     */
    private SelectYnsLSDialogFragment selectYnsLSDialogFragment;
    /**
     * contentType and histroyType are the SORT values for listYnsControls and getData; lazyLoad
     * sets them only for role ids "6" and "7", otherwise they stay null.
     */
    private String contentType;
    private String roleName;
    private String histroyType;

    /**
     * Creates the fragment with the title stored in its arguments under KEY.
     */
    public static RegionHistroyFragment newInstance(String title) {
        RegionHistroyFragment fragment = new RegionHistroyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets role-based SORT values, date bounds, labels and listeners, then runs the first query
     * and the name-list request.
     */
    @Override
    public void lazyLoad() {
        list.add(new CheckType("全部", ""));
        //数据加载
        roleName = getLoginData().getRoleId();
        if ("6".equals(roleName)){
            histroyType = "XIANLS";
            contentType="XIANSBFL";
        }else if ("7".equals(roleName)){
            histroyType = "SHILS";
            contentType="XIANSBFL";
        }

        list = new ArrayList<>();

        // All four start as the current moment; only the outer bounds are changed below.
        mStartDate = Calendar.getInstance();
        mEndDate = Calendar.getInstance();
        mCurrentStartDate = Calendar.getInstance();
        mCurrentEndDate = Calendar.getInstance();

        // Month is zero-based, so this is 1 January 2000, the earliest selectable month.
        mStartDate.set(2000, 0, 1);
        // Day 0 of the next month rolls back to the last day of this month; in March (month index
        // 2) set(year, 3, 0) gives 31 March.
        mEndDate.set(mEndDate.get(Calendar.YEAR), mEndDate.get(Calendar.MONTH) + 1, 0);

        // Both labels start at today; selectTime later overwrites them in the getDayTime format.
        tv_select_start_time.setText(TimeUtils.getLongTime(System.currentTimeMillis()));
        tv_select_end_time.setText(TimeUtils.getLongTime(System.currentTimeMillis()));
        tv_select_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime(tv_select_start_time);
            }
        });

        tv_select_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime(tv_select_end_time);
            }
        });

        tv_query_all.setOnClickListener(this);
        tvDownloadAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser(getContext(),"http://www.baidu.com");
            }
        });
        // A view keeps only its last click listener, so download clicks reach onClick and
        // therefore toExcel.
        tvDownloadAction.setOnClickListener(this);
        tv_yns_name.setOnClickListener(this);

        tv_yns_name.setText("全部");
        // First query uses the start label's text for both bounds, i.e. today's date.
        getData(tv_select_start_time.getText().toString(),tv_select_start_time.getText().toString());
        // Loads the names for the selection dialog; until it succeeds the name label does nothing
        // when clicked.
        listYnsControls();

    }

    @Override
    protected void initView() {
        // Looked up by id because these fields carry no @BindView annotation.
        tv_select_start_time = rootView.findViewById(R.id.tv_select_start_time);
        tv_select_end_time = rootView.findViewById(R.id.tv_select_end_time);
    }

    /**
     * Opens a year-and-month picker for the given label; the label's id decides which bounds apply
     * and which current date is updated.
     */
    private void selectTime(TextView textView){
        // The start picker ranges from mStartDate up to the current end pick and opens on the
        // current start pick.
        if (textView.getId() == R.id.tv_select_start_time ){
            //时间选择器
            TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // A fresh Calendar is stored, so the other picker's range bound changes with
                    // this pick.
                    Calendar c =  Calendar.getInstance();
                    if (textView.getId() == R.id.tv_select_start_time ){
                        c.setTime(date);
                        mCurrentStartDate = c;
                    }else if (textView.getId() == R.id.tv_select_end_time ){
                        c.setTime(date);
                        mCurrentEndDate = c;
                    }
                    // Writes the picked date into the same label, which getData and toExcel later
                    // read as text.
                    textView.setText(TimeUtils.getDayTime(date));
                }
            }).setType(new boolean[]{true, true, false, false, false, false}).setRangDate(mStartDate,mCurrentEndDate)
                    .isCenterLabel(false).setContentTextSize(20).setSubCalSize(20)
                    .setDate(mCurrentStartDate).build();
            pvTime.show();
        }else if (textView.getId() == R.id.tv_select_end_time ){
            //时间选择器
            TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                // The end picker ranges from the current start pick up to mEndDate, the last day
                // of the current month, and opens on the current end pick.
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    Calendar c =  Calendar.getInstance();
                    if (textView.getId() == R.id.tv_select_start_time ){
                        c.setTime(date);
                        mCurrentStartDate = c;
                    }else if (textView.getId() == R.id.tv_select_end_time ){
                        c.setTime(date);
                        mCurrentEndDate = c;
                    }
                    textView.setText(TimeUtils.getDayTime(date));
                }
            }).setType(new boolean[]{true, true, false, false, false, false}).setRangDate(mCurrentStartDate,mEndDate)
                    .isCenterLabel(false).setContentTextSize(20).setSubCalSize(20)
                    .setDate(mCurrentEndDate).build();
            pvTime.show();
        }
    }


    /**
     * 打开浏览器工具类
     *
     * @param url 要打开的网址链接
     */
    public static  void openBrowser(Context context, String url) {
        // Opens the URL through an ACTION_VIEW chooser, or shows a toast when no installed
        // activity can handle it.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // resolveActivity returns null when no activity matches, so startActivity is only called
        // when a handler exists.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtils.showShort("链接错误或无浏览器");
        }
    }

    @Override
    protected int getLayoutResource() {
        // Layout that must contain every id bound here and in the view binding.
        return R.layout.fragment_region_histroy;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void getData(String start,String end){
        // Requests page 1 with 10 rows; SORT carries the role-based histroyType, and USERNAME and
        // YNSNAME carry the current name filter.
        Map params = new HashMap();
        params.put("currentPage", "1");
        params.put("showCount", "10");
        params.put("STARTIME", start);
        params.put("ENDTIME", end);
        params.put("SORT", histroyType);
        params.put("SHZT", "0");
        params.put("USERNAME", userName);
        params.put("YNSNAME", ynsName);
        params.put("USER_ID", getLoginData().getUserid());
        // The whole map is sent as one JSON string rather than as separate form fields.
        String jsonString = GsonUtils.toJson(params);
        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class).listGcjd(jsonString)
                .compose(RxScheduler.<GetSaveInfoResponse> Obs_io_main())
                .subscribe(new ErrorHandleSubscriber<GetSaveInfoResponse>(getAppComponent().rxErrorHandler()) {

                    @Override
                    public void onNext(GetSaveInfoResponse getSaveInfoResponse) {
                        // Only a successful reply with a returnMap is cached and shown; errors go
                        // to the rxErrorHandler and never reach onNext.
                        if (getSaveInfoResponse.success && getSaveInfoResponse.returnMap != null){
                            regionHistroyResponse = getSaveInfoResponse;
                            empty_view.setVisibility(View.GONE);
                            cl_content.setVisibility(View.VISIBLE);
                            // Concatenating with "" turns each value into text; a null field would
                            // appear as "null".
                            edtTrainCount.setText(""+getSaveInfoResponse.returnMap.XXYPX);
                            edtTotalCount.setText(""+getSaveInfoResponse.returnMap.YTYNSKZFWRS);
                            edtPolicyCount.setText(""+getSaveInfoResponse.returnMap.ZFFB);
                            edtMarkCount.setText(""+getSaveInfoResponse.returnMap.SCXX);
                            edtQuestionCount.setText(""+getSaveInfoResponse.returnMap.JSZX);
                            edtQuestionTrainCount.setText(""+getSaveInfoResponse.returnMap.JSPX);
                            edtMessageCount.setText(""+getSaveInfoResponse.returnMap.YTYNSHPTDX);
                            edtShopClinch.setText(""+getSaveInfoResponse.returnMap.YTYNSHPTDZSW);
                            edtFarmProductCount.setText(""+getSaveInfoResponse.returnMap.RCPSX);
                            edtIndustrialProductsCount.setText(""+getSaveInfoResponse.returnMap.GYPXX);
                            edtAgriculturalProductionMaterialsCount.setText(""+getSaveInfoResponse.returnMap.RYSCZLXX);
                            // A null BZ is shown as 无 instead of "null".
                            edtRemarks.setText(getSaveInfoResponse.returnMap.BZ == null?"无":getSaveInfoResponse.returnMap.BZ);
                        }else {
                            // The previous cached response is left in place, so toExcel can still
                            // export it.
                            empty_view.setVisibility(View.VISIBLE);
                            cl_content.setVisibility(View.GONE);
                        }

                    }
                });
    }

    private void toExcel(){
        // Nothing to export until a getData reply has succeeded.
        if (regionHistroyResponse == null) {
            return;
        }
        ToExcelRequest param = new ToExcelRequest();
        // Dates come from the labels at export time, which may differ from those of the cached
        // query.
        param.STARTTIME = tv_select_start_time.getText().toString();
        param.ENDTIME = tv_select_end_time.getText().toString();
        param.SORT = "YNSORX";
        // With no name selected the export is named after the login's getQyqc value.
        if ("".equals(ynsName)){
            param.NAME = getLoginData().getQyqc();
        }else {
            param.NAME = ynsName;
        }
        // Each figure is copied from the cached reply as text, mirroring the fields getData
        // displays.
        param.XXYPX = ""+regionHistroyResponse.returnMap.XXYPX;
        param.YTYNSKZFWRS = ""+regionHistroyResponse.returnMap.YTYNSKZFWRS;
        param.ZFFB = ""+regionHistroyResponse.returnMap.ZFFB;
        param.JSZX = ""+regionHistroyResponse.returnMap.JSZX;
        param.SCXX = ""+regionHistroyResponse.returnMap.SCXX;
        param.JSPX = ""+regionHistroyResponse.returnMap.JSPX;
        param.YTYNSHPTDX = ""+regionHistroyResponse.returnMap.YTYNSHPTDX;
        param.YTYNSHPTDZSW = ""+regionHistroyResponse.returnMap.YTYNSHPTDZSW;
        param.RCPSX = ""+regionHistroyResponse.returnMap.RCPSX;
        param.RYSCZLXX = ""+regionHistroyResponse.returnMap.RYSCZLXX;
        param.GYPXX = ""+regionHistroyResponse.returnMap.GYPXX;
        // Unlike the display, a null BZ is exported as the text "null".
        param.BZ = ""+regionHistroyResponse.returnMap.BZ;

        String jsonString = GsonUtils.toJson(param);
        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class).toExcel(jsonString)
                .compose(RxScheduler.<ToExcelResponse> Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shows the loading indicator as soon as the request is subscribed.
                        showLoading("导出excel");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {

                        // Runs on both completion and error, so the indicator is hidden either
                        // way.
                        stopLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<ToExcelResponse>(getAppComponent().rxErrorHandler()) {

                    @Override
                    public void onNext(ToExcelResponse toExcelResponse) {
                        // A successful reply carries the file URL, which is opened through
                        // openBrowser.
                        if (toExcelResponse.success && toExcelResponse.returnMap!=null){
                            openBrowser(getContext(),toExcelResponse.returnMap.ExcelUrl);
                        }
                    }
                });
    }


    private void listYnsControls(){
        Map params = new HashMap();
        params.put("currentPage", "1");
        params.put("showCount", "10");
        // Uses today for both bounds and no name filter; SORT is the role-based contentType.
        params.put("STARTIME", TimeUtils.getLongTime(System.currentTimeMillis()));
        params.put("ENDTIME", TimeUtils.getLongTime(System.currentTimeMillis()));
        params.put("SORT", contentType);
        params.put("USERNAME", "");
        params.put("YNSNAME", "");
        params.put("USER_ID", getLoginData().getUserid());
        String jsonString = GsonUtils.toJson(params);
        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class).listYnsControls(jsonString)
                .compose(RxScheduler.<ListStynsControlsResponse> Obs_io_main())
                .subscribe(new ErrorHandleSubscriber<ListStynsControlsResponse>(getAppComponent().rxErrorHandler()) {

                    @Override
                    public void onNext(ListStynsControlsResponse listStynsControlsResponse) {
                        // Empty or failed replies leave the list and the dialog unchanged.
                        if (listStynsControlsResponse.success && listStynsControlsResponse.resultList!=null &&listStynsControlsResponse.resultList.size()>0){
                            list.clear();
                            // The 全部 entry has an empty result, so picking it clears both the name
                            // and the user filter.
                            list.add(new CheckType("全部", ""));
                            // A new dialog is created on each successful reply, replacing any
                            // earlier one.
                            selectYnsLSDialogFragment = new SelectYnsLSDialogFragment();
                            for (ListStynsControlsResponse.ResultListBean ele:listStynsControlsResponse.resultList
                                    ) {
                                // Each row becomes an entry whose name is YNSNAME and whose result
                                // is USERNAME.
                                list.add(new CheckType(ele.YNSNAME, ele.USERNAME));

                            }
                            selectYnsLSDialogFragment.setData(list);
                            selectYnsLSDialogFragment.setListener(new SelectYnsLSDialogFragment.OnResultPickListener() {
                                @Override
                                public void onResultPick(CheckType checkType) {
                                    tv_yns_name.setText(checkType.name);
                                    // The label shows 全部 while the request filter becomes empty.
                                    ynsName = checkType.name;
                                    if ("全部".equals(ynsName)){
                                        ynsName = "";
                                    }
                                    userName = checkType.result;
                                    // Requeries immediately, passing an empty start and the start
                                    // label's text as the end.
                                    getData("",tv_select_start_time.getText().toString());
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Options-picker alternative to the dialog; options1 indexes list, and it sets the same
     * filters but does not requery.
     */
    private void selectCheckType(){
        //条件选择器
        mPvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_yns_name.setText(list.get(options1).name);
                ynsName = list.get(options1).name;
                if ("全部".equals(ynsName)){
                    ynsName = "";
                }
                userName = list.get(options1).result;
            }
        }).setContentTextSize(20)
                .build();
        // Single-level picker over the same list the dialog uses.
        mPvOptions.setPicker(list);//一级选择器
        mPvOptions.show();
    }


    @Override
    public void onClick(View v) {
        // Dispatches clicks for the query, download and name views, which lazyLoad points at this
        // listener.
        switch (v.getId()){
            case R.id.tv_query_all:
                // Queries with an empty start and the start label's text as the end, using the
                // current name filter.
                getData("",tv_select_start_time.getText().toString());
                break;
            case R.id.tv_download_action:
                toExcel();
                break;
            case R.id.tv_yns_name:
                // the dialog only exists once the list has loaded
                if (selectYnsLSDialogFragment != null) {
                    selectYnsLSDialogFragment.show(getChildFragmentManager(),"select_yns");
                }
                break;
            default:
                break;
        }
    }
}
