// Stand-in for Tencent CallSDK's com.tencent.callsdk.ILVCallManager (call signalling over the IM service).
// There is no call server or other device here. A placed call is never answered: after RING_TIMEOUT_MS it ends with
// "no answer" (notification 132); hanging up first ends it as cancelled (1). A call that another user places
// (callFromAnotherDevice, the stand-in's own API: what the call server delivers) reaches the incoming listeners when
// its callee is the user signed in here, with the caller's id and custom data; accepting it establishes it
// (onCallEstablish, notification 129), refusing it (or hanging up before accepting) ends it as refused (3), hanging
// up once established ends it (4, with its length); unanswered, the caller gives up after RING_TIMEOUT_MS (2).
// Accepting, refusing or ending any other call id reports "call does not exist" (100).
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
    private static final int END_CALLER_TIMEOUT = 2;
    private static final int END_REFUSED = 3;
    private static final int END_HANG_UP = 4;
    private static final int NOTIFY_ACCEPTED = 129;
    private static final int ERR_CALL_NOT_EXIST = 100;
    private static final int ERR_REQUEST_FAILED = 101;
    private static final int END_NO_ANSWER = 132;
    private static final ILVCallManager INSTANCE = new ILVCallManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ILVCallListener> callListeners = new CopyOnWriteArrayList<>();
    private final List<ILVIncomingListener> incomingListeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, Call> calls = new HashMap<>();
    private ILVCallConfig config = new ILVCallConfig();
    private int nextCallId = 1;

    /** A call in progress: ringing while its timeout is set, established after. */
    private static final class Call {
        final int type;
        final boolean incoming;
        Runnable timeout;
        long start;

        Call(int type, boolean incoming) {
            this.type = type;
            this.incoming = incoming;
        }
    }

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

    /** The options of the call in progress (a call keeps its type itself). */
    public void setmOption(ILVCallOption option) {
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
        return ring(option.getCallType(), false, END_NO_ANSWER, "no answer");
    }

    /**
     * The stand-in's own API: a call that another user places from their device (the option as that user's
     * CallActivity makes it: its host is the caller) to the user signed in here, as the call server delivers it.
     * Returns its call id, or -1 when that user is not the one signed in here.
     */
    public static int callFromAnotherDevice(String toUserId, final ILVCallOption option) {
        if (!toUserId.equals(TIMManager.getInstance().getLoginUser())) {
            return -1;
        }
        final int callId = INSTANCE.ring(option.getCallType(), true, END_CALLER_TIMEOUT, "caller timed out");
        INSTANCE.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ILVIncomingListener l : INSTANCE.incomingListeners) {
                    l.onNewIncomingCall(callId, option.getCallType(), option.hostId, option.callTips, option.customParam,
                            System.currentTimeMillis());
                }
            }
        });
        return callId;
    }

    private int ring(final int callType, boolean incoming, final int endResult, final String endInfo) {
        final int callId = nextCallId++;
        Call call = new Call(callType, incoming);
        call.timeout = new Runnable() {
            @Override
            public void run() {
                calls.remove(callId);
                end(callId, callType, endResult, endInfo);
            }
        };
        calls.put(callId, call);
        mainHandler.postDelayed(call.timeout, RING_TIMEOUT_MS);
        return callId;
    }

    public int endCall(int callId) {
        Call call = calls.get(callId);
        if (call == null) {
            return ERR_CALL_NOT_EXIST;
        }
        if (call.incoming && call.timeout != null) {
            return rejectCall(callId);
        }
        calls.remove(callId);
        if (call.timeout != null) {
            mainHandler.removeCallbacks(call.timeout);
            end(callId, call.type, END_CALLER_CANCEL, "caller cancelled");
        } else {
            long seconds = (System.currentTimeMillis() - call.start) / 1000;
            end(callId, call.type, END_HANG_UP, String.format("%02d:%02d", seconds / 60, seconds % 60));
        }
        return 0;
    }

    public int acceptCall(final int callId, ILVCallOption option, String userId) {
        final Call call = calls.get(callId);
        if (call == null || !call.incoming || call.timeout == null) {
            return ERR_CALL_NOT_EXIST;
        }
        mainHandler.removeCallbacks(call.timeout);
        call.timeout = null;
        call.start = System.currentTimeMillis();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ILVCallListener l : callListeners) {
                    l.onCallEstablish(callId);
                }
                notice(call.type, NOTIFY_ACCEPTED, "accepted");
            }
        });
        return 0;
    }

    public int rejectCall(int callId) {
        Call call = calls.get(callId);
        if (call == null || !call.incoming || call.timeout == null) {
            return ERR_CALL_NOT_EXIST;
        }
        calls.remove(callId);
        mainHandler.removeCallbacks(call.timeout);
        end(callId, call.type, END_REFUSED, "refused");
        return 0;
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
        notice(callType, result, info);
    }

    private void notice(int callType, int notifId, String info) {
        if (config.getNotificationListener() != null) {
            config.getNotificationListener().onRecvNotification(callType,
                    new ILVCallNotification(notifId, System.currentTimeMillis(), info));
        }
    }
}
