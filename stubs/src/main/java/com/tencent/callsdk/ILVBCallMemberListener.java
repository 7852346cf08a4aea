// Stand-in for Tencent CallSDK's com.tencent.callsdk.ILVBCallMemberListener (a call member's camera and mic).
package com.tencent.callsdk;

public interface ILVBCallMemberListener {
    void onCameraEvent(String userId, boolean on);

    void onMicEvent(String userId, boolean on);
}
