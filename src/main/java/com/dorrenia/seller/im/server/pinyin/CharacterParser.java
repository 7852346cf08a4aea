package com.dorrenia.seller.im.server.pinyin;

import com.dorrenia.seller.im.db.Friend;

import io.rong.imlib.model.UserInfo;

/**
 * Turns IM user info into contacts.
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * The contact for the user; null for no user.
     */
    public Friend generateFriendFromUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return null;
        }
        return new Friend(userInfo.getUserId(), userInfo.getName(),
                userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
    }
}
