// Stand-in for Tencent IM SDK 4.x com.tencent.imsdk.TIMManager. The IM server is the in-process IMServer: login
// accepts any non-empty identifier and user signature, results come back on the main thread; the registered message
// listeners get each message that reaches the signed-in user, at once, and at login the messages that reached the
// user unread while signed out. The signed-in user's conversations are those on the server.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_LOGGED_IN = 6014;
    private static final TIMManager INSTANCE = new TIMManager();

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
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
                List<TIMMessage> unread = new ArrayList<>();
                for (TIMConversation c : IMServer.get().conversations(identifier)) {
                    unread.addAll(c.messages.subList(c.messages.size() - c.unread, c.messages.size()));
                }
                if (!unread.isEmpty()) {
                    notifyListeners(unread);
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

    /** A listener added twice is called once. */
    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.addIfAbsent(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** The signed-in user's conversation with the peer (a user or a group); it is listed once it holds a message. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return IMServer.get().conversation(getLoginUser(), type, peer);
    }

    /** The signed-in user's conversations, latest first. */
    public List<TIMConversation> getConversationList() {
        return loginUser == null ? new ArrayList<TIMConversation>() : IMServer.get().conversations(loginUser);
    }

    /** The server hands over a message that reached the account: the listeners get it if that is the signed-in user. */
    void received(final String account, final TIMMessage message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (account.equals(loginUser)) {
                    notifyListeners(Collections.singletonList(message));
                }
            }
        });
    }

    private void notifyListeners(List<TIMMessage> messages) {
        for (TIMMessageListener l : messageListeners) {
            if (l.onNewMessages(messages)) {
                return;
            }
        }
    }
}
