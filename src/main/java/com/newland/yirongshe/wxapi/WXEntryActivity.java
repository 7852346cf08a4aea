/*
 * Receives the answers from the WeChat open SDK on behalf of the app and closes right after.
 * onCreate and onNewIntent both pass their intent to handleIntent with this class as the handler.
 * Any request or response then ends the activity.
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
 * 微信登录、分享的回调入口
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The IWXAPI is created with the app id stored in MApplication.
        api = WXAPIFactory.createWXAPI(this, MApplication.WECHAT_PAY_APP_ID, true);
        // An intent the SDK cannot handle would leave a blank screen, so the activity ends here at
        // once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the latest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Nothing is read from requests or responses; any of them just ends the activity.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
