// Stand-in for Tencent's old TUIKit com.tencent.qcloud.uikit.business.chat.group.model.GroupChatManager
// (converts the IM SDK's group types into TUIKit's).
package com.tencent.qcloud.uikit.business.chat.group.model;

import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

/**
 * Copies only id, name and type for a group, and only the account for a member.
 */
public class GroupChatManager {
    public static GroupChatInfo TIMGroupDetailInfo2GroupChatInfo(TIMGroupDetailInfo detail) {
        GroupChatInfo info = new GroupChatInfo();
        info.setPeer(detail.getGroupId());
        info.setChatName(detail.getGroupName());
        info.setGroupType(detail.getGroupType());
        return info;
    }

    public static GroupMemberInfo TIMGroupMember2GroupMember(TIMGroupMemberInfo member) {
        GroupMemberInfo info = new GroupMemberInfo();
        info.setAccount(member.getUser());
        return info;
    }
}
