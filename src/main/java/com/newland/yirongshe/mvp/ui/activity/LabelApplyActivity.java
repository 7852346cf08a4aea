/*
 * Runs the traceability label order screen: the user picks a label type and size, a count, a
 * delivery address and optional invoice details, and submits the order. The label fee, freight and
 * total are recomputed as these inputs change. Prices arrive asynchronously through the
 * presenter's getBqPrice callback, and mBqPrice stays negative until a usable price is parsed,
 * which blocks both pricing and submission. Submitting calls saveBqOrder; on success the saved
 * order id goes to getWXPayParams, and the returned parameters launch a WeChat payment request.
 * The payment result comes back as a broadcast to the receiver registered in initView and released
 * in onDestroy, while the static type and size lists outlive each activity instance.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.app.util.DateUtils;
import com.newland.yirongshe.app.util.StringUtils;
import com.newland.yirongshe.di.component.DaggerTracingToTheSourceComponent;
import com.newland.yirongshe.di.module.TracingToTheSourceModule;
import com.newland.yirongshe.greendao.OrderLocationEntity;
import com.newland.yirongshe.greendao.OrderLocationEntityDaoUtils;
import com.newland.yirongshe.mvp.contract.TracingToTheSourceContract;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.CheckType;
import com.newland.yirongshe.mvp.model.entity.GetBqPriceResponse;
import com.newland.yirongshe.mvp.model.entity.GetWXPayParamsResonse;
import com.newland.yirongshe.mvp.model.entity.SaveSYOrderResponse;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;
import com.newland.yirongshe.mvp.ui.widget.LongClickButton;
import com.newland.yirongshe.mvp.ui.widget.TextMsgDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:标签申请
 */

public class LabelApplyActivity extends BaseActivity<TracingToTheSourcePresenter> implements TracingToTheSourceContract.View {
    /**
     * Passed when opening the address picker; onActivityResult checks only the result code 2003,
     * not this request code.
     */
    private static final int LOCATION_CODE = 1002;  //选择地址请求码
    //标签类型工具类
    private static List<CheckType> mBqTypeList = new ArrayList<>();
    //粤农优品--标签规格工具类
    public static List<CheckType> mBqSpecsList1 = new ArrayList<>();
    //益农认证--标签规格工具类
    public static List<CheckType> mBqSpecsList2 = new ArrayList<>();
    //二合一-标签规格工具类
    public static List<CheckType> mBqSpecsList3 = new ArrayList<>();
    /**
     * Points at the size list of the current label type; initView and the type picker reassign it,
     * and the size picker and getBqPriceSuccess read from it.
     */
    private static List<CheckType> mBqSpecsList = mBqSpecsList3;
    /**
     * Pairs each order-status code with its display label; the empty code pairs with the label for
     * all orders, and -1 stands for a refused refund.
     */
    public static final String ORDER_CODE_00 = "";
    public static final String ORDER_TXT_00 = "全部";
    public static final String ORDER_CODE_0 = "0";
    public static final String ORDER_TXT_0 = "待付款";
    public static final String ORDER_CODE_1 = "1";
    public static final String ORDER_TXT_1 = "待发货";
    public static final String ORDER_CODE_2 = "2";
    public static final String ORDER_TXT_2 = "已发货";
    public static final String ORDER_CODE_3 = "3";
    public static final String ORDER_TXT_3 = "退款中";
    public static final String ORDER_CODE_4 = "4";
    public static final String ORDER_TXT_4 = "已退款";
    public static final String ORDER_CODE_5 = "5";
    public static final String ORDER_TXT_5 = "退货退款中";
    public static final String ORDER_CODE_x1 = "-1";
    public static final String ORDER_TXT_x1 = "拒绝退款";

    //标签类型及各类型对应的规格（规格带价格字典id）
    static {
        // Type results "1", "2" and "3" select mBqSpecsList1, mBqSpecsList2 and mBqSpecsList3 in
        // selectBq; "3" is only added at runtime in initView.
        mBqTypeList.add(new CheckType("粤农优品", "1"));
        mBqTypeList.add(new CheckType("益农认证", "2"));
        // Each size carries a size code sent as bq_size and a dictionary id that selectPrice
        // matches against dictionaries_id in the price response; the first type offers three
        // sizes, the second two, the combined type one.
        mBqSpecsList1.add(new CheckType("大", "1").setId("b858be59700a434bb551d05e79a40822"));
        mBqSpecsList1.add(new CheckType("中", "2").setId("43cd2c792bc2495d9dfc3981f8cf75ff"));
        mBqSpecsList1.add(new CheckType("小", "3").setId("aa84fc28bab54a37b684d999bd972dc7"));
        mBqSpecsList2.add(new CheckType("中", "2").setId("43cd2c792bc2495d9dfc3981f8cf75ff"));
        mBqSpecsList2.add(new CheckType("小", "3").setId("aa84fc28bab54a37b684d999bd972dc7"));
        mBqSpecsList3.add(new CheckType("大", "1").setId("b858be59700a434bb551d05e79a40822"));
    }

    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rl_bq_type)
    RelativeLayout rlBqType;
    @BindView(R.id.tv_bq_type)
    TextView tvBqType;
    @BindView(R.id.rl_bq_specs)
    RelativeLayout rlBqSpecs;
    @BindView(R.id.tv_bq_specs)
    TextView tvBqSpecs;
    @BindView(R.id.bt_cut)
    LongClickButton btCut;
    @BindView(R.id.ed_count)
    EditText edCount;
    @BindView(R.id.bt_add)
    LongClickButton btAdd;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.iv_wx_select)
    ImageView ivWxSelect;
    @BindView(R.id.rl_al_pay)
    RelativeLayout rlAlPay;
    @BindView(R.id.iv_al_select)
    ImageView ivAlSelect;
    @BindView(R.id.tv_bqprice)
    TextView tvBqprice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_rule)
    TextView tvPriceRule;
    @BindView(R.id.ll_go_pay)
    LinearLayout llGoPay;
    @BindView(R.id.rl_receipt_select)
    RelativeLayout rlReceiptSelect;
    @BindView(R.id.ll_select1)
    LinearLayout llSelect1;
    @BindView(R.id.ll_select2)
    LinearLayout llSelect2;
    @BindView(R.id.ed_remarks)
    TextView edRemarks;
    @BindView(R.id.ed_remarksCode)
    TextView edRemarksCode;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ed_remarksE)
    TextView edRemarksE;
    @BindView(R.id.tv_orderId)
    TextView tvOrderId;
    /**
     * Unit price in yuan; -1 means no usable price yet, which makes getLabelMoney clear the totals
     * and paySave refuse to submit.
     */
    private double mBqPrice = -1d;  //标签单价
    private List<GetBqPriceResponse.ResultListBean> mBqPriceList;  //标签价格列表
    /**
     * Address last chosen in the picker; it is persisted as the default through its back flag.
     */
    private OrderLocationEntity mEntityLocation;
    private OrderLocationEntityDaoUtils mEntityDaoUtils;
    /**
     * Set from getCountInt just before the order is built and checked against the range 1 to 20000
     * in paySave.
     */
    private int mCountInt;  //标签数量
    private OptionsPickerView mPvOptions;
    private String mRemarks;
    private String mRemarksCode;
    private String mRemarksE;
    /**
     * Kept in step with the selected state of rlReceiptSelect and sent as tf_invoice; when it is
     * 1, paySave also adds invoice_text.
     */
    private int mTfInvoice = 0;//是否开发票 0不开  1开

    @Override
    protected void initInjector() {
        DaggerTracingToTheSourceComponent.builder()
                .applicationComponent(getAppComponent())
                .tracingToTheSourceModule(new TracingToTheSourceModule(this))
                .build().inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("溯源标签申请");
        mHeadRightText.setText("申请记录");
        mEntityDaoUtils = new OrderLocationEntityDaoUtils(this);
        // Order id is generated locally with the BQ- prefix, submitted as order_form_biaoqian_id
        // and regenerated after each successful save so the next order gets a fresh id.
        tvOrderId.setText(DateUtils.makeOrderCodeBQSJ("BQ-"));
        // WeChat is preselected, so paySave's payment-method check passes from the start.
        rlWxPay.setSelected(true);
        // Set before the watcher is attached, so this initial value does not trigger a price
        // recalculation.
        edCount.setText("0");  //初始化0
        setLocation();  //初始化默认地址
        // Every change to the count, typed or set by the plus and minus buttons, recomputes the
        // fee display.
        edCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getLabelMoney();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // 广播接收者，接收微信支付结果
        mWxPayReceiver = new WXPayReceiver();
        // onReceive compares the action again, so this string and the one checked there must stay
        // equal.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.newlandyinongshe.wxpaybq");
        registerReceiver(mWxPayReceiver, filter);
        regToWx();
        // Login data decides which types appear; null gives no combined type and the first size
        // list, and paySave later refuses to submit.
        mLoginData = getLoginData();
        // mBqTypeList is static and survives across instances, so a combined type inserted on an
        // earlier visit is removed before deciding again; without this it would be inserted a
        // second time.
        if ("3".equals(mBqTypeList.get(0).result)) { //上次进入时加入的二合一溯源
            mBqTypeList.remove(0);
        }
        if (mLoginData == null) {
            mBqSpecsList = mBqSpecsList1;
        } else {
            // Cooperation value 2 puts the combined type first with its single large size, so it
            // becomes the default shown once prices load.
            if (2 == mLoginData.getCooperation()) {
                mBqTypeList.add(0, new CheckType("二合一溯源", "3"));
                mBqSpecsList = mBqSpecsList3;
            } else {
                mBqSpecsList = mBqSpecsList1;
            }
        }

        mHeadRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LabelRecordActivity.class);

            }
        });

        // The response arrives in getBqPriceSuccess, which fills the default type and size; until
        // then mBqPrice stays -1.
        mPresenter.getBqPrice();  //获取标签价格
        // Makes the ordinary invoice the default invoice kind.
        selectIn(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_label_apply;
    }

    private WXPayReceiver mWxPayReceiver;
    private IWXAPI weChatPayApi;

    /**
     * Turns the broadcast payment result into a toast and, for success, cancel and failure, opens
     * the application record screen.
     */
    private class WXPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.newlandyinongshe.wxpaybq".equals(intent.getAction())) {
                Log.v("WXPayReceiver", "标签下单");
                // A missing extra yields -9, which falls to the unknown-status branch and keeps
                // the user on this screen.
                int resultCode = intent.getIntExtra("pay_result", -9);
                if (resultCode == 0) { //0
                    ToastUtils.showShort("支付成功！");
                    startActivity(LabelRecordActivity.class);
                } else if (resultCode == -2) { //-2
                    ToastUtils.showShort("支付取消");
                    startActivity(LabelRecordActivity.class);
                } else if (resultCode == -1) {  //-1
                    ToastUtils.showShort("支付失败！");
                    startActivity(LabelRecordActivity.class);
                } else {
                    ToastUtils.showShort("未知支付状态code=" + resultCode);
                }

            }
        }
    }

    private void regToWx() {
        // Creates the WeChat API handle and registers the app id; goWXPay sends through
        // weChatPayApi, so this must run in initView before any payment.
        weChatPayApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        weChatPayApi.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    public void getBqPriceSuccess(GetBqPriceResponse data) {
        // Shows the first type and the first entry of the current size list, and takes the unit
        // price from the first price entry regardless of its dictionary id; later picks look up
        // the matching entry through selectPrice.
        mBqPriceList = data.getResultList();
        if (mBqPriceList == null || mBqPriceList.size() < 0) {
            ToastUitl.showShort("标签价格同步错误");
            return;
        }
        tvBqType.setText(mBqTypeList.get(0).name);
        tvBqType.setTag(mBqTypeList.get(0).result);
        tvBqSpecs.setText(mBqSpecsList.get(0).name);
        tvBqSpecs.setTag(mBqSpecsList.get(0).result);
        double price = -1;
        try {
            // A bz value that does not parse leaves the price at -1, so the totals stay blank and
            // submission is refused.
            price = Double.parseDouble(mBqPriceList.get(0).getBz());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBqPrice = price;
    }

    @OnClick({R.id.rl_wx_pay, R.id.rl_al_pay, R.id.bt_cut, R.id.bt_add, R.id.ll_go_pay, R.id.rl_bq_type,
            R.id.rl_bq_specs, R.id.rl_location, R.id.tv_price_rule, R.id.rl_receipt_select, R.id.ll_select1, R.id.ll_select2})
    public void onViewClicked(View view) {
        // Each clicked view id routes to one action; only ids listed in the annotation reach this
        // switch.
        switch (view.getId()) {
            case R.id.rl_bq_type:  //选择标签类型
                selectBq(mBqTypeList, 1);
                break;
            case R.id.rl_bq_specs: //选择标签规格
                selectBq(mBqSpecsList, 2);
                break;
            case R.id.rl_location: //选择地址
                startActivityForResult(TraceabilityLocationActivity.class, LOCATION_CODE);
                break;
            case R.id.tv_price_rule:
                showTxtMsg();
                break;
            case R.id.ll_go_pay:  //提交去支付
                paySave();
                break;
            case R.id.rl_wx_pay:  //选择微信支付
                selectPayType(0);
                break;
            case R.id.rl_al_pay:  //选择支付宝支付
                selectPayType(1);
                break;
            case R.id.bt_cut:  //减少数量
                // addAndCutCount treats 1 as decrement and 0 as increment.
                addAndCutCount(1);
                break;
            case R.id.bt_add:  //增加数量
                addAndCutCount(0);
                break;
            case R.id.rl_receipt_select:  //是否开发票
                // paySave checks this selected state to decide whether invoice fields are
                // required, and mTfInvoice follows it.
                rlReceiptSelect.setSelected(!rlReceiptSelect.isSelected());
                if (rlReceiptSelect.isSelected()) {
                    mTfInvoice = 1;
                    llInvoice.setVisibility(View.VISIBLE);
                } else {
                    mTfInvoice = 0;
                    llInvoice.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_select1:  //发票
                selectIn(1);
                break;
            case R.id.ll_select2:  //发票
                selectIn(2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2003 with data is handled, whatever the request code was.
        if (resultCode == 2003 && data != null) {
            mEntityLocation = data.getParcelableExtra("location_result");
            if (mEntityLocation != null) {
                tvName.setText(mEntityLocation.getName());
                tvPhone.setText(mEntityLocation.getPhone());
                String plate = mEntityLocation.getDoorPlate();
                tvLocation.setText(mEntityLocation.getDes() + (TextUtils.isEmpty(plate) ? "" : plate));
                // Clears the back flag on every stored address for the user and sets it to "1" on
                // the chosen one, so setLocation on the next visit shows this address as the
                // default.
                List<OrderLocationEntity> tList = mEntityDaoUtils.queryForUserid();
                for (OrderLocationEntity bean : tList) {
                    bean.setBack("0");
                    mEntityDaoUtils.updateOrderLocation(bean);
                }
                mEntityLocation.setBack("1");
                mEntityDaoUtils.updateOrderLocation(mEntityLocation);
            }
        }
    }

    @Override
    public void saveOrderSuccess(SaveSYOrderResponse data) {
        // The id on screen is replaced right away, but mOrderId still holds the id just saved, and
        // that is the id the payment parameter request uses.
        if (data.success) {
            tvOrderId.setText(DateUtils.makeOrderCodeBQSJ("BQ-"));
            ToastUtils.showLong("下单成功!请支付");
            //申请标签调用微信支付
            getWXPayParameter(mOrderId);

        } else {
            ToastUtils.showLong("提示:" + data.message);
        }
    }

    /**
     * Sends the pay type, the saved order id and a fixed type of "1" as JSON; the answer returns
     * in getWXPayParamsSuccess.
     */
    private void getWXPayParameter(String orderid) {
        //1.调用微信统一下单接口获取参数
        Map<String, String> map = new HashMap<>();
        map.put("pay_type", mPayType);
        map.put("order_form_biaoqian_id", orderid);
        map.put("type", "1");
        String jsonv = GsonUtils.toJson(map);
        mPresenter.getWXPayParams(jsonv);
    }


    @Override
    public void getWXPayParamsSuccess(GetWXPayParamsResonse data) {
        // On success the returned map is copied into a PayReq; on failure the server message is
        // shown and no payment is launched.
        if (data.success) {
            //2.成功后调起微信支付
            goWXPay(data.returnMap);

        } else {
            ToastUitl.showShort(data.message);
        }
    }

    /**
     * 调起微信支付
     */
    private void goWXPay(GetWXPayParamsResonse.ReturnMapBean returnMap) {
        // Each PayReq field is copied unchanged from the server response, including the signature,
        // so altering any value here would break its match with that signature.
        PayReq request = new PayReq();
        request.appId = returnMap.appid;
        request.partnerId = returnMap.partnerid;
        request.prepayId = returnMap.prepayid;
        request.packageValue = returnMap.packageX;
        request.nonceStr = returnMap.noncestr;
        request.timeStamp = returnMap.timestamp;
        request.sign = returnMap.sign;
        // Records this screen as the payment origin in a shared static field before the request is
        // sent.
        MApplication.wxPayFrom = "LabelApplyActivity";
        weChatPayApi.sendReq(request);
    }

    private AppUserInfo mLoginData;
    private String mOrderId;
    private String mPayType;

    /**
     * Validates in order: invoice fields if requested, a loaded price, a selected payment method,
     * a count from 1 to 20000, a complete address and login data; the first failure shows a toast
     * and returns without submitting.
     */
    private void paySave() {
        if (rlReceiptSelect.isSelected()) {
            mRemarks = edRemarks.getText().toString().trim();
            mRemarksCode = edRemarksCode.getText().toString().trim();
            mRemarksE = edRemarksE.getText().toString().trim();
            // The first two invoice fields are both required, and the email must also pass
            // StringUtils.checkEmail.
            if (TextUtils.isEmpty(mRemarks) || TextUtils.isEmpty(mRemarksCode)) {
                ToastUtils.showShort("请输入完整发票信息");
                return;
            }
            if (TextUtils.isEmpty(mRemarksE)) {
                ToastUtils.showShort("请输入邮箱");
                return;
            } else if (!StringUtils.checkEmail(mRemarksE)) {
                ToastUitl.showShort("请输入正确的邮箱地址");
                return;
            }
        }

        if (mBqPriceList == null || mBqPriceList.size() < 0 || mBqPrice < 0) {
            ToastUitl.showShort("标签价格同步错误");
            return;
        }

        if (rlWxPay.isSelected() || rlAlPay.isSelected()) {
            // Reads the count again from the text field; non-numeric input reads as 0 and is
            // rejected here, 20000 passes and 20001 is refused.
            mCountInt = getCountInt();
            if (mCountInt <= 0) {
                ToastUtils.showShort("标签数不能少于0张");
                return;
            } else if (mCountInt > 20000) {
                ToastUtils.showShort("一次下单不能超过两万张");
                return;
            }
            // WeChat maps to pay type "2" and the other option to "1".
            mPayType = "2";
            if (rlWxPay.isSelected()) {
                mPayType = "2";
            } else if (rlAlPay.isSelected()) {
                mPayType = "1";
            }
            String mName = tvName.getText().toString().trim();
            String mLocation = tvLocation.getText().toString().trim();
            String mPhone = tvPhone.getText().toString().trim();
            if (TextUtils.isEmpty(mName) || TextUtils.isEmpty(mLocation) || TextUtils.isEmpty(mPhone)) {
                ToastUtils.showShort("请填写完整收货地址电话信息");
                return;
            }
            if (mLoginData == null) {
                ToastUitl.showShort("用户登录信息为空");
                return;
            }
            //提交标签信息 跳转支付
            mOrderId = tvOrderId.getText().toString().trim();
            Map<String, String> map = new HashMap<>();
            map.put("ynsxxb_id", mLoginData.getUserid());
            map.put("name", tvName.getText().toString().trim());
            map.put("address", tvLocation.getText().toString().trim());
            map.put("phone", tvPhone.getText().toString().trim());
            map.put("order_form_biaoqian_id", mOrderId);
            map.put("num", mCountInt + "");
            // The tags hold the type and size codes; getBqPriceSuccess sets them before storing
            // the price list, so the price check above guarantees they are set.
            map.put("bq_type", (String) tvBqType.getTag());
            map.put("bq_size", (String) tvBqSpecs.getTag());
            // The amount sent is the displayed total from getLabelMoney, already rounded to fen
            // and formatted by DateUtils.fixedNumber.
            String price = tvPrice.getText().toString().trim();
            map.put("pay_money", price);
            map.put("tf_invoice", mTfInvoice + "");//是否开发票 0不开  1开
            if (mTfInvoice == 1) {//开
                String fp;
                if (llSelect2.isSelected()) {
                    // A special invoice needs a total of at least 1000; for example 999.50 is
                    // refused while 1000.00 passes, and ordinary invoices have no minimum.
                    if (Double.parseDouble(price) < 1000) {
                        ToastUitl.showShort("1000以内无法开专票");
                        return;
                    }
                    fp = "开专票";
                } else {
                    fp = "开普票";
                }
                // The invoice kind, the two invoice fields and the email are joined with <br/>
                // separators into one string.
                map.put("invoice_text", fp + "<br/>" + mRemarks + "<br/>" + mRemarksCode + "<br/>" + mRemarksE);
            }
            String json = GsonUtils.toJson(map);
            mPresenter.saveBqOrder(json);

        } else {
            ToastUtils.showShort("请选择支付方式");
        }


    }

    /**
     * Builds a fresh picker over the given list on each call; type 1 means the label type list,
     * type 2 the size list of the current type.
     */
    private void selectBq(final List<CheckType> list, final int type) {
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                CheckType checkType = null;
                if (1 == type) {
                    // Changing type switches the size list, resets the size to its first entry and
                    // prices that entry; for example choosing result "2" shows the first entry of
                    // mBqSpecsList2 and looks up its dictionary id.
                    if ("1".equals(list.get(options1).result)) {
                        mBqSpecsList = mBqSpecsList1;
                    } else if ("2".equals(list.get(options1).result)) {
                        mBqSpecsList = mBqSpecsList2;
                    } else if ("3".equals(list.get(options1).result)) {
                        mBqSpecsList = mBqSpecsList3;
                    }
                    tvBqType.setText(mBqTypeList.get(options1).name);
                    tvBqType.setTag(mBqTypeList.get(options1).result);
                    tvBqSpecs.setText(mBqSpecsList.get(0).name);
                    tvBqSpecs.setTag(mBqSpecsList.get(0).result);
                    checkType = mBqSpecsList.get(0);
                    selectPrice(checkType.id);
                } else if (2 == type) {
                    tvBqSpecs.setText(list.get(options1).name);
                    tvBqSpecs.setTag(list.get(options1).result);
                    checkType = list.get(options1);
                    selectPrice(checkType.id);
                }
                // Runs after the price lookup so the totals use the newly chosen size.
                getLabelMoney();
            }
        }).setContentTextSize(20).build();
        mPvOptions.setPicker(list);
        mPvOptions.show();
    }

    //标签规格选择
    private void selectPrice(String id) {
        // Scans all entries, so if several share the id the last one wins; if none matches,
        // mBqPrice keeps its previous value, and a match whose bz does not parse sets it to -1.
        if (mBqPriceList == null || mBqPriceList.size() < 0) {
            ToastUitl.showShort("标签价格同步错误");
            return;
        }
        for (GetBqPriceResponse.ResultListBean bean : mBqPriceList) {
            if (id.equals(bean.getDictionaries_id())) {
                double price = -1;
                try {
                    price = Double.parseDouble(bean.getBz());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mBqPrice = price;
            }
        }
    }

    /**
     * Type 0 adds one; any other value subtracts one but not below 0. setText already fires the
     * watcher, so getLabelMoney runs twice per click with the same result.
     */
    private void addAndCutCount(int type) {
        int mCount = getCountInt();
        if (type == 0) {
            mCount++;
            edCount.setText(mCount + "");
        } else {
            if (mCount > 0) {
                mCount--;
                edCount.setText(mCount + "");
            }
        }
        getLabelMoney();
    }

    /**
     * Only type 0 changes the selection; any other value shows a toast and leaves WeChat selected.
     */
    private void selectPayType(int type) {
        if (type == 0) {
            rlWxPay.setSelected(true);
            rlAlPay.setSelected(false);
        } else {
            ToastUtils.showShort("功能升级中,敬请期待");
        }
    }

    /**
     * Empty, non-numeric or out-of-int-range text yields 0 instead of throwing.
     */
    private int getCountInt() {
        String mCount = edCount.getText().toString().trim();
        int mCountInt = 0;
        try {
            mCountInt = Integer.parseInt(mCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCountInt;
    }

    /**
     * Works in integer fen, hundredths of a yuan, so sums carry no floating error, and returns the
     * total in fen; a count of 0 or less or an unknown price clears all three fields and returns
     * 0.
     */
    private long getLabelMoney() {
        int mCount = getCountInt();
        if (mCount <= 0 || mBqPrice < 0) {
            tvBqprice.setText("");
            tvFreight.setText("");
            tvPrice.setText("");
            return 0;
        }
        //标签费用（分）
        int mBqAllPrice = (int) Math.round(mBqPrice * 100) * mCount;
        double btBq = mBqAllPrice * 0.01;
        tvBqprice.setText("标签费:" + DateUtils.fixedNumber(btBq) + ",");
        //运费（分）：1000张以内10元，超出部分每500张（不足按500张）加2元
        int mFreight = 0;
        if (mCount <= 1000) {
            mFreight = 1000;
        } else {
            // Labels above 1000 are counted in blocks of 500, rounding up: 1001 gives one block
            // and 1200 fen, 1500 also one block, 1501 two blocks and 1400 fen.
            mFreight = 1000 + ((mCount - 1000) % 500 == 0 ? (mCount - 1000) / 500 : (mCount - 1000) / 500 + 1) * 200;
        }
        double mDdFreight = mFreight * 0.01;
        tvFreight.setText("运费:" + DateUtils.fixedNumber(mDdFreight));
        //计算总价
        int mAllPrice = mBqAllPrice + mFreight;
        double mDdPrice = mAllPrice * 0.01;
        tvPrice.setText("" + DateUtils.fixedNumber(mDdPrice));
        return mAllPrice;
    }

    /**
     * Shows the first stored address whose back flag is "1", as set by onActivityResult; with none
     * flagged the fields stay empty and paySave refuses to submit. Needs mEntityDaoUtils, so it
     * runs after that is created in initView.
     */
    public void setLocation() {  //初始化地址
        List<OrderLocationEntity> tList = mEntityDaoUtils.queryForUserid();
        if (tList != null) {
            for (OrderLocationEntity bean : tList) {
                if ("1".equals(bean.getBack())){
                    tvName.setText(bean.getName());
                    tvPhone.setText(bean.getPhone());
                    String plate = bean.getDoorPlate();
                    tvLocation.setText(bean.getDes()+(TextUtils.isEmpty(plate) ? "" : plate));
                    break;
                }
            }
        }
    }

    /**
     * Keeps the two invoice kinds mutually exclusive; choosing the one already selected changes
     * nothing, and llSelect2 selected means a special invoice in paySave.
     */
    private void selectIn(int type) {
        if (type == 1) {
            if (!llSelect1.isSelected()) {
                llSelect1.setSelected(true);
                llSelect2.setSelected(false);
            }
        } else {
            if (!llSelect2.isSelected()) {
                llSelect2.setSelected(true);
                llSelect1.setSelected(false);
            }
        }
    }

    //标签规格说明
    private void showTxtMsg() {
        // The freight rules shown here are the ones getLabelMoney computes, so a change to either
        // needs the same change in the other.
        TextMsgDialog.Builder builder = new TextMsgDialog.Builder(this);
        builder.setMessage("1、溯源标签费用按时价收取，总费用为标签费加快递费\n\n" +
                "2、申请溯源标签≦1000个时，快递费用为人民币10元。\n\n" +
                "3、申请溯源标签>1000个时，每增加500个（增加标签不足500个的，按增加500个计算快递费用），快递费用需增加人民币2元，以此累加。\n\n" +
                "以上费用如有变动，以通告时间孰后者所示为准。本公告最终解释权归示例科技公司所有。");
        builder.create().show();
    }


    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initView so it is not leaked after the screen
        // closes.
        if (mWxPayReceiver != null) {
            unregisterReceiver(mWxPayReceiver);
        }
        super.onDestroy();
    }
}
