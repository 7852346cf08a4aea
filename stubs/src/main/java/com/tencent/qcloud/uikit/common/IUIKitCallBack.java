// Stand-in for Tencent's old TUIKit com.tencent.qcloud.uikit.common.IUIKitCallBack.
package com.tencent.qcloud.uikit.common;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
