// Stand-in for Tencent CallSDK's com.tencent.callsdk.ILVIncomingListener (an incoming call).
package com.tencent.callsdk;

public interface ILVIncomingListener {
    void onNewIncomingCall(int callId, int callType, String fromUserId, String strCall, String strCustom, long pushTime);

    void onNewMutiIncomingCall(int callId, int callType, String fromUserId, String strCall, String strCustom, long pushTime);
}
