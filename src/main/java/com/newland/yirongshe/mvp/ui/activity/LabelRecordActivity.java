/*
 * Shows label application records in tabs, one LabelRecordFragment per order status, and pays for
 * a record through WeChat Pay. getWXPayParameter asks the presenter for signed payment parameters.
 * getWXPayParamsSuccess passes them to goWXPay, which sends the request to WeChat. The result
 * comes back as a broadcast, which WXPayReceiver turns into a toast and, on success or error, a
 * reload of the visible fragment. listTitles and listId are parallel lists read by both the tabs
 * and the pager adapter, so they must stay the same length and order.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.newland.yirongshe.mvp.ui.fragment.LabelRecordFragment;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class LabelRecordActivity extends BaseActivity<TracingToTheSourcePresenter> implements TracingToTheSourceContract.View {
    /**
     * Index i holds the tab title, and the same index in listId holds the status that tab's
     * fragment filters by.
     */
    private List<String> listTitles = new ArrayList<>();
    private List<String> listId = new ArrayList<>();
    @BindView(R.id.tabs)
    XTabLayout mTabLayout;
    @BindView(R.id.vp_view)
    ViewPager mViewPager;
    private PagerAdapter mAdapter;

    private IWXAPI weChatPayApi;
    private WXPayReceiver mWxPayReceiver;

    @Override
    protected void initInjector() {
        // Builds the component with this activity as the contract View, so the injected presenter
        // reports back through methods such as getWXPayParamsSuccess.
        DaggerTracingToTheSourceComponent.builder()
                .applicationComponent(getAppComponent())
                .tracingToTheSourceModule(new TracingToTheSourceModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("标签申请记录");
        initTab();

        // The app must be registered before sendReq in goWXPay can reach WeChat.
        weChatPayApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        weChatPayApi.registerApp("YOUR_WECHAT_APP_ID");

        //注册接受微信返回的广播
        mWxPayReceiver = new LabelRecordActivity.WXPayReceiver();
        // The receiver listens for a custom action, and onReceive checks it again. It stays
        // registered until onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.yinongshe.wxpaybq");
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
        // status filter per tab, same order as the titles
        listId.add("");
        listId.add("0");
        listId.add("1");
        listId.add("2");
        listId.add("3");
        listId.add("4");
        listId.add("5");
        listId.add("-1");
        for (int i = 0; i < listTitles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(listTitles.get(i)));
        }
        mAdapter = new PagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // With the eight titles added above, getCount is 8, so the tabs scroll. Fixed mode applies
        // only below four tabs.
        if (mAdapter.getCount() < 4) {
            mTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        } else {
            mTabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        }
        // Links the tabs to the pager so that selecting a tab and swiping pages stay in step. Page
        // titles come from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }
    /**
     * Public entry point for starting a payment; the answer arrives asynchronously in
     * getWXPayParamsSuccess.
     */
    public void getWXPayParameter(String pushOrderCode){
        mPresenter.getWXPayParams(pushOrderCode);
    }

    @Override
    public void getWXPayParamsSuccess(GetWXPayParamsResonse getWXPayParamsResonse) {
        // A failed request shows the server message and sends nothing to WeChat.
        if(getWXPayParamsResonse.success){
            goWXPay(getWXPayParamsResonse.returnMap);
        }else{
            ToastUitl.showShort(getWXPayParamsResonse.message);
        }
    }

    private void goWXPay(GetWXPayParamsResonse.ReturnMapBean returnMap) {
        PayReq request = new PayReq();
        request.appId = returnMap.appid;
        request.partnerId = returnMap.partnerid;
        request.prepayId = returnMap.prepayid;
        request.packageValue = returnMap.packageX;
        request.nonceStr = returnMap.noncestr;
        request.timeStamp = returnMap.timestamp;
        request.sign = returnMap.sign;
        // Records this screen as the payment origin in a static application field before the
        // request goes out, so the value is set by the time a result comes back.
        MApplication.wxPayFrom = "LabelRecordActivity";
        // Returns without the payment outcome; the outcome arrives later through the broadcast
        // handled by WXPayReceiver.
        weChatPayApi.sendReq(request);
    }

    private class PagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Updated in setPrimaryItem to the page the pager is currently showing. The receiver
         * reloads this fragment after a payment.
         */
        public LabelRecordFragment currentFragment;
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentFragment = (LabelRecordFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public LabelRecordFragment getItem(int position) {
            // Creates a new fragment on every call. The state adapter can destroy and recreate
            // pages, so the status is passed through newInstance rather than kept in the adapter.
            return LabelRecordFragment.newInstance(listId.get(position));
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

    private class WXPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.yinongshe.wxpaybq".equals(intent.getAction())) {
                Log.v("WXPayReceiver","标签列表付款");
                // -9 is the default when the extra is missing. It matches none of 0, -1 or -2, so
                // it falls to the unknown branch and shows "code=-9".
                int code = intent.getIntExtra("pay_result", -9);
                if (code == 0) {//成功
                    ToastUtils.showShort("支付成功！");
                    if(mAdapter != null){
                        // Success and error both reload the current page, so its status is
                        // refreshed; a cancel leaves the page as it is.
                        mAdapter.currentFragment.lazyLoadPay();
                    }
                } else if (code == -1){//错误
                    ToastUtils.showShort("支付失败！");
                    if(mAdapter != null){
                        mAdapter.currentFragment.lazyLoadPay();
                    }
                }else if (code == -2){//用户取消
                    ToastUtils.showShort("支付取消");
                }else {
                    ToastUtils.showShort("未知支付状态code="+code);
                }

            }
        }

    }

    @Override
    protected void onDestroy() {
        // Guarded so that onDestroy does not unregister a receiver that was never created.
        if (mWxPayReceiver != null) {
            unregisterReceiver(mWxPayReceiver);
        }
        super.onDestroy();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_label_record;
    }
}
