/*
 * Holds the shop id, target name and avatar passed in, plus the sender id, name and avatar read
 * from the RongIM user cache for userId. If the cache has no entry, the constructor returns early
 * and all three sender fields stay null.
 */
package com.dorrenia.seller.im.model;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

public class Extra {
    String shopId;
    String targetName;
    String targetAvatar;
    String sendID;
    String sendName;
    String sendAvatar;

    /**
     * userId only selects the cache entry and is not kept as a field.
     */
    public Extra(String shopId, String targetName, String targetAvatar,String userId) {
        this.shopId = shopId;
        this.targetName = targetName;
        this.targetAvatar = targetAvatar;
        UserInfo targetUserInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        if (targetUserInfo == null) {
            return;
        }
        sendID = targetUserInfo.getUserId();
        sendName = targetUserInfo.getName();
        // Keeps only scheme, host and path. Any port, query or fragment is dropped.
        sendAvatar = targetUserInfo.getPortraitUri().getScheme()+"://"+targetUserInfo.getPortraitUri().getHost()+targetUserInfo.getPortraitUri().getPath();
    }
}
