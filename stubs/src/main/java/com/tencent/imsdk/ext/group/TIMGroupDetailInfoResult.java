// Stand-in for Tencent IM SDK 4.x com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult (one group's details
// in a batch lookup).
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfoResult extends TIMGroupDetailInfo {
    public TIMGroupDetailInfoResult(String groupId, String groupName, String groupType) {
        super(groupId, groupName, groupType);
    }
}
