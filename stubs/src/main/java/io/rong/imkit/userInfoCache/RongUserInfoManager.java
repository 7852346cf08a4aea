// Stand-in for RongCloud IMKit's io.rong.imkit.userInfoCache.RongUserInfoManager (the in-memory user-info
// cache that RongIM.refreshUserInfoCache/setCurrentUserInfo fill; for a user it lacks it asks the app's
// RongIM.UserInfoProvider).
package io.rong.imkit.userInfoCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new ConcurrentHashMap<>();
    private RongIM.UserInfoProvider provider;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * The cached info of the user; for a user not cached, what the provider answers (null while it fetches the info,
     * which it then gives RongIM.refreshUserInfoCache).
     */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userId == null ? null : cache.get(userId);
        if (info == null && userId != null && provider != null) {
            info = provider.getUserInfo(userId);
            setUserInfo(info);
        }
        return info;
    }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider) {
        this.provider = provider;
    }

    public void setUserInfo(UserInfo info) {
        if (info != null && info.getUserId() != null) {
            cache.put(info.getUserId(), info);
        }
    }
}
