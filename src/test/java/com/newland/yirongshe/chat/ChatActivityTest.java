/*
 * Drives the app's chat and call screens against an IM server that the tests also steer directly,
 * through IMServer and ILVCallManager. Each test signs a fresh farmer in and logs that user in to
 * the IM with signInToIm. Conversations are opened through the intent that
 * ChatActivity.startC2CChat builds (chatIntent) or from rows of the TuiKitChatActivity session
 * list, and the results are read back with textsIn. Unread badges are checked on MainActivity's
 * life tab. Call scenarios start CallActivity from intents taken from the chat screen or from
 * VoiceService, or built by hand, and are judged by panel visibility, toasts and whether the
 * screen finishes.
 */
package com.newland.yirongshe.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.ui.activity.MainActivity;
import com.newland.yirongshe.mvp.ui.activity.TuiKitChatActivity;
import com.newland.yirongshe.mvp.ui.activity.XiaoxiActivity;
import com.tencent.callsdk.ILVCallManager;
import com.tencent.callsdk.ILVCallOption;
import com.tencent.imsdk.IMServer;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Tencent IM: one-to-one and group chats and the session list, an expert's reply unread; video calls placed, answered, received and refused. */
public class ChatActivityTest extends StandInTestBase {
    /**
     * The other party's IM identifier. Session rows and chat titles show this string, and every
     * chat here is opened with it.
     */
    private static final String PEER = "13900000002";

    @Test
    public void messageSentShowsInTheChatWhichTheSessionListOffers() throws Exception {
        AppUserInfo me = signInToIm(2);
        // Built directly rather than through startScreen, so the base class does not close this
        // screen when the test ends.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent()).setup().get();
        assertEquals(PEER, ((TextView) chat.findViewById(R.id.title_name)).getText().toString());
        ViewGroup panel = chat.findViewById(R.id.fl_chat);
        find(panel, EditText.class, null).setText("请问水稻发黄怎么办？");
        find(panel, Button.class, "发送").performClick();
        // The chat panel renders each message as sender, a full-width colon, then the text;
        // textsIn then appends the "|" separator.
        assertTrue(textsIn(panel).contains(me.getUsername() + "：请问水稻发黄怎么办？|"));

        // Built after the message was sent, so its list must already hold the conversation with
        // PEER.
        TuiKitChatActivity sessions = Robolectric.buildActivity(TuiKitChatActivity.class).setup().get();
        ListView list = find(sessions.findViewById(R.id.fl_container), ListView.class, null);
        assertTrue(textsIn(list).contains(PEER));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(sessions).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PEER, next.getStringExtra("peer"));
        // The "系统消息" button on the session list opens XiaoxiActivity.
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

        // The same intent serves two CallActivity instances: this one is hung up by hand, and the
        // next is left ringing.
        CallActivity hungUp = startScreen(CallActivity.class, call);
        assertEquals(View.VISIBLE, hungUp.findViewById(R.id.avchat_video_invite_panel).getVisibility());
        assertEquals("视频电话拨通中...", ((TextView) hungUp.findViewById(R.id.avchat_video_notify)).getText().toString());
        hungUp.findViewById(R.id.hang_up).performClick();
        assertTrue(hungUp.isFinishing());
        assertEquals("[音视频通话]呼叫方取消", ShadowToast.getTextOfLatestToast());

        CallActivity unanswered = startScreen(CallActivity.class, call);
        // The screen is given more looper time than it waits for an answer; it then finishes and
        // toasts "无人接听".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(unanswered.isFinishing());
        assertEquals("[音视频通话]无人接听", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answeredCallEntersTheRoomUntilHungUp() throws Exception {
        signInToIm(2);
        // Built by hand with the extras CallActivity reads, instead of being taken from a chat
        // screen.
        Intent call = new Intent(RuntimeEnvironment.getApplication(), CallActivity.class)
                .putExtra("Type", 1).putExtra("CallType", 2).putExtra("UserId", PEER);
        CallActivity activity = startScreen(CallActivity.class, call);
        // Invoking the callback directly plays the part of the call SDK reporting that the callee
        // answered.
        activity.onCallEstablish(1); // the callee answers
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("加入房间成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.avchat_video_invite_panel).getVisibility());
        activity.findViewById(R.id.ll_hang_up).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void expertsReplyIsUnreadOnTheLifeTabUntilItsChatIsOpened() throws Exception {
        AppUserInfo farmer = signInToIm(2);
        ChatActivity ask = startScreen(ChatActivity.class, chatIntent());
        find(ask.findViewById(R.id.fl_chat), EditText.class, null).setText("请问水稻发黄怎么办？");
        find(ask.findViewById(R.id.fl_chat), Button.class, "发送").performClick();
        // Granted before MainActivity starts, as for a user who has already allowed location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = startScreen(MainActivity.class, null);
        // Uses the base class's click so the tap lands in a frame of its own, as ButterKnife
        // requires.
        click(main.findViewById(R.id.rb_life));
        View badge = main.findViewById(R.id.red_dot);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the farmer's own message exists so far, so nothing is unread and the dot stays
        // hidden.
        assertEquals(View.GONE, badge.getVisibility());

        // IMServer delivers a message from PEER into the farmer's one-to-one conversation; the
        // app's listeners receive it once the looper runs.
        IMServer.sendMessage(PEER, TIMConversationType.C2C, farmer.getUsername(), "追施尿素，每亩5公斤"); // from the expert's phone
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        click(main.findViewById(R.id.iv_chat));
        TuiKitChatActivity sessions = startedScreen(main, TuiKitChatActivity.class);
        ListView list = find(sessions.findViewById(R.id.fl_container), ListView.class, null);
        // The row holds the peer, the last message and an unread count of 1.
        assertEquals(PEER + "|追施尿素，每亩5公斤|1|", textsIn(list));
        list.performItemClick(list.getChildAt(0), 0, 0);
        ChatActivity chat = startedScreen(sessions, ChatActivity.class);
        assertTrue(textsIn(chat.findViewById(R.id.fl_chat)).contains(
                farmer.getUsername() + "：请问水稻发黄怎么办？|" + PEER + "：追施尿素，每亩5公斤|"));
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the chat marks the conversation read: the dot hides, and the same list, laid out
        // again by textsIn, loses its count.
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(PEER + "|追施尿素，每亩5公斤|", textsIn(list));
    }

    @Test
    public void groupChatFromTheSessionListShowsItsMembers() throws Exception {
        AppUserInfo me = signInToIm(2);
        // Both accounts get nicknames so that the member list shows names and not identifiers.
        IMServer.importAccount(PEER, "李秀梅");
        IMServer.importAccount(me.getUsername(), "张三");
        // createGroup returns the group's identifier, which is then the conversation target for
        // the group message.
        String group = IMServer.createGroup("Private", "水稻种植交流群", PEER, me.getUsername());
        IMServer.sendMessage(PEER, TIMConversationType.Group, group, "明天上午田间培训");
        shadowOf(Looper.getMainLooper()).idle();
        TuiKitChatActivity sessions = startScreen(TuiKitChatActivity.class, null);
        ListView list = find(sessions.findViewById(R.id.fl_container), ListView.class, null);
        // A group row shows the group's name, followed by the last message and its unread count.
        assertEquals("水稻种植交流群|明天上午田间培训|1|", textsIn(list));
        list.performItemClick(list.getChildAt(0), 0, 0);
        ChatActivity chat = startedScreen(sessions, ChatActivity.class);
        assertTrue(textsIn(chat.findViewById(R.id.fl_chat)).contains(PEER + "：明天上午田间培训|"));
        click(chat.findViewById(R.id.tv_group_member));
        GroupMemberActivity members = startedScreen(chat, GroupMemberActivity.class);
        RecyclerView rows = members.findViewById(R.id.recyclerView);
        // Members arrive asynchronously, so the loop runs frames until a name appears instead of
        // idling once.
        idleUntil("the members", () -> textsIn(rows).contains("李秀梅"));
        assertEquals("李秀梅|张三|", textsIn(rows));
    }

    @Test
    public void incomingCallShowsTheCallerAndIsAnswered() throws Exception {
        // Checked before any step of the test: starting the application alone has already started
        // VoiceService.
        assertEquals(VoiceService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService().getComponent().getClassName());
        CallActivity activity = incomingCall();
        activity.findViewById(R.id.receive).performClick();
        assertEquals("开始进房", ShadowToast.getTextOfLatestToast());
        // The reset makes the later count cover only the toasts shown after the call is received.
        ShadowToast.reset();
        idleUntil("the call established", () -> activity.findViewById(R.id.ll_hang_up).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("加入房间成功", ShadowToast.getTextOfLatestToast());
        // Exactly one toast after the reset shows the room was entered only once.
        assertEquals("toasts once the call is established (the room entered once)", 1, ShadowToast.shownToastCount());
    }

    @Test
    public void incomingCallRefusedEndsTheCall() throws Exception {
        CallActivity activity = incomingCall();
        activity.findViewById(R.id.refuse).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("[音视频通话]已拒绝", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A call the expert places to the signed-in farmer from their own CallActivity (its custom data their name and
     * head), as VoiceService receives it: the callee's call screen it opens.
     */
    private CallActivity incomingCall() throws Exception {
        // The service is created after signing in, so it is running before the call arrives.
        AppUserInfo me = signInToIm(2);
        Robolectric.buildService(VoiceService.class).create();
        // IMServer receives a call from PEER to the signed-in user; the custom JSON carries the
        // name the callee's screen shows.
        ILVCallManager.callFromAnotherDevice(me.getUsername(),
                new ILVCallOption(PEER).customParam("{\"name\":\"李秀梅\",\"head\":\"\"}").setCallType(2));
        // Two seconds of looper time let VoiceService handle the call and start CallActivity
        // through the application.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PEER, call.getStringExtra("UserId"));
        CallActivity activity = startScreen(CallActivity.class, call);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.incomingcall_panel).getVisibility());
        assertEquals("李秀梅", ((TextView) activity.findViewById(R.id.avchat_video_nickname)).getText().toString());
        return activity;
    }

    /** A signed-in user, logged in to the IM as the sign-in does (TUIKit.login with the user's name and signature). */
    private AppUserInfo signInToIm(int role) throws Exception {
        // Called first so that each test's IM login starts from an uninitialised kit.
        TUIKit.unInit();
        AppUserInfo me = signIn(registerUser(role));
        // The callbacks are empty; the looper run below is what lets the login complete before the
        // test goes on.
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

    /**
     * A plain Activity is the one the chat is started from; taking the intent it started gives the
     * tests the exact intent that startC2CChat builds.
     */
    private static Intent chatIntent() {
        Activity expertList = Robolectric.buildActivity(Activity.class).create().get();
        ChatActivity.startC2CChat(expertList, PEER);
        return shadowOf(expertList).getNextStartedActivity();
    }
}
