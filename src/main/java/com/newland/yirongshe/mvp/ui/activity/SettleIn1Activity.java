/*
 * Collects a business's settlement details in a form that is prefilled from the server, then
 * submits them. initView sets up the two fixed pick lists, the validation rules and the echo
 * query, and posts MSG_LOAD_DATA so mHandler starts a background thread. That thread parses the
 * bundled province.json into three nested lists for the region picker. The echo query fills the
 * form and the typeBean and manageScopeTypeBean selections, then shows a status dialog. Tapping
 * next runs the validator, whose success callback calls submit; submit builds registerQyxx from
 * the fields and, on a "0" reply, opens SettleIn2Activity.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.Gson;
import com.lqm.android.library.baserx.RxScheduler;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.GetJsonDataUtil;
import com.newland.yirongshe.mvp.model.api.PesticideApiService;
import com.newland.yirongshe.mvp.model.entity.GetQueryUserAndQyxxResponse;
import com.newland.yirongshe.mvp.model.entity.GetRegisterQyxxResponse;
import com.newland.yirongshe.mvp.model.entity.JsonBean;
import com.newland.yirongshe.mvp.model.entity.registerQyxx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.blankapp.validation.Rule;
import org.blankapp.validation.ValidationError;
import org.blankapp.validation.ValidationListener;
import org.blankapp.validation.Validator;
import org.blankapp.validation.handlers.DefaultErrorHandler;
import org.json.JSONArray;

/**
 * @description:入驻信息1
 */
public class SettleIn1Activity extends BaseActivity {
    @BindView(R.id.tv_city) TextView tv_city;
    @BindView(R.id.edt_company_name) EditText edt_company_name;
    @BindView(R.id.edt_phone) EditText edt_phone;
    @BindView(R.id.edt_legal_person) EditText edt_legal_person;
    @BindView(R.id.edt_legal_person_phone) EditText edt_legal_person_phone;
    @BindView(R.id.edt_company_address) EditText edt_company_address;
    @BindView(R.id.tv_select_business_scope) TextView tv_select_business_scope;
    @BindView(R.id.tv_select_type) TextView tv_select_type;

    /**
     * Background thread that runs initJsonData. The MSG_LOAD_DATA case creates it at most once per
     * instance, and showPickerView checks it to block the region picker while it is still alive.
     */
    private Thread thread;

    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    /**
     * Static, so the value is shared by every instance of this activity and outlives each one; it
     * is set to true when initJsonData reports success.
     */
    private static boolean isLoaded = false;

    /**
     * Region picker levels, kept index-aligned: options1Items[i] is province i, options2Items[i]
     * holds its city names, and options3Items[i][c] holds the area names of city c in that
     * province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private List<TypeBean> datas; //入驻信息的数据源
    private List<TypeBean> manageScopeDatas; //经营范围数据源

    /**
     * One request object reused across submit calls; each call overwrites its fields before
     * sending.
     */
    private registerQyxx registerQyxx;
    /**
     * Current selections, set by the type and scope pickers or by the echo query. submit reads
     * their id fields, so they must be set before it runs.
     */
    private TypeBean typeBean;
    TypeBean manageScopeTypeBean;
    Validator validator = new Validator();
    private Disposable disposable;
    private Disposable submitDisposable;
    /**
     * Filled from JYQYXXBID in the echo response; submit sends it as the record id only when it is
     * non-null.
     */
    private String commitId;//提交过后返回id

    // TODO: 内存溢出，当activity已关闭 线程结束后回调通知页面什么的内存溢出
    @SuppressLint("HandlerLeak") private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Runs on the thread that created the handler, the main thread here, so
            // MSG_LOAD_SUCCESS posted from the loader thread is handled there. Message codes other
            // than the two cases fall through the switch without effect.
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check means repeated MSG_LOAD_DATA messages start the parse only
                    // once for this instance.
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };


    @Override
    protected void initView() {
        setTitle("入驻信息");
        registerQyxx = new registerQyxx();
        datas = new ArrayList<TypeBean>();
        datas.add(new TypeBean("零售","1"));
        datas.add(new TypeBean("批发","2"));
        datas.add(new TypeBean("批零兼营","3"));
        manageScopeDatas = new ArrayList<TypeBean>();
        manageScopeDatas.add(new TypeBean("是限制性使用农药定点经营单位","1"));
        manageScopeDatas.add(new TypeBean("不是限制性使用农药定点经营单位","2"));
        setStatusBarStyles(true, R.color.white, true);
        // Starts the region data load through the handler, so the loader thread is created from
        // handleMessage.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        //表单监听初始化
        validator.add(Rule.with(edt_company_name).required());
        // Both phone fields must be 11 digits, starting with 1 followed by a digit from 3 to 9.
        // For example 13812345678 passes, while 12812345678 and 1381234567 fail.
        validator.add(Rule.with(edt_phone).required().regex("^1(3|4|5|6|7|8|9)\\d{9}$"));
        validator.add(Rule.with(edt_legal_person_phone).required().regex("^1(3|4|5|6|7|8|9)\\d{9}$"));
        validator.add(Rule.with(edt_legal_person).required());
        validator.add(Rule.with(edt_company_address).required());
        validator.setErrorHandler(new DefaultErrorHandler());
        // validate() from the next button calls one of these callbacks. Only onValid leads on to
        // submit, which adds its own checks for the three picker fields.
        validator.setValidatorListener(new ValidationListener() {
            @Override
            public void onValid() {
                submit();
            }

            @Override
            public void onInValid(List<ValidationError> errors) {
                // Validation failed
                for (ValidationError error : errors) {
                    // Logs the failing view id and each of its rule messages, then shows a single
                    // toast for the whole set of errors.
                    Log.w("MainActivity", "Id:" + error.view().getId());
                    for (String key : error.errorMessages().keySet()) {
                        Log.e("MainActivity", error.errorMessages().get(key));
                    }
                }
                Toast.makeText(context, "验证失败", Toast.LENGTH_SHORT).show();
            }
        });
        //获取信息回显
        HashMap<Object,Object> map=new HashMap<>();
        // The echo query body is a JSON object holding only the logged-in user's id, as {"Userid":
        // <id>}.
        map.put("Userid",getLoginData().getUserid());
        String json = GsonUtils.toJson(map);
        // Requests the saved record. The subscription is kept in disposable for onDestroy, and the
        // loading indicator shown on subscribe is hidden in doFinally whether the call completes
        // or fails.
        getAppComponent().repositoryManager().obtainRetrofitService(PesticideApiService.class)
                .queryUserAndQyxx("queryUserAndQyxx", json)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override public void accept(Disposable disposable) throws Exception {
                        SettleIn1Activity.this.disposable = disposable;
                        showLoading("正在请求");
                    }
                }).doFinally(new Action() {
            @Override public void run() throws Exception {
                stopLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<GetQueryUserAndQyxxResponse>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(GetQueryUserAndQyxxResponse models) {
                // Only messageid "0" with a non-null obj fills the form. A "0" with no obj does
                // nothing, and any other id shows the server message.
                if(models.messageid.equals("0")){
                    if(models.obj!=null){
                        commitId = models.obj.JYQYXXBID;
                        edt_company_name.setText(models.obj.QYQC);
                        edt_phone.setText(models.obj.PHONE);
                        edt_legal_person.setText(models.obj.FDDBR);
                        edt_legal_person_phone.setText(models.obj.FDRPHONE);
                        tv_city.setText(models.obj.SZQY);
                        // Maps the numeric code to the same name and id pair held in
                        // manageScopeDatas, so the result matches a picker choice. A code outside
                        // the listed cases leaves both the bean and the text unchanged.
                        switch(models.obj.ISLIMITED){
                            case 1:
                                manageScopeTypeBean=new TypeBean("是限制性使用农药定点经营单位","1");
                                tv_select_business_scope.setText("是限制性使用农药定点经营单位");
                                break;
                            case 2:
                                manageScopeTypeBean=new TypeBean("不是限制性使用农药定点经营单位","2");
                                tv_select_business_scope.setText("不是限制性使用农药定点经营单位");
                                break;
                        }
                        // Same mapping for the settlement type: codes 1, 2 and 3 match the three
                        // entries of datas.
                        switch(models.obj.JYQYXXBTYPE){
                            case 1:
                                typeBean=new TypeBean("零售","1");
                                tv_select_type.setText("零售");
                                break;
                            case 2:
                                typeBean=new TypeBean("批发","2");
                                tv_select_type.setText("批发");
                                break;
                            case 3:
                                typeBean=new TypeBean("批零兼营","3");
                                tv_select_type.setText("批零兼营");
                                break;
                        }
                        edt_company_address.setText(models.obj.QYZCDZ);
                        // Shown last, after the form is filled; its button decides from SHZT
                        // whether the screen closes.
                        showTipDialog(models.message,models.obj.SHZT);
                    }
                }else {
                    ToastUtils.showShort(models.message);
                }
            }

            @Override
            public void onError(Throwable t) {
                if(t instanceof NullPointerException){
                    //NullPointerException异常
                }
            }
        });
    }
    /**
     * Called only from onValid, after the five edit text rules pass. The three picker texts are
     * checked in order, and the first empty one stops with its own toast. In this class each of
     * these texts is set only together with its bean.
     */
    private void submit(){
        if(tv_city.getText().toString().equals("")){
            ToastUtils.showShort("所在区域不能为空");
            return;
        }
        if(tv_select_type.getText().toString().equals("")){
            ToastUtils.showShort("入驻类型不能为空");
            return;
        }
        if(tv_select_business_scope.getText().toString().equals("")){
            ToastUtils.showShort("经营范围不能为空");
            return;
        }
        // Without an id from the echo query, this field keeps whatever registerQyxx already holds.
        if (commitId != null){
            registerQyxx.setQyid(commitId);
        }
        registerQyxx.setQymc(edt_company_name.getText().toString().trim());
        registerQyxx.setPhone(edt_phone.getText().toString().trim());
        registerQyxx.setFddbr(edt_legal_person.getText().toString().trim());
        registerQyxx.setFrphone(edt_legal_person_phone.getText().toString().trim());
        // The region is sent as the displayed text, such as "Province-City-Area" built by
        // showPickerView, while the two pickers contribute their id strings.
        registerQyxx.setSzqy(tv_city.getText().toString());
        registerQyxx.setRztype(typeBean.id);
        registerQyxx.setJytype(manageScopeTypeBean.id);
        registerQyxx.setAddress(edt_company_address.getText().toString().trim());
        registerQyxx.setUserid(getLoginData().getUserid());
        // Login credentials are copied from getLoginData on every submit, along with the form
        // fields.
        registerQyxx.setPwd(getLoginData().getPassword());
        registerQyxx.setUsername(getLoginData().getUsername());
        // Sends registerQyxx serialized to JSON. Its disposable is kept apart from the echo
        // query's, so onDestroy can cancel either one.
        getAppComponent().repositoryManager().obtainRetrofitService(PesticideApiService.class)
                .registerQyxx("registerQyxx", GsonUtils.toJson(registerQyxx))
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override public void accept(Disposable disposable) throws Exception {
                        submitDisposable = disposable;
                        showLoading("提交中");
                    }
                }).doFinally(new Action() {
            @Override public void run() throws Exception {
                stopLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<GetRegisterQyxxResponse>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(GetRegisterQyxxResponse models) {
                // Only messageid "0" moves on to SettleIn2Activity. Any other result leaves the
                // user on this form and shows the server message.
                if(models.messageid.equals("0")){
                    startActivity(SettleIn2Activity.class);
                }else {
                    ToastUtils.showShort(models.message);
                }
            }
        });
    }
    /**
     * Receives clicks for the four ids wired by the view binding. tv_next only triggers
     * validation, and the other three open pickers.
     */
    @OnClick({R.id.tv_city,R.id.tv_next,R.id.tv_select_business_scope,R.id.tv_select_type})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_city:
                showPickerView();
                break;
            case R.id.tv_select_business_scope:
                showBusinessScopePickerView();
                break;
            case R.id.tv_select_type:
                showTypePickerView();
                break;
            case R.id.tv_next:
                validator.validate();
                break;
        }
    }


    private void showPickerView() {// 弹出选择器
        // While the loader thread is alive the option lists may still be growing, so the picker is
        // not opened. Once the thread has ended, or if it was never created, the lists are shown
        // as they are.
        if (thread != null && thread.isAlive()) {
            ToastUtils.showShort("区域数据加载中");
            return;
        }

        // Builds the label from the three selected indexes, joining the province, city and area
        // names with '-'. A level with no entries adds an empty segment, so a city with no areas
        // gives "Province-City-".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "") + "-" +
                        (options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(options2) : "") + "-" +
                        (options2Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(options2).size() > 0 ?
                                options3Items.get(options1).get(options2).get(options3) : "");

                // Only the joined text is stored; submit reads it back from tv_city.
                tv_city.setText(tx);
            }
        })
                .setTitleText("选择区域")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }
    private void showBusinessScopePickerView() {// 弹出经营范围的选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                manageScopeTypeBean = manageScopeDatas.get(options1);
                // Only options1 matters for this one-level list. It indexes manageScopeDatas, so
                // the stored bean and the shown name always match.
                tv_select_business_scope.setText(manageScopeDatas.get(options1).name);
            }
        })
                .setTitleText("经营范围")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(manageScopeDatas);//一级选择器
        pvOptions.show();
    }
    private void showTypePickerView() {// 弹出入驻类型的选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                typeBean = datas.get(options1);
                // Same pattern for datas: the stored bean supplies the id that submit sends as the
                // settlement type.
                tv_select_type.setText(datas.get(options1).name);
            }
        })
                .setTitleText("入驻类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(datas);//一级选择器
        pvOptions.show();
    }

    /**
     * Runs on the loader thread. It reads province.json from assets, parses it, then walks each
     * province and its cities to build options2Items and options3Items in the same order as
     * options1Items. For example, a province with cities A and B adds [A, B] to options2Items and
     * [[areas of A], [areas of B]] to options3Items. It ends by posting MSG_LOAD_SUCCESS, even
     * when parsing produced an empty list.
     */
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         * */
        String JsonData = new GetJsonDataUtil().getJson(this,"province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i=0;i<jsonBean.size();i++){//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the area names into a new list rather than storing the bean's own list.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array string one element at a time, using Gson to build each JsonBean. Any
     * exception stops the loop, prints the trace and posts MSG_LOAD_FAILED. Elements parsed before
     * the failure are still returned, and input that is not an array yields an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
    @Override public int getLayoutId() {
        return R.layout.activity_settle_in1;
    }

    @Override protected void initInjector() {

    }

    /**
     * Disposes whichever requests were started, so their callbacks no longer reach the destroyed
     * views. The null token removes every queued handler message.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        if (submitDisposable != null) {
            submitDisposable.dispose();
        }
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }
    /**
     * Modal status dialog that cannot be dismissed by back or by an outside touch, so the positive
     * button is the only way out. Codes "0" and "1" close this activity; "2", "3" or any other
     * value leaves the activity open.
     */
    private void showTipDialog(String msg, final String shzt) {
        new CircleDialog.Builder()
                .setText(msg)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        // Corner radius of 24 in AutoSize mm units, converted to pixels for this
                        // context.
                        params.radius = AutoSizeUtils.mm2px(context, 24);
                        params.width = 0.8f;
                        params.cancelable = false;
                        params.canceledOnTouchOutside = false;
                    }
                })
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.textColor = 0xFF333333;
                        params.padding = new int[]{0, 30, 0, 30};
                        params.gravity = Gravity.CENTER;
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.topMargin = 14;
                        params.textSize = 14;
                        params.textColor = 0xFF35CB61;
                    }
                })
                .setPositive("确定", v -> {
                    switch (shzt){
                        case "0":
                            finish();
                            break;
                        case "1":
                            finish();
                            break;
                        case "2":
                            break;
                        case "3":
                            break;
                    }
                }).show(getSupportFragmentManager());
    }
    /**
     * Name and id pair for the one-level pickers. IPickerViewData lets the picker show name, while
     * id is the code that submit sends. It is an inner class, so each instance holds a reference
     * to the activity.
     */
    public class TypeBean implements IPickerViewData{
        public String name;
        public String id;
        public TypeBean(String name,String id){
            this.name=name;
            this.id=id;
        }
        @Override
        public String getPickerViewText() {
            return this.name;
        }
    }
}
