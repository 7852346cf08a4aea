// Stand-in for RongCloud push's io.rong.push.RongPushClient (keeps the push configuration; no push service
// can be reached here, so no channel is ever registered).
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig pushConfig;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    public static PushConfig getPushConfig() {
        return pushConfig;
    }
}
