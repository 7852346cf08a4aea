/*
 * Receives camera events, each keyed by camera id: preview changes, enabling, disabling.
 */
package com.tencent.callsdk;

public interface ILiveCameraListener {
    public void onCameraPreviewChanged(int cameraId);


    public void onCameraEnable(int cameraId);

    public void onCameraDisable(int cameraId);

}
