package com.newland.yirongshe.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.ui.activity.TuiKitChatActivity;
import com.newland.yirongshe.mvp.ui.activity.XiaoxiActivity;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Tencent IM: a one-to-one chat and the session list; video calls placed, answered and received. */
public class ChatActivityTest extends StandInTestBase {
    private static final String PEER = "13900000002";

    @Test
    public void messageSentShowsInTheChatWhichTheSessionListOffers() throws Exception {
        AppUserInfo me = signInToIm(2);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent()).setup().get();
        assertEquals(PEER, ((TextView) chat.findViewById(R.id.title_name)).getText().toString());
        ViewGroup panel = chat.findViewById(R.id.fl_chat);
        find(panel, EditText.class, null).setText("请问水稻发黄怎么办？");
        find(panel, Button.class, "发送").performClick();
        assertTrue(textsIn(panel).contains(me.getUsername() + "：请问水稻发黄怎么办？|"));

        TuiKitChatActivity sessions = Robolectric.buildActivity(TuiKitChatActivity.class).setup().get();
        ListView list = find(sessions.findViewById(R.id.fl_container), ListView.class, null);
        assertTrue(textsIn(list).contains(PEER));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(sessions).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PEER, next.getStringExtra("peer"));
        find(sessions.findViewById(R.id.fl_container), Button.class, "系统消息").performClick();
        assertEquals(XiaoxiActivity.class.getName(), shadowOf(sessions).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void placedCallRingsUntilHungUpOrUnanswered() throws Exception {
        signInToIm(2);
        Robolectric.buildService(VoiceService.class).create();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent()).setup().get();
        chat.findViewById(R.id.tv_call).performClick();
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());

        CallActivity hungUp = Robolectric.buildActivity(CallActivity.class, call).setup().get();
        assertEquals(View.VISIBLE, hungUp.findViewById(R.id.avchat_video_invite_panel).getVisibility());
        assertEquals("视频电话拨通中...", ((TextView) hungUp.findViewById(R.id.avchat_video_notify)).getText().toString());
        hungUp.findViewById(R.id.hang_up).performClick();
        assertTrue(hungUp.isFinishing());
        assertEquals("[音视频通话]呼叫方取消", ShadowToast.getTextOfLatestToast());

        CallActivity unanswered = Robolectric.buildActivity(CallActivity.class, call).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(unanswered.isFinishing());
        assertEquals("[音视频通话]无人接听", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answeredCallEntersTheRoomUntilHungUp() throws Exception {
        signInToIm(2);
        Intent call = new Intent(RuntimeEnvironment.getApplication(), CallActivity.class)
                .putExtra("Type", 1).putExtra("CallType", 2).putExtra("UserId", PEER);
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, call).setup().get();
        activity.onCallEstablish(1); // the callee answers
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("加入房间成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.avchat_video_invite_panel).getVisibility());
        activity.findViewById(R.id.ll_hang_up).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void incomingCallShowsTheCallerAndIsAnswered() throws Exception {
        signInToIm(2);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(VoiceService.class.getName(), shadowOf(app).peekNextStartedService().getComponent().getClassName());
        VoiceService service = Robolectric.buildService(VoiceService.class).create().get();
        service.onNewIncomingCall(7, 2, "user9", "", "{\"name\":\"张三\",\"head\":\"\"}", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals("user9", call.getStringExtra("UserId"));

        CallActivity activity = Robolectric.buildActivity(CallActivity.class, call).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.incomingcall_panel).getVisibility());
        assertEquals("张三", ((TextView) activity.findViewById(R.id.avchat_video_nickname)).getText().toString());
        activity.findViewById(R.id.receive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("加入房间成功", ShadowToast.getTextOfLatestToast());
    }

    /** A signed-in user, logged in to the IM as the sign-in does (TUIKit.login with the user's name and signature). */
    private AppUserInfo signInToIm(int role) throws Exception {
        TUIKit.unInit();
        AppUserInfo me = signIn(registerUser(role));
        TUIKit.login(me.getUsername(), me.getUsersign(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return me;
    }

    private static Intent chatIntent() {
        Activity expertList = Robolectric.buildActivity(Activity.class).create().get();
        ChatActivity.startC2CChat(expertList, PEER);
        return shadowOf(expertList).getNextStartedActivity();
    }
}
