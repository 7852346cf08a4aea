// Stand-in for Tencent IM SDK 4.x com.tencent.imsdk.ext.group.TIMGroupDetailInfo (a group's details).
package com.tencent.imsdk.ext.group;

/**
 * Holds only the id, name and type, fixed at construction.
 */
public class TIMGroupDetailInfo {
    private final String groupId;
    private final String groupName;
    private final String groupType;

    public TIMGroupDetailInfo(String groupId, String groupName, String groupType) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupType = groupType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }
}
