/*
 * Shows a buyer's profile built from a Friend passed in the "friend" intent extra. It loads the
 * buyer's order and spending summary from the seller API, and links to the buyer's orders, the
 * buyer's coupons and a private chat. initView runs inside BaseActivity.onCreate, so the views are
 * looked up before the request starts; the response then writes into mTvSummary and mTvCoupon.
 */
package com.dorrenia.seller.im.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrenia.seller.im.db.Friend;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.GetUserSummaryResponse;
import com.newland.yirongshe.mvp.ui.activity.CouponActivity;
import com.newland.yirongshe.mvp.ui.activity.UserOrderActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 买家详情：头像、昵称、在本店的消费汇总，查看订单、优惠券，发起会话
 */
public class UserDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set only in initView; when the extra is missing the screen closes at once, before any click
     * handler can use it.
     */
    private Friend mFriend;
    private TextView mTvSummary;
    private TextView mTvCoupon;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        setTitle("用户详情");
        // The caller must have put a Friend Parcelable under the key "friend".
        mFriend = getIntent().getParcelableExtra("friend");
        if (mFriend == null) {
            showShortToast("用户信息为空");
            finish();
            // finish does not stop initView, so without this return the lines below would use the
            // null friend.
            return;
        }
        ImageLoaderUtils.displayCircle(this, (ImageView) findViewById(R.id.iv_portrait), mFriend.getPortraitUri());
        ((TextView) findViewById(R.id.tv_name)).setText(mFriend.getName());
        mTvSummary = findViewById(R.id.tv_summary);
        mTvCoupon = findViewById(R.id.tv_coupon);
        mTvCoupon.setOnClickListener(this);
        findViewById(R.id.tv_user_order).setOnClickListener(this);
        findViewById(R.id.tv_start_chat).setOnClickListener(this);
        // Called last, so mTvSummary and mTvCoupon are already assigned when the response arrives.
        getUserSummary();
    }

    private void getUserSummary() {
        // The service comes from the app's Dagger component. ErrorHandleSubscriber sends request
        // failures to the app's rxErrorHandler, so only successful responses reach onNext.
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .getUserSummary(mFriend.getUserId())
                .compose(RxScheduler.<GetUserSummaryResponse>Obs_io_main())
                .subscribe(new ErrorHandleSubscriber<GetUserSummaryResponse>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(GetUserSummaryResponse response) {
                        // Success needs code "0" and non-null data. Any other response, such as
                        // code "1", shows the server's message as a toast and leaves the summary
                        // and coupon texts as they were.
                        if ("0".equals(response.code) && response.data != null) {
                            // The values are shown as the server sends them, with the currency
                            // unit appended to the two amounts.
                            mTvSummary.setText("订单数：" + response.data.totalOrders
                                    + "\n消费金额：" + response.data.totalPayment + "元"
                                    + "\n客单价：" + response.data.perCustomerTransaction + "元"
                                    + "\n退款次数：" + response.data.refundCount);
                            mTvCoupon.setText("优惠券（可用" + response.data.usableCouponNum + "张）");
                        } else {
                            showShortToast(response.message);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each click gets a fresh Bundle carrying the buyer id: the order screen receives it under
        // UserOrderActivity.USER_ID and the coupon screen under "buyer_id".
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_user_order:
                bundle.putString(UserOrderActivity.USER_ID, mFriend.getUserId());
                startActivity(UserOrderActivity.class, bundle);
                break;
            case R.id.tv_coupon:
                bundle.putString("buyer_id", mFriend.getUserId());
                startActivity(CouponActivity.class, bundle);
                break;
            case R.id.tv_start_chat:
                // Opens a one-to-one chat whose target is the buyer's id and whose title is the
                // buyer's name.
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, mFriend.getUserId(), mFriend.getName());
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_detail;
    }
}
