// Stand-in for Tencent TRTC's com.tencent.trtc.TRTCCloudDef (parameter and report types).
package com.tencent.trtc;

import java.util.ArrayList;

/**
 * Plain field holders; TRTCCloud here reads only TRTCParams and passes frames through unread.
 */
public class TRTCCloudDef {
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public String privateMapKey;
        public String businessInfo;

        public TRTCParams(int sdkAppId, String userId, String userSig, int roomId, String privateMapKey, String businessInfo) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
            this.roomId = roomId;
            this.privateMapKey = privateMapKey;
            this.businessInfo = businessInfo;
        }
    }

    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
    }

    public static class TRTCNetworkQosParam {
        public int preference;
        public int controlMode;
    }

    public static class TRTCMixUser {
        public String userId;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
    }

    public static class TRTCTranscodingConfig {
        public int appId;
        public int bizId;
        public int videoWidth;
        public int videoHeight;
        public int videoBitrate;
        public int videoFramerate;
        public int videoGOP;
        public int audioSampleRate;
        public int audioBitrate;
        public int audioChannels;
        public ArrayList<TRTCMixUser> mixUsers;
    }

    public static class TRTCQuality {
        public String userId;
        public int quality;
    }

    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }

    /** One video frame (RGBA_8888 bytes) sent with custom capture or handed to a render listener. */
    public static class TRTCVideoFrame {
        /**
         * Only width, height and data exist here; the real frame also has pixel format, buffer
         * type, timestamp and rotation.
         */
        public int width;
        public int height;
        public byte[] data;
    }
}
