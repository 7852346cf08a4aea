/*
 * Screen for ordering test reagents: the user picks reagents from a server-supplied list, sets a
 * count and package size per row, and sees a running total of reagent cost plus a shipping fee.
 * Row edits are copied back into the beans of mReagentSaveList by getItemData, which then calls
 * getPrice, so any path that changes rows or totals goes through those two methods. Checkout
 * validates invoice, payment and address fields, submits the order as JSON through the presenter,
 * then requests WeChat payment parameters and launches the WeChat SDK. The payment result comes
 * back as a broadcast handled by WXPayReceiver.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.app.util.ArithUtil;
import com.newland.yirongshe.app.util.DateUtils;
import com.newland.yirongshe.app.util.StringUtils;
import com.newland.yirongshe.di.component.DaggerTracingToTheSourceComponent;
import com.newland.yirongshe.di.module.TracingToTheSourceModule;
import com.newland.yirongshe.greendao.OrderLocationEntity;
import com.newland.yirongshe.greendao.OrderLocationEntityDaoUtils;
import com.newland.yirongshe.mvp.contract.TracingToTheSourceContract;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.GetWXPayParamsResonse;
import com.newland.yirongshe.mvp.model.entity.ReagentListBean;
import com.newland.yirongshe.mvp.model.entity.SaveSYOrderResponse;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;
import com.newland.yirongshe.mvp.ui.adapter.RcyReagentAdapter;
import com.newland.yirongshe.mvp.ui.widget.SoftKeyBoardListener;
import com.newland.yirongshe.mvp.ui.widget.TextMsgDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;

/**
 * Works as the View side of TracingToTheSourceContract: the injected presenter makes the network
 * calls and reports back through the *Success and *Error callbacks below.
 */
public class ReagentApplyActivity extends BaseActivity<TracingToTheSourcePresenter> implements TracingToTheSourceContract.View {
    /**
     * Request code used when opening the address picker; onActivityResult checks only the result
     * code 2003, not this value.
     */
    private static final int LOCATION_CODE = 1002;
    @BindView(R.id.ed_remarks)
    TextView edRemarks;
    @BindView(R.id.ed_remarksCode)
    TextView edRemarksCode;
    @BindView(R.id.ed_remarksE)
    TextView edRemarksE;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ll_select1)
    LinearLayout llSelect1;
    @BindView(R.id.ll_select2)
    LinearLayout llSelect2;
    @BindView(R.id.rl_receipt_select)
    RelativeLayout rlReceiptSelect;
    @BindView(R.id.ll_go_pay)
    LinearLayout llGoPay;
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.rl_al_pay)
    RelativeLayout rlAlPay;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.tv_price_rule)
    TextView tvPriceRule;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_orderId)
    TextView tvOrderId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_expressPrice)
    TextView tvExpressPrice;
    /**
     * Reagents loaded from the server and shown in the picker; stays null until
     * getReagentListSuccess runs, which showReagentPicker guards against.
     */
    private List<ReagentListBean.ResultListBean> mReagentList;
    /**
     * Reagents the user has added, in row order; the adapter is handed this same list, so position
     * i here matches adapter row i.
     */
    private List<ReagentListBean.ResultListBean> mReagentSaveList = new ArrayList<>();
    /**
     * Registered in initView and unregistered in onDestroy.
     */
    private WXPayReceiver mWxPayReceiver;
    private IWXAPI weChatPayApi;
    //订单编号
    private String mOrderId;
    private OrderLocationEntity mEntityLocation;
    private OrderLocationEntityDaoUtils mEntityDaoUtils;
    private RcyReagentAdapter mAdapter;
    private String mRemarks;
    private String mRemarksCode;
    private String mRemarksE;
    private String mPayType;
    private OptionsPickerView mReagentOptions;
    private AppUserInfo mLoginData;
    /**
     * Invoice flag sent as tf_invoice: 0 for no invoice, 1 when the receipt toggle is selected.
     */
    private int mTfInvoice = 0;
    /**
     * Last serialized order list, kept so the payment request can resend the list after the order
     * screen has been reset.
     */
    private String mToJson = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_reagent_apply;
    }

    @Override
    protected void initInjector() {
        DaggerTracingToTheSourceComponent.builder()
                .applicationComponent(getAppComponent())
                .tracingToTheSourceModule(new TracingToTheSourceModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("检测试剂申请");
        mHeadRightText.setText("申请记录");

        // With no login data the screen cannot build an order, since savePay needs the user id, so
        // it closes before anything else is set up.
        mLoginData = getLoginData();
        if (mLoginData == null) {
            ToastUtils.showShort("登录数据为空");
            finish();
            return;
        }
        // Must exist before setLocation runs below, because setLocation reads the saved addresses
        // through it.
        mEntityDaoUtils = new OrderLocationEntityDaoUtils(this);

        // Generates a fresh order code with the "SJ-" prefix; savePay reads it back from this
        // view, and a successful order replaces it.
        tvOrderId.setText(DateUtils.makeOrderCodeBQSJ("SJ-"));
        // WeChat is the default payment choice; selectPayType never lets the Alipay option become
        // selected.
        rlWxPay.setSelected(true);
        // Vertical scrolling is turned off on the list so that it scrolls with the surrounding
        // NestedScrollView rather than on its own.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ReagentApplyActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcyView.setLayoutManager(mLayoutManager);
        mAdapter = new RcyReagentAdapter(R.layout.item_rcy_reagent);
        rcyView.setAdapter(mAdapter);
        initListener();

        // Asynchronous: mReagentList is filled later in getReagentListSuccess.
        getReagentList();
        setLocation();


        //软键盘弹出回调
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Counts typed into the rows are only read back when the keyboard closes, so that
                // is when the stored counts and the price get refreshed.
                getItemData();
            }
        });

        mWxPayReceiver = new WXPayReceiver();
        IntentFilter it = new IntentFilter();
        it.addAction("com.newlandyinongshe.wxpaysj");
        // Listens for the custom WeChat-payment action that WXPayReceiver checks for.
        registerReceiver(mWxPayReceiver, it);

        regToWx();

        mHeadRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ReagentRecordActivity.class);
            }
        });

        // Starts with the ordinary invoice type chosen so that one of the two invoice options is
        // always selected.
        selectIn(1);
    }

    private void regToWx() {
        // Creates the WeChat API handle and registers the app id with it; goWXPay later sends the
        // payment request through this handle.
        weChatPayApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        weChatPayApi.registerApp("YOUR_WX_APP_ID");
    }


    private void initListener() {
        //删除、增减
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the count field of the tapped row, which the add and subtract branches
                // pass to the adapter.
                final EditText countEdit = (EditText) adapter.getViewByPosition(rcyView, position, R.id.ed_count);
                // getItemData runs before the removal so that edits in the rows are saved while
                // rows and list positions still line up.
                if (view.getId() == R.id.iv_del) {//删除
                    getItemData();
                    // The removed bean is the same object held in mReagentList (addReagent adds it
                    // directly), so its count and size are reset to the defaults used elsewhere,
                    // and picking it again starts fresh.
                    ReagentListBean.ResultListBean bean = mReagentSaveList.remove(position);
                    bean.setNum("1");
                    bean.setGgTxt("25袋/包");
                    bean.setGgIndex(0);
                    bean.setSpecification(25);
                    // An empty list gets the price text set directly to "0.00", without calling
                    // getPrice.
                    mAdapter.setNewData(mReagentSaveList);
                    if (mReagentSaveList.size() == 0)
                        tvPrice.setText("0.00");
                    else
                        getPrice();
                } else if (view.getId() == R.id.bt_add) {//+
                    // 0 increases and 1 decreases the count in the adapter; focus and cursor then
                    // move to the end of the field, and getItemData stores the new value and
                    // reprices.
                    mAdapter.addAndCutCount(countEdit, 0);
                    countEdit.requestFocus();
                    countEdit.setSelection(countEdit.getText().length());
                    getItemData();
                } else if (view.getId() == R.id.bt_cut) {//-
                    mAdapter.addAndCutCount(countEdit, 1);
                    countEdit.requestFocus();
                    countEdit.setSelection(countEdit.getText().length());
                    getItemData();
                }
            }
        });
        //规格
        mAdapter.setOnSpItemClickListener(new RcyReagentAdapter.OnSpItemClickListener() {
            @Override
            public void onSpItemClickListener(int adapterPos, int position) {
                // adapterPos selects the row and position the chosen entry; the label and size
                // come from the adapter's static lists at that same index, and the total is then
                // recalculated.
                ReagentListBean.ResultListBean bean = mReagentSaveList.get(adapterPos);
                bean.setGgIndex(position);
                bean.setGgTxt(RcyReagentAdapter.mStateDataset.get(position));
                bean.setSpecification(RcyReagentAdapter.mStateDatasetGG.get(position));
                getPrice();
            }
        });

    }

    /**
     * Handles every clickable control on the form; the pay button starts the whole checkout chain
     * in saveReagentJson.
     */
    @OnClick({R.id.ll_select1, R.id.ll_go_pay, R.id.ll_select2, R.id.rl_add, R.id.rl_al_pay, R.id.rl_wx_pay, R.id.tv_price_rule, R.id.rl_location, R.id.rl_receipt_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_receipt_select://是否开发票
                // Toggling the receipt row sets both the invoice flag and whether the invoice
                // fields are shown.
                rlReceiptSelect.setSelected(!rlReceiptSelect.isSelected());
                if (rlReceiptSelect.isSelected()) {
                    mTfInvoice = 1;
                    llInvoice.setVisibility(View.VISIBLE);
                } else {
                    mTfInvoice = 0;
                    llInvoice.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_select1://开普票选择
                selectIn(1);
                break;
            case R.id.ll_select2://开专票选择
                selectIn(2);
                break;
            case R.id.rl_location:
                startActivityForResult(TraceabilityLocationActivity.class, LOCATION_CODE);
                break;
            case R.id.rl_wx_pay://微信
                selectPayType(0);
                break;
            case R.id.rl_al_pay://支付宝
                selectPayType(1);
                break;
            case R.id.rl_add://添加试剂
                showReagentPicker();
                break;
            case R.id.ll_go_pay:
                saveReagentJson();
                break;
            case R.id.tv_price_rule://费用详情
                showTxtMsg();
                break;
        }

    }

    /**
     * list转json
     */
    private void saveReagentJson() {
        //是否开发票
        if (rlReceiptSelect.isSelected()) {
            // Invoice fields are read only when an invoice is requested; name and code are
            // required, and the email must be present and pass StringUtils.checkEmail.
            mRemarks = edRemarks.getText().toString().trim();
            mRemarksCode = edRemarksCode.getText().toString().trim();
            mRemarksE = edRemarksE.getText().toString().trim();
            if (TextUtils.isEmpty(mRemarks) || TextUtils.isEmpty(mRemarksCode)) {
                ToastUtils.showShort("请输入完整发票信息");
                return;
            }
            if (TextUtils.isEmpty(mRemarksE)) {
                ToastUtils.showShort("请输入邮箱");
                return;
            } else {
                if (!StringUtils.checkEmail(mRemarksE)) {
                    ToastUitl.showShort("请输入正确的邮箱地址");
                    return;
                }
            }
        }

        //判断支付方式
        if (!rlWxPay.isSelected() && !rlAlPay.isSelected()) {
            // Since WeChat is selected by default and never cleared, this message appears only if
            // neither option is selected.
            ToastUtils.showShort("请选择支付方式");
            return;
        }

        // Reads the latest counts and sizes from the rows so that validation and the JSON use
        // current values.
        getItemData();

        // Each bean's isnull flag was set by getItemData: true means the count is non-empty and
        // not "0", so a false flag stops checkout.
        for (ReagentListBean.ResultListBean bean : this.mReagentSaveList) {
            if (!bean.isIsnull()) {
                ToastUtils.showShort("数量不能为0");
                return;
            }
        }

        // Serializes the chosen beans; if this throws, mToJson keeps its previous value.
        try {
            Gson gson = new Gson();
            mToJson = gson.toJson(this.mReagentSaveList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty list serializes to "[]", which is rejected here together with empty or very
        // short output, giving the add-reagent message.
        if (!TextUtils.isEmpty(mToJson) && !"[]".equals(mToJson) && mToJson.length() >= 5) {
            //支付方式
            mPayType = "2";
            // Payment type codes sent to the server: "2" for WeChat, "1" for Alipay.
            if (rlWxPay.isSelected()) {
                mPayType = "2";
            } else if (rlAlPay.isSelected()) {
                mPayType = "1";
            }

            // Receiver name, address and phone come from the address views filled by setLocation
            // or onActivityResult, and all three are required.
            String name = tvName.getText().toString().trim();
            String location = tvLocation.getText().toString().trim();
            String phone = tvPhone.getText().toString().trim();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(location) || TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请填写完整收货地址电话信息");
                return;
            }
            savePay(mToJson);
        } else {
            ToastUtils.showShort("请添加试剂");
        }
    }

    /**
     * 下单
     */
    private void savePay(String list) {

        // mOrderId is stored here and reused by getWXPayParameter, so the payment request refers
        // to the order just submitted even after the view shows a new code.
        mOrderId = tvOrderId.getText().toString().trim();

        Map<String, String> map = new HashMap<>();
        map.put("ynsxxb_id", mLoginData.getUserid());
        map.put("name", tvName.getText().toString().trim());
        map.put("address", tvLocation.getText().toString().trim());
        map.put("phone", tvPhone.getText().toString().trim());
        map.put("order_form_reagent_id", mOrderId);
        // The amount sent is the text currently shown in the price view, as formatted by getPrice.
        String price = tvPrice.getText().toString().trim();
        map.put("pay_money", price);//金额
        map.put("tf_invoice", mTfInvoice + "");//是否开发票 0不开发票 1开发票
        if (mTfInvoice == 1) {//发票
            String str = "";
            if (llSelect2.isSelected()) {//专票
                // A special invoice needs a total of at least 1000; for example, a shown price of
                // 870.0 stops here with a message and no order is sent.
                double a = Double.parseDouble(price);
                if (a < 1000) {
                    ToastUitl.showShort("1000以内无法开专票");
                    return;
                }
                str = "开专票";
            } else {//普票
                str = "开普票";
            }
            // Invoice type, title, code and email are joined with "<br/>" into a single field.
            map.put("invoice_text", str + "<br/>" + mRemarks + "<br/>" + mRemarksCode + "<br/>" + mRemarksE);
        }
        map.put("list", list);

        // The map, including the list already serialized as a JSON string, is encoded as JSON once
        // more and passed to the presenter.
        String json = GsonUtils.toJson(map);
        mPresenter.saveOFReagent(json);
    }



    @Override
    public void saveOFReagentSuccess(SaveSYOrderResponse resonse) {
        // On success the form is reset for a new order before payment begins: new order code,
        // empty price, empty rows.
        if (resonse.success) {
            //刷新订单编号
            tvOrderId.setText(DateUtils.makeOrderCodeBQSJ("SJ-"));

            // mToJson is copied before it is cleared so that the payment request can still send
            // the submitted list.
            String toJson = this.mToJson;
            this.mToJson = "";
            tvPrice.setText("");
            this.mReagentSaveList.clear();
            mAdapter.setNewData(this.mReagentSaveList);
            // Resets every bean in the source list to count 1, index 0, size 25, including those
            // just ordered, because they are the same objects that were in the rows.
            for (ReagentListBean.ResultListBean bean : mReagentList) {
                bean.setNum("1");
                bean.setGgTxt("25袋/包");
                bean.setGgIndex(0);
                bean.setSpecification(25);
            }

            ToastUtils.showLong("下单成功!请支付");
            getWXPayParameter(toJson);

        } else {
            ToastUtils.showLong("提示:" + resonse.message);
        }

    }



    /**
     * 获取微信支付参数
     */
    private void getWXPayParameter(String list) {
        // pay_type reuses the code chosen in saveReagentJson, and the id is the one captured in
        // savePay.
        Map<String, String> map = new HashMap<>();
        map.put("pay_type", mPayType);
        map.put("type", "2");
        map.put("order_form_reagent_id", mOrderId);
        map.put("list", list);

        String json = GsonUtils.toJson(map);
        mPresenter.getWXPayParams(json);
    }

    @Override
    public void getWXPayParamsSuccess(GetWXPayParamsResonse resonse) {
        // On success the returned parameter map is passed straight to the WeChat SDK; otherwise
        // the server message is shown.
        if (resonse.success) {
            goWXPay(resonse.returnMap);
        } else {
            ToastUitl.showShort(resonse.message);
        }
    }

    /**
     * 微信支付
     */
    private void goWXPay(GetWXPayParamsResonse.ReturnMapBean resonse) {
        // Copies each field of the server's returnMap into the SDK's PayReq one to one; the screen
        // computes none of them.
        PayReq request = new PayReq();
        request.appId = resonse.appid;
        request.partnerId = resonse.partnerid;
        request.prepayId = resonse.prepayid;
        request.packageValue = resonse.packageX;
        request.nonceStr = resonse.noncestr;
        request.timeStamp = resonse.timestamp;
        request.sign = resonse.sign;
        // Sets a static field on MApplication to this screen's name before sending the request.
        MApplication.wxPayFrom = "ReagentApplyActivity";
        weChatPayApi.sendReq(request);
    }

    /**
     * Reacts to the payment-result broadcast: a known result shows a toast and opens the
     * application record screen.
     */
    private class WXPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.newlandyinongshe.wxpaysj".equals(intent.getAction())) {
                Log.v("WXPayReceiver", "试剂下单");
                // -9 is the default when the extra is missing, so a broadcast without pay_result
                // lands in the unknown-status branch.
                int payCode = intent.getIntExtra("pay_result", -9);
                // 0 means success, -1 failure and -2 cancel; each of these opens the record
                // screen, while any other code only shows a toast.
                if (payCode == 0) {
                    ToastUtils.showShort("支付成功！");
                    startActivity(ReagentRecordActivity.class);
                } else if (payCode == -1) {
                    ToastUtils.showShort("支付失败！");
                    startActivity(ReagentRecordActivity.class);
                } else if (payCode == -2) {
                    ToastUtils.showShort("支付取消");
                    startActivity(ReagentRecordActivity.class);
                } else {
                    ToastUtils.showShort("未知支付状态code=" + payCode);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any launched screen that returns 2003 with data
        // would be handled here.
        if (resultCode == 2003 && data != null) {
            mEntityLocation = data.getParcelableExtra("location_result");
            if (mEntityLocation != null) {
                tvName.setText(mEntityLocation.getName());
                tvPhone.setText(mEntityLocation.getPhone());
                String doorPlate = mEntityLocation.getDoorPlate();
                tvLocation.setText(mEntityLocation.getDes() + (TextUtils.isEmpty(doorPlate) ? "" : doorPlate));
                // Clears the back flag on all of this user's saved addresses and then sets it to
                // "1" on the chosen one, so setLocation picks it next time.
                List<OrderLocationEntity> list = mEntityDaoUtils.queryForUserid();
                for (OrderLocationEntity entity : list) {
                    entity.setBack("0");
                    mEntityDaoUtils.updateOrderLocation(entity);
                }
                mEntityLocation.setBack("1");
                mEntityDaoUtils.updateOrderLocation(mEntityLocation);

            }
        }
    }

    private void getReagentList() {
        mPresenter.getReagentList();
    }

    @Override
    public void getReagentListSuccess(ReagentListBean resonse) {
        if (resonse.isSuccess()) {
            // Kept as the picker source; a failed response leaves the list unchanged and shows the
            // server message.
            mReagentList = resonse.getResultList();
        } else {
            ToastUtils.showLong(resonse.getMessage());
        }
    }

    @Override
    public void getReagentListError() {
        ToastUtils.showShort("获取试剂失败");
    }

    //试剂支付方式 0,微信 1,支付宝
    private void selectPayType(int state) {
        // Only 0 changes the selection; any other value shows a not-yet-available toast and leaves
        // WeChat selected.
        if (state == 0) {
            rlWxPay.setSelected(true);
            rlAlPay.setSelected(false);
        } else {
            ToastUtils.showShort("功能升级中,敬请期待");
        }
    }

    /**
     * 试剂选择
     */
    private void showReagentPicker() {
        // The list arrives asynchronously, so tapping add before it loads, or when the server sent
        // none, only shows a message.
        if (mReagentList == null || mReagentList.size() == 0) {
            ToastUtils.showShort("未获取到试剂信息");
            return;
        }

        // options1 is the index into mReagentList because that list is passed to setPicker below;
        // the second and third options are ignored.
        mReagentOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                ReagentListBean.ResultListBean bean = mReagentList.get(options1);
                addReagent(bean);
            }
        }).setContentTextSize(22).build();
        // The picker shows the bean objects themselves, so their own display text is what the user
        // sees.
        mReagentOptions.setPicker(mReagentList);
        mReagentOptions.show();
    }

    /**
     * 加入列表
     */
    private void addReagent(ReagentListBean.ResultListBean bean) {
        // Duplicate check by getDictionaries_id, so each reagent can be in the order only once.
        boolean isAdd = true;
        for (ReagentListBean.ResultListBean resultListBean : mReagentSaveList) {
            if (resultListBean.getDictionaries_id().equals(bean.getDictionaries_id())) {
                isAdd = false;
                break;
            }
        }
        if (isAdd) {
            // Saves edits in the current rows before setNewData rebinds them, otherwise typed
            // counts would be lost.
            getItemData();
            mReagentSaveList.add(bean);
            mAdapter.setNewData(mReagentSaveList);
            //计算价格
            getPrice();
            // Posted so the scroll runs after the new row has been laid out, which brings it into
            // view at the bottom.
            nsvScroll.post(new Runnable() {
                @Override
                public void run() {
                    nsvScroll.fullScroll(View.FOCUS_DOWN);
                }
            });
        } else {
            ToastUtils.showShort("你已添加该试剂");
        }
    }

    /**
     * 获取列表表格数值
     */
    private void getItemData() {
        // Copies the state of each adapter row into the bean at the same index in
        // mReagentSaveList, then reprices.
        int itemCount = mAdapter.getItemCount();
        if (itemCount <= 0) {
            return;
        }
        for (int i = 0; i < itemCount; i++) {
            // Reads the views directly from the RecyclerView for each position, so this relies on
            // a bound view existing for every row.
            EditText countEdit = (EditText) mAdapter.getViewByPosition(rcyView, i, R.id.ed_count);
            NiceSpinner spinner = (NiceSpinner) mAdapter.getViewByPosition(rcyView, i, R.id.spinner2);
            String count = countEdit.getText().toString().trim();
            int gg = spinner.getSelectedIndex();
            ReagentListBean.ResultListBean bean = mReagentSaveList.get(i);
            bean.setGgIndex(gg);
            bean.setGgTxt(RcyReagentAdapter.mStateDataset.get(gg));
            bean.setSpecification(RcyReagentAdapter.mStateDatasetGG.get(gg));
            bean.setNum(count);
            // Marks the row as valid only when a count is entered and is not "0"; saveReagentJson
            // rejects any row left false.
            if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
                bean.setIsnull(true);
            } else {
                bean.setIsnull(false);
            }
        }
        // Repricing happens on every call, so each path that changes rows gets an updated total.
        getPrice();
    }

    //计算价格
    private void getPrice() {
        // Totals are kept in hundredths in longs and divided by 100 only for display; sum collects
        // the total number of packages for the shipping fee.
        int size = mReagentSaveList.size();
        long price1 = 0;
        int sum = 0;
        for (int i = 0; i < size; i++) {
            ReagentListBean.ResultListBean bean = mReagentSaveList.get(i);
            String reagent = bean.getBz();
            String num = bean.getNum();
            long price2 = 0;
            //规格
            int gg = bean.getSpecification();

            // Example: getBz "1.5" gives 150 after multiplying by 100, times size 25 gives 3750,
            // and count 2 gives 7500.
            try {
                double databz = Double.parseDouble(reagent);
                //规格 * 价格
                int bz = (int) ArithUtil.mul(gg, (int) ArithUtil.mul(databz, 100));
                //数量
                int lnum;
                long lbz;
                // If the count or getBz cannot be parsed, the exception skips the rest of the
                // block, so that row adds nothing to either the price or the package sum.
                lnum = Integer.parseInt(num);
                sum = sum + lnum;
                //规格价格 * 数量
                lbz = (long) ArithUtil.mul(bz, lnum);
                price2 = lbz;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // price2 starts at 0 for each row, so a row that failed to parse contributes 0 here.
            price1 = price1 + price2;
        }

        //快递费
        long express = getExpressPrice(sum);
        // Shipping fee from the package sum; continuing the example, 2 packages give 1200, and the
        // total becomes (1200 + 7500) * 0.01, displayed as 87.0 after ArithUtil.fixedNumber.
        double expressPrice = (ArithUtil.fixedNumber(express * 0.01));
        double price = ArithUtil.fixedNumber((express + price1) * 0.01);//最终价格
        tvPrice.setText(price + "");
        tvExpressPrice.setText(expressPrice + "");
    }

    /**
     * 计算快递费
     */
    private long getExpressPrice(int price) {
        // The parameter gets the package count from getPrice, not a price; up to 4 packages costs
        // 1200 hundredths.
        long expressPrice = 1200;
        // Each further 2 packages, or part of 2, adds 200: 5 packages give a=1, b=1, 1400; 7
        // packages give a=3, b=2, 1600; 8 packages give a=4, b=2, 1600.
        if (price > 4) {
            int a = price - 4;
            int b = (a % 2 == 0) ? a / 2 : (a / 2 + 1);
            expressPrice = expressPrice + b * 200;
        }
        return expressPrice;
    }

    /**
     * 文本信息
     */
    private void showTxtMsg() {
        // Static text describing the same fee rule that getExpressPrice applies.
        TextMsgDialog.Builder builder = new TextMsgDialog.Builder(this);
        builder.setMessage("费用收取为(试剂费+快递费)\n\n"
                + "试剂费：参考条目显示\n\n"
                + "快递费：申请购买试剂≦4包时，快递费用为人民币12元。申请购买试剂>4包时，每增加2包（增加包数不足2包的，按增加2包计算快递费用），快递费用需增加人民币2元，以此累加。\n\n"
                + "以上费用如有变动，以通告时间孰后者所示为准。本公告最终解释权归示例集团所有。");
        builder.create().show();
    }

    public void setLocation() {
        // Fills the address fields from the first saved address whose back flag is "1"; if none
        // has it, the fields stay as they are.
        List<OrderLocationEntity> list = mEntityDaoUtils.queryForUserid();
        for (OrderLocationEntity entity : list) {
            if ("1".equals(entity.getBack())) {
                tvName.setText(entity.getName());
                tvPhone.setText(entity.getPhone());
                String doorPlate = entity.getDoorPlate();
                tvLocation.setText(entity.getDes() + (TextUtils.isEmpty(doorPlate) ? "" : doorPlate));
                break;
            }
        }
    }


    /**
     * 普票1专票2选择
     */
    private void selectIn(int state) {
        // Keeps exactly one of the two invoice options selected; choosing the option already
        // selected changes nothing.
        if (state == 1) {//普票
            if (!llSelect1.isSelected()) {
                llSelect1.setSelected(true);
                llSelect2.setSelected(false);
            }
        } else {//专票
            if (!llSelect2.isSelected()) {
                llSelect2.setSelected(true);
                llSelect1.setSelected(false);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Registration happens near the end of initView, after the early return for missing login
        // data, so the receiver can be null here; any error from unregistering is caught and
        // logged.
        if (mWxPayReceiver != null) {
            try {
                unregisterReceiver(mWxPayReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
