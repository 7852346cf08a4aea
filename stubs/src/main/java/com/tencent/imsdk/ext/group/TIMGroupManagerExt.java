// Stand-in for Tencent IM SDK 4.x com.tencent.imsdk.ext.group.TIMGroupManagerExt. Groups are made on the IM
// server, and there is none here, so no group exists: every lookup reports that the group does not exist.
package com.tencent.imsdk.ext.group;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

public class TIMGroupManagerExt {
    private static final int ERR_GROUP_NOT_FOUND = 10010;
    private static final TIMGroupManagerExt INSTANCE = new TIMGroupManagerExt();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TIMGroupManagerExt getInstance() {
        return INSTANCE;
    }

    public void getGroupInfo(final List<String> groupIds, final TIMValueCallBack<List<TIMGroupDetailInfoResult>> callBack) {
        notFound(callBack, groupIds.toString());
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        notFound(callBack, groupId);
    }

    private void notFound(final TIMValueCallBack<?> callBack, final String groups) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(ERR_GROUP_NOT_FOUND, "group does not exist: " + groups);
            }
        });
    }
}
