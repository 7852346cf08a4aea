package com.dorrenia.seller.im;

import android.content.Context;

import com.dorrenia.seller.im.server.utils.NLog;
import com.dorrenia.seller.im.utils.SharedPreferencesContext;

import io.rong.imlib.RongIMClient;

/**
 * The application context for the IM glue, and the callback of the RongCloud reconnects that
 * MApplication starts with the stored token.
 */
public class SealAppContext {
    private static final String TAG = "SealAppContext";
    private static SealAppContext instance;
    private final Context context;

    private SealAppContext(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new SealAppContext(context.getApplicationContext());
    }

    public static SealAppContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * On success the user id is stored as "loginid", as a first login does.
     */
    public RongIMClient.ConnectCallback getConnectCallback() {
        return new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                NLog.d(TAG, "reconnected as " + userId);
                SharedPreferencesContext.getInstance().getSharedPreferences().edit().putString("loginid", userId).apply();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                NLog.d(TAG, "reconnect failed: " + errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                NLog.d(TAG, "reconnect failed: token incorrect");
            }
        };
    }
}
