// Stand-in for Tencent TRTC's com.tencent.trtc.TRTCCloud. There is no camera, microphone or media server
// here: every call succeeds and the listener hears what a room holding only this user reports (entered,
// exited; no other user ever enters). enterRoom needs the sdkAppId, userId, userSig and a non-zero roomId,
// else it reports error -3301 (entering the room failed). With custom capture on, frames sent through
// sendCustomVideoData reach the local render listener.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One shared instance lives until destroySharedInstance drops it; each listener callback is posted
 * to the main looper rather than run during the call that causes it.
 */
public class TRTCCloud {
    private static TRTCCloud instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private TRTCCloudListener.TRTCVideoRenderListener localRenderListener;
    private boolean customCapture;
    private boolean inRoom;

    public static class TRTCViewMargin {
        public float leftMargin;
        public float rightMargin;
        public float topMargin;
        public float bottomMargin;

        public TRTCViewMargin(float leftMargin, float rightMargin, float topMargin, float bottomMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            this.topMargin = topMargin;
            this.bottomMargin = bottomMargin;
        }
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(final TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        final boolean valid = params != null && params.sdkAppId != 0 && params.roomId != 0
                && !TextUtils.isEmpty(params.userId) && !TextUtils.isEmpty(params.userSig);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (valid) {
                    inRoom = true;
                    listener.onEnterRoom(SystemClock.elapsedRealtime() - start);
                } else {
                    listener.onError(-3301, "enter room failed: sdkAppId, userId, userSig and roomId are required", null);
                }
            }
        });
    }

    public void exitRoom() {
        if (!inRoom) {
            return;
        }
        inRoom = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onExitRoom(0);
                }
            }
        });
    }

    public void enableCustomVideoCapture(boolean enable) {
        customCapture = enable;
    }

    public void sendCustomVideoData(final TRTCCloudDef.TRTCVideoFrame frame) {
        final TRTCCloudListener.TRTCVideoRenderListener render = localRenderListener;
        if (customCapture && render != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    render.onRenderVideoFrame(null, 0, frame);
                }
            });
        }
    }

    public int setLocalVideoRenderListener(int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoRenderListener listener) {
        localRenderListener = listener;
        return 0;
    }

    /** No remote user is ever in the room, so no remote frame is ever rendered. */
    public int setRemoteVideoRenderListener(String userId, int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoRenderListener listener) {
        // The listener argument is discarded, unlike the real SDK, which keeps it to hand over
        // that user's decoded frames.
        return 0;
    }

    // Camera, microphone, encoder and view settings: nothing to drive here.

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    /**
     * Empty here, as is startLocalPreview above: the real SDK opens or closes the camera and draws
     * it into the view, while here no camera is touched.
     */
    public void stopLocalPreview() {
    }

    public void switchCamera() {
    }

    public void startLocalAudio() {
    }

    public void stopLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public void startRemoteSubStreamView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteSubStreamView(String userId) {
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }

    public void setRemoteSubStreamViewFillMode(String userId, int mode) {
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void setLocalViewRotation(int rotation) {
    }

    public void setLocalViewMirror(int mirrorType) {
    }

    public void setVideoEncoderMirror(boolean mirror) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public int enableEncSmallVideoStream(boolean enable, TRTCCloudDef.TRTCVideoEncParam smallVideoEncParam) {
        return 0;
    }

    public int setPriorRemoteVideoStreamType(int streamType) {
        return 0;
    }

    public void setBeautyStyle(int beautyStyle, int beautyLevel, int whitenessLevel, int ruddinessLevel) {
    }

    public void setGSensorMode(int mode) {
    }

    public void setAudioRoute(int route) {
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
    }

    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
    }

    public void showDebugView(int showType) {
    }

    public void setDebugViewMargin(String userId, TRTCViewMargin margin) {
    }

    /**
     * Empty, so onDisConnectOtherRoom never fires, unlike the real SDK, which reports the
     * cross-room disconnect through it.
     */
    public void DisconnectOtherRoom() {
    }
}
