// Stand-in for Tencent's old TUIKit com.tencent.qcloud.uikit.business.session.model.SessionInfo (one row
// of the session list: a C2C or group conversation with a peer, its title, last message and unread count).
package com.tencent.qcloud.uikit.business.session.model;

public class SessionInfo {
    private final String peer;
    private final boolean group;
    private final String title;
    private final String lastMessage;
    private final int unRead;

    public SessionInfo(String peer, boolean group, String title, String lastMessage, int unRead) {
        this.peer = peer;
        this.group = group;
        this.title = title;
        this.lastMessage = lastMessage;
        this.unRead = unRead;
    }

    public String getPeer() {
        return peer;
    }

    public boolean isGroup() {
        return group;
    }

    /** The group's name, or the peer of a C2C chat. */
    public String getTitle() {
        return title;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public int getUnRead() {
        return unRead;
    }
}
