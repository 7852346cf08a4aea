// Stand-in for Tencent's old TUIKit com.tencent.qcloud.uikit.IMEventListener (IM events the app listens to).
package com.tencent.qcloud.uikit;

public class IMEventListener {
    /** This account logged in on another device. */
    public void onForceOffline() {
    }
}
