// Stand-in for Tencent's old TUIKit com.tencent.qcloud.uikit.business.chat.group.model.GroupMemberInfo (a
// group member's account).
package com.tencent.qcloud.uikit.business.chat.group.model;

public class GroupMemberInfo {
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
