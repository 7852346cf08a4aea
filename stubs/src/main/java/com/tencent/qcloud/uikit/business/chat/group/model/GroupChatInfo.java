// Stand-in for Tencent's old TUIKit com.tencent.qcloud.uikit.business.chat.group.model.GroupChatInfo (a
// group chat's details as the chat screens show them).
package com.tencent.qcloud.uikit.business.chat.group.model;

/**
 * Plain holder filled by GroupChatManager, which never sets topChat, so it stays false.
 */
public class GroupChatInfo {
    private String peer;
    private String chatName;
    private String groupType;
    private boolean topChat;

    public String getPeer() {
        return peer;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public boolean isTopChat() {
        return topChat;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }
}
