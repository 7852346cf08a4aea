/*
 * Shows one label order and lets the user edit its label count and size, scan the start and end
 * label QR codes, bind them to the order, pay through WeChat when the server asks for it, upload
 * sample pictures, and cancel the order. Every server call goes through the presenter, and results
 * come back through the contract callbacks. Each successful change calls getData again, and
 * initOrderView then rebuilds the whole page from the fresh order detail. The static GET_ZSM_TYPE
 * carries which scan is pending from the click to the scan result and then to the server lookup.
 * mBindingMap keeps the last binding request so the payment broadcast can resend it.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.commonutils.TimeUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.mylhyl.circledialog.CircleDialog;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.app.config.AttestationConfig;
import com.newland.yirongshe.app.util.ArithUtil;
import com.newland.yirongshe.app.util.CommonsUtils;
import com.newland.yirongshe.app.util.OSSUtils;
import com.newland.yirongshe.di.component.DaggerTracingToTheSourceComponent;
import com.newland.yirongshe.di.module.TracingToTheSourceModule;
import com.newland.yirongshe.mvp.contract.TracingToTheSourceContract;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.BindingNumRespone;
import com.newland.yirongshe.mvp.model.entity.ChangeZsmResponse;
import com.newland.yirongshe.mvp.model.entity.CheckType;
import com.newland.yirongshe.mvp.model.entity.OrderBindingResponse;
import com.newland.yirongshe.mvp.model.entity.OrderCancelResponse;
import com.newland.yirongshe.mvp.model.entity.OrderDetailResponse;
import com.newland.yirongshe.mvp.model.entity.OrderUpPicResponse;
import com.newland.yirongshe.mvp.model.entity.UpToOSSBean;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;
import com.newland.yirongshe.mvp.ui.adapter.AttestationUpPicAdapter;
import com.newland.yirongshe.mvp.ui.dialog.CustomDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单认证
 */
public class AttestationActivity extends BaseActivity<TracingToTheSourcePresenter> implements TracingToTheSourceContract.View{

    /**
     * Intent extra key for the order id; initView finishes the screen when this extra is empty.
     */
    public static final String ORDER_ID = "order_id";
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_ordertype)
    TextView tvOrdertype;
    @BindView(R.id.tv_bq_size)
    TextView tvBqSize;
    @BindView(R.id.tv_changebq)
    TextView tvChangebq;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.tv_bindingCount)
    TextView tvBindingCount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_startCode)
    TextView tvStartCode;
    @BindView(R.id.tv_endCode)
    TextView tvEndCode;
    @BindView(R.id.tv_codeCount)
    TextView tvCodeCount;
    @BindView(R.id.tv_goUppic)
    TextView tvGoUppic;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_beleftCount)
    TextView tvBeleftCount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_goodsCode)
    LinearLayout llGoodsCode;
    @BindView(R.id.tv_goodsCode)
    TextView tvGoodsCode;
    @BindView(R.id.rcy_img)
    RecyclerView rcyImg;


    /**
     * File URI of the most recently compressed picture; zipPic overwrites it for each picture.
     */
    private Uri uritempFile;
    /**
     * Permissions requested before the scanner opens; onActivityResult checks them again after the
     * user returns from the settings page.
     */
    private String[] mPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    private String mOrderId;

    /**
     * Sections from the order detail, passed to AttestationConfig.isChangeBqSize2 to decide
     * whether the count and size may be edited.
     */
    private List<OrderDetailResponse.ReturnMapBean.SectionListBean> mSectionList;
    /**
     * Size code as stored on the server; checkBqSize compares scanned labels against this value,
     * not against the picker selection.
     */
    private String mBqSizeCodefinal;
    /**
     * Ordered label count from the server; checkZsmCount requires the edit box to hold exactly
     * this number.
     */
    private int mZsmnum;
    private String mBqSizeName;
    /**
     * Size code sent by changeZsm and orderBindingUpload; it starts as the server value and is
     * replaced by the picker choice.
     */
    private String mBqSizeCode;
    /**
     * Size options for the picker, taken from LabelApplyActivity according to the order type;
     * being static, it is shared by every instance of this class.
     */
    private static List<CheckType> mBqTypeList;
    private int mBindingZsmnum;
    /**
     * Order state held as a string so AttestationConfig can compare it against its state strings
     * to gate each action.
     */
    private String mJcxState;
    private OptionsPickerView mPvOptions;

    private static final int GET_ZSM_CODE = 1003;//扫码
    private static final int GET_ZSM_START = 1004;//起始码
    private static final int GET_ZSM_END = 1005;//结束码
    private static final int GET_ZSM_GOODS = 1006;//货物码
    /**
     * Which field the next scan fills; click handlers set it before scanning, and onActivityResult
     * and getBindingNumSuccess read it to route the result.
     */
    private static int GET_ZSM_TYPE = 0;
    private AppUserInfo mLoginData;
    private AttestationUpPicAdapter mUpPicAdapter;
    /**
     * Backing list of the picture grid; after zipPic, index 0 holds an empty bean that acts as the
     * add cell.
     */
    private List<UpToOSSBean>  mUpPicBeanList = new ArrayList<UpToOSSBean>();
    /**
     * Last album selection; it is handed back to the album as the checked list, and delePic
     * removes from it with an offset of one for the add cell.
     */
    private ArrayList<AlbumFile> mAlbumFiles;
    private OSSUtils mOSSUtils;
    /**
     * Order type, where "1" marks a detection label order and "2" a certification label order, as
     * the branches in initOrderView show.
     */
    private String mOrderFormType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attestation;
    }


    /**
     * Builds the presenter through Dagger; mPresenter must exist before getData runs in initView.
     */
    @Override
    protected void initInjector() {
        DaggerTracingToTheSourceComponent.builder()
                .applicationComponent(getAppComponent())
                .tracingToTheSourceModule(new   TracingToTheSourceModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("订单认证");
        mOrderId = getIntent().getStringExtra(ORDER_ID);

        // Every request carries the order id, so the screen closes at once and returns before
        // anything else is set up.
        if(  TextUtils.isEmpty(mOrderId)){
            ToastUtils.showShort("订单ID获取为空");
            finish();
            return;
        }

        mLoginData = getLoginData();
        if(  mLoginData == null){
            ToastUitl.showShort("登录数据为空");
            finish();
            return;
        }

        mOSSUtils = new OSSUtils(this);

        // Four-column picture grid with its own vertical scrolling turned off.
        rcyImg.setLayoutManager(new GridLayoutManager(this,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mUpPicAdapter = new AttestationUpPicAdapter(R.layout.item_rcy_cp_uppic);
        rcyImg.setAdapter(mUpPicAdapter);

        // The request is asynchronous; the page fills in later, in getOrderDetailSuccess.
        getData();

        //微信支付
        mWxPayReceiver = new  AttestationActivity.WXPayReceiver();
        //接收广播的主要代码块
        IntentFilter filter = new IntentFilter();
        // The pay result broadcast is matched on this action string, and WXPayReceiver checks the
        // same string again.
        filter.addAction("com.yinongshe.wxpaysy");
        registerReceiver(mWxPayReceiver,filter);

        //微信API
        weChatPayApi = WXAPIFactory.createWXAPI(AttestationActivity.this, "YOUR_WECHAT_APP_ID", true);
        weChatPayApi.registerApp("YOUR_WECHAT_APP_ID");

        // Runs after the adapter is created, because the listener is attached to mUpPicAdapter.
        initListener();
    }

    private void initListener() {
        mUpPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_pic || view.getId() == R.id.iv_add) {
                    // Pictures can be picked only from the first cell, only for type "2" orders,
                    // and only when the state equals the second entry of
                    // AttestationConfig.unCheckList_2.
                    if ( position == 0 && "2".equals(mOrderFormType)  && AttestationConfig.unCheckList_2.get(1).state.equals(mJcxState) ) {
                        selectPic();
                    }
                }  else if (view.getId() == R.id.iv_select) {// 删除选择的
                    // Passes the adapter position through unchanged; delePic converts it to an
                    // album index.
                    delePic( position);
                }
            }
        });
    }

    /**
     * Routes each click; most actions are gated by AttestationConfig checks on the current order
     * type and state.
     */
    @OnClick({R.id.tv_changebq, R.id.tv_cancel, R.id.tv_bq_size, R.id.iv_select, R.id.tv_startCode, R.id.tv_endCode, R.id.tv_submit,R.id.tv_goUppic,R.id.tv_goodsCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                cancelOrder();
                break;
            case R.id.tv_changebq:
                // The same check is made with false in initOrderView, where it only decides
                // whether the count box is enabled.
                if (AttestationConfig.isChangeBqSize2(mSectionList,mJcxState,true)) {
                    changeZsm();
                }
                break;
            case R.id.tv_goUppic://上传图片
                if (AttestationConfig.isOrderUpPic(mJcxState)) {//如果上传了，就不再上传了
                    upPic();
                }
                break;
            case R.id.tv_bq_size:
                selectBqSize();
                break;
            case R.id.tv_startCode:
                // Records that the next scan fills the start code, then asks for permissions;
                // onPermissionGranted leads on to getCode and the scanner.
                GET_ZSM_TYPE = GET_ZSM_START;
                initPermission(mPermission);
                break;
            case R.id.tv_endCode:
                GET_ZSM_TYPE = GET_ZSM_END;
                initPermission(mPermission);
                break;
            case R.id.iv_select:
                if (AttestationConfig.isOrderBinding(mOrderFormType, mJcxState)) {
                    boolean selected = ivSelect.isSelected();
                    // Toggles the goods-code option; unchecking clears the code so
                    // orderBindingUpload leaves out the spm and title fields.
                    ivSelect.setSelected(!selected);
                    if (ivSelect.isSelected()) {
                        llGoodsCode.setVisibility(View.VISIBLE);
                    } else {
                        llGoodsCode.setVisibility(View.GONE);
                        tvGoodsCode.setText("");
                    }
                }
                break;
            case R.id.tv_goodsCode:
                GET_ZSM_TYPE = GET_ZSM_GOODS;
                initPermission(mPermission);
                break;
            case  R.id.tv_submit:
                if (AttestationConfig.isOrderBinding(mOrderFormType, mJcxState)) {
                    orderBinding();
                }
                break;
        }
    }


    /**
     * Requests the order detail by id; this is the single refresh point that every successful
     * change calls.
     */
    public void getData(){
        Map<String,String> map = new HashMap<String, String>();
        map.put("order_form_id",mOrderId);

        String json = GsonUtils.toJson(map);
        mPresenter.getOrderDetail(json);
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailResponse response) {
        if( response.success) {
            initOrderView(response);
        }else {
            ToastUtils.showLong(response.message);
        }

    }

    /**
     * Resets the page from the response; both size fields return to the server value, which
     * discards any unsaved picker choice.
     */
    private void initOrderView(OrderDetailResponse response) {

        mBqSizeCodefinal = response.returnMap.order_form_size;
        mBqSizeCode = response.returnMap.order_form_size;
        // String concatenation turns jcxState into a string for equals checks against
        // AttestationConfig states.
        mJcxState = "" +response.returnMap.jcxState;
        Log.v("JcxState======", "= "+mJcxState);
        mOrderFormType = response.returnMap.order_form_type;
        tvOrder.setText(response.returnMap.orderNum);
        tvDate.setText(response.returnMap.xdtime);
        tvOrdertype.setText(response.returnMap.oftName);

        tvBqSize.setText(response.returnMap.orderFormSizeTxt);

        mZsmnum = response.returnMap.zsmnum;
        mBindingZsmnum = response.returnMap.bindingZsmnum;
        edNum.setText(""+mZsmnum);
        tvBindingCount.setText(""+mBindingZsmnum);

        String ncpVarieties = response.returnMap.ncpVarieties;
        String s = TextUtils.isEmpty(ncpVarieties) ? "" : ncpVarieties;
        // An empty variety adds nothing, so the name then shows alone.
        tvName.setText(response.returnMap.ncpname + s);

        // Remaining labels equal ordered minus bound; for example, 500 ordered and 120 bound show
        // 380.
        tvBeleftCount.setText( "" +(mZsmnum - mBindingZsmnum));
        // Clearing the scanned codes and the count forces a fresh scan after each refresh;
        // checkZsmCount rejects an empty count.
        tvCodeCount.setText("");

        tvStartCode.setText("");
        tvEndCode.setText("");
        tvGoodsCode.setText("");

        // The order type picks the status text and the size options; any other type leaves
        // mBqTypeList as it was.
        if( "1".equals( mOrderFormType)){//检测标签
            tvState.setText(response.returnMap.state);
            mBqTypeList = LabelApplyActivity.mBqSpecsList1;
        }else if( "2".equals( mOrderFormType)){//认证标签
            tvState.setText(AttestationConfig.getOrderStateTxt("" +response.returnMap.jcxState));
            mBqTypeList = LabelApplyActivity.mBqSpecsList2;
        }

        if( AttestationConfig.isOrderCancel2(mJcxState,false)){
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }

        // Rebuilds the picture list: server pictures become offline beans split on commas with
        // empty parts skipped, so "a.jpg,,b.jpg" gives two beans; with no server pictures, only
        // the empty add bean is added.
        mUpPicBeanList.clear();
            // 初始化图片
        String samplePicture = response.returnMap.samplePicture;
        if( !TextUtils.isEmpty(samplePicture)){

            String[] split = samplePicture.split(",");
            if(split != null && split.length > 0){
                for (String s1 : split) {
                    if( !TextUtils.isEmpty(s1)) {
                        UpToOSSBean bean = new UpToOSSBean();
                        bean.setPath(s1);
                        bean.setOffline(true);
                        mUpPicBeanList.add(bean);
                    }
                }
            }
        }else {//添加图片
            UpToOSSBean bean = new UpToOSSBean();
            mUpPicBeanList.add(0,bean);
        }
        mUpPicAdapter.setNewData(mUpPicBeanList);

        mSectionList = response.returnMap.sectionList;

        // Turns count editing on or off with the same gate that guards the size change.
        if(  AttestationConfig.isChangeBqSize2(mSectionList,mJcxState,false)){
            edNum.setEnabled(true);
        }else {
            edNum.setEnabled(false);
        }

    }

    @Override
    public void getOrderDetailError() {
        ToastUitl.showShort("获取订单详情失败");
    }


    //订单绑定
    private void orderBinding() {
        // Validates the counts first, then requires a goods code whenever the goods option is
        // checked.
        if (checkZsmCount()) {
            //判断
            if( ivSelect.isSelected() && TextUtils.isEmpty(tvGoodsCode.getText().toString().trim())){
                ToastUtils.showShort("勾选的商品码未添加");
                return;
            }
            orderBindingUpload();
        }
    }

    /**
     * Kept as a field so WXPayReceiver can resend the same request with logNo after a payment; it
     * is set to null after a successful binding.
     */
    Map<String,String> mBindingMap;

    /**
     * Builds the binding request from the displayed values; the start and end codes are the ones
     * getBindingNumSuccess accepted.
     */
    public void orderBindingUpload(){
        mBindingMap = new HashMap<String,String>();
        mBindingMap.put("order_form_id",mOrderId);//订单id
        mBindingMap.put("order_form_type",mOrderFormType);//订单类型
        mBindingMap.put("order_num",tvOrder.getText().toString().trim());//订单号
        mBindingMap.put("serial_number_begin",tvStartCode.getText().toString().trim());//标签起始号码(二维码的)
        mBindingMap.put("serial_number_end",tvEndCode.getText().toString().trim());//标签结束号码(二维码的)
        mBindingMap.put("order_form_size",mBqSizeCode);// 规格
        mBindingMap.put("ynsxxb_id",mLoginData.getUserid());//用户id
        // Left empty here; WXPayReceiver fills it with the order id after a successful payment.
        mBindingMap.put("logNo","");//交易流水号，支付成功后填入订单id

            //订单里面的特定数据填写
        String goodsCode = tvGoodsCode.getText().toString().trim();//商品码
        // Goods fields are added only when a goods code is present, and price is sent empty.
        if( !TextUtils.isEmpty(goodsCode)){
            mBindingMap.put("price","");
            mBindingMap.put("spm",goodsCode);
            mBindingMap.put("title",tvName.getText().toString().trim());
        }

        // Sends the path of the first bean in the list; when the list starts with the add bean,
        // that bean's path is sent.
        if( mUpPicBeanList != null && mUpPicBeanList.size() > 0 ){
            String path = mUpPicBeanList.get(0).getPath();
            mBindingMap.put("pic",path);
        }else {
            mBindingMap.put("pic","");
        }
        String json = GsonUtils.toJson(mBindingMap);
        mPresenter.orderBindingUpload(json);
    }

    @Override
    public void orderBindingUploadSuccess(OrderBindingResponse response) {

        // Branches on messageid: "0" refreshes the page, "1" and "3" show the server message, and
        // "2" asks for confirmation and then starts WeChat payment.
        OrderBindingResponse.ReturnMapBean returnMap = response.returnMap;
        if( returnMap  != null ){

            String messageid = returnMap.messageid;

            if( "0".equals( messageid )){//绑定成功
                ToastUtils.showShort("绑定成功");
                mBindingMap = null;
                getData();
            }else if( "1".equals( messageid )){//直接提示 message
                ToastUtils.showLong(response.message);
            }else if( "2".equals( messageid )){//确认后拉起微信支付

                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText(response.message)
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the payment fields returned with this response to
                                // goWXPay; cancelling the dialog does nothing.
                                goWXPay( returnMap);
                            }
                        })
                        .setNegative("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show( getSupportFragmentManager());
            }
            else if( "3".equals( messageid )){
                ToastUtils.showLong(response.message);
            }else {
                ToastUtils.showShort("返回未知messageid" + messageid);
            }
        }else {
            ToastUtils.showShort("返回returnMap为空");
        }
    }

    @Override
    public void orderBindingUploadError() {
        ToastUtils.showShort("绑定失败!");
    }


    /*  -----------上传图片开始-------------*/

    private void upToOss() {

        // Needs more than one bean because index 0 is treated as the add cell; the copy without it
        // is uploaded, so the add bean plus 3 pictures uploads 3.
        if( mUpPicBeanList.size() <= 1){
            ToastUtils.showShort("你还没添加图片");
            return;
        }

        List<UpToOSSBean> list = new ArrayList<>();
        list.addAll(mUpPicBeanList);
        list.remove(0);
        //去掉第0个<添加>占位，其余的图片上传到OSS
        mOSSUtils.submitToOSS(list);
        //上传到OSS
        mOSSUtils.setOnUpToOSSListener(new OSSUtils.OnUpToOSSListener() {
            @Override
            public void onUpToOss(List<UpToOSSBean> upToOSSBeans) {
                if( upToOSSBeans == null){
                    ToastUtils.showShort("上传失败！");
                    return;
                }
                // Joins the OSS paths with commas and no trailing comma, so x, y, z give "x,y,z",
                // the same format initOrderView splits.
                String ossPaths = "";
                for (int i = 0; i < upToOSSBeans.size(); i++) {

                    UpToOSSBean ossBean = upToOSSBeans.get(i);
                    if (i == upToOSSBeans.size() - 1) {
                        ossPaths += ossBean.getOssPath();
                    } else {
                        ossPaths += ossBean.getOssPath() + ",";
                    }
                }
                //上传到系统
                upToSystem( ossPaths);
            }
        });
    }

    //上传到系统
    private void upToSystem(String ossPaths) {
        // Saves the uploaded paths with the current time and the user name; on success the refresh
        // shows the server pictures as offline beans.
        Map<String,String> map = new HashMap<String, String>();
        map.put("order_form_id",mOrderId);//订单id
        map.put("acquisition_time", TimeUtils.getDayTimeFormat( "yyyy-MM-dd HH:mm:ss",new Date()));//采样时间
        map.put("sampler",mLoginData.getUsername());//采样用户
        map.put("order_form_type",mOrderFormType);//订单类型
        map.put("sample_picture",ossPaths);//上传参数

        String json = GsonUtils.toJson(map);
        mPresenter.upPicToSystem(json);
    }

    @Override
    public void upPicToSystemSuccess(OrderUpPicResponse response) {
        if( response.success){
            getData();
        }else {
            ToastUtils.showLong("提示:" + response.message);
        }
    }

    @Override
    public void upPicToSystemError() {
        ToastUtils.showLong("上传图片失败.");
    }



    /*  -----------上传图片结束-------------*/

    // 选择标签规格
    private void selectBqSize() {

        // Opens the picker only when editing is allowed; the chosen option's result becomes
        // mBqSizeCode and its name is shown, while mBqSizeCodefinal stays unchanged until a
        // refresh.
        if (AttestationConfig.isChangeBqSize2(mSectionList,mJcxState,true)){
            mPvOptions = new OptionsPickerBuilder( AttestationActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mBqSizeCode =   mBqTypeList.get(options1).result;
                    mBqSizeName =   mBqTypeList.get(options1).name;
                    tvBqSize.setText(mBqSizeName);

                }
            }).setContentTextSize(20).build();
            mPvOptions.setPicker(mBqTypeList);
            mPvOptions.show();
        }

    }

    /**
     * Sends the scanned text as zsm; the server answers with the label number in data.
     */
    public void getBindingNum(String zsmCode){

        Map<String ,String> map = new HashMap<>();
        // zsm: 标签码号
        map.put("zsm",zsmCode);
        String json = GsonUtils.toJson(map);
        mPresenter.getBindingNum(json);
    }

    /**
     * Checks the label number's prefix against the order type and its size against the order,
     * stores it as the start or end code according to GET_ZSM_TYPE, then recomputes the count.
     */
    @Override
    public void getBindingNumSuccess(BindingNumRespone respone) {
        if( respone.success){
            String data = respone.data;

            if(TextUtils.isEmpty( data)){
                ToastUtils.showLong("返回标签码编号为空!");
                return;
            }

            if( "1".equals(mOrderFormType)){
                // The empty branch means the prefix is accepted and the method continues below.
                if(data.startsWith("YN-") || data.startsWith("YN_Z-") || data.startsWith("YN_X-")){

                }else {
                    ToastUtils.showLong("检测订单只能绑定检测类型标签!");
                    return;
                }
            }
            else if( "2".equals(mOrderFormType)){
                if(data.startsWith("RZ_Z-") || data.startsWith("RZ_X-")){

                }else {
                    ToastUtils.showLong("认证订单只能绑定认证类型标签!");
                    return;
                }
            }else {
                ToastUtils.showLong("没有记录的订单类型!" +data);
                return;
            }
            // A failed size check has already shown its own message, and the scanned code is
            // discarded.
            boolean isBqSize = checkBqSize( data);
            if (isBqSize) {
                if (GET_ZSM_TYPE == GET_ZSM_START) {//起始号
                    tvStartCode.setText(data);
                } else if (GET_ZSM_TYPE ==  GET_ZSM_END) {//结束号
                    tvEndCode.setText(data);
                }
                setCodeCount();
            }
        }else {
            ToastUtils.showLong(respone.message);
        }
    }

    @Override
    public void getBindingNumError() {

        ToastUitl.showShort("获取二维码编号失败");

    }


    /**
     * Recomputes the remaining count and the scanned range once both codes are set; for example,
     * start 100 and end 199 give 100 labels.
     */
    private void setCodeCount() {

        String trim = edNum.getText().toString().trim();
        String s1 = tvBindingCount.getText().toString().trim();

        String s2 = tvStartCode.getText().toString().trim();
        String s3 = tvEndCode.getText().toString().trim();

        if (!TextUtils.isEmpty(s2) && !TextUtils.isEmpty(s3)) {
            String[] split = s2.split("-");
            String[] split1 = s3.split("-");

            // Compares the text before the first "-" so both codes are of the same label kind; on
            // a mismatch only the end code is cleared.
            if (split[0].equals(split1[0])) {

                try {
                    // A parse failure in any field ends up in the catch below, which clears the
                    // count.
                    int OrderNum = Integer.parseInt(trim);//订单数量
                    int bindNum = Integer.parseInt(s1);//已绑定数量
                    int beLeftNum = OrderNum - bindNum;
                    tvBeleftCount.setText("" + beLeftNum);// 剩余可绑定数量

                    // Each code is reduced by ArithUtil.getNum, and the results are parsed as
                    // integers to compare and subtract.
                    String num1 = ArithUtil.getNum(s2);
                    String num2 = ArithUtil.getNum(s3);

                    int firstNum = Integer.parseInt(num1);
                    int secondNum = Integer.parseInt(num2);

                    if (firstNum > secondNum) {
                        ToastUtils.showShort("注意起始编号不能大于结束编号!");
                        tvStartCode.setText("");
                        tvEndCode.setText("");
                        tvCodeCount.setText("");
                    } else {
                        //扫描数量
                        int i = secondNum - firstNum;
                        // The range is inclusive, hence the +1; a single label (start equals end)
                        // counts as 1.
                        int i1 = i + 1;
                        if( i1 > 5000){
                            ToastUtils.showShort("一次绑定的数量不能超过5000张");
                            tvCodeCount.setText("");
                        }else {
                            if( i1 > beLeftNum){
                                ToastUtils.showLong("扫描数量超过剩余可绑数量！");
                                // This non-numeric text makes checkZsmCount parse 0 and block the
                                // submit.
                                tvCodeCount.setText("数量超标");
                            }else {
                                tvCodeCount.setText("" + i1);// 扫描数量
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tvCodeCount.setText("");
                }
            } else {
                ToastUtils.showShort("起始码与结束码不是同一个类型!");
                tvEndCode.setText("");
            }

        }

    }


    // 校验扫描标签规格与订单规格一致
    private boolean checkBqSize(String code) {

        // Rebuilds the prefix from the part before the first "-"; "RZ_X-..." becomes "RZ_X-",
        // which maps to "3".
        String bqCode;
            //获取规格码
            String[] split = code.split("-");
             bqCode = getBqCode(split[0] + "-");


        if (!TextUtils.isEmpty(bqCode) && bqCode.equals(mBqSizeCodefinal)) {
            return true;
        }
        ToastUtils.showLong("扫描标签与订单标签规格不一致!");
        return false;

    }
    //  二维码编号数据编号 		YN-1-    YN_Z-2-    YN_X-3-   RZ_Z-2-   RZ_X-3-
    private String getBqCode(String string){
        // Maps a label prefix to a size code; an unknown prefix returns empty, which checkBqSize
        // treats as a mismatch.
        if("YN-".equals(string)){
            return "1";
        }
        if("YN_Z-".equals(string)  ||  "RZ_Z-".equals(string)){
            return "2";
        }
        if("YN_X-".equals(string)  ||  "RZ_X-".equals(string)){
            return "3";
        }
        return "";
    }


    private boolean checkZsmCount() {
        // Checks in order: the count box is not 0, a valid scanned count exists, and the count box
        // equals the server count.
        int i = getPagerBqNum();
        if( i == 0){
            ToastUtils.showShort("标签数量不能为0");
            return false;
        }

        int zsmCount = 0;
        String s = tvCodeCount.getText().toString().trim();
        try {
            // A parse failure leaves 0, which the next check rejects; this covers an empty count
            // and the over-limit text.
            zsmCount = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (zsmCount == 0) {
            ToastUtils.showLong("扫描数量超过可绑数量或扫描数量为0");
            return false;
        }
        // An edited count must first be saved through changeZsm, whose refresh updates mZsmnum
        // before binding can pass.
        if (i != mZsmnum) {// 数量不一致
            ToastUtils.showLong("当前标签数量与订单记录数量不一致，请修改标签数量或请关闭界面重进");
            return false;
        }
        return true;
    }


    // 获取页面填写的标签数量
    private int getPagerBqNum() {
        // Returns 0 for empty or non-numeric input, which callers treat as "no count".
        String num = edNum.getText().toString().trim();
         int anInt = 0;
        try {
            anInt =   Integer.parseInt(num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return anInt;
    }

    /**
     * Saves the count box value and the current size code; on success the page refreshes from the
     * server.
     */
    private void changeZsm() {
        Map<String,String> map = new HashMap<String,String>();

        map.put("order_form_id",mOrderId);
        map.put("zsmNum", "" + getPagerBqNum());
        map.put("order_form_size", mBqSizeCode + "");

        String json = GsonUtils.toJson(map);
        mPresenter.changeZsmCount(json);
    }

    @Override
    public void changeZsmCountSuccess(ChangeZsmResponse response) {
        if( response.success){
            getData();
        }else {
            ToastUtils.showLong(response.message);
        }
    }

    @Override
    public void changeZsmCountError() {
        ToastUitl.showShort("修改标签数量失败");
    }

    private void cancel() {

        Map<String,String> map = new HashMap<String,String>();
        map.put("order_form_id",mOrderId);
        // Cancelling sets the state to the fourth entry of AttestationConfig.completeList_2.
        map.put("state",  AttestationConfig.completeList_2.get(3).state);

        String json = GsonUtils.toJson(map);
        mPresenter.updateState(json);
    }

    @Override
    public void updateStateSuccess(OrderCancelResponse response) {
        if( response.success){
            getData();
        }else {
            ToastUtils.showLong(response.message);
        }
    }

    @Override
    public void updateStateError() {
        // The page refreshes even on error, so it shows whatever state the server now holds.
        getData();
    }

    private void cancelOrder() {

        // The order is cancelled only from the positive button; the negative button just closes
        // the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(AttestationActivity.this);
        builder.setMessage("确定取消订单？");
        builder.setTitle("取消订单");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cancel();
            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    private void upPic() {

        CustomDialog.Builder builder = new CustomDialog.Builder(AttestationActivity.this);
        // The upload is confirmed first because the message warns that pictures cannot be changed
        // after upload.
        builder.setMessage("确定上传图片？上传后不可修改");
        builder.setTitle("上传图片");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                upToOss();
            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    @Override
    protected void onPermissionGranted() {
        // Called once permissions are granted; getCode opens the scanner only when binding is
        // allowed.
        getCode();
    }

    private void getCode() {
        if( AttestationConfig.isOrderBinding( mOrderFormType, mJcxState)){
            Intent intent = new Intent(this, CaptureActivity.class);
            /*ZxingConfig是配置类  可以设置是否显示底部布局，闪光灯，相册，title */
            ZxingConfig config = new ZxingConfig();
            // Turns off picking from the album so the code must come from the camera.
            config.setShowAlbum(false);
            intent.putExtra("zxingConfig", config);
            startActivityForResult(intent, GET_ZSM_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2048 means the user has returned from the permission settings page;
        // permissions are checked again before scanning.
        if (requestCode == 2048) {// 从权限设置页返回

            //请求权限
            if (AndPermission.hasPermissions(this, mPermission)) {
                getCode();//授权后，做操作。
            } else {//没有权限
                initPermission(mPermission);
            }

        }else if (requestCode == GET_ZSM_CODE) {
            if (null != data) {

                String result = data.getStringExtra("codedContent");
                // Start and end codes go to the server lookup, while a goods code is shown
                // directly with no lookup.
                if (GET_ZSM_TYPE ==  GET_ZSM_START) {//起始号
                    getBindingNum(result);
                } else if (GET_ZSM_TYPE ==  GET_ZSM_END) {//结束号
                    getBindingNum(result);
                }else if (GET_ZSM_TYPE ==  GET_ZSM_GOODS) {//商品码
                    tvGoodsCode.setText( result);
                }

            }
        }
    }

    // 微信广播
    private class WXPayReceiver extends BroadcastReceiver {
        /**
         * A pay_result of 0 resends the saved binding request with logNo set to the order id, -1
         * refreshes the page, and -2 only shows a toast; a missing extra reads as -9 and falls
         * into the unknown branch.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.yinongshe.wxpaysy".equals(action)) {
                Log.v("WXPayReceiver", "付费绑码");
                int pay_result = intent.getIntExtra("pay_result", -9);
                if (pay_result == 0) { //支付成功
                    ToastUtils.showShort("支付成功！");
                    mBindingMap.put("logNo",mOrderId);
                    String json = GsonUtils.toJson(mBindingMap);
                    mPresenter.orderBindingUpload(json);
                }  else if (pay_result == -1) {//支付失败
                    ToastUtils.showShort("支付失败！");
                    getData();
                }else  if( pay_result == -2){
                    ToastUtils.showShort("支付取消");
                }
                else {
                    ToastUtils.showShort("未知支付状态code=" + pay_result);
                }
            }
        }
    }

    /**
     * Created in initView and used only by goWXPay.
     */
    private IWXAPI weChatPayApi;
    private AttestationActivity.WXPayReceiver mWxPayReceiver;
    private String mPayType = "WXPAY";
    /**
     * Copies the server's prepay fields into a PayReq and sends it to WeChat; the result comes
     * back later as the broadcast that WXPayReceiver handles.
     */
    private void goWXPay( OrderBindingResponse.ReturnMapBean returnMap) {
        PayReq request = new PayReq();
        request.appId = returnMap.appid;
        request.partnerId = returnMap.partnerid;
        request.prepayId = returnMap.prepayid;
        request.packageValue = returnMap.packageX;
        request.nonceStr = returnMap.noncestr;
        request.timeStamp = returnMap.timestamp;
        request.sign = returnMap.sign;
        // Records this screen as the payment origin in the application-wide field.
        MApplication.wxPayFrom = "AttestationActivity";
        weChatPayApi.sendReq(request);
    }

    private void selectPic() {

       // Stops when seven pictures are already selected, which matches the album's selectCount
       // limit of 7.
       if( mAlbumFiles != null &&  mAlbumFiles.size() >= 7){
           ToastUtils.showShort("最多添加7张图片");
           return;
       }

        Album.image(this)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(7)
                .checkedList(mAlbumFiles)
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {

                        // The new selection replaces the previous one, so prior choices reopen as
                        // checked next time.
                        mAlbumFiles = result;
                        if( result == null || result.size() == 0){
                            ToastUtils.showShort("选择图片失败");
                            return;
                        }

                        zipPic( result);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                    }
                })
                .start();
    }

    /**
     * Rebuilds the picture list from the selection; each picture is compressed into the zipPic
     * directory, or the original path is used if any step throws, so every file with a non-empty
     * path yields one bean.
     */
    private void zipPic(ArrayList<AlbumFile> result) {

        mUpPicBeanList.clear();
        for (AlbumFile file : result) {

            try {
                String picPath = file.getPath();
                if (TextUtils.isEmpty(picPath)) continue;

                File newFile = new File(picPath);
                Compressor compressor = new Compressor(this);
                String absolutePath = compressor
                        .setDestinationDirectoryPath(CommonsUtils.getFilePath(getApplicationContext(), "zipPic"))
                        .compressToFile(newFile).getAbsolutePath();


                uritempFile = Uri.parse("file://" + absolutePath);
                InputStream in = getContentResolver().openInputStream(uritempFile);
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);

                UpToOSSBean bean = new UpToOSSBean();
                bean.setPath( absolutePath);
                bean.setType(0);
                bean.setOffline(false);
                mUpPicBeanList.add(bean);
                mUpPicAdapter.setNewData(mUpPicBeanList);

            } catch (Exception e) {
                e.printStackTrace();
                UpToOSSBean bean = new UpToOSSBean();
                bean.setPath( file.getPath());
                bean.setType(0);
                bean.setOffline(false);
                mUpPicBeanList.add(bean);
            }
        }

        // The add bean goes in at index 0 after the loop, giving the add cell followed by the
        // pictures in selection order.
        UpToOSSBean bean = new UpToOSSBean();
        mUpPicBeanList.add(0,bean);
        mUpPicAdapter.setNewData(mUpPicBeanList);

    }

    /**
     * Adapter positions include the add cell at 0, so tapping position 2 removes album file 1 and
     * bean 2.
     */
    private void delePic(int position) {
        mAlbumFiles.remove(position-1);
        mUpPicBeanList.remove(position);
        mUpPicAdapter.setNewData(mUpPicBeanList);

    }

    @Override
    protected void onDestroy() {
        // The null check covers an early return from initView before the receiver was registered.
        if (mWxPayReceiver != null) {  //解绑微信广播
            unregisterReceiver(mWxPayReceiver);
        }
        super.onDestroy();
    }
}
