// Stand-in for Tencent CallSDK's com.tencent.callsdk.ILVCallNotificationListener.
package com.tencent.callsdk;

public interface ILVCallNotificationListener {
    void onRecvNotification(int callType, ILVCallNotification notification);
}
