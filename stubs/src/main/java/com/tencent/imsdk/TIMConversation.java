// Stand-in for Tencent IM SDK 4.x com.tencent.imsdk.TIMConversation: one of a user's conversations on the IM server
// (IMServer): its messages, oldest first, and how many of them the user has not read.
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final String owner;
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();
    int unread;
    /** The server's sequence number of the latest message (0: none yet). */
    long seq;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** A group conversation's group name ("" for a C2C one). */
    public String getGroupName() {
        return type == TIMConversationType.Group && IMServer.group(peer) != null ? IMServer.group(peer).getGroupName() : "";
    }

    public List<TIMMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    public void setReadMessage() {
        unread = 0;
    }

    /** The message reaches the server at once (and the peer or the group's members); the result comes on the main thread. */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        final int error = TextUtils.isEmpty(owner) ? TIMManager.ERR_NOT_LOGGED_IN : IMServer.get().send(owner, type, peer, msg);
        TIMManager.getInstance().mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == 0) {
                    callBack.onSuccess(msg);
                } else {
                    callBack.onError(error, error == TIMManager.ERR_NOT_LOGGED_IN ? "not logged in" : "group does not exist or you are not a member");
                }
            }
        });
    }
}
