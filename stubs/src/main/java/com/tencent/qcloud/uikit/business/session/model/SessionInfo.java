// Stand-in for Tencent's old TUIKit com.tencent.qcloud.uikit.business.session.model.SessionInfo (one row
// of the session list: a C2C or group conversation with a peer).
package com.tencent.qcloud.uikit.business.session.model;

public class SessionInfo {
    private final String peer;
    private final boolean group;

    public SessionInfo(String peer, boolean group) {
        this.peer = peer;
        this.group = group;
    }

    public String getPeer() {
        return peer;
    }

    public boolean isGroup() {
        return group;
    }
}
