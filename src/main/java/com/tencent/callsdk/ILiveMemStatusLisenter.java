/*
 * Receives audio/video channel user updates as an int and string array.
 */
package com.tencent.callsdk;

public interface ILiveMemStatusLisenter {

    /**
     * 音视频通道-用户-更新
     */
    boolean onEndpointsUpdateInfo(int when , String[] strings);
}
