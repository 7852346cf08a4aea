/*
 * Lets a seller ship a paid order. It loads the order by the serial number passed in the intent,
 * shows buyer, address, times and items, and posts a delivery request with a chosen logistics
 * company and a tracking number. Order details arrive through the injected presenter, which calls
 * back getOrderDetailsSuccess. The tracking number is typed or filled by the QR scanner, which
 * onPermissionGranted starts. The company comes back from LgisticsSelectActivity through
 * onActivityResult and is remembered under the preference key ship_wuliu. A successful delivery
 * returns RESULT_CODE to the caller and closes the screen.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lqm.android.library.basebean.BaseRespose;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.JsonUtils;
import com.lqm.android.library.commonutils.SPUtils;
import com.lqm.android.library.commonutils.TimeUtil;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.RxView;
import com.newland.yirongshe.di.component.DaggerOrderDetailsComponent;
import com.newland.yirongshe.di.module.OrderDetailModule;
import com.newland.yirongshe.greendao.LgisticsEntity;
import com.newland.yirongshe.mvp.contract.OrderDetailsContract;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.OrderDetailsBean;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.newland.yirongshe.mvp.presenter.OrderDetailsPresenter;
import com.newland.yirongshe.mvp.ui.adapter.OrderDesItemSelectAdapter;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SendGoodsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View, RxView.Action1<View> {

    @BindView(R.id.btn_out)
    Button btnOut;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_logiName)
    TextView tvLogiName;
    @BindView(R.id.rl_logiName)
    RelativeLayout rlLogiName;
    @BindView(R.id.ll_getCode)
    LinearLayout ivGetCode;
    @BindView(R.id.ed_courierNum)
    EditText edCourierNum;
    @BindView(R.id.cb_selectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    private OrderDesItemSelectAdapter mAdapter;
    /**
     * Request code for the scanner; onActivityResult matches it to copy the scanned text into the
     * tracking number field.
     */
    private static final int REQUEST_CODE_SCAN = 1024;

    /**
     * Order serial number from the ORDER_SN extra; it is required, and it is sent again with the
     * delivery request.
     */
    private String mOrderSn;
    /**
     * A non-empty OPEN_CAMERA extra makes the screen ask for scanner permissions as soon as it
     * opens.
     */
    private String mKuaidian;

    @Override
    protected void initInjector() {
        DaggerOrderDetailsComponent.builder()
                .applicationComponent(getAppComponent())
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white_color, true);
        setTitle("发货");
        mOrderSn = getIntent().getStringExtra(ORDER_SN);
        mKuaidian = getIntent().getStringExtra(OPEN_CAMERA);
        // The empty check runs before listeners are set and details are requested, so an empty
        // number never reaches the presenter; the early return also skips building the list.
        if (TextUtils.isEmpty(mOrderSn)) {
            ToastUitl.showShort("订单编号为空");
            finish();
            return;
        }
        RxView.setOnClickListeners(this, btnOut, rlLogiName, ivGetCode);
        mPresenter.getOrderDetails(mOrderSn);

        // Vertical scrolling of the item list itself is turned off.
        rcyView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new OrderDesItemSelectAdapter(R.layout.item_order_item_select);
        rcyView.setAdapter(mAdapter);

        if (!TextUtils.isEmpty(mKuaidian)) {
            initPermission(mPermission);
        }
        // Only the last company name is restored, not mSelectLgisticsBean, so sendGoods still asks
        // for a company until one is picked on this screen.
        String shared = SPUtils.getSharedStringData("ship_wuliu");
        if (!TextUtils.isEmpty(shared)) {
            tvLogiName.setText(shared);
        }
    }

    @Override
    public void getOrderDetailsSuccess(OrderDetailsBean bean) {
        // The count label is left unchanged when the order has no item list.
        List list = bean.order_sku_list;
        if (list != null) {
            tvCount.setText("" + list.size());
        }
        tvName.setText(bean.ship_name);
        tvPhone.setText(bean.ship_mobile);
        String addr = bean.ship_province+bean.ship_city+bean.ship_county+bean.ship_town+bean.ship_addr;
        tvLocation.setText(addr);
        tvOrderSn.setText(bean.sn);
        tvOrderTime.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, bean.create_time));
        tvPayTime.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, bean.payment_time));
        mAdapter.setNewData(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_out:
                sendGoods();
                break;
            case R.id.rl_logiName:
                // The picker's reply is handled in onActivityResult by its result code 1002, not
                // by this request code.
                startActivityForResult(LgisticsSelectActivity.class, 1001);
                break;
            case R.id.ll_getCode:
                initPermission(mPermission);
                break;
        }
    }

    @Override
    protected void onPermissionGranted() {
        Intent intent = new Intent(SendGoodsActivity.this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        //是否显示相册按钮
        config.setShowAlbum(true);
        intent.putExtra("zxingConfig", config);
        intent.putExtra("is_show", "aaaaa");
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Company picked in LgisticsSelectActivity; its id and name go into the delivery request, and
     * it stays null until a pick returns.
     */
    private LgisticsEntity mSelectLgisticsBean;

    private void sendGoods() {
        String wuliu = tvLogiName.getText().toString().trim();
        String course = edCourierNum.getText().toString().trim();
        // Checks the company first, then the tracking number; each failure shows a toast and sends
        // nothing.
        if (TextUtils.isEmpty(wuliu) || mSelectLgisticsBean == null) {
            ToastUitl.showShort("请选择物流公司");
            return;
        } else if (TextUtils.isEmpty(course)) {
            ToastUitl.showShort("请添加物流单号");
            return;
        } else {
            // The delivery call yields the raw response body as a string. The loading dialog shows
            // on subscribe and doFinally hides it after success, error or disposal; errors go to
            // the app's rxErrorHandler.
            getAppComponent().repositoryManager().obtainStringRetrofitService(SellerApiService.class)
                    .delivery(mOrderSn, "" + mSelectLgisticsBean.getLogiId(), course, mSelectLgisticsBean.getName())
                    .compose(RxScheduler.Obs_io_main())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showLoading("正在发货");
                        }
                    })
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            stopLoading();
                        }
                    })
                    .subscribe(new ErrorHandleSubscriber<String>(getAppComponent().rxErrorHandler()) {
                        @Override
                        public void onNext(String baseRespose) {
                            // An empty body means success: "" sets RESULT_CODE and finishes. Any
                            // other body is read as a BaseRespose and its message is shown after a
                            // colon; if parsing throws, the raw body is shown instead.
                            if (TextUtils.isEmpty(baseRespose)) {
                                ToastUitl.showShort("操作成功");
                                setResult(RESULT_CODE);
                                finish();
                            } else {
                                try {

                                    BaseRespose respose = (BaseRespose) JsonUtils.fromJson(baseRespose, BaseRespose.class);
                                    ToastUitl.showShort(":" + respose.message);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUitl.showShort(":" + baseRespose);
                                }

                            }
                        }
                    });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_goods;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, for example when the scan is cancelled, leaves the field as it
        // was.
        if (requestCode == REQUEST_CODE_SCAN) {
            if (data != null) {
                String code = data.getStringExtra("codedContent");
                edCourierNum.setText(code);
            }
        } else if (requestCode == 2048) {
            if (!AndPermission.hasPermissions(this, mPermission)) {
                initPermission(mPermission);
            }
        } else if (resultCode == 1002) {
            if (null != data) {
                mSelectLgisticsBean = data.getParcelableExtra("result_data");
                SPUtils.setSharedStringData("ship_wuliu", mSelectLgisticsBean.getName());
                tvLogiName.setText(mSelectLgisticsBean.getName());
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        finish();
    }

    /**
     * Storage and camera permissions asked for before the scanner opens, both from the scan button
     * and from the OPEN_CAMERA extra.
     */
    private String[] mPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};


    /**
     * Intent extra keys read in initView; RESULT_CODE below is returned after a successful
     * delivery.
     */
    public static final String OPEN_CAMERA = "open_camera";

    public static final String ORDER_SN = "order_sn";

    public static final int RESULT_CODE = 1022;
}
