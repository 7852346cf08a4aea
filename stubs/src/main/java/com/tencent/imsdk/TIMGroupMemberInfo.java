// Stand-in for Tencent IM SDK 4.x com.tencent.imsdk.TIMGroupMemberInfo (a member of a group).
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private final String user;

    public TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }
}
