package com.newland.yirongshe.mvp.model.api;

import android.content.Context;

import com.lqm.android.library.commonutils.ACache;

/**
 * Keeps the seller login tokens and uid in ACache (SettingActivity keeps these keys across a cache
 * clear); TokenInterceptor reads the access token from here.
 */
public class TokenManager {
    public static final String ACCESS_TOKEN_KEY = "ACCESS_TOKEN_KEY";
    public static final String REFRESH_TOKEN_KEY = "REFRESH_TOKEN_KEY";
    public static final String UID_KEY = "UID_KEY";

    private final ACache mCache;

    public TokenManager(Context context) {
        mCache = ACache.get(context);
    }

    public void updateUid(int uid) {
        mCache.put(UID_KEY, String.valueOf(uid));
    }

    public void updateToken(String refreshToken, String accessToken) {
        mCache.put(REFRESH_TOKEN_KEY, refreshToken == null ? "" : refreshToken);
        mCache.put(ACCESS_TOKEN_KEY, accessToken == null ? "" : accessToken);
    }

    public String getAccessToken() {
        return mCache.getAsString(ACCESS_TOKEN_KEY);
    }
}
