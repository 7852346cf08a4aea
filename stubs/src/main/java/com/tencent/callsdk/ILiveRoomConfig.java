// Stand-in for Tencent iLive's com.tencent.callsdk.ILiveRoomConfig (room manager settings: who gets the
// room's IM messages).
package com.tencent.callsdk;

import com.tencent.imsdk.TIMMessageListener;

public class ILiveRoomConfig {
    private TIMMessageListener roomMessageListener;

    public TIMMessageListener getRoomMessageListener() {
        return roomMessageListener;
    }

    public ILiveRoomConfig setRoomMessageListener(TIMMessageListener listener) {
        roomMessageListener = listener;
        return this;
    }
}
