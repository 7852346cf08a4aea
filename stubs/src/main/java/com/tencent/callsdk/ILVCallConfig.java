// Stand-in for Tencent CallSDK's com.tencent.callsdk.ILVCallConfig (call manager settings).
package com.tencent.callsdk;

public class ILVCallConfig {
    private boolean autoBusy;
    private ILVCallNotificationListener notificationListener;

    /** Reject a second incoming call while one is in progress. */
    public ILVCallConfig setAutoBusy(boolean autoBusy) {
        this.autoBusy = autoBusy;
        return this;
    }

    public boolean isAutoBusy() {
        return autoBusy;
    }

    public ILVCallConfig setNotificationListener(ILVCallNotificationListener listener) {
        notificationListener = listener;
        return this;
    }

    public ILVCallNotificationListener getNotificationListener() {
        return notificationListener;
    }
}
