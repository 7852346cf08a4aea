/*
 * Runs one call screen by pairing call signalling through ILVCallManager (make, accept, reject,
 * end) with a media room in TRTCCloud. onCreate binds views, and initCallManager reads the intent
 * extras, builds a shared ILVCallOption, attaches the TRTC listener and then calls showLayout with
 * the "Type" extra. Type 1 is the caller: it rings and dials. Type 2 is the callee: it shows the
 * accept/refuse panel. Type 3 is the in-call layout. Both sides use the call id as the room number
 * and enter the room once: the callee on accept, the caller in onCallEstablish.
 * TRTCCloudListenerImpl feeds SDK room events back into the view layout and into mRoomMembers, and
 * mRoomMembers drives the cloud mix layout.
 */
package com.newland.yirongshe.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.lqm.android.library.baseapp.AppManager;
import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.app.util.AVChatSoundPlayer;
import com.newland.yirongshe.chat.video.TRTCVideoViewLayout;
import com.newland.yirongshe.chat.video.TestRenderVideoFrame;
import com.newland.yirongshe.chat.video.TestSendCustomVideoData;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.tencent.callsdk.ILVBCallMemberListener;
import com.tencent.callsdk.ILVCallListener;
import com.tencent.callsdk.ILVCallManager;
import com.tencent.callsdk.ILVCallOption;
import com.tencent.imsdk.TIMManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

//视频通话页面
public class CallActivity extends Activity implements ILVCallListener, ILVBCallMemberListener, View.OnClickListener, TRTCVideoViewLayout.ITRTCVideoViewLayoutListener {

    private TRTCVideoViewLayout mVideoViewLayout;
    private String mHostId;
    /**
     * Defaults to 2 when the extra is missing. The value 2 selects the video wording and the
     * camera permission check, and any other value gets the voice variants.
     */
    private int mCallType;
    private int mCallId;
    /**
     * Screen state passed to showLayout: 1 is the caller dialing, 2 is the callee being invited, 3
     * is the call established. onCallEstablish switches it to 3.
     */
    private int mType;
    private ImageView mIvHead;
    private TextView mTvNickName;
    Chronometer time;
    /**
     * When true, local frames come from mVideoFile through mCustomCapture, and both local and
     * remote video are drawn by TestRenderVideoFrame onto TextureViews instead of SDK previews.
     */
    private boolean mEnableCustomVideoCapture;
    private TestSendCustomVideoData mCustomCapture;
    private TestRenderVideoFrame mCustomRender;
    private String mVideoFile;
    private TRTCCloud trtcCloud;//腾讯视频云SDK
    /**
     * Stays null until the room is about to be entered. onCallEstablish uses null to tell the
     * caller path, which still has to enter, from the callee path, which has already entered.
     * startLocalVideo and changeCamera read its userId.
     */
    private TRTCCloudDef.TRTCParams trtcParams = null;
    private TRTCCloudListenerImpl trtcListener;
    private int iDebugLevel = 0;
    private View avchat_video_invite_panel;
    LinearLayout ll_beauty;
    LinearLayout ll_voice;
    LinearLayout ll_camera;
    ImageView swicth_camera;
    LinearLayout ll_hang_up;
    LinearLayout ll_switch_function;
    LinearLayout ll_function;
    TextView tv_switch;
    TextView call_time;
    ImageView iv_camera_switch;
    ImageView iv_voice_switch;
    ImageView iv_switch;
    private ImageView imagePhoto;
    ImageView iv_beauty_switch;
    TextView call_name;
    LinearLayout incomingcall_panel;//未接通面板
    TextView refuse;
    TextView receive;
    private boolean isInComingCall;
    private ILVCallOption mOption;
    //视频通话中的控制信号
    private boolean bCameraEnable = true;
    private boolean bMicEnalbe = true;
    private boolean bSpeaker = true;
    /**
     * Starts true to match the (0, 5, 5, 5) beauty style that enterRoom applies. Each setBeauty
     * call flips it after choosing the style.
     */
    private boolean bBeauty = true;
    private boolean bOpenFunction = true;

    private int mBeautyRate;
    private String mHeadUrl = "";
    private String mUserId = "";
    private String mUserIdBeingLink = "";
    private String mUserName = "";

    /**
     * User ids of remote members whose main video is available. Being a set, a repeated
     * availability event adds no duplicate. updateCloudMixtureParams lays out one mix tile per
     * entry.
     */
    private HashSet<String> mRoomMembers = new HashSet<>();
    private boolean beingLinkMic = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        initViews();
    }
    /**
     * Shows or hides the chronometer. On start, it sets the base to the current elapsed-realtime
     * so the displayed time counts from 00:00.
     */
    private void setTime(boolean isStart) {
        time.setVisibility(isStart ? View.VISIBLE : View.GONE);
        if (isStart) {
            time.setBase(SystemClock.elapsedRealtime());//计时器清零
            time.start();
        }
    }


    protected void initViews() {
        // Registers the screen with the app's activity stack, which it uses to track open
        // activities.
        AppManager.getAppManager().addActivity(this);

        avchat_video_invite_panel = findViewById(R.id.avchat_video_invite_panel);
        iv_camera_switch = findViewById(R.id.iv_camera_switch);
        iv_voice_switch = findViewById(R.id.iv_voice_switch);
        iv_beauty_switch = findViewById(R.id.iv_beauty_switch);
        // time and call_time are both bound to R.id.call_time, so they refer to the same
        // chronometer view.
        time = findViewById(R.id.call_time);

        imagePhoto = findViewById(R.id.imagePhoto);
        call_name = findViewById(R.id.call_name);
        call_time = findViewById(R.id.call_time);
        ll_beauty = findViewById(R.id.ll_beauty);
        ll_camera = findViewById(R.id.ll_camera);
        ll_voice = findViewById(R.id.ll_voice);

        mVideoViewLayout = findViewById(R.id.ll_mainview);
        mVideoViewLayout = (TRTCVideoViewLayout) findViewById(R.id.ll_mainview);
        // The local login user id is given to the layout and to its first video view, so local
        // video lands in slot 0.
        mVideoViewLayout.setUserId(TIMManager.getInstance().getLoginUser());
        mVideoViewLayout.setListener(this);
        mVideoViewLayout.getCloudVideoViewByIndex(0).setUserId(TIMManager.getInstance().getLoginUser());
        swicth_camera = findViewById(R.id.swicth_camera);

        ll_hang_up = findViewById(R.id.ll_hang_up);
        ll_switch_function = findViewById(R.id.ll_switch_function);
        ll_function = findViewById(R.id.ll_function);
        iv_switch = findViewById(R.id.iv_switch);
        tv_switch = findViewById(R.id.tv_switch);
        incomingcall_panel = findViewById(R.id.incomingcall_panel);//显示未接通页面
        refuse = findViewById(R.id.refuse);//取消按钮
        receive = findViewById(R.id.receive);//接受按钮
        //绑定监听事件
        ll_beauty.setOnClickListener(this);
        ll_voice.setOnClickListener(this);
        swicth_camera.setOnClickListener(this);
        ll_camera.setOnClickListener(this);
        ll_hang_up.setOnClickListener(this);
        ll_switch_function.setOnClickListener(this);
        initInComingPanel();
        // Runs last because initCallManager calls showLayout, which touches the views bound above.
        initCallManager();
    }

    private void initInComingPanel() {
        refuse.setOnClickListener(this);
        receive.setOnClickListener(this);

    }

    private void initCallManager() {
        //腾讯实时音视频通话器注册监听器
        ILVCallManager.getInstance().addCallListener(this);
        Intent intent = getIntent();
        mHostId = intent.getStringExtra("HostId");
        mCallType = intent.getIntExtra("CallType", 2);
        mCallId = intent.getIntExtra("CallId", 0);
        mType = intent.getIntExtra("Type", 0);
        mHeadUrl = getIntent().getStringExtra("HeadUrl");//当前双方头像
        mUserId = getIntent().getStringExtra("UserId");//用户标识
        mUserName = getIntent().getStringExtra("UserName");//用户名字
        call_name.setText(mUserName);
        // The circular avatar comes from the "photo" extra, while the invite panels later load the
        // "HeadUrl" extra through Glide.
        ImageLoaderUtils.displayCircle(MApplication.getAppContext(), imagePhoto, getIntent().getStringExtra("photo"));

        JsonObject jsonObject = new JsonObject();//通话自定义参数: 名字和头像
        // Requires an AppUserInfo cached under "user". The name and the cached "IMphoto" head
        // travel to the other party as the JSON custom parameter, for example
        // {"name":"...","head":"..."}.
        jsonObject.addProperty("name", ((AppUserInfo) ACache.get().getAsObject("user")).getRealName());
        jsonObject.addProperty("head", ACache.get().getAsString("IMphoto"));
        String parm = jsonObject.toString();
        //发起通话时的配置参数
        mOption = new ILVCallOption(mHostId).callTips("").groupType("AVChatRoom").heartBeatInterval(5).setOnlineCall(true).customParam(parm).setMemberListener(this).setCallType(mCallType);
        ILVCallManager.getInstance().setmOption(mOption);

        mEnableCustomVideoCapture = intent.getBooleanExtra("customVideoCapture", false);
        if (mEnableCustomVideoCapture) {
            mVideoFile = intent.getStringExtra("videoFile");
            mCustomCapture = new TestSendCustomVideoData(this);
            mCustomRender = new TestRenderVideoFrame(this);
        }
        trtcListener = new TRTCCloudListenerImpl(this);

        //初始化TRTC云视频SDK
        trtcCloud = TRTCCloud.sharedInstance(this);
        trtcCloud.setListener(trtcListener);

        // Must follow the TRTC setup above, because case 1 dials immediately and the call can be
        // established before this method returns control.
        showLayout(mType);//布局类型控制
    }

    private void showLayout(int enType) {
        switch (enType) {
            case 1:
                // Caller ringback. It is stopped in showLayout(3), onCallEnd, onException and
                // onDestroy.
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);//触发一个铃声
                showDefault();//隐藏头像和控制按钮
                avchat_video_invite_panel.setVisibility(View.VISIBLE);//打开一个未接通邀请面板
                ImageView imageHead = avchat_video_invite_panel.findViewById(R.id.avchat_video_head);
                //加载用户头像
                Glide.with(this.getApplicationContext()).load(mHeadUrl).into(imageHead);
                ((TextView) avchat_video_invite_panel.findViewById(R.id.avchat_video_notify)).setText(mCallType == 2 ? "视频电话拨通中..." : "聊天拨通中...");
                ((TextView) avchat_video_invite_panel.findViewById(R.id.hang_up)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mCallId is read when the button is tapped, so by then it holds the id
                        // that makecall stored rather than the intent's "CallId".
                        ILVCallManager.getInstance().endCall(mCallId);
                        exitRoom();
                        finish();
                    }
                });
                // Only dials. The caller enters the TRTC room later, in onCallEstablish, once the
                // callee accepts.
                makecall(mUserId);//发起通话 至此发起方准备工作完成.
                break;
            case 2:
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
                showDefault();
                showVideoInvite();//此处是呼叫的另一方即接电面板
                break;
            case 3:
                showDefault();
                // Stops the ring started in case 1 or 2, because reaching state 3 means the call
                // was answered.
                AVChatSoundPlayer.instance().stop();
                //显示除了时间其他全部状态
                imagePhoto.setVisibility(View.VISIBLE);
                swicth_camera.setVisibility(View.VISIBLE);
                call_name.setVisibility(View.VISIBLE);
                ll_function.setVisibility(View.VISIBLE);
                ll_hang_up.setVisibility(View.VISIBLE);
                ll_switch_function.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * Sets two static flags on VoiceService before dialing. It then replaces mCallId with the id
     * returned by makeCall, which the hang-up, end and room-entry paths all use afterwards.
     */
    public void makecall(String userid) {
        //设置通话状态标志
        VoiceService.isCallType = true;
        VoiceService.isSendNOtifacation = false;
        mCallId = ILVCallManager.getInstance().makeCall(userid, mOption);//这里的mOption就是之前初始化信息中填写的通话内容
    }

    private void showVideoInvite() {
        // The refuse and receive buttons are looked up inside this panel and given their own
        // listeners. A view keeps only its last click listener.
        incomingcall_panel.setVisibility(View.VISIBLE);//显示接通前面板
        mIvHead = incomingcall_panel.findViewById(R.id.avchat_video_head);
        mTvNickName = incomingcall_panel.findViewById(R.id.avchat_video_nickname);
        Glide.with(this.getApplicationContext()).load(mHeadUrl).into(mIvHead);
        mTvNickName.setText(mUserName);
        ((TextView) incomingcall_panel.findViewById(R.id.refuse)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ILVCallManager.getInstance().rejectCall(mCallId);
                finish();
            }
        });
        ((TextView) incomingcall_panel.findViewById(R.id.receive)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallType == 2) {
                    // The permission helpers only show a toast when the permission is missing, and
                    // accepting continues either way.
                    openCamerePermisson();
                } else {
                    openRecordPermisson();
                }
                incomingcall_panel.setVisibility(View.GONE);
                ILVCallManager.getInstance().acceptCall(mCallId, mOption, mUserId);//接受通话
                // Builds the room parameters from the login user, the cached user signature and
                // the call id as the room number. Because trtcParams is now non-null,
                // onCallEstablish will not enter the room a second time.
                trtcParams = new TRTCCloudDef.TRTCParams(1400095844, TIMManager.getInstance().getLoginUser(), ((AppUserInfo) ACache.get().getAsObject("user")).getUsersign(), mCallId, "", "");
                enterRoom();
            }
        });
    }

    private void showDefault() {
        //隐藏头像和控制按钮
        imagePhoto.setVisibility(View.GONE);
        swicth_camera.setVisibility(View.GONE);
        call_name.setVisibility(View.GONE);
        avchat_video_invite_panel.setVisibility(View.GONE);
        ll_function.setVisibility(View.GONE);
        ll_hang_up.setVisibility(View.GONE);
        ll_switch_function.setVisibility(View.GONE);
    }

    /**
     * 操作相关
     */
    private void changeCamera() {
        bCameraEnable = !bCameraEnable;
        startLocalVideo(bCameraEnable);
        mVideoViewLayout.updateVideoStatus(trtcParams.userId, bCameraEnable);
        if (!bCameraEnable) {
            iv_camera_switch.setImageResource(R.drawable.ic_camera_close);
        } else {
            iv_camera_switch.setImageResource(R.drawable.ic_camera_open);
        }
    }

    private void changeMic() {
        bMicEnalbe = !bMicEnalbe;
        // Muting takes the inverse of the flag, so a true flag means audio is sent.
        trtcCloud.muteLocalAudio(!bMicEnalbe);
        if (bMicEnalbe) {
            iv_voice_switch.setImageResource(R.drawable.ic_voice_open);
        } else {
            iv_voice_switch.setImageResource(R.drawable.ic_voice_close);
        }
    }
    private void switchCamera() {
        trtcCloud.switchCamera();
    }

    /**
     * Acts on the state before the tap. When beauty is on it shows the closed icon and applies (1,
     * 0, 0, 0). Otherwise it restores (0, 5, 5, 5), the same style enterRoom applies, and only
     * then flips the flag.
     */
    private void setBeauty() {
        if (bBeauty) {
            iv_beauty_switch.setImageResource(R.drawable.ic_beauty_close);
            trtcCloud.setBeautyStyle(1, 0, 0, 0);
        } else {
            iv_beauty_switch.setImageResource(R.drawable.ic_beauty_open);
            trtcCloud.setBeautyStyle(0, 5, 5, 5);
        }
        bBeauty = !bBeauty;
    }

    /**
     * Collapses or expands the control row. The button's icon and label always describe the action
     * the next tap will perform.
     */
    private void switchFunction() {
        if (bOpenFunction) {
            ll_function.setVisibility(View.GONE);
            iv_switch.setImageResource(R.drawable.ic_open);
            tv_switch.setText("展开");
        } else {
            ll_function.setVisibility(View.VISIBLE);
            iv_switch.setImageResource(R.drawable.ic_close);
            tv_switch.setText("收起");
        }
        bOpenFunction = !bOpenFunction;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_beauty:
                setBeauty();
                break;
            case R.id.ll_voice:
                changeMic();
                break;
            case R.id.swicth_camera:
                switchCamera();//改变摄像头
                break;
            case R.id.ll_camera:
                changeCamera();
                break;
            case R.id.ll_hang_up:
                // The hang-up order is to end the call signal, leave the media room, then close
                // the screen. onDestroy calls exitRoom again, and that call tolerates a room
                // already left.
                ILVCallManager.getInstance().endCall(mCallId);
                exitRoom();
                finish();
                break;
            case R.id.ll_switch_function:
                switchFunction();
                break;
            case R.id.refuse://进入邀请时拒绝邀请点击事件
                AVChatSoundPlayer.instance().stop();
                incomingcall_panel.setVisibility(View.GONE);//隐藏进入的布局
                ILVCallManager.getInstance().rejectCall(mCallId);//拒绝通话
                finish();//结束整个activity
                break;
            case R.id.receive://进入邀请是接通邀请点击事件
                // Unlike the invite panel's accept handler, this path does not build trtcParams or
                // enter the room. onCallEstablish does both when it sees trtcParams still null.
                AVChatSoundPlayer.instance().stop();
                incomingcall_panel.setVisibility(View.GONE);
                ILVCallManager.getInstance().acceptCall(mCallId, mOption, mUserId);//同意进入邀请
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Forwards the lifecycle to the call manager before the framework's own handling.
        ILVCallManager.getInstance().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        ILVCallManager.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // exitRoom runs before the shared TRTC instance is destroyed. trtcCloud is then nulled so
        // later room-exit and user-exit callbacks skip SDK calls.
        super.onDestroy();
        exitRoom();
        ILVCallManager.getInstance().removeCallListener(this);
        ILVCallManager.getInstance().onDestory();
        AVChatSoundPlayer.instance().stop();
        TRTCCloud.destroySharedInstance();//销毁TRTC云对象
        trtcCloud = null;
    }

    @Override
    public void onBackPressed() {
        // Back is treated as a hang-up: end the call, leave the room, finish.
        ILVCallManager.getInstance().endCall(mCallId);
        exitRoom();
        finish();
    }

    @Override
    public void onCallEstablish(int callId) {
        // Reached on both sides once the callee accepts, so both switch to the in-call layout.
        mType = 3;
        showLayout(mType);
        // The callee entered the room when it accepted.
        if (trtcParams != null) {
            return;
        }
        // Caller path only: builds the same room parameters the callee used, so both join the room
        // numbered by mCallId.
        trtcParams = new TRTCCloudDef.TRTCParams(1400095844, TIMManager.getInstance().getLoginUser(), ((AppUserInfo) ACache.get().getAsObject("user")).getUsersign(), mCallId, "", "");

        enterRoom();
    }

    public void openCamerePermisson() {
        // Only warns with a toast. It does not request the permission.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) && (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            ToastUtils.showShort("请打开摄像头权限");
        }
    }

    public void openRecordPermisson() {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) && (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
            ToastUtils.showShort("请打开麦克风权限权限");
        }
    }

    @Override
    public void onCallEnd(int callId, int endResult, String endInfo) {
        // Stops ring and timer and closes. onDestroy then leaves the TRTC room and releases the
        // SDK.
        AVChatSoundPlayer.instance().stop();
        if (time != null) {
            time.stop();
        }
        finish();
    }

    @Override
    public void onException(int errId, int errType, String errMsg) {
        AVChatSoundPlayer.instance().stop();
        finish();
    }

    /**
     * TRTC相关
     */
    private void setTRTCCloudParam() {
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        // The main stream is set to 600 bitrate at 15 fps. The extra stream below is enabled at
        // 100 bitrate, and setPriorRemoteVideoStreamType selects which remote stream type is
        // pulled by default.
        encParam.videoResolution = 108;
        encParam.videoFps = 15;
        encParam.videoBitrate = 600;
        encParam.videoResolutionMode = 1;
        trtcCloud.setVideoEncoderParam(encParam);

        TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        qosParam.controlMode = 1;
        qosParam.preference = 2;
        trtcCloud.setNetworkQosParam(qosParam);


        TRTCCloudDef.TRTCVideoEncParam smallParam = new TRTCCloudDef.TRTCVideoEncParam();
        smallParam.videoResolution = 100;
        smallParam.videoFps = 15;
        smallParam.videoBitrate = 100;
        smallParam.videoResolutionMode = 1;
        trtcCloud.enableEncSmallVideoStream(true, smallParam);
        trtcCloud.setPriorRemoteVideoStreamType(1);
    }

    /**
     * The order matters. Encoder settings come first, then the local preview, which needs
     * trtcParams.userId, then audio and view options. mRoomMembers is cleared before entering so
     * the first mix layout after onEnterRoom holds only the local user.
     */
    private void enterRoom() {
        setTRTCCloudParam();
        boolean enableFront = true;
        startLocalVideo(enableFront);
        trtcCloud.setBeautyStyle(0, 5, 5, 5);
        trtcCloud.startLocalAudio();
        boolean enableLocalVideo = true;
        setVideoFillMode(enableLocalVideo);
        setVideoRotation(enableLocalVideo);
        boolean enableAudioHandFree = true;
        enableAudioHandFree(enableAudioHandFree);
        boolean enableGSensorMode = false;
        enableGSensor(enableGSensorMode);
        boolean enableAudioVolumeEvaluation = true;
        enableAudioVolumeEvaluation(enableAudioVolumeEvaluation);
        boolean enableVideoEncMirror = false;
        enableVideoEncMirror(enableVideoEncMirror);
        setLocalViewMirrorMode(0);
        mRoomMembers.clear();
        trtcCloud.enterRoom(trtcParams, 0);
        Toast.makeText(this, "开始进房", Toast.LENGTH_SHORT).show();
    }

    /**
     * Stops any custom capture and render, then leaves the room if the SDK is still alive.
     * onExitRoom in the listener finishes the activity after the SDK reports the exit.
     */
    private void exitRoom() {
        if (mCustomCapture != null) {
            mCustomCapture.stop();
        }
        if (mCustomRender != null) {
            mCustomRender.stop();
        }
        if (trtcCloud != null) {
            trtcCloud.exitRoom();
        }
    }

    /**
     * With enable true it either starts custom capture and draws local frames onto a new
     * TextureView in the local view, or starts the SDK front-camera preview in that view. With
     * enable false it stops whichever of the two paths is in use.
     */
    private void startLocalVideo(boolean enable) {
        TXCloudVideoView localTRTCView = mVideoViewLayout.getCloudVideoViewByUseId(trtcParams.userId);
        localTRTCView.setUserId(trtcParams.userId);
        localTRTCView.setVisibility(View.VISIBLE);
        if (enable) {
            trtcCloud.enableCustomVideoCapture(mEnableCustomVideoCapture);
            if (mEnableCustomVideoCapture) {
                if (mCustomCapture != null) {
                    mCustomCapture.start(mVideoFile);
                }
                // The local render listener is set even when mCustomRender is null, and the
                // TextureView is only added when a renderer exists.
                trtcCloud.setLocalVideoRenderListener(2, 3, mCustomRender);
                if (mCustomRender != null) {
                    TextureView textureView = new TextureView(this);
                    localTRTCView.addVideoView(textureView);
                    mCustomRender.start(textureView);
                }
            } else {
                trtcCloud.startLocalPreview(true, localTRTCView);
            }

        } else {
            if (mEnableCustomVideoCapture) {
                if (mCustomCapture != null) {
                    mCustomCapture.stop();
                }
                if (mCustomRender != null) {
                    mCustomRender.stop();
                }
            } else {
                trtcCloud.stopLocalPreview();
            }
        }
    }

    /**
     * A true flag maps to SDK mode 0 and false maps to 1. The same two-way mapping is used by the
     * rotation, audio-route and g-sensor helpers below, with g-sensor using 2 for true.
     */
    private void setVideoFillMode(boolean enable) {
        if (enable) {
            trtcCloud.setLocalViewFillMode(0);
        } else {
            trtcCloud.setLocalViewFillMode(1);
        }
    }

    private void setVideoRotation(boolean enable) {
        if (enable) {
            trtcCloud.setLocalViewRotation(0);
        } else {
            trtcCloud.setLocalViewRotation(1);
        }
    }

    private void enableAudioCapture(boolean enable) {
        if (enable) {
            trtcCloud.startLocalAudio();
        } else {
            trtcCloud.stopLocalAudio();
        }
    }

    private void changeSpeaker() {
    }

    private void enableAudioHandFree(boolean enable) {
        if (enable) {
            trtcCloud.setAudioRoute(0);
        } else {
            trtcCloud.setAudioRoute(1);
        }
    }

    private void enableVideoEncMirror(boolean enable) {
        trtcCloud.setVideoEncoderMirror(enable);
    }

    private void setLocalViewMirrorMode(int mode) {
        trtcCloud.setLocalViewMirror(mode);
    }

    private void enableGSensor(boolean enable) {
        if (enable) {
            trtcCloud.setGSensorMode(2);
        } else {
            trtcCloud.setGSensorMode(0);
        }
    }

    private void enableAudioVolumeEvaluation(boolean enable) {
        if (enable) {
            // Turns on periodic volume reports with an interval of 200, and onUserVoiceVolume
            // forwards them to the layout. Passing 0 turns them off and hides the volume bars.
            trtcCloud.enableAudioVolumeEvaluation(200);
        } else {
            trtcCloud.enableAudioVolumeEvaluation(0);
            mVideoViewLayout.hideAudioVolumeProgressBar();
        }
    }

    /**
     * Describes a 368x640 mix canvas. The local user fills the whole canvas at z-order 0, and each
     * member of mRoomMembers gets a 90x160 tile above it.
     */
    private void updateCloudMixtureParams() {
        TRTCCloudDef.TRTCTranscodingConfig config = new TRTCCloudDef.TRTCTranscodingConfig();
        config.appId = -1;
        config.bizId = -1;
        config.videoWidth = 368;
        config.videoHeight = 640;
        config.videoGOP = 3;
        config.videoWidth = 368;
        config.videoHeight = 640;
        config.videoGOP = 3;
        config.videoFramerate = 15;
        config.videoBitrate = 800;
        config.audioSampleRate = 48000;
        config.audioBitrate = 64;
        config.audioChannels = 1;

        TRTCCloudDef.TRTCMixUser local = new TRTCCloudDef.TRTCMixUser();
        local.userId = trtcParams.userId;
        local.zOrder = 0;
        local.x = 0;
        local.y = 0;
        local.width = 368;
        local.height = 640;
        config.mixUsers = new ArrayList<TRTCCloudDef.TRTCMixUser>();
        config.mixUsers.add(local);

        int index = 0;
        for (String userId : mRoomMembers) {
            TRTCCloudDef.TRTCMixUser mixUser = new TRTCCloudDef.TRTCMixUser();
            mixUser.userId = userId;
            mixUser.zOrder = index + 1;
            // Indices 0 to 2 form a right-hand column at x = 368 - 95 = 273, and 3 to 5 form a
            // left column at x = 5. The y value steps up by 160 from 430, for example index 0
            // gives y = 590 - 0 - 160 = 430 and index 2 gives 590 - 320 - 160 = 110. Tile order
            // follows HashSet iteration, which is unspecified.
            if (index < 3) {
                mixUser.x = 368 - (90 + 5);
                mixUser.y = 590 - index * 160 - 160;
                mixUser.width = 90;
                mixUser.height = 160;
            } else if (index < 6) {
                mixUser.x = 5;
                mixUser.y = 590 - (index - 3) * 160 - 160;
                mixUser.width = 90;
                mixUser.height = 160;
            }
            index++;

            config.mixUsers.add(mixUser);
        }
        trtcCloud.setMixTranscodingConfig(config);
    }

    private void stopLinkMic() {
        trtcCloud.DisconnectOtherRoom();
    }


    @Override
    public void onCameraEvent(String userId, boolean on) {

    }

    @Override
    public void onMicEvent(String userId, boolean on) {

    }


    /**
     * Layout toolbar callback. Remote main-stream views are keyed by the user id plus "0".
     * Enabling starts remote rendering into that view if it exists and refreshes the toolbar on
     * the UI thread. Disabling stops the remote view.
     */
    @Override
    public void onEnableRemoteVideo(String userId, final boolean enable) {
        if (enable) {
            final TXCloudVideoView renderView = mVideoViewLayout.getCloudVideoViewByUseId(userId + "0");
            if (renderView != null) {
                trtcCloud.setRemoteViewFillMode(userId, 1);
                trtcCloud.startRemoteView(userId, renderView);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        renderView.setUserId(userId + "0");
                        mVideoViewLayout.freshToolbarLayoutOnMemberEnter(userId);
                    }
                });
            }
        } else {
            trtcCloud.stopRemoteView(userId);
        }
    }

    @Override
    public void onEnableRemoteAudio(String userId, boolean enable) {
        // The layout's enable flag is inverted into the SDK's mute flag.
        trtcCloud.muteRemoteAudio(userId, !enable);
    }

    @Override
    public void onChangeVideoFillMode(String userId, boolean enable) {
        // A true flag maps to fill mode 1 and false maps to 0.
        trtcCloud.setRemoteViewFillMode(userId, enable ? 1 : 0);
    }

    /**
     * Receives TRTC SDK callbacks and applies them to the activity. The activity is held weakly,
     * and each callback that uses it first checks it is still alive. mCustomRender maps user ids
     * to their remote custom renderers, which exist only in custom capture mode.
     */
    static class TRTCCloudListenerImpl extends TRTCCloudListener implements TRTCCloudListener.TRTCVideoRenderListener {
        private WeakReference<CallActivity> mContext;
        private HashMap<String, TestRenderVideoFrame> mCustomRender;

        public TRTCCloudListenerImpl(CallActivity activity) {
            super();
            mContext = new WeakReference<>(activity);
            mCustomRender = new HashMap<>(10);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            Log.d("CallActivity", "sdk callback onError");
            CallActivity activity = mContext.get();
            if (activity != null) {
                Toast.makeText(activity, "onError: " + errMsg + "[" + errCode + "]", Toast.LENGTH_SHORT).show();
                // Besides the toast, error code -3301 also leaves the room. The resulting
                // onExitRoom closes the screen.
                if (errCode == -3301) {
                    activity.exitRoom();
                }
            }
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            Log.d("CallActivity", "sdk callback onWarning");
        }

        @Override
        public void onEnterRoom(long elapsed) {
            CallActivity activity = mContext.get();
            if (activity != null) {
                Toast.makeText(activity, "加入房间成功", Toast.LENGTH_SHORT).show();
                activity.mVideoViewLayout.onRoomEnter();
                // Pushes the first mix layout. Right after entering, mRoomMembers is empty, so it
                // contains only the local user.
                activity.updateCloudMixtureParams();
            }
        }

        @Override
        public void onExitRoom(int reason) {
            CallActivity activity = mContext.get();
            if (activity != null) {
                // Any room exit closes the call screen, whether it follows a hang-up or an error.
                activity.finish();
            }
        }

        @Override
        public void onUserEnter(String userId) {
            CallActivity activity = mContext.get();
            Toast.makeText(activity, "有新的用户加入了当前视频房间", Toast.LENGTH_SHORT).show();
            if (activity != null) {
                // Claims the user's main-stream slot, keyed by user id plus "0", and makes it
                // visible. In custom capture mode it also creates a per-user renderer, registers
                // it with the SDK and stores it in mCustomRender so onUserExit can stop it.
                TXCloudVideoView renderView = activity.mVideoViewLayout.onMemberEnter(userId + "0");
                if (renderView != null) {
                    renderView.setVisibility(View.VISIBLE);
                    activity.trtcCloud.showDebugView(activity.iDebugLevel);
                    activity.trtcCloud.setDebugViewMargin(userId, new TRTCCloud.TRTCViewMargin(0, 0, 0.1f, 0));
                    if (activity.mEnableCustomVideoCapture) {
                        TestRenderVideoFrame videoFrame = new TestRenderVideoFrame(activity);
                        mCustomRender.put(userId, videoFrame);
                        activity.trtcCloud.setRemoteVideoRenderListener(userId, 1, 2, videoFrame);
                        TextureView textureView = new TextureView(activity);
                        renderView.addVideoView(textureView);
                        videoFrame.start(textureView);
                    }
                }

            }
        }

        @Override
        public void onUserExit(String userId, int reason) {
            CallActivity activity = mContext.get();
            if (activity != null && activity.trtcCloud != null) {
                // Cleans up both streams of the departed user: the SDK views, the "0" and "2"
                // layout slots, the mix entry and any custom renderer. It then rebuilds the mix
                // without that user.
                activity.trtcCloud.stopRemoteView(userId);
                activity.trtcCloud.stopRemoteSubStreamView(userId);
                activity.mVideoViewLayout.onMemberLeave(userId + "0");
                activity.mVideoViewLayout.onMemberLeave(userId + "2");
                activity.mRoomMembers.remove(userId);
                activity.updateCloudMixtureParams();
                TestRenderVideoFrame videoFrame = mCustomRender.get(userId);
                if (videoFrame != null) {
                    videoFrame.stop();
                    mCustomRender.remove(userId);
                }
                if (activity.beingLinkMic && userId.equalsIgnoreCase(activity.mUserIdBeingLink)) {
                    activity.stopLinkMic();
                }
            }
        }

        @Override
        public void onUserVideoAvailable(final String userId, boolean available) {
            CallActivity activity = mContext.get();
            if (activity != null) {
                if (available) {
                    // When video becomes available the user is added to mRoomMembers and the mix
                    // is rebuilt. When it goes away, the user is removed and the mix is rebuilt.
                    final TXCloudVideoView renderView = activity.mVideoViewLayout.onMemberEnter(userId + "0");
                    if (renderView != null) {
                        activity.trtcCloud.setRemoteViewFillMode(userId, 1);
                        if (activity.mEnableCustomVideoCapture) {
                            // In custom capture mode no view is passed, because frames reach the
                            // TestRenderVideoFrame registered in onUserEnter instead.
                            activity.trtcCloud.startRemoteView(userId, null);
                        } else {
                            activity.trtcCloud.startRemoteView(userId, renderView);
                        }
                        // The view's user id is set on the UI thread, because this callback is not
                        // assumed to run there.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                renderView.setUserId(userId + "0");
                            }
                        });
                    }
                    activity.mRoomMembers.add(userId);
                    activity.updateCloudMixtureParams();
                } else {
                    activity.trtcCloud.stopRemoteView(userId);
                    activity.mRoomMembers.remove(userId);
                    activity.updateCloudMixtureParams();
                }

                activity.mVideoViewLayout.updateVideoStatus(userId, available);
            }
        }

        @Override
        public void onUserSubStreamAvailable(final String userId, boolean available) {
            CallActivity activity = mContext.get();
            if (activity != null) {
                if (available) {
                    // Sub-stream video uses slots keyed by user id plus "2", kept apart from the
                    // main "0" slot, and it is not added to the cloud mix.
                    final TXCloudVideoView renderView = activity.mVideoViewLayout.onMemberEnter(userId + "2");
                    if (renderView != null) {
                        activity.trtcCloud.setRemoteSubStreamViewFillMode(userId, 1);
                        activity.trtcCloud.startRemoteSubStreamView(userId, renderView);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                renderView.setUserId(userId + "2");
                            }
                        });
                    }
                } else {
                    activity.trtcCloud.stopRemoteSubStreamView(userId);
                    activity.mVideoViewLayout.onMemberLeave(userId + "2");
                }
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            CallActivity activity = mContext.get();
            if (activity != null) {
                // Audio availability only ensures the user's main slot exists and is visible. Loss
                // of audio changes nothing here.
                if (available) {
                    TXCloudVideoView videoView = activity.mVideoViewLayout.onMemberEnter(userId + "0");
                    if (videoView != null) {
                        videoView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public void onFirstVideoFrame(String userId, int width, int height, int streamType) {
            super.onFirstVideoFrame(userId, width, height, streamType);
            CallActivity activity = mContext.get();
            if (activity != null) {
                // Refreshes the toolbar for the user's "0" slot once that user's first frame has
                // arrived.
                activity.mVideoViewLayout.freshToolbarLayoutOnMemberEnter(userId + "0");
            }
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            for (int i = 0; i < userVolumes.size(); i++) {
                // Forwards each reported user's volume to the matching layout view. Reports arrive
                // only while volume evaluation is enabled in enterRoom.
                mContext.get().mVideoViewLayout.updateAudioVolume(userVolumes.get(i).userId, userVolumes.get(i).volume);
            }
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            CallActivity activity = mContext.get();
            if (activity != null) {
                // The local quality and each remote quality entry are all forwarded to the layout
                // under their user ids.
                activity.mVideoViewLayout.updateNetworkQuality(localQuality.userId, localQuality.quality);
                for (TRTCCloudDef.TRTCQuality quality : remoteQuality) {
                    activity.mVideoViewLayout.updateNetworkQuality(quality.userId, quality.quality);
                }
            }
        }

        @Override
        public void onStatistics(TRTCStatistics statistics) {

        }

        @Override
        public void onConnectOtherRoom(String userID, int errCode, String errMsg) {
        }

        @Override
        public void onDisConnectOtherRoom(int errCode, String errMsg) {
        }

        @Override
        public void onStartPublishCDNStream(int errCode, String errMsg) {
        }

        @Override
        public void onStopPublishCDNStream(int errCode, String errMsg) {
        }

        @Override
        public void onRenderVideoFrame(String userId, int streamType, TRTCCloudDef.TRTCVideoFrame frame) {

        }
    }
}
