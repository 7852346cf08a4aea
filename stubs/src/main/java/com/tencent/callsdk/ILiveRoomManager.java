// Stand-in for Tencent iLive's com.tencent.callsdk.ILiveRoomManager (the abstract room manager the
// committed ILVBRoom implements).
package com.tencent.callsdk;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * Declares the room manager's operations only; every body, and the setting of mConfig, is left to
 * the subclass.
 */
public abstract class ILiveRoomManager {
    protected ILiveRoomConfig mConfig;

    public abstract int init(ILiveRoomConfig config);

    public abstract int createRoom(int roomId, ILiveRoomOption roomOption, ILiveCallBack callback);

    public abstract int joinRoom(int roomId, ILiveRoomOption roomOption, ILiveCallBack callback);

    public abstract int quitRoom(ILiveCallBack callback);

    public abstract void shutdown();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestory();

    public abstract int sendGroupMessage(TIMMessage msg, ILiveCallBack<TIMMessage> cb);

    public abstract int sendGroupOnlineMessage(TIMMessage msg, ILiveCallBack<TIMMessage> cb);

    public abstract int sendC2CMessage(String userId, TIMMessage msg, ILiveCallBack<TIMMessage> cb);

    public abstract int sendC2COnlineMessage(String userId, TIMMessage msg, ILiveCallBack<TIMMessage> cb);

    public abstract int stopPushStream(long taskId, ILiveCallBack cb);

    public abstract int stopRecordVideo(ILiveCallBack<List<String>> cb);

    public abstract int stopPushStreams(List<Long> taskIds, ILiveCallBack cb);

    public abstract int enableCamera(int cameraId, boolean isEnable);

    public abstract int enableMic(boolean isEnable);

    public abstract int switchCamera(int cameraId);

    public abstract int getCurCameraId();

    public abstract boolean isEnterRoom();

    public abstract int enableSpeaker(boolean isEnable);

    public abstract int enableBeauty(float value);

    public abstract int enableWhite(float value);

    public abstract int changeAuthAndRole(long roomId, byte[] authBuffer, String userId, ILiveCallBack cb);

    public abstract int bindIMGroupId(String groupId);

    public abstract int getRoomId();

    public abstract String getIMGroupId();

    public abstract int getActiveCameraId();

    public abstract String getHostId();
}
