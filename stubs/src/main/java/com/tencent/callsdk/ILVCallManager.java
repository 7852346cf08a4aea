// Stand-in for Tencent CallSDK's com.tencent.callsdk.ILVCallManager (call signalling over the IM service).
// There is no IM server and no other user here: a placed call is never answered, so after RING_TIMEOUT_MS
// it ends with "no answer" (notification 132); hanging up first ends it as cancelled (1). No incoming call
// ever arrives, so accepting or rejecting a call id reports "call does not exist" (100).
package com.tencent.callsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.TIMManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ILVCallManager {
    static final long RING_TIMEOUT_MS = 30 * 1000;
    private static final int END_CALLER_CANCEL = 1;
    private static final int ERR_CALL_NOT_EXIST = 100;
    private static final int ERR_REQUEST_FAILED = 101;
    private static final int END_NO_ANSWER = 132;
    private static final ILVCallManager INSTANCE = new ILVCallManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ILVCallListener> callListeners = new CopyOnWriteArrayList<>();
    private final List<ILVIncomingListener> incomingListeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, Runnable> ringing = new HashMap<>();
    private ILVCallConfig config = new ILVCallConfig();
    private ILVCallOption option;
    private int nextCallId = 1;

    public static ILVCallManager getInstance() {
        return INSTANCE;
    }

    public int init(ILVCallConfig config) {
        this.config = config;
        return 0;
    }

    public void addCallListener(ILVCallListener listener) {
        callListeners.add(listener);
    }

    public void removeCallListener(ILVCallListener listener) {
        callListeners.remove(listener);
    }

    public void addIncomingListener(ILVIncomingListener listener) {
        incomingListeners.add(listener);
    }

    public void removeIncomingListener(ILVIncomingListener listener) {
        incomingListeners.remove(listener);
    }

    /** The options of the call in progress. */
    public void setmOption(ILVCallOption option) {
        this.option = option;
    }

    /** Places a call to the user; returns its call id, or -1 when nobody is logged in or no callee is given. */
    public int makeCall(String toUserId, final ILVCallOption option) {
        if (TextUtils.isEmpty(toUserId) || TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ILVCallListener l : callListeners) {
                        l.onException(0, ERR_REQUEST_FAILED, "not logged in or no callee");
                    }
                }
            });
            return -1;
        }
        final int callId = nextCallId++;
        Runnable noAnswer = new Runnable() {
            @Override
            public void run() {
                ringing.remove(callId);
                end(callId, option.getCallType(), END_NO_ANSWER, "no answer");
            }
        };
        ringing.put(callId, noAnswer);
        mainHandler.postDelayed(noAnswer, RING_TIMEOUT_MS);
        return callId;
    }

    public int endCall(int callId) {
        Runnable noAnswer = ringing.remove(callId);
        if (noAnswer == null) {
            return ERR_CALL_NOT_EXIST;
        }
        mainHandler.removeCallbacks(noAnswer);
        end(callId, option == null ? 0 : option.getCallType(), END_CALLER_CANCEL, "caller cancelled");
        return 0;
    }

    public int acceptCall(int callId, ILVCallOption option, String userId) {
        return ERR_CALL_NOT_EXIST;
    }

    public int rejectCall(int callId) {
        return ERR_CALL_NOT_EXIST;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestory() {
    }

    private void end(int callId, int callType, int result, String info) {
        for (ILVCallListener l : callListeners) {
            l.onCallEnd(callId, result, info);
        }
        if (config.getNotificationListener() != null) {
            config.getNotificationListener().onRecvNotification(callType,
                    new ILVCallNotification(result, System.currentTimeMillis(), info));
        }
    }
}
