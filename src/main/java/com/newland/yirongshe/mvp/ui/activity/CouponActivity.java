/*
 * Shows one buyer's coupons in a vertical list. initView reads the buyer id from the launching
 * intent and starts the request in initData. It then builds the adapter over mData. The adapter
 * field is assigned later in the same method, so onNext depends on the response being delivered
 * after initView has finished. A loading indicator covers the request from subscription until it
 * ends, whether it succeeds or fails.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.TimeUtil;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.GetBuyerCouponResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CouponActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the "buyer_id" intent extra and passed unchanged to getBuyerCoupon, so it is null
     * when the extra is missing.
     */
    private String buyer_id;
    /**
     * Initial backing list for the adapter; setNewData later swaps in the list from the response
     * instead of filling this one.
     */
    List<GetBuyerCouponResponse.DataBeanX.DataBean> mData = new ArrayList<>();
    private BaseQuickAdapter<GetBuyerCouponResponse.DataBeanX.DataBean, BaseViewHolder> adapter;
    /**
     * Inflated once with no parent and attached to the adapter only when a successful response
     * carries no coupons.
     */
    private View emptyView;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        setTitle("优惠券");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).autoDarkModeEnable(true,0.5f).init();
        buyer_id = getIntent().getStringExtra("buyer_id");
        initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseQuickAdapter<GetBuyerCouponResponse.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_coupon,mData) {

            @Override
            protected void convert(BaseViewHolder helper, GetBuyerCouponResponse.DataBeanX.DataBean item) {
                // Builds the threshold label around the number, e.g. a couponThresholdPrice of 100
                // shows as "满100元可用".
                helper.setText(R.id.tv_coupon_threshold_price,"满"+item.couponThresholdPrice+"元可用");
                // Appending an empty string turns the price into text before it is set.
                helper.setText(R.id.tv_coupon_price,item.couponPrice+"");
                // Shows the validity range as start date and end date, both in yyyy.MM.dd, joined
                // by a hyphen.
                helper.setText(R.id.tv_coupon_time, TimeUtil.formatData("yyyy.MM.dd",item.startTime)+"-"+ TimeUtil.formatData("yyyy.MM.dd",item.endTime)
                        );
                helper.setText(R.id.tv_coupon_title,item.title
                        );
            }
        };
        recyclerView.setAdapter(adapter);
        // Inflated with a null root, so layout params from the root of empty_view_coupon are not
        // applied until the adapter attaches it.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view_coupon,null);
    }



    /**
     * Fetches the buyer's coupons with buyer_id and shows the loading dialog on subscribe.
     * doOnTerminate hides it on completion or error.
     */
    private void initData() {
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class).getBuyerCoupon(buyer_id)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("获取数据");
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                stopLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<GetBuyerCouponResponse>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(GetBuyerCouponResponse getBuyerCouponResponse) {
                // Only code 200 is handled. Any other code leaves the list as it was and shows no
                // message.
                if (getBuyerCouponResponse.code == 200) {
                    if (getBuyerCouponResponse.data.data != null && getBuyerCouponResponse.data.data.size() != 0) {
                        adapter.setNewData(getBuyerCouponResponse.data.data);
                    } else {
                        // Clears the data the adapter currently holds so earlier coupons do not
                        // stay visible beside the empty view.
                        adapter.getData().clear();
                        adapter.setEmptyView(emptyView);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // finish is called after the base handling, so the screen closes on back even if the base
        // class does not close it.
        super.onBackPressedSupport();
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }
}
