/*
 * Turns a WeChat payment response into a broadcast for the screen that started the payment.
 * MApplication.wxPayFrom names that screen, and each known name maps to its own action. The
 * broadcast carries the response's errCode as "pay_result". The activity finishes after every
 * response.
 */
package com.newland.yirongshe.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.newland.yirongshe.app.base.MApplication;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：按发起支付的页面(MApplication.wxPayFrom)发送对应广播，pay_result 为 0 成功、-1 失败、-2 取消
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MApplication.WECHAT_PAY_APP_ID, true);
        // Unlike the login entry, an intent the SDK does not handle does not end the activity
        // here.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Responses that arrive while the activity is open come in through here.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        String action = null;
        // The screen name must be set in MApplication.wxPayFrom before the payment starts, since
        // only these five names get a broadcast.
        if ("AttestationActivity".equals(MApplication.wxPayFrom)) {
            action = "com.yinongshe.wxpaysy";
        } else if ("LabelApplyActivity".equals(MApplication.wxPayFrom)) {
            action = "com.newlandyinongshe.wxpaybq";
        } else if ("LabelRecordActivity".equals(MApplication.wxPayFrom)) {
            action = "com.yinongshe.wxpaybq";
        } else if ("ReagentApplyActivity".equals(MApplication.wxPayFrom)) {
            action = "com.newlandyinongshe.wxpaysj";
        } else if ("ReagentRecordActivity".equals(MApplication.wxPayFrom)) {
            action = "com.yinongshe.wxpaysj";
        }
        // When wxPayFrom is null or not in the list, no broadcast is sent, but the activity still
        // finishes.
        if (action != null) {
            Intent intent = new Intent(action);
            // The SDK's errCode is passed on unchanged, so receivers compare it with the codes
            // themselves.
            intent.putExtra("pay_result", resp.errCode);
            sendBroadcast(intent);
        }
        finish();
    }
}
