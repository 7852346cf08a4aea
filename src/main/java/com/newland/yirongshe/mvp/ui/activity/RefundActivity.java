/*
 * Shows one refund request and lets the seller accept or reject it. initView reads the refund sn
 * from the intent, finishes if it is empty, and requests the refund details;
 * getRefundsOrderDesSuccess fills the views and, only while the status is APPLY, shows the action
 * bar and requests the order settings. getOrderSetingSuccess derives the expiry and starts a
 * one-second Timer that writes the time left. Both decisions go through doRefund, which posts to
 * the server and reloads the details on success; onDestroy cancels the timer.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.TimeUtil;
import com.lqm.android.library.commonutils.ToastUitl;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.mylhyl.circledialog.view.listener.OnInputCounterChangeListener;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.RxView;
import com.newland.yirongshe.di.component.DaggerOrderDetailsComponent;
import com.newland.yirongshe.di.module.OrderDetailModule;
import com.newland.yirongshe.mvp.contract.OrderDetailsContract;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.OrderSetingBean;
import com.newland.yirongshe.mvp.model.entity.RefundsOrderDesBean;
import com.newland.yirongshe.mvp.presenter.OrderDetailsPresenter;
import com.newland.yirongshe.mvp.ui.adapter.RefundsGoodsAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 描述：退款管理
 */

public class RefundActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View, RxView.Action1<View> {

    /**
     * Intent extra key for the refund sn; initView finishes when it is empty.
     */
    public static final String REFUND_SN = "refund_sn";
    private String mRefundSn;
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.tv_refundStatusTxt)
    TextView tvRefundStatusTxt;
    @BindView(R.id.ll_des)
    LinearLayout llDes;
    @BindView(R.id.tv_refundType)
    TextView tvRefundType;
    @BindView(R.id.tv_refundTime)
    TextView tvRefundTime;
    @BindView(R.id.tv_refunt_num)
    TextView tvRefuntNum;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_praise)
    TextView tvRefundPraise;
    @BindView(R.id.tv_refunt_thime)
    TextView tvRefuntThime;
    @BindView(R.id.tv_refunt_number)
    TextView tvRefuntNumber;
    private RefundsGoodsAdapter mRefundsGoodsAdapter;
    @BindView(R.id.rl_bt)
    RelativeLayout rlBt;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_callPhone)
    LinearLayout llCallPhone;
    public static final int REQUEST_CODE = 1023;
    private static final String REFUND_STATUS_APPLY = "APPLY";
    /**
     * Null until a details response arrives with a refund; the click and dialog handlers return
     * early while it is null.
     */
    private RefundsOrderDesBean.RefundBean mRefundBean;
    /**
     * Epoch seconds at which the refund expires: create_time plus the configured days.
     */
    private long mExpireTime;//失效时间
    /**
     * Drives the countdown on its own background thread; expireTime cancels any earlier one, so at
     * most one is kept.
     */
    private Timer mTimer;

    @Override
    protected void initInjector() {
        DaggerOrderDetailsComponent.builder().applicationComponent(getAppComponent()).orderDetailModule(new OrderDetailModule(this)).build().inject(this);
    }

    @Override
    protected void initView() {
        setTitle("退款管理");
        setStatusBarStyles(true, R.color.white, true);
        mRefundSn = getIntent().getStringExtra(REFUND_SN);
        if (TextUtils.isEmpty(mRefundSn)) {
            ToastUtils.showShort("退款单id为空");
            finish();
            return;
        }
        RxView.setOnClickListeners(this, tvNo, tvOk, llCallPhone);
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        mRefundsGoodsAdapter = new RefundsGoodsAdapter(R.layout.item_order_item_refunds);
        rcyView.setAdapter(mRefundsGoodsAdapter);
        // The result arrives in getRefundsOrderDesSuccess.
        mPresenter.getRefundsOrderDes(mRefundSn);
    }

    @Override
    public void getRefundsOrderDesSuccess(RefundsOrderDesBean refundsOrderDesBean) {
        mRefundBean = refundsOrderDesBean.refund;
        List<RefundsOrderDesBean.RefundGoodsBean> refund_goods = refundsOrderDesBean.refund_goods;
        // Both checks return before any view is touched, so an empty response leaves the screen as
        // it was.
        if (mRefundBean == null) {
            ToastUitl.showShort("返回数据为空");
            return;
        }
        if (refund_goods == null || refund_goods.size() == 0) {
            ToastUitl.showShort("返回退款商品为空");
            return;
        }
        //申请中才显示有底部栏，否则双方无操作
        if (REFUND_STATUS_APPLY.equals(mRefundBean.refund_status)) {
            tvRefundStatusTxt.setText("若商家超时未处理，系统将默认同意商家退款");
            llDes.setVisibility(View.VISIBLE);
            rlBt.setVisibility(View.VISIBLE);
            mPresenter.getOrderSeting();
        } else {
            llDes.setVisibility(View.GONE);
            rlBt.setVisibility(View.GONE);
        }
        mRefundsGoodsAdapter.setNewData(refund_goods);
        tvRefundType.setText(mRefundBean.refund_status_text);
        // Cleared here; the countdown fills it once the order settings arrive.
        tvRefundTime.setText("");
        tvRefuntNum.setText(mRefundBean.refund_total_num + "");
        tvRefundReason.setText(mRefundBean.customer_remark);
        tvRefundPraise.setText("￥" + mRefundBean.refund_price);
        tvRefuntThime.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, mRefundBean.create_time));
        tvRefuntNumber.setText(mRefundBean.sn);

    }

    @Override
    public void getOrderSetingSuccess(OrderSetingBean orderSetingBean) {
        // Only code 200 with data and a non-zero service_expired_day starts the countdown; zero
        // days shows no expiry.
        if (orderSetingBean.code == 200) {
            OrderSetingBean.DataBean data = orderSetingBean.data;
            if (data != null) {
                int service_expired_day = data.service_expired_day;
                if (service_expired_day != 0) {
                    // Days become seconds and are added to create_time, e.g. 7 days puts the
                    // expiry 7*86400 = 604800 seconds after creation. mRefundBean is already set
                    // by the details response that requested these settings.
                    mExpireTime = service_expired_day * 24 * 60 * 60 + mRefundBean.create_time;
                    expireTime();
                }
            } else {
                ToastUitl.showShort("返回订单配置为空");
            }
        } else {
            ToastUitl.showShort(":" + orderSetingBean.message);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no:
                showRefundNoDialog(); //不同意
                break;
            case R.id.tv_ok://同意
                showRefundOkDialog();
                break;
            case R.id.ll_callPhone://与退款用户会话
                if (mRefundBean == null) {
                    return;
                }
                // Opens a private chat with the refund's member, using member_id as target id and
                // member_name as title.
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, mRefundBean.member_id + "", mRefundBean.member_name);
                break;
        }

    }

    /**
     * 弹出同意框
     */
    private void showRefundOkDialog() {
        if (mRefundBean == null) {
            return;
        }
        // The loaded status is checked again; anything but APPLY only shows an information dialog
        // and sends nothing.
        if (!REFUND_STATUS_APPLY.equals(mRefundBean.refund_status)) {
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setTextColor(getResources().getColor(R.color.black_txt))
                    .setText("退款处理只能对申请中的订单进行操作")
                    .setPositive("确定", v -> {
                    })
                    .show(getSupportFragmentManager());
            return;
        }
        new CircleDialog.Builder()
                .setTitle("退款给买家")
                .setTextColor(getResources().getColor(R.color.black_txt))
                .setText("￥" + mRefundBean.refund_price)
                .setPositive("确定", v -> doRefund(1, ""))
                .setNegative("取消", v -> {
                })
                .show(getSupportFragmentManager());
    }

    /**
     * 弹出不同意框
     */
    private void showRefundNoDialog() {
        if (mRefundBean == null) {
            return;
        }
        if (!REFUND_STATUS_APPLY.equals(mRefundBean.refund_status)) {
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setTextColor(getResources().getColor(R.color.black_txt))
                    .setText("退款处理只能对申请中的订单进行操作")
                    .setPositive("确定", v -> {
                    })
                    .show(getSupportFragmentManager());
            return;
        }
        new CircleDialog.Builder()
                .setTitle("拒绝退款")
                .setInputHeight(100)
                .setInputCounter(20, new OnInputCounterChangeListener() {
                    @Override
                    public String onCounterChange(int max, int current) {
                        int i = max - current;
                        return i + "/" + max;
                    }
                })
                .configInput(new ConfigInput() {
                    @Override
                    public void onConfig(InputParams params) {
                        params.isCounterAllEn = true;
                    }
                })
                .setPositiveInput("确定", new OnInputClickListener() {
                    @Override
                    public boolean onClick(String text, View v) {
                        // An empty reason only toasts; a non-empty one is sent as the rejection
                        // with iffAgree 0.
                        if (TextUtils.isEmpty(text)) {
                            ToastUitl.showShort("请输入拒绝理由");
                        } else {
                            doRefund(0, text);
                        }
                        return true;
                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * 处理退款
     *
     * @param iffAgree     iffAgree 是否同意， 1：是，0：否
     * @param remarkReject remarkReject 拒绝理由
     */
    @SuppressLint("CheckResult")
    private void doRefund(int iffAgree, String remarkReject) {
        if (mRefundBean == null) {
            return;
        }
        // Sends the refund sn, the decision as "1" or "0", the refund price as text and the
        // reason; the scheduler transform is applied before the callbacks touch the loading view.
        getAppComponent().repositoryManager().obtainStringRetrofitService(SellerApiService.class).refunMoney(mRefundBean.sn, iffAgree + "", mRefundBean.refund_price + "", remarkReject)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Loading is shown on subscribe and hidden on a response or on error, so a
                        // failure does not leave it up.
                        showLoading("正在操作");
                    }
                }).doOnNext(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                stopLoading();
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                stopLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<String>(getAppComponent().rxErrorHandler()) {
            // Errors go to the app's rxErrorHandler; only a response triggers the reload, which
            // reruns getRefundsOrderDesSuccess and can restart the countdown.
            @Override
            public void onNext(String obj) {
                //刷新当前页面
                mPresenter.getRefundsOrderDes(mRefundSn);
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }


    /**
     * 显示到期时间
     */
    private void expireTime() {
        // Cancelling first keeps a reload from leaving two timers writing the same view.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        // First run at once, then every 1000 ms until cancelled.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                long current_time = System.currentTimeMillis() / 1000;

                // Whole seconds left; a negative value means the refund has expired.
                long time = mExpireTime - current_time;

                if (time < 0) {
                    // TimerTask runs off the main thread, so the TextView is updated through
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvRefundTime.setText("已到期");
                        }
                    });
                } else {
                    // Splits the seconds into days, hours and minutes, e.g. 90061 s gives 1 day, 1
                    // hour, 1 minute.
                    long day = time / 3600 / 24;
                    long h = (time / 3600 % 24);
                    long min = (time / 60 % 60);
                    long s = time % 60;

                    int dd = (int) day;
                    int hh = (int) h;
                    int mm = (int) min;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvRefundTime.setText("还剩" + dd + "天" + hh + "小时" + mm + "分钟");
                        }
                    });
                }


            }
        }, 0, 1000);
    }
}
