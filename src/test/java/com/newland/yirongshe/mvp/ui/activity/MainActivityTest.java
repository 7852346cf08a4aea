/*
 * Checks MainActivity's bottom tabs, logout from the mine tab, the redirect to login for a guest
 * and for an expired seller token, the phone-binding dialog and the unread chat badge. Location
 * permissions are granted before each test, so starting the screen is not held up by a permission
 * request. Each test sets up the user, token or cache it needs before building the screen, which
 * reads them as it starts. The chat test connects the IM client with the seller's cached token,
 * injects messages sent from the buyer's side and watches the badge until the chat is opened.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorrenia.seller.im.SealAppContext;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.model.entity.LoginBean;
import com.newland.yirongshe.mvp.ui.dialog.BindingDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import standin.State;

/** The main screen: its tabs, the phone binding of a user without a phone, the way back to login. */
public class MainActivityTest extends StandInTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void allowLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    @Test
    public void tabsSwitchAndMineLogsOut() throws Exception {
        signIn(registerUser(4));
        MainActivity main = open();
        ViewPager pages = main.findViewById(R.id.vp_main);
        click(main.findViewById(R.id.rb_mine));
        // The mine button selects pager page 3.
        assertEquals(3, pages.getCurrentItem());
        pages.setCurrentItem(1);
        // Paging by hand also moves the checked button, here to life at index 1.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_life)).isChecked());

        click(main.findViewById(R.id.rb_mine));
        click(main.findViewById(R.id.other_esc));
        Dialog quit = ShadowDialog.getLatestDialog();
        assertEquals("确定退出吗?", ((TextView) quit.findViewById(R.id.message)).getText().toString());
        click(quit.findViewById(R.id.positiveButton));
        // Confirming logout removes the cached user, starts login and finishes the main screen.
        assertNull(ACache.get().getAsObject("user"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void guestPickingMineGetsLogin() throws Exception {
        MainActivity main = open();
        click(main.findViewById(R.id.rb_life));
        // Drops launches from earlier clicks, so the next one read is the one mine triggers.
        shadowOf(main).clearNextStartedActivities();
        click(main.findViewById(R.id.rb_mine));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A guest's tap on mine leaves the pager on page 1 with life still checked.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_life)).isChecked());
    }

    @Test
    public void userWithoutPhoneBindsOne() throws Exception {
        State.User user = registerUser(4);
        // With an empty phone on the user's record, the main screen shows the binding dialog when
        // it starts.
        user.phone = "";
        signIn(user);
        String phone = "13912345678";
        open();
        // Other dialogs may be shown at start too, so the binding one is picked by type; get()
        // throws if there is none.
        Dialog bind = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BindingDialog).findFirst().get();
        assertTrue(bind.isShowing());
        assertEquals("绑定手机号", ((TextView) bind.findViewById(R.id.title)).getText().toString());
        ((TextView) bind.findViewById(R.id.et_phone)).setText(phone);
        click(bind.findViewById(R.id.bt_code));
        idleUntil("code sent", () -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // The binding code request is sent with type "2".
        assertEquals("2", server.last("/ynsApp/sendVerificationCode").result("type"));
        ((TextView) bind.findViewById(R.id.et_code)).setText(server.state.lastSms(phone));
        click(bind.findViewById(R.id.positiveButton));
        idleUntil("bound", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // Binding writes the phone into the server's user record and closes the dialog.
        assertEquals(phone, user.phone);
        assertTrue(!bind.isShowing());
    }

    /** A seller whose session the seller host no longer knows: its 403 sends the app back to the login screen. */
    @Test
    public void expiredSellerSessionReturnsToLogin() throws Exception {
        signIn(registerUser(7));
        // An overwritten seller token makes the seller host answer the statistics request with
        // 403.
        ACache.get().put("ACCESS_TOKEN_KEY", "expired");
        MainActivity main = open();
        click(main.findViewById(R.id.rb_mine));
        // The redirect is started from the application's context rather than the activity, so the
        // app's shadow is queried.
        idleUntil("login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The launch carries FLAG_ACTIVITY_CLEAR_TASK, so login replaces the whole task.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(403, server.last("/seller/trade/app/main/statistic/order").status);
        // The 403 also removes the cached seller login data.
        assertNull(ACache.get().getAsObject("seller_user_data"));
    }

    /** A buyer writes to the seller while the main screen shows: the 客服消息 badge counts the unread messages until the seller opens the chat. */
    @Test
    public void buyersMessagesShowOnTheChatBadgeUntilRead() throws Exception {
        signIn(registerUser(7));
        LoginBean seller = (LoginBean) ACache.get().getAsObject("seller_user_data");
        State.User buyer = registerUser(4);
        // The IM client is connected with the seller's token and the app's own connect callback
        // before the screen starts.
        RongIM.connect(seller.rong_cloud_token, SealAppContext.getInstance().getConnectCallback());
        MainActivity main = startScreen(MainActivity.class, new Intent(app, MainActivity.class));
        TextView badge = main.findViewById(R.id.msg_point_tv);
        shadowOf(Looper.getMainLooper()).idle();
        // No unread messages yet, so the badge is hidden.
        assertEquals(View.GONE, badge.getVisibility());
        for (String text : new String[]{"在吗？", "几天到货？"}) {
            // Each text goes from the buyer's id to the seller's uid in a private conversation, so
            // two messages make the badge read 2.
            RongIMClient.getInstance().sendFromAnotherDevice(buyer.userid,
                    Message.obtain(String.valueOf(seller.uid), Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        click(main.findViewById(R.id.rl_seller_chat));
        SellerChatActivity list = startedScreen(main, SellerChatActivity.class);
        ListView conversations = find(list.findViewById(R.id.fl_container), ListView.class, null);
        textsIn(conversations);
        // Opening the first conversation fires a chat intent, and a chat screen is then built from
        // it.
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        startScreen(SellerChatActivity.class, shadowOf(list).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        // With the chat open the messages count as read and the badge hides again.
        assertEquals(View.GONE, badge.getVisibility());
    }
}
