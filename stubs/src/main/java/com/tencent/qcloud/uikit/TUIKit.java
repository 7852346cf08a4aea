// Stand-in for Tencent's old TUIKit com.tencent.qcloud.uikit.TUIKit: init keeps the configuration and puts
// the session model in place (as a request handler and the IM SDK's message listener), login goes to the IM SDK
// stand-in (TIMManager), unInit logs out.
package com.tencent.qcloud.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.operation.message.UIKitRequestDispatcher;

public class TUIKit {
    private static BaseUIKitConfigs baseConfigs;

    public static void init(Context context, int sdkAppId, BaseUIKitConfigs configs) {
        baseConfigs = configs;
        UIKitRequestDispatcher.getInstance().registerHandler(SessionManager.MODEL, SessionManager.getInstance());
        TIMManager.getInstance().addMessageListener(SessionManager.getInstance());
    }

    public static BaseUIKitConfigs getBaseConfigs() {
        return baseConfigs;
    }

    public static void login(String userId, String userSig, final IUIKitCallBack callBack) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess(null);
            }
        });
    }

    public static void unInit() {
        if (!TIMManager.getInstance().getLoginUser().isEmpty()) {
            TIMManager.getInstance().logout(null);
        }
    }
}
