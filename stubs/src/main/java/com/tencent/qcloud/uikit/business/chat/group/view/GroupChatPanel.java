// Stand-in for Tencent's old TUIKit com.tencent.qcloud.uikit.business.chat.group.view.GroupChatPanel: a group chat
// (see ChatPanel).
package com.tencent.qcloud.uikit.business.chat.group.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.uikit.business.chat.view.ChatPanel;

public class GroupChatPanel extends ChatPanel {
    public GroupChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs, TIMConversationType.Group);
    }
}
