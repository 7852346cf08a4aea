// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI (talks to the installed WeChat app).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Returns false when the request could not be handed to the WeChat app. */
    boolean sendReq(BaseReq req);

    /** Returns false when the Intent carries nothing from the WeChat app. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
