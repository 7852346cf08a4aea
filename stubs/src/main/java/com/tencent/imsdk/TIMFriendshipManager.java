// Stand-in for Tencent IM SDK 4.x com.tencent.imsdk.TIMFriendshipManager: user profiles kept on the IM server (IMServer;
// a profile that neither the user nor the console set has an empty nick and face URL).
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each call reads the signed-in user at once, then posts to the main thread, where no user means
 * ERR_NOT_LOGGED_IN.
 */
public class TIMFriendshipManager {
    public static final String TIM_PROFILE_TYPE_KEY_NICK = "Tag_Profile_IM_Nick";
    public static final String TIM_PROFILE_TYPE_KEY_FACEURL = "Tag_Profile_IM_Image";
    private static final int ERR_INVALID_PROFILE_KEY = 40001;
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getSelfProfile(final TIMValueCallBack<TIMUserProfile> callBack) {
        final String self = TIMManager.getInstance().getLoginUser();
        TIMManager.getInstance().mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(self)) {
                    callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                } else {
                    callBack.onSuccess(IMServer.get().profile(self));
                }
            }
        });
    }

    /** Keys: Tag_Profile_IM_Nick and Tag_Profile_IM_Image (String values). */
    public void modifySelfProfile(final HashMap<String, Object> profileMap, final TIMCallBack callBack) {
        final String self = TIMManager.getInstance().getLoginUser();
        TIMManager.getInstance().mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(self)) {
                    callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                // An unknown key fails the whole call with 40001 before either field changes.
                for (String key : profileMap.keySet()) {
                    if (!key.equals(TIM_PROFILE_TYPE_KEY_NICK) && !key.equals(TIM_PROFILE_TYPE_KEY_FACEURL)) {
                        callBack.onError(ERR_INVALID_PROFILE_KEY, "unknown profile key " + key);
                        return;
                    }
                }
                TIMUserProfile profile = IMServer.get().profile(self);
                if (profileMap.containsKey(TIM_PROFILE_TYPE_KEY_NICK)) {
                    profile.nickName = String.valueOf(profileMap.get(TIM_PROFILE_TYPE_KEY_NICK));
                }
                if (profileMap.containsKey(TIM_PROFILE_TYPE_KEY_FACEURL)) {
                    profile.faceUrl = String.valueOf(profileMap.get(TIM_PROFILE_TYPE_KEY_FACEURL));
                }
                callBack.onSuccess();
            }
        });
    }

    /** forceUpdate makes no difference here: the store is the only source. */
    public void getUsersProfile(final List<String> users, boolean forceUpdate, final TIMValueCallBack<List<TIMUserProfile>> callBack) {
        final String self = TIMManager.getInstance().getLoginUser();
        TIMManager.getInstance().mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(self)) {
                    callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                List<TIMUserProfile> result = new ArrayList<>();
                for (String user : users) {
                    // An identifier with no profile gets an empty one, which this lookup adds to
                    // the store.
                    result.add(IMServer.get().profile(user));
                }
                callBack.onSuccess(result);
            }
        });
    }
}
