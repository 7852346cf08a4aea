/*
 * Long-lived service that keeps this object registered with the call SDK and reacts to incoming
 * calls, call setup, call end and call notifications. onCreate registers it as call and incoming
 * listener, initialises the call manager with auto-busy and itself as notification listener, and
 * fills the shared map of notification ids to prompt texts; onDestroy removes the two listeners.
 * An incoming call opens CallActivity in a new task after two seconds, and the end of a call
 * closes it again. Notifications produce at most one toast between resets of the static
 * isSendNOtifacation flag.
 */
package com.newland.yirongshe.chat;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.baseapp.AppManager;
import com.tencent.callsdk.ILVCallConfig;
import com.tencent.callsdk.ILVCallListener;
import com.tencent.callsdk.ILVCallManager;
import com.tencent.callsdk.ILVCallNotification;
import com.tencent.callsdk.ILVCallNotificationListener;
import com.tencent.callsdk.ILVIncomingListener;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.trtc.TRTCCloud;

import org.json.JSONObject;

import java.util.ConcurrentModificationException;
import java.util.HashMap;

public class VoiceService extends Service implements ILVIncomingListener, ILVCallListener, ILVCallNotificationListener{
    public static String mCallTime = "";
    /**
     * 判断是否开启通话
     */
    boolean isStartActivity = false;
    /**
     * 语音主动呼叫 true  ，语音通话师 false
     */
    public static boolean isCallType;
    /**
     * Set when notification 129 arrives and cleared on every call end.
     */
    public  boolean havaHeardJump = false;
    /**
     * Taken at call establishment; notification 134 measures the shown duration from here.
     */
    long mStartTime;

    /**
     * 提示语
     */
    public static HashMap<Integer,String> mWraingHashMap = new HashMap<Integer, String>();
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {

        Log.e("devlog","初始化监听");
        ILVCallManager.getInstance().addCallListener(this);
        ILVCallManager.getInstance().addIncomingListener(this);
        ILVCallManager.getInstance().init(new ILVCallConfig()
                .setAutoBusy(true)
                .setNotificationListener(this)
        );

        mWraingHashMap.put(6,"通话被服务器回收");
        mWraingHashMap.put(101,"请求失败");
        mWraingHashMap.put(4,"通话结束");
        mWraingHashMap.put(102,"聊天已取消");
        mWraingHashMap.put(100,"通话不存在");
        mWraingHashMap.put(5,"接听方占线");
        mWraingHashMap.put(3,"已拒绝");
        mWraingHashMap.put(1,"呼叫方取消");
        mWraingHashMap.put(2,"呼叫方超时");
        mWraingHashMap.put(134,"对方结束通话");
        mWraingHashMap.put(133,"对方已拒绝");
        mWraingHashMap.put(131,"对方取消");
        mWraingHashMap.put(132,"无人接听");


        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky, so the system recreates the service after killing it, and onCreate registers the
        // listeners again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        ILVCallManager.getInstance().removeIncomingListener(this);
        ILVCallManager.getInstance().removeCallListener(this);

        super.onDestroy();
    }

    @Override
    public void onNewIncomingCall(final int callId, final int callType, final String fromUserId, final String strCall, final String strCustom, final long pushTime) {
        Log.i("calldebug", "========接听电话"+"+service"+callId+"="+callType+"="+fromUserId+"=自己的id==");
        // A call id of 0 is ignored; only real calls reset the toast guard and open the screen.
        if(callId != 0){
            isSendNOtifacation = false;
            // Posts to the Handler of the thread that delivered the callback, which therefore
            // needs a Looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // These flags let onCallEnd close the screen and let onRecvNotification
                        // show toasts for this answered call.
                        isStartActivity = true;
                        isCallType = false;
                        LogUtil.d("devlog",strCustom);
                        // Arguments passed in order: type 2, the call id, the caller id as HostId,
                        // the caller's head and name from the call's custom parameter (CallActivity
                        // sends them) as HeadUrl and UserName, the caller id as UserId, call type 2.
                        JSONObject custom = new JSONObject(strCustom);
                        startNewTaskVoiceCallActivity(VoiceService.this,
                                2, callId,
                                fromUserId, custom.optString("head"), custom.optString("name"),
                                fromUserId, 2);

                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 2 * 1000);

        }
    }

    @Override
    public void onNewMutiIncomingCall(int i, int i1, String s, String s1, String s2, long l) {

    }

    @Override
    public void onCallEstablish(int callType) {
        LogUtil.e("voiceService->onCallEstablish"+callType);
        mStartTime = System.currentTimeMillis();
    }

    @Override
    public void onCallEnd(int callType, int endResult, String endInfo) {
        LogUtil.e("voiceService->onCallEnd"+callType+"->"+endResult+"->"+endInfo);
        // Clears the per-call state so that the next call starts fresh.
        havaHeardJump = false;
        /*取消显示*/
        isSendNOtifacation = false;
        // The screen is closed only when it was opened for an incoming call by this service.
        if(isStartActivity){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After a 503 ms delay the shared TRTC instance is released first, then
                    // CallActivity is finished.
                    TRTCCloud.destroySharedInstance();
                    try {
                        AppManager.getAppManager().finishActivity(CallActivity.class);
                    }catch (ConcurrentModificationException e){
                        e.printStackTrace();
                    }
                    isStartActivity = false;
                }
            },500 + 3);


        }
    }

    @Override
    public void onException(int modId, int errCode, String errMsg) {
        LogUtil.e("voiceService->onException"+errMsg+"->"+errCode+"->"+modId);

    }

    /**
     * Static guard shared by all calls: cleared on each incoming call and each call end, set once
     * a prompt passes the check below.
     */
    public static boolean isSendNOtifacation;

    @Override
    public void onRecvNotification(int callType, ILVCallNotification callNotification) {
        Log.d("calldebug","===========通知的id"+callNotification.getNotifId()+"=====时间戳"+callNotification.getTimeStamp());
        /*接听*/
        if(callNotification.getNotifId() == 129){
            havaHeardJump = true;
        }
        // Defaults to the mapped text; ids not in the map give null, and null stays silent unless
        // the switch replaces it.
        String des = mWraingHashMap.get(callNotification.getNotifId());
        // 通话结束类通知直接提示的短文案
        String tip = "对方结束通话";
        // Id 4 reads the duration from the notification's user info, id 134 computes it locally,
        // and every other id clears the short tip.
        switch (callNotification.getNotifId()){
            case 4://通话结束
                des = "聊天时长"+(TextUtils.isEmpty(callNotification.getUserInfo())?"":callNotification.getUserInfo());
                tip = "通话结束";
                break;
            case 134://对方结束通话
                // Example: 3,725,000 ms since establishment gives "01:02:05", so the text becomes
                // "聊天时长01:02:05".
                String timeStr = getFormatHMS(System.currentTimeMillis() - mStartTime);
                if(TextUtils.isEmpty(timeStr)){
                    des = "对方结束通话";
                }else{
                    des = "聊天时长"+timeStr;
                }
                break;

            default:
                tip = "";
        }
        if(!TextUtils.isEmpty(des) && !isSendNOtifacation){


            String content ="[音视频通话]"+des;
            isSendNOtifacation = true;
            // A toast appears only while a call screen is open from an incoming call or during an
            // outgoing call.
            if(isStartActivity || isCallType) {
                // Ids 134 and 4 show the short tip; any other id shows the prefixed text, for
                // example id 3 shows "[音视频通话]已拒绝".
                ToastUtils.showShort(callNotification.getNotifId() == 134 || callNotification.getNotifId() == 4?tip:content);

            }

        }



    }
    /**
     * Opens CallActivity from a non-activity context, so the new-task flag is required; the
     * argument named selfImgUrl is stored under "HostId".
     */
    public static void startNewTaskVoiceCallActivity(Context context, int type, int relationId, String selfImgUrl, String hisImgUrl, String hisTitle, String hisUserID, int callType){
        Intent intent = new Intent(context, CallActivity.class);
        intent.setAction("android.app.action.ADD_DEVICE_ADMIN");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("CallType", callType);
        intent.putExtra("Type", type);
        intent.putExtra("CallId", relationId);
        intent.putExtra("HostId", selfImgUrl);
        intent.putExtra("HeadUrl", hisImgUrl);
        intent.putExtra("UserName", hisTitle);
        intent.putExtra("UserId", hisUserID);
        context.startActivity(intent);
    }

    /**
     * Drops the milliseconds and splits the remaining seconds; hours are not wrapped, so
     * 90,000,000 ms gives "25:00:00".
     */
    public String getFormatHMS(long time) {
        time = time / 1000;//总秒数
        int s = (int) (time % 60);//秒
        int m = (int) ((time / 60) % 60);//分
        int h = (int) (time / 3600);//时

        return String.format("%02d:%02d:%02d",h,m,s);


    }
}
