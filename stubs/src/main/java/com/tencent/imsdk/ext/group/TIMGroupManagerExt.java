// Stand-in for Tencent IM SDK 4.x com.tencent.imsdk.ext.group.TIMGroupManagerExt: group details and members as the IM
// server (IMServer) holds them, the groups the console made; a lookup of a group that does not exist reports so.
package com.tencent.imsdk.ext.group;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.IMServer;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lookups post to the main thread and read IMServer when they run, not when they are called.
 */
public class TIMGroupManagerExt {
    private static final int ERR_GROUP_NOT_FOUND = 10010;
    private static final TIMGroupManagerExt INSTANCE = new TIMGroupManagerExt();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TIMGroupManagerExt getInstance() {
        return INSTANCE;
    }

    public void getGroupInfo(final List<String> groupIds, final TIMValueCallBack<List<TIMGroupDetailInfoResult>> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<TIMGroupDetailInfoResult> result = new ArrayList<>();
                // The first missing id fails the whole batch, and no partial list is returned.
                for (String id : groupIds) {
                    if (IMServer.group(id) == null) {
                        callBack.onError(ERR_GROUP_NOT_FOUND, "group does not exist: " + id);
                        return;
                    }
                    result.add(IMServer.group(id));
                }
                callBack.onSuccess(result);
            }
        });
    }

    public void getGroupMembers(final String groupId, final TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<String> members = IMServer.members(groupId);
                if (members == null) {
                    callBack.onError(ERR_GROUP_NOT_FOUND, "group does not exist: " + groupId);
                    return;
                }
                List<TIMGroupMemberInfo> result = new ArrayList<>();
                for (String member : members) {
                    result.add(new TIMGroupMemberInfo(member));
                }
                callBack.onSuccess(result);
            }
        });
    }
}
