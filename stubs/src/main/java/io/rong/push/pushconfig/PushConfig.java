// Stand-in for RongCloud push's io.rong.push.pushconfig.PushConfig (which third-party push channels to use).
package io.rong.push.pushconfig;

public class PushConfig {
    private boolean hwPush;
    private String miAppId;
    private String miAppKey;

    public boolean isHWPushEnabled() {
        return hwPush;
    }

    public boolean isMiPushEnabled() {
        return miAppId != null && miAppKey != null;
    }

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder enableHWPush(boolean enable) {
            config.hwPush = enable;
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            config.miAppId = appId;
            config.miAppKey = appKey;
            return this;
        }

        public PushConfig build() {
            return config;
        }
    }
}
