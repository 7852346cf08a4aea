// Stand-in for Tencent's old TUIKit com.tencent.qcloud.uikit.BaseUIKitConfigs (TUIKit's settings).
package com.tencent.qcloud.uikit;

/**
 * Each getDefaultConfigs call gives a new instance without a listener.
 */
public class BaseUIKitConfigs {
    private IMEventListener imEventListener;

    public static BaseUIKitConfigs getDefaultConfigs() {
        return new BaseUIKitConfigs();
    }

    public IMEventListener getIMEventListener() {
        return imEventListener;
    }

    public BaseUIKitConfigs setIMEventListener(IMEventListener listener) {
        imEventListener = listener;
        return this;
    }
}
