/*
 * Connects a room manager to the IM SDK's incoming message stream. init stores the config and
 * registers this object with the process-wide TIMManager as a message listener, and shutdown
 * removes it again, so the two calls should be paired. While it is registered, each batch of
 * incoming messages is logged and handed to the room message listener held in the config, and that
 * listener's answer is returned to the SDK. The room, camera, microphone, beauty and IM sending
 * methods return constant results (0, false or null) without calling into the SDK.
 */
package com.tencent.callsdk;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ILVBRoom
        extends ILiveRoomManager
        implements TIMMessageListener {
    /**
     * Tag passed to LogUtil for each log line written by this class.
     */
    private static String TAG = "ILVBRoom";
    private int mRoomId;
    private ILiveCallBack mEnterCallBack;
    private ILiveCallBack mExitCallBack;
    private int curCameraId = -1;
    private boolean bEnterRoom = false;
    // 音视频操作控制
    private boolean bCameraEnableUserBak = false;                     // 对-用户开启摄像头进行备份
    private boolean bMicEnableUserBak = false;                        // 对-用户开启麦克风进行备份
    private List<String> mReqUserVideoListBak = new ArrayList<>();    // 对-用户视频进行备份
    private List<String> mReqUserScreenListBak = new ArrayList<>();   // 对-用户屏幕进行备份

    @Override
    public int init(ILiveRoomConfig config) {
        LogUtil.d(TAG, "ILVB-Room|init entered");
        // The config is stored before registering, because onNewMessages reads mConfig as soon as
        // the SDK delivers a batch; with a null config the first delivery would throw.
        mConfig = config;
        // After this call TIMManager keeps calling onNewMessages on this object until shutdown
        // removes it.
        TIMManager.getInstance()
                  .addMessageListener(this);
        // Reports 0 to the caller on every call, since this method has no failure path.
        return 0;
    }



    @Override
    public int createRoom(int roomId, ILiveRoomOption roomOption, ILiveCallBack callback) {
        return 0;
    }

    @Override
    public int joinRoom(int roomId, ILiveRoomOption roomOption, ILiveCallBack callback) {
        return 0;
    }

    @Override
    public int quitRoom(ILiveCallBack callback) {
        return 0;
    }


    @Override
    public void shutdown() {
        // Removes the same listener instance that init added, so message batches stop reaching
        // onNewMessages.
        TIMManager.getInstance()
                  .removeMessageListener(this);
    }


    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {

        // msgs must be non-null, because size() is read here before anything else.
        LogUtil.d(TAG, "onNewMessage->size:" + msgs.size());
        // 回调外部监听器
        if (mConfig.getRoomMessageListener() != null) {
            // The outer listener's boolean result is passed straight back to TIMManager as this
            // listener's own result.
            return mConfig.getRoomMessageListener()
                          .onNewMessages(msgs);
        }

        // With no room message listener configured, the batch is only logged and false is
        // returned.
        return false;
    }

    /********************************音视频操作相关***********************************/


    @Override
    public void onResume() {
    }


    @Override
    public void onPause() {

    }

    @Override
    public void onDestory() {

    }

    /**************************IM 操作***************************/
    @Override
    public int sendGroupMessage(TIMMessage msg, ILiveCallBack<TIMMessage> cb) {
        // Returns 0 without sending msg or invoking cb, so a caller waiting on cb gets neither
        // onSuccess nor onError.
        return 0;
    }

    @Override
    public int sendGroupOnlineMessage(TIMMessage msg, ILiveCallBack<TIMMessage> cb) {
        return 0;
    }


    @Override
    public int sendC2CMessage(String userId, TIMMessage msg, ILiveCallBack<TIMMessage> cb) {
        return 0;
    }

    @Override
    public int sendC2COnlineMessage(String userId, TIMMessage msg, ILiveCallBack<TIMMessage> cb) {
        return 0;
    }

    @Override
    public int stopPushStream(long taskId, ILiveCallBack cb) {
        return 0;
    }

    @Override
    public int stopRecordVideo(ILiveCallBack<List<String>> cb) {
        return 0;
    }

    @Override
    public int stopPushStreams(List<Long> taskIds, ILiveCallBack cb) {
        return 0;
    }

    @Override
    public int enableCamera(int camearId, boolean isEnable) {
        return 0;
    }

    @Override
    public int enableMic(boolean isEnable) {
        return 0;
    }

    @Override
    public int switchCamera(int cameraId) {
        return 0;
    }

    @Override
    public int getCurCameraId() {
        return 0;
    }

    @Override
    public boolean isEnterRoom() {
        return false;
    }

    @Override
    public int enableSpeaker(boolean isEnable){
        return 0;
    }

    /*****************************美颜与美白*******************************************/
    @Override
    public int enableBeauty(float arg1){
        return 0;
    }

    /*****************************美颜与美白*******************************************/
    @Override
    public int enableWhite(float arg1) {
        return 0;
    }


    @Override
    public int changeAuthAndRole(long roomId, byte[] authBuffer, String userId, ILiveCallBack cb) {
        return 0;
    }

    @Override
    public int bindIMGroupId(String groupId) {
        return 0;
    }

    /***********************************************************************************/
    /***************************** house keeper method *********************************/
    /***********************************************************************************/
    @Override
    public int getRoomId() {
        return 0;
    }

    @Override
    public String getIMGroupId() {
        // Returns null, so callers must handle a missing group id.
        return null;
    }

    @Override
    public int getActiveCameraId() {
        return 0;
    }

    @Override
    public String getHostId() {
        // Returns null, so callers must handle a missing host id.
        return null;
    }

}
