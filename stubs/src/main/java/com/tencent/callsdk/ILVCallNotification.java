// Stand-in for Tencent CallSDK's com.tencent.callsdk.ILVCallNotification (a call notice: its id, time and text).
package com.tencent.callsdk;

public class ILVCallNotification {
    private final int notifId;
    private final long timeStamp;
    private final String userInfo;

    public ILVCallNotification(int notifId, long timeStamp, String userInfo) {
        this.notifId = notifId;
        this.timeStamp = timeStamp;
        this.userInfo = userInfo;
    }

    public int getNotifId() {
        return notifId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getUserInfo() {
        return userInfo;
    }
}
