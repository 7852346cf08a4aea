// Stand-in for Tencent's old TUIKit com.tencent.qcloud.uikit.business.session.model.SessionManager: the
// session model ("model_session"). The sessions are the signed-in user's conversations on the IM server
// (TIMManager's conversation list), latest first. As the IM SDK's message listener (TUIKit.init adds it) it tells its
// unread watchers the sessions' unread total whenever a message arrives, and a chat panel does when its chat is read;
// no session is pinned ("get_top" answers false).
package com.tencent.qcloud.uikit.business.session.model;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.uikit.operation.message.UIKitRequest;
import com.tencent.qcloud.uikit.operation.message.UIKitRequestDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SessionManager implements UIKitRequestDispatcher.UIKitRequestHandler, TIMMessageListener {
    public static final String MODEL = "model_session";
    private static final SessionManager INSTANCE = new SessionManager();
    private final List<MessageUnreadWatcher> watchers = new CopyOnWriteArrayList<>();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    /** Tells the watcher the unread total now, and again at each change. */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.add(watcher);
        watcher.updateUnread(unreadTotal());
    }

    public List<SessionInfo> getSessions() {
        List<SessionInfo> sessions = new ArrayList<>();
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            boolean group = c.getType() == TIMConversationType.Group;
            List<TIMMessage> messages = c.getMessages();
            sessions.add(new SessionInfo(c.getPeer(), group, group ? c.getGroupName() : c.getPeer(),
                    messages.get(messages.size() - 1).getText(), (int) c.getUnreadMessageNum()));
        }
        return sessions;
    }

    /** Tells the watchers the unread total (a chat was read). */
    public void updateUnread() {
        int total = unreadTotal();
        for (MessageUnreadWatcher watcher : watchers) {
            watcher.updateUnread(total);
        }
    }

    private int unreadTotal() {
        int total = 0;
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            total += c.getUnreadMessageNum();
        }
        return total;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        updateUnread();
        return false;
    }

    @Override
    public Object handleRequest(UIKitRequest request) {
        if ("get_top".equals(request.getAction())) {
            return Boolean.FALSE;
        }
        return null;
    }
}
