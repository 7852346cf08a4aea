/*
 * Collects a traceability order, checks it and sends it through the presenter. initView creates an
 * order number, adds field rules, asks for the order named by the ORDER_ID extra when one is
 * given, and requests a token; getTokenSuccess passes the token on for enterprise verification,
 * and only tokenVerifySuccess sets mVerified, which the submit button needs before it runs the
 * validator. A passing validation calls submit, which checks the picked fields in turn, packs the
 * form into a map sent as JSON through saveOrderForm, and keeps the button disabled until a save
 * callback runs. Locations come back through onActivityResult, and a successful save swaps the
 * form for a summary panel whose buttons close the screen or open the picture upload screen.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.commonutils.TimeUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.mylhyl.circledialog.CircleDialog;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.config.AttestationConfig;
import com.newland.yirongshe.app.util.DateUtils;
import com.newland.yirongshe.di.component.DaggerTracingToTheSourceComponent;
import com.newland.yirongshe.di.module.TracingToTheSourceModule;
import com.newland.yirongshe.mvp.contract.TracingToTheSourceContract;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.CheckType;
import com.newland.yirongshe.mvp.model.entity.OrderBean;
import com.newland.yirongshe.mvp.model.entity.OrderDetailResponse;
import com.newland.yirongshe.mvp.model.entity.ProductVo;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;
import com.newland.yirongshe.mvp.ui.widget.RegionNumberEditText;
import com.newland.yirongshe.mvp.ui.widget.SelectProductDialogFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.blankapp.validation.Rule;
import org.blankapp.validation.ValidationError;
import org.blankapp.validation.ValidationListener;
import org.blankapp.validation.Validator;
import org.blankapp.validation.handlers.DefaultErrorHandler;

/*
 * 类描述：二合一溯源下单（先取省追溯平台token并验证企业，验证通过才能提交）
 */
public class AddOrderNlkcActivity extends BaseActivity<TracingToTheSourcePresenter> implements TracingToTheSourceContract.View {

    /**
     * Intent extra keys read in initView; a non-empty ORDER_ID makes the screen fetch that order
     * and fill the form from it.
     */
    public static final String ORDER_ID = "order_id";
    public static final String ORDER_TYPE = "order_type";

    /**
     * changeTxt hides this row for the second product type and shows it again for the first.
     */
    @BindView(R.id.rl_td)
    RelativeLayout rlTd;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.tv_copy_order)
    TextView tvCopyOrder;
    @BindView(R.id.tv_nameType)
    TextView tvNameType;
    @BindView(R.id.tv_weightType)
    TextView tvWeightType;
    @BindView(R.id.tv_timeType)
    TextView tvTimeType;
    @BindView(R.id.tv_volumeType)
    TextView tvVolumeType;
    @BindView(R.id.tv_addressType)
    TextView tvAddressType;
    @BindView(R.id.tv_selectType)
    TextView tv_selectType; /*业务类型*/
    @BindView(R.id.tv_bq_type)
    TextView tv_bq_type;   /*标签规格*/
    @BindView(R.id.tv_selectYns)
    TextView tv_selectYns; /*益农社*/
    @BindView(R.id.tv_selectProduct)
    TextView tv_selectProduct; /*产品选择*/
    @BindView(R.id.edt_product_kind)
    TextView edtProductKind; /*类型*/
    @BindView(R.id.tv_selectProduct_date)
    TextView tv_selectProduct_date; /*时间选择*/
    @BindView(R.id.edt_name)
    EditText edtName;   /*姓名*/
    @BindView(R.id.edt_phone)
    EditText edtPhone;  /*电话*/
    @BindView(R.id.edt_code)
    EditText edtCode;  /*身份证*/
    /**
     * Required by the validator; its text is sent as zsmnum.
     */
    @BindView(R.id.edt_label_num)
    EditText edtLabelNum;
    /**
     * Optional: sent as planting_area only when not empty.
     */
    @BindView(R.id.edt_farm_volume)
    EditText edtFarmVolume;
    /**
     * Enabled only in total-output mode; submit appends the kilogram unit to its text.
     */
    @BindView(R.id.edt_weight)
    EditText edtWeight;  /*总产量*/
    /**
     * Enabled only in count mode; its text is sent as sl.
     */
    @BindView(R.id.edt_sl)
    EditText edt_sl;     /*数量*/
    @BindView(R.id.tv_txtZcl)
    TextView tvTxtZcl;   /*按总产量*/
    @BindView(R.id.tv_txtSl)
    TextView tvTxtSl;    /*按数量*/
    /**
     * Always sent as specifications, even when empty.
     */
    @BindView(R.id.edt_format)
    EditText edtFormat;
    /**
     * Sent as sweetness with a percent sign added when not empty; changeTxt clears it for the
     * second product type.
     */
    @BindView(R.id.edt_sweet_percent)
    RegionNumberEditText edtSweetPercent;
    /**
     * Sent as heat only when not empty.
     */
    @BindView(R.id.edt_heat)
    EditText edtHeat;
    @BindView(R.id.edt_description)
    EditText edtDescription;  /*描述*/
    @BindView(R.id.edt_product_farmer)
    EditText edt_product_farmer; /*种植户/养殖户*/
    @BindView(R.id.edt_place_description)
    EditText edt_place_description;  /*地描述*/
    @BindView(R.id.tv_ncptype)
    TextView tv_ncptype; /*产品类型选择*/
    @BindView(R.id.tv_order)
    TextView tv_order; // 订单号
    @BindView(R.id.tv_submit)
    TextView tv_submit;//提交
    /**
     * Filled from the location search result; submit refuses to send while it is empty.
     */
    @BindView(R.id.tv_location)
    TextView tv_location; //定位地址
    @BindView(R.id.tv_address)
    TextView tvAddress;  //产品所在地址

    @BindView(R.id.ed_jgsmc)
    TextView edJgsmc; //加工商名称
    @BindView(R.id.ed_jgsdz)
    TextView edJgsdz; //加工商地址
    @BindView(R.id.tv_jg_time)
    TextView tvJgTime; //加工时间
    @BindView(R.id.ed_jggy)
    TextView edJggy;   //加工工艺
    @BindView(R.id.ed_scfmc)
    TextView edScfmc;  //仓储公司名称
    @BindView(R.id.ed_scfdz)
    TextView edScfdz;  //仓储公司地址
    @BindView(R.id.ed_scl)
    TextView edScl;    //存储量
    @BindView(R.id.tv_sc_time)
    TextView tvScTime; //存储日期
    @BindView(R.id.ed_scckdz)
    TextView edScckdz;  //存储仓库地址

    /**
     * Hidden until showSuccess shows it and hides clContent.
     */
    @BindView(R.id.cl_order_state)
    ConstraintLayout cl_order_state; //下单成功后提示

    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_yns_name)
    TextView tv_yns_name;
    @BindView(R.id.tv_product)
    TextView tv_product;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_typename)
    TextView tv_typename;
    @BindView(R.id.cl_content)
    LinearLayout clContent;  //下单内容

    /**
     * Created once by DateUtils.makeOrderCode and shown in tv_order; submit and the copy action
     * read tv_order's text, not this field.
     */
    private String orderNum;

    private String mOrderId;
    /**
     * Null when the ORDER_TYPE extra is absent; submit sends it unchanged as order_form_type.
     */
    private String mOrderType; //3，二合一溯源

    /**
     * Must be non-null: initView closes the screen otherwise, and submit reads the user id from it
     * twice.
     */
    private AppUserInfo mLoginData;

    /**
     * 省追溯平台企业验证是否通过
     */
    private boolean mVerified;
    /**
     * true 按数量(edt_sl)，false 按总产量(edtWeight)
     */
    private boolean mBySl;

    /**
     * Rules are added in initView; validate() reaches submit through the listener only when all
     * rules pass.
     */
    Validator validator = new Validator();

    /**
     * The shared list object itself, not a copy. It must be non-empty because index 0 gives the
     * default type, and indices 0 and 1 choose the label sets in changeTxt and the date prompt in
     * submit.
     */
    List<AttestationConfig.Bean> ncpTypeList = AttestationConfig.ncpTypeList;
    /**
     * Evaluated at construction, so an empty ncpTypeList throws before initView runs.
     */
    private String mNcpType = ncpTypeList.get(0).state;

    /**
     * Bounds shared by every date picker; initView sets them.
     */
    private Calendar mStartDate;
    private Calendar mEndDate;
    /**
     * Rebuilt on each selectNcpType call.
     */
    private OptionsPickerView mPvOptions;

    /**
     * Shared static list from LabelApplyActivity; index 0 gives the default label size, and
     * initOrderView searches it by name.
     */
    private List<CheckType> mBqTypeList = LabelApplyActivity.mBqSpecsList3; //标签分类
    /**
     * The result value of the chosen entry, sent as order_form_size; submit refuses to send while
     * it is empty.
     */
    private String mBqSize; /*标签规格*/

    /**
     * Set from the 2001 result and sent as text; they keep their earlier values, 0.0 on a fresh
     * screen, when a result carries neither a point nor a location.
     */
    private double mLatitude, mLongitude; //定位点经纬度
    /**
     * Set from the 3021 result or from prefill; initOrderView treats a zero in either one as no
     * product address.
     */
    private double mLatitude_cp, mLongitude_cp; //产品所在地经纬度

    /**
     * A new dialog is created on every product click.
     */
    private SelectProductDialogFragment selectProductDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_order_nlkc;
    }

    @Override
    protected void initInjector() {
        DaggerTracingToTheSourceComponent
                .builder()
                .applicationComponent(getAppComponent())
                .tracingToTheSourceModule(new TracingToTheSourceModule(this)).build().inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("新建订单");
        mHeadRightText.setText("查看示例");
        // Extras may be absent, leaving both values null.
        mOrderId = getIntent().getStringExtra(ORDER_ID);
        mOrderType = getIntent().getStringExtra(ORDER_TYPE);
        mLoginData = getLoginData();
        // Returning right after finish keeps the code below from running with null login data.
        if (mLoginData == null) {
            ToastUitl.showShort("登录数据为空");
            finish();
            return;
        }

        orderNum = DateUtils.makeOrderCode();
        tv_order.setText(orderNum);

        mStartDate = Calendar.getInstance();
        mEndDate = Calendar.getInstance();
        // Calendar months are zero-based: month 0 is January and 11 is December.
        mStartDate.set(2000, 0, 1);
        mEndDate.set(2040, 11, 31);

        tv_ncptype.setText(ncpTypeList.get(0).description);
        mNcpType = ncpTypeList.get(0).state;
        // filter runs first and rejects input outside the CJK and punctuation blocks; the
        // LengthFilter then caps the name at 20 characters.
        edtName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
        edtSweetPercent.setRegion(100, 0);
        edtSweetPercent.setTextWatcher();
        validator.add(Rule.with(edtName).required());
        // A valid phone has 11 digits: 1, then a digit from 3 to 9, then nine more; a 10- or
        // 12-digit entry fails.
        validator.add(Rule.with(edtPhone).required().regex("^1(3|4|5|6|7|8|9)\\d{9}$"));
        // Two forms pass: 18 characters (six digits starting 1 to 9, a four-digit year starting
        // 18, 19 or 20, month 01 to 12, a day pattern, three digits and a final digit or X or x)
        // or 15 digits with a two-digit year and no final check character.
        validator.add(Rule.with(edtCode).required().regex("(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)"));
        validator.add(Rule.with(edtLabelNum).required());
        validator.add(Rule.with(edt_product_farmer).required());
        validator.setErrorHandler(new DefaultErrorHandler());
        // A passing check goes straight to submit; a failing one shows a toast and sends nothing.
        validator.setValidatorListener(new ValidationListener() {
            @Override
            public void onValid() {
                submit();
            }

            @Override
            public void onInValid(List<ValidationError> errors) {
                Toast.makeText(context, "验证失败", Toast.LENGTH_SHORT).show();
            }
        });

        // The station defaults to the logged-in user's own: its name as text and the user id as
        // tag, which submit casts back to String, so the tag must stay a String.
        tv_selectYns.setText(mLoginData.getQyqc());
        tv_selectYns.setTag(mLoginData.getUserid());

        tv_selectType.setText(AttestationConfig.ORDER_TYPE_TXT_3);
        tv_bq_type.setText(mBqTypeList.get(0).name);
        mBqSize = mBqTypeList.get(0).result;
        // Starts in total-output mode: the weight field is enabled and the count field disabled
        // and cleared.
        selectMeasure(false);
        mHeadRightText.setOnClickListener(v -> startActivity(OrderDemoActivity.class));

        // Prefill happens only when an order id was passed; the reply arrives in
        // getOrderDetailSuccess or getOrderDetailError.
        if (!TextUtils.isEmpty(mOrderId)) {
            Map<String, Object> map = new HashMap();
            map.put("order_form_id", mOrderId);
            mPresenter.getOrderDetail(GsonUtils.toJson(map));
        }
        // 省追溯平台：取token，再验证企业
        mPresenter.getToken();
    }

    @Override
    public void getTokenSuccess(String token) {
        // Second step of the check: the token goes straight into the enterprise verification
        // request.
        mPresenter.getVerifyEnterprise(token);
    }

    @Override
    public void tokenVerifySuccess() {
        // The only place mVerified becomes true; until this runs, the submit button only shows a
        // toast.
        mVerified = true;
    }

    @Override
    public void getTokenError(String message) {
        // A token failure leaves submitting blocked and shows the message in a dialog whose button
        // closes the screen.
        mVerified = false;
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText(message)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * One handler for all bound clicks. The two location screens get request codes 1001 and 1011,
     * but onActivityResult matches on the result codes 2001 and 3021, so those screens must return
     * exactly those codes.
     */
    @OnClick({R.id.tv_copy_order, R.id.tv_address, R.id.tv_selectProduct, R.id.tv_submit, R.id.tv_location,
            R.id.tv_ncptype, R.id.tv_selectProduct_date, R.id.tv_jg_time, R.id.tv_sc_time,
            R.id.tv_txtZcl, R.id.tv_txtSl, R.id.tv_sl, R.id.tv_xin, R.id.iv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location: /*定位*/
                startActivityForResult(new Intent(this, SearchLocationActivity.class), 1001);
                break;
            case R.id.tv_address:  /*产品所在地址*/
                startActivityForResult(new Intent(this, SearchLocationCPActivity.class), 1011);
                break;
            case R.id.tv_ncptype:  /*产品类型选择*/
                selectNcpType();
                break;
            case R.id.tv_selectProduct_date:
                selectTime(1);
                break;
            case R.id.tv_jg_time:   /*加工商时间*/
                selectTime(2);
                break;
            case R.id.tv_sc_time:  /*仓储时间*/
                selectTime(3);
                break;
            case R.id.tv_submit:   /*提交订单*/
                // Validation, and so submit, is reached only after enterprise verification
                // succeeded.
                if (mVerified) {
                    validator.validate();
                } else {
                    ToastUtils.showShort("省追溯平台企业验证未通过");
                }
                break;
            case R.id.tv_copy_order:   /*复制订单*/
                copyOrder(tv_order.getText().toString());
                break;
            case R.id.tv_txtZcl:   /*按总产量*/
                selectMeasure(false);
                break;
            case R.id.tv_txtSl:    /*按数量*/
            // tv_sl falls through to the same branch as tv_txtSl.
            case R.id.tv_sl:
                selectMeasure(true);
                break;
            case R.id.tv_xin:      /*在省追溯平台新建产品*/
                startActivity(AddNlkcProductActivity.class);
                break;
            case R.id.iv_help:
                new CircleDialog.Builder()
                        .setTitle("帮助")
                        .setText("二合一溯源的产品需先在省追溯平台建立，点击“新建”添加产品；合格证按总产量（千克）或按数量填写。")
                        .setPositive("知道了", null)
                        .show(getSupportFragmentManager());
                break;
            case R.id.tv_selectProduct:
                // A fresh dialog per click; the listener, attached after show, fills the product
                // name and variety on a pick and keeps informationId as the name view's tag.
                selectProductDialogFragment = new SelectProductDialogFragment();
                selectProductDialogFragment.show(getSupportFragmentManager(), "productdialog");
                selectProductDialogFragment.setListener(new SelectProductDialogFragment.OnResultPickListener() {
                    @Override
                    public void onResultPick(ProductVo.ResultBean resultBean) {
                        tv_selectProduct.setText(resultBean.name);
                        edtProductKind.setText(resultBean.ncpVarieties);
                        tv_selectProduct.setTag(resultBean.informationId);
                    }
                });
                break;
        }
    }

    /**
     * 合格证按数量或按总产量填写，另一项清空不可填
     */
    private void selectMeasure(boolean bySl) {
        // mBySl is checked again in submit, so only the field of the chosen mode is sent. Example:
        // bySl true enables edt_sl, disables and clears edtWeight, and submit then sends sl but
        // never weight.
        mBySl = bySl;
        tvTxtSl.setSelected(bySl);
        tvTxtZcl.setSelected(!bySl);
        edt_sl.setEnabled(bySl);
        edtWeight.setEnabled(!bySl);
        if (bySl) {
            edtWeight.setText("");
        } else {
            edt_sl.setText("");
        }
    }

    private void submit() {
        // Checks run in this order and the first failure shows a toast and returns without
        // sending: station, product, label size, date, location, product address.
        if (tv_selectYns.getText().toString().equals("")) {
            ToastUtils.showShort("请选择益农社");
            return;
        }
        if (tv_selectProduct.getText().toString().equals("")) {
            ToastUtils.showShort("请选择农产品");
            return;
        }
        if (TextUtils.isEmpty(mBqSize)) {
            ToastUtils.showShort("请选择标签规格");
            return;
        }
        if (TextUtils.isEmpty(tv_selectProduct_date.getText().toString())) {
            // The prompt names the date by product type: index 0 of ncpTypeList, index 1, or a
            // generic text for any other type.
            if (AttestationConfig.ncpTypeList.get(0).state.equals(mNcpType)) {
                ToastUtils.showShort("请选择采摘时间");
            } else if (AttestationConfig.ncpTypeList.get(1).state.equals(mNcpType)) {
                ToastUtils.showShort("请选择屠宰时间");
            } else {
                ToastUtils.showShort("请选择时间");
            }
            return;
        }
        String location = tv_location.getText().toString().trim();
        if (TextUtils.isEmpty(location)) {
            ToastUtils.showShort("请添加定位地址");
            return;
        }
        String productAddress = tvAddress.getText().toString().trim();
        if (TextUtils.isEmpty(productAddress)) {
            ToastUtils.showShort("请添加产品所在地");
            return;
        }

        Map<String, Object> map = new HashMap();
        // The tag is cast to String; a tag of any other type would throw here.
        map.put("ynsxxb_id", (String) tv_selectYns.getTag());
        map.put("yns_name", tv_selectYns.getText().toString());
        map.put("entrustxxb_id", mLoginData.getUserid());
        map.put("order_num", tv_order.getText().toString());
        map.put("order_form_type", mOrderType);
        map.put("user_id", mLoginData.getUserid());
        map.put("farmers_name", edtName.getText().toString());
        map.put("ncpname", tv_selectProduct.getText().toString());
        map.put("ncp_varieties", edtProductKind.getText().toString());
        String farmVolume = edtFarmVolume.getText().toString();
        // Optional fields like this one are left out of the map when empty instead of being sent
        // as empty strings.
        if (!TextUtils.isEmpty(farmVolume))
            map.put("planting_area", farmVolume);
        map.put("phone", edtPhone.getText().toString());
        map.put("idcart", edtCode.getText().toString());
        map.put("growers", edt_product_farmer.getText().toString());
        map.put("zsmnum", edtLabelNum.getText().toString());
        map.put("address", productAddress);
        // Coordinates go out as text built by concatenation: 118.3 becomes "118.3", and an unset
        // value "0.0".
        map.put("address_jd", "" + mLongitude_cp);
        map.put("address_wd", "" + mLatitude_cp);
        map.put("describes", edtDescription.getText().toString());
        String weight = edtWeight.getText().toString();
        // Weight is sent only in total-output mode, with the unit added: "25" becomes "25千克".
        if (!mBySl && !TextUtils.isEmpty(weight))
            map.put("weight", weight + "千克");
        String sl = edt_sl.getText().toString();
        if (mBySl && !TextUtils.isEmpty(sl))
            map.put("sl", sl);
        map.put("specifications", edtFormat.getText().toString());
        String sweetPercent = edtSweetPercent.getText().toString();
        // "12" is sent as "12%".
        if (!TextUtils.isEmpty(sweetPercent))
            map.put("sweetness", sweetPercent + "%");
        String heat = edtHeat.getText().toString();
        if (!TextUtils.isEmpty(heat))
            map.put("heat", heat);
        map.put("pick_time", tv_selectProduct_date.getText().toString());
        map.put("area_memo", edt_place_description.getText().toString());
        map.put("ncp_type", mNcpType);
        map.put("order_form_size", mBqSize);

        // Processing and storage fields are always sent, empty strings included.
        map.put("processor_name", edJgsmc.getText().toString());
        map.put("processor_address", edJgsdz.getText().toString());
        map.put("process_time", tvJgTime.getText().toString());
        map.put("process_craft", edJggy.getText().toString());
        map.put("stockpile_name", edScfmc.getText().toString());
        map.put("stockpile_address", edScfdz.getText().toString());
        map.put("stockpile_num", edScl.getText().toString());
        map.put("stockpile_time", tvScTime.getText().toString());
        map.put("entrepot_address", edScckdz.getText().toString());
        map.put("orders_address", location);
        map.put("latitude", "" + mLatitude);
        map.put("longitude", "" + mLongitude);
        // Disabled so a second tap cannot send again while the request runs; both save callbacks
        // enable it again.
        tv_submit.setEnabled(false);
        mPresenter.saveOrderForm(GsonUtils.toJson(map));
    }

    @Override
    public void saveOrderFormSuccess(OrderBean orderBean) {
        tv_submit.setEnabled(true);
        // A reply with success false keeps the form open and shows the server's message.
        if (orderBean.success) {
            showSuccess(orderBean);
        } else {
            Toast.makeText(this, orderBean.message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void saveOrderFormError() {
        // Re-enabled so the user can send again after a failed request.
        tv_submit.setEnabled(true);
        ToastUitl.showShort("下单出错了");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode alone; requestCode is not checked.
        if (resultCode == 2001 && data != null) {
            String title = data.getStringExtra("location_title");
            // A missing title becomes an empty prefix before the description.
            if (TextUtils.isEmpty(title))
                title = "";
            String location_des = data.getStringExtra("location_des");
            tv_location.setText(title + location_des);
            LatLonPoint latLonPoint = data.getParcelableExtra("latLonPoint");
            AMapLocation aMapLocation = data.getParcelableExtra("amaplocation");
            // The picked point wins over the device location; with neither, the earlier
            // coordinates stay.
            if (latLonPoint != null) {
                mLatitude = latLonPoint.getLatitude();
                mLongitude = latLonPoint.getLongitude();
            } else if (aMapLocation != null) {
                mLatitude = aMapLocation.getLatitude();
                mLongitude = aMapLocation.getLongitude();
            }
        }
        if (resultCode == 3021 && data != null) {
            PoiItem poiItem = data.getParcelableExtra("PoiItem_cp");
            AMapLocation aMapLocation = data.getParcelableExtra("amaplocation_cp");
            // A picked POI wins: coordinates from its point, and text from province, city,
            // district, title and snippet joined without separators; otherwise the device location
            // and its address are used.
            if (poiItem != null) {
                mLatitude_cp = poiItem.getLatLonPoint().getLatitude();
                mLongitude_cp = poiItem.getLatLonPoint().getLongitude();
                tvAddress.setText(poiItem.getProvinceName() + poiItem.getCityName()
                        + poiItem.getAdName() + poiItem.getTitle() + poiItem.getSnippet());
            } else if (aMapLocation != null) {
                mLatitude_cp = aMapLocation.getLatitude();
                mLongitude_cp = aMapLocation.getLongitude();
                tvAddress.setText(aMapLocation.getAddress());
            }
        }
    }

    private void selectTime(int type) {
        // Date-only picker bounded by mStartDate and mEndDate and opening on today; type 1 fills
        // tv_selectProduct_date, 2 tvJgTime and 3 tvScTime, and any other value fills nothing.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 1) {
                    tv_selectProduct_date.setText(TimeUtils.getDayTime2(date));
                } else if (type == 2) {
                    tvJgTime.setText(TimeUtils.getDayTime2(date));
                } else if (type == 3) {
                    tvScTime.setText(TimeUtils.getDayTime2(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .isCenterLabel(false)
                .setDate(Calendar.getInstance())
                .setContentTextSize(20)
                .setSubCalSize(20)
                .build();
        pvTime.show();
    }

    private void selectNcpType() {
        // A new picker over ncpTypeList on each call; a choice sets the shown description, stores
        // its code in mNcpType and switches the labels through changeTxt.
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_ncptype.setText(ncpTypeList.get(options1).description);
                mNcpType = ncpTypeList.get(options1).state;
                changeTxt(mNcpType);
            }
        }).setContentTextSize(20).build();
        mPvOptions.setPicker(ncpTypeList);
        mPvOptions.show();
    }

    private void changeTxt(String mNcpType) {
        // The parameter shadows the field of the same name. Index 0 of ncpTypeList picks the
        // planting labels and shows rlTd; index 1 picks the breeding labels, hides rlTd and clears
        // the sweetness field so submit leaves sweetness out; any other code keeps the current
        // labels.
        if (AttestationConfig.ncpTypeList.get(0).state.equals(mNcpType)) {
            tvTimeType.setText("采摘时间");
            tvNameType.setText("种植户");
            tvWeightType.setText("总产量");
            tvTxtZcl.setText("总产量");
            rlTd.setVisibility(View.VISIBLE);
            tvVolumeType.setText("种植面积");
            edt_place_description.setHint("输入种植地描述");
            edtDescription.setHint("输入种植相关描述");
            tvAddressType.setText("种植所在地");
        } else if (AttestationConfig.ncpTypeList.get(1).state.equals(mNcpType)) {
            tvTimeType.setText("屠宰时间");
            tvNameType.setText("养殖户");
            tvWeightType.setText("总供给量");
            tvTxtZcl.setText("总供给量");
            rlTd.setVisibility(View.GONE);
            edtSweetPercent.setText("");
            tvVolumeType.setText("养殖场面积");
            edt_place_description.setHint("输入养殖地描述");
            edtDescription.setHint("输入养殖相关描述");
            tvAddressType.setText("养殖所在地");
        }
    }

    /**
     * 与检测订单相同：下单成功后"下一步"上传采样图片
     */
    private void showSuccess(OrderBean orderBean) {
        // Hides the form and shows the summary; every text below comes from orderBean.returnMap,
        // which must be non-null here.
        clContent.setVisibility(View.GONE);
        cl_order_state.setVisibility(View.VISIBLE);

        tv_order_num.setText(orderBean.returnMap.orderNum);
        tv_date.setText(orderBean.returnMap.xdtime);
        tv_yns_name.setText(orderBean.returnMap.ynsName);
        tv_product.setText("农产品：" + orderBean.returnMap.ncpname);
        tv_username.setText(orderBean.returnMap.farmersName);
        tv_phone.setText(orderBean.returnMap.phone);
        tv_order_state.setText(orderBean.returnMap.state);
        // Both buttons return ADD_ORDER_CODE_1 to the opening screen and close this one; tv_next
        // first opens the picture screen with the new order's id.
        tv_ok.setOnClickListener(v -> {
            setResult(AddOrderActivity.ADD_ORDER_CODE_1);
            finish();
        });
        tv_next.setOnClickListener(v -> {
            Intent addOrderIntent = new Intent(this, AddOrderPicActivity.class);
            addOrderIntent.putExtra("order_id", orderBean.returnMap.order_form_id);
            startActivity(addOrderIntent);
            setResult(AddOrderActivity.ADD_ORDER_CODE_1);
            finish();
        });
        // State and type name are fixed texts, not taken from the reply.
        tv_state.setText("待检测");
        tv_typename.setText(AttestationConfig.ORDER_TYPE_TXT_3);
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailResponse response) {
        // A failed lookup only shows the message; the form stays as initView left it.
        if (response.success) {
            initOrderView(response);
        } else {
            ToastUtils.showLong(response.message);
        }
    }

    private void initOrderView(OrderDetailResponse response) {
        // Labels are switched first, from the stored type code, so they match the values filled in
        // below.
        changeTxt(response.returnMap.ncp_type);
        edtName.setText(response.returnMap.farmersName);
        edtPhone.setText(response.returnMap.phone);
        edtCode.setText(response.returnMap.idcart);
        edtLabelNum.setText("" + response.returnMap.zsmnum);
        edtProductKind.setText(response.returnMap.ncpVarieties);
        tv_selectProduct.setText(response.returnMap.ncpname);
        edtFarmVolume.setText(response.returnMap.plantingArea);
        // The parses run in turn: with address_jd "118.3" and address_wd null, longitude becomes
        // 118.3, the second parse throws, the exception is only printed, and latitude keeps its
        // old value, 0 on a fresh screen, so the address is cleared below.
        try {
            mLongitude_cp = Double.parseDouble(response.returnMap.address_jd);
            mLatitude_cp = Double.parseDouble(response.returnMap.address_wd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stored address is shown only when both coordinates are non-zero.
        if (mLongitude_cp != 0 && mLatitude_cp != 0)
            tvAddress.setText(response.returnMap.address);
        else
            tvAddress.setText("");
        tv_selectProduct_date.setText(response.returnMap.pickTime);
        String describes = response.returnMap.describes;
        if (!TextUtils.isEmpty(describes)) {
            // <br> tags in the stored description become line breaks in the edit box.
            describes = describes.replaceAll("<br>", "\n");
        }
        edtDescription.setText(describes);
        edt_product_farmer.setText(response.returnMap.growers);
        edt_place_description.setText(response.returnMap.area_memo);
        String ncpTypeTxt = response.returnMap.ncpTypeTxt;
        // The type code is found by matching its display text; with no match mNcpType keeps its
        // previous value while tv_ncptype still shows the received text.
        for (AttestationConfig.Bean bean : ncpTypeList) {
            if (bean.description.equals(ncpTypeTxt)) {
                mNcpType = bean.state;
                break;
            }
        }
        tv_ncptype.setText(ncpTypeTxt);
        String orderFormSizeTxt = response.returnMap.orderFormSizeTxt;
        // The label size is matched by name the same way; with no match the default set in
        // initView stays.
        for (CheckType checkType : mBqTypeList) {
            if (checkType.name.equals(orderFormSizeTxt)) {
                mBqSize = checkType.result;
                break;
            }
        }
        tv_bq_type.setText(orderFormSizeTxt);

        edJgsmc.setText(response.returnMap.processor_name);  //加工商名称
        edJgsdz.setText(response.returnMap.processor_address); //加工商地址
        tvJgTime.setText(response.returnMap.process_time); //加工时间
        edJggy.setText(response.returnMap.process_craft);   //加工工艺
        edScfmc.setText(response.returnMap.stockpile_name);  //仓储公司名称
        edScfdz.setText(response.returnMap.stockpile_address);  //仓储公司地址
        edScl.setText(response.returnMap.stockpile_num);    //存储量
        tvScTime.setText(response.returnMap.stockpile_time);
        edScckdz.setText(response.returnMap.entrepot_address);
    }

    @Override
    public void getOrderDetailError() {
        ToastUitl.showShort("获取订单详情失败");
    }

    private void copyOrder(String strData) {
        // Puts the order number on the clipboard as plain text under the label "Label".
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", strData);
        cmb.setPrimaryClip(mClipData);
        Toast.makeText(this, "订单号已复制", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returning "" drops the whole inserted chunk when any character fails isChinese, and
     * returning null keeps it unchanged: a typed CJK character passes, a Latin letter is dropped,
     * and pasting mixed text drops all of it.
     */
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!isChinese(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Besides CJK ideographs, general punctuation, CJK symbols and the halfwidth and fullwidth
     * forms block pass, so fullwidth letters and digits are accepted while ASCII letters and
     * digits are not.
     */
    private boolean isChinese(char a) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(a);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }
}
