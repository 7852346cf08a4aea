// Stand-in for RongCloud IMKit's io.rong.imkit.model.UIConversation (a conversation as the conversation list shows it).
package io.rong.imkit.model;

import android.text.Spannable;

import io.rong.imlib.model.Conversation;

public class UIConversation {
    private final Conversation conversation;
    private final Spannable content;

    public UIConversation(Conversation conversation, Spannable content) {
        this.conversation = conversation;
        this.content = content;
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public Spannable getConversationContent() {
        return content;
    }

    public long getUIConversationTime() {
        return conversation.getSentTime();
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }
}
