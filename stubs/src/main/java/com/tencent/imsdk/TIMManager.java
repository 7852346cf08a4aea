// Stand-in for Tencent IM SDK 4.x com.tencent.imsdk.TIMManager. There is no IM server here: login accepts
// any non-empty identifier and user signature, results come back on the main thread, and no message ever
// arrives for the registered listeners.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_LOGGED_IN = 6014;
    private static final TIMManager INSTANCE = new TIMManager();

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        final boolean valid = !TextUtils.isEmpty(identifier) && !TextUtils.isEmpty(userSig);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!valid) {
                    if (callBack != null) {
                        callBack.onError(ERR_INVALID_PARAMETERS, "identifier or userSig is empty");
                    }
                    return;
                }
                loginUser = identifier;
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    /** The identifier of the logged-in user, or "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser == null ? "" : loginUser;
    }

    public void logout(final TIMCallBack callBack) {
        final boolean loggedIn = loginUser != null;
        loginUser = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack == null) {
                    return;
                }
                if (loggedIn) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
                }
            }
        });
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }
}
