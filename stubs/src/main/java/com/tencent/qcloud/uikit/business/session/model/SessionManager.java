// Stand-in for Tencent's old TUIKit com.tencent.qcloud.uikit.business.session.model.SessionManager: the
// session model ("model_session"). Sessions come from the IM server's conversations; there is no IM server
// here, so the only sessions are the chats this user sent a message in, latest first; no session is pinned
// ("get_top" answers false).
package com.tencent.qcloud.uikit.business.session.model;

import com.tencent.qcloud.uikit.operation.message.UIKitRequest;
import com.tencent.qcloud.uikit.operation.message.UIKitRequestDispatcher;

import java.util.ArrayList;
import java.util.List;

public class SessionManager implements UIKitRequestDispatcher.UIKitRequestHandler {
    public static final String MODEL = "model_session";
    private static final SessionManager INSTANCE = new SessionManager();
    private final List<SessionInfo> sessions = new ArrayList<>();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    /** Tells the watcher the sessions' unread total: with no IM server no message arrives, so it is 0 and stays so. */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        watcher.updateUnread(0);
    }

    public List<SessionInfo> getSessions() {
        return new ArrayList<>(sessions);
    }

    /** A chat the user sent a message in: it becomes (or moves to) the top session. */
    public void addSession(SessionInfo session) {
        for (SessionInfo s : sessions) {
            if (s.getPeer().equals(session.getPeer()) && s.isGroup() == session.isGroup()) {
                sessions.remove(s);
                break;
            }
        }
        sessions.add(0, session);
    }

    public void clear() {
        sessions.clear();
    }

    @Override
    public Object handleRequest(UIKitRequest request) {
        if ("get_top".equals(request.getAction())) {
            return Boolean.FALSE;
        }
        return null;
    }
}
