// Stand-in for Tencent CallSDK's com.tencent.callsdk.ILVCallListener (a call's progress).
package com.tencent.callsdk;

public interface ILVCallListener {
    void onCallEstablish(int callId);

    void onCallEnd(int callId, int endResult, String endInfo);

    void onException(int iExceptionId, int errCode, String errMsg);
}
