// Stand-in for Tencent's old TUIKit com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener.
package com.tencent.qcloud.uikit.business.session.view.wedgit;

import com.tencent.qcloud.uikit.business.session.model.SessionInfo;

public interface SessionClickListener {
    void onSessionClick(SessionInfo info);
}
