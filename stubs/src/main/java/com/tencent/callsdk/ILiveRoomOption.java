// Stand-in for Tencent iLive's com.tencent.callsdk.ILiveRoomOption (options to create or join a room).
package com.tencent.callsdk;

public class ILiveRoomOption {
}
