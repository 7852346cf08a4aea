// Stand-in for Tencent CallSDK's com.tencent.callsdk.ILVCallOption (one call's options; its host is the caller).
package com.tencent.callsdk;

/**
 * Only records the options; of them, only the call type can be read back here.
 */
public class ILVCallOption {
    final String hostId;
    String callTips;
    private String groupType;
    private int heartBeatInterval;
    private boolean onlineCall;
    String customParam;
    private ILVBCallMemberListener memberListener;
    private int callType;

    public ILVCallOption(String hostId) {
        this.hostId = hostId;
    }

    public ILVCallOption callTips(String tips) {
        callTips = tips;
        return this;
    }

    public ILVCallOption groupType(String type) {
        groupType = type;
        return this;
    }

    public ILVCallOption heartBeatInterval(int seconds) {
        heartBeatInterval = seconds;
        return this;
    }

    public ILVCallOption setOnlineCall(boolean online) {
        onlineCall = online;
        return this;
    }

    public ILVCallOption customParam(String param) {
        customParam = param;
        return this;
    }

    public ILVCallOption setMemberListener(ILVBCallMemberListener listener) {
        memberListener = listener;
        return this;
    }

    public ILVCallOption setCallType(int type) {
        callType = type;
        return this;
    }

    public int getCallType() {
        return callType;
    }
}
