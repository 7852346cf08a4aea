/*
 * Shows reagent application records as swipeable tabs, each a ReagentRecordFragment filtered by a
 * status id, and runs WeChat Pay for those records. initView builds the tabs, creates the WeChat
 * API and registers a receiver for the payment-result broadcast, which onDestroy unregisters.
 * getWXPayParameter asks the presenter for signed parameters, and getWXPayParamsSuccess passes
 * them to goWXPay, which sends a PayReq. The outcome returns later as a broadcast; WXPayReceiver
 * toasts it and, on success or error, reloads the page the pager shows.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.ViewGroup;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.di.component.DaggerTracingToTheSourceComponent;
import com.newland.yirongshe.di.module.TracingToTheSourceModule;
import com.newland.yirongshe.mvp.contract.TracingToTheSourceContract;
import com.newland.yirongshe.mvp.model.entity.GetWXPayParamsResonse;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;
import com.newland.yirongshe.mvp.ui.fragment.ReagentRecordFragment;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 试剂申请记录
 */

public class ReagentRecordActivity extends BaseActivity<TracingToTheSourcePresenter> implements TracingToTheSourceContract.View{

    @BindView(R.id.vp_view)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    XTabLayout mTabLayout;

    /**
     * Tab titles; entry i pairs with listId entry i, and the list's size sets the adapter's page
     * count.
     */
    private List<String> listTitles = new ArrayList<>();
    /**
     * Status filter handed to each page's fragment, parallel to listTitles; the first tab passes
     * an empty id.
     */
    private List<String> listId = new ArrayList<>();

    private PagerAdapter mAdapter;

    @Override
    protected void initInjector() {
        // Injects mPresenter with this activity as the module's view, so it has to run before any
        // presenter call.
        DaggerTracingToTheSourceComponent
                .builder()
                .applicationComponent(getAppComponent())
                .tracingToTheSourceModule(new TracingToTheSourceModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("试剂申请记录");
        initTab();

        // The API is created and registered with the same app id before goWXPay can use it to send
        // a request.
        weChatPayApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        weChatPayApi.registerApp("YOUR_WX_APP_ID");

        // Listens only for the payment-result action and stays registered until onDestroy.
        mWxPayReceiver = new WXPayReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.yinongshe.wxpaysj");
        registerReceiver(mWxPayReceiver, filter);
    }

    private void initTab() {
        listTitles.add("全部");
        listTitles.add("待付款");
        listTitles.add("待发货");
        listTitles.add("已发货");
        listTitles.add("退款中");
        listTitles.add("已退款");
        listTitles.add("退货退款中");
        listTitles.add("拒绝退款");

        // Order must match listTitles: position 0 gets "", position 1 gets "0", and so on to
        // position 7 with "-1".
        listId.add("");
        listId.add("0");
        listId.add("1");
        listId.add("2");
        listId.add("3");
        listId.add("4");
        listId.add("5");
        listId.add("-1");

        //给TabLayout添加Tab标签
        for (int i = 0; i < listTitles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(listTitles.get(i)));
        }

        //给ViewPager设置适配器
        mAdapter = new PagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);

        //当Tablayout的模式为MODE_FIXED(1)时，就不是一个可以滑动的标签栏，它们会均分整个TabLayout的宽度。这种模式适合只有少数标签的情况。
        //当Tablayout的模式为MODE_SCROLLABLE(0)时，TabLayout是一个可以滑动的标签栏，每个标签会保持原有的宽度，整个TabLayout的宽度将大于屏幕的宽度。
        // 这种模式适用于有大量标签的情况。
        if (mAdapter.getCount() < 4) {
            mTabLayout.setTabMode(1);
        }else{
            mTabLayout.setTabMode(0);
        }
        //Tablayout随着ViewPager滑动而改变位置
        mTabLayout.setupWithViewPager(mViewPager);
    }


    @Override
    protected void onDestroy() {
        if (null != mWxPayReceiver) {
            unregisterReceiver(mWxPayReceiver);
        }
        super.onDestroy();
    }

    /**
     * State-saving pager adapter that makes a new fragment per page from the parallel lists and
     * remembers the page in front.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        public ReagentRecordFragment currentFragment;

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentFragment = (ReagentRecordFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the status id at its own index, e.g. position 2 gets "1".
            return ReagentRecordFragment.newInstance(listId.get(position));
        }

        @Override
        public int getCount() {
            return listTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return listTitles.get(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reagent_record;
    }


    private IWXAPI weChatPayApi;
    private WXPayReceiver mWxPayReceiver;

    /**
     * 微信支付接收广播
     */
    private class WXPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.yinongshe.wxpaysj".equals(intent.getAction())) {
                Log.v("WXPayReceiver", "试剂列表付款");
                //微信支付广播
                //微信：支付返回参数——0 成功，-1 错误，-2 用户取消
                int pay_result = intent.getIntExtra("pay_result", -9);
                // Success (0) and error (-1) both reload the front page so the record shows its
                // new state; cancel (-2) leaves the list unchanged.
                if (pay_result == 0) {
                    ToastUtils.showShort("支付成功！");
                    if (null != mAdapter) {
                        mAdapter.currentFragment.lazyLoadPay();
                    }
                } else if (pay_result == -1) {
                    ToastUtils.showShort("支付失败！");
                    if (null != mAdapter) {
                        mAdapter.currentFragment.lazyLoadPay();
                    }
                } else if (pay_result == -2) {
                    ToastUtils.showShort("支付取消");
                } else {
                    ToastUtils.showShort("未知支付状态code=" + pay_result);
                }
            }
        }
    }

    /**
     * 开始微信支付流程
     */
    public void getWXPayParameter(String orderNumber) {
        // The reply arrives asynchronously in getWXPayParamsSuccess.
        mPresenter.getWXPayParams(orderNumber);
    }

    @Override
    public void getWXPayParamsSuccess(GetWXPayParamsResonse getWXPayParamsResonse) {
        // When success is false only the server message is toasted and no payment request is sent.
        if (getWXPayParamsResonse.success) {
            goWXPay(getWXPayParamsResonse.returnMap);
        } else {
            ToastUitl.showShort(getWXPayParamsResonse.message);
        }
    }

    private void goWXPay(GetWXPayParamsResonse.ReturnMapBean returnMapBean) {
        // Copies each field of returnMap one to one into the SDK request.
        PayReq req = new PayReq();
        req.appId = returnMapBean.appid;
        req.partnerId = returnMapBean.partnerid;
        req.prepayId = returnMapBean.prepayid;
        req.packageValue = returnMapBean.packageX;
        req.nonceStr = returnMapBean.noncestr;
        req.timeStamp = returnMapBean.timestamp;
        req.sign = returnMapBean.sign;
        // Records this screen as the payment's origin in a shared static field just before
        // sending.
        MApplication.wxPayFrom = "ReagentRecordActivity";
        weChatPayApi.sendReq(req);
    }
}
