// Stand-in for Tencent's old TUIKit com.tencent.qcloud.uikit.business.session.model.SessionManager: the
// session model ("model_session"). Sessions come from the IM server's conversations, and there is no IM
// server here, so the list stays empty and no session is pinned ("get_top" answers false).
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

    public List<SessionInfo> getSessions() {
        return new ArrayList<>(sessions);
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
