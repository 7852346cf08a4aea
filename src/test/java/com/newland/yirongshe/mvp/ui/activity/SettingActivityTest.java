/*
 * Checks the settings screens for a signed-in user. SettingActivity handles clearing the cache,
 * requesting account closure and logging out; SettingNameActivity edits the real name;
 * SettingPhoneActivity changes the phone with one code for the old number and one for the new. The
 * helpers open a screen with an explicit intent, set a field's text, and press the latest dialog's
 * positive button, which the three SettingActivity actions each need.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** Account settings: cache clear, closing the account, log-out (SettingActivity), profile (SettingNameActivity), phone (SettingPhoneActivity). */
public class SettingActivityTest extends StandInTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the screen through its full setup, so it is resumed and its views exist before any
     * click.
     */
    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Presses the positive button of the most recent dialog, so call it right after the click that
     * opens that dialog.
     */
    private void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
    }

    @Test
    public void cacheClearKeepsSignInThenAccountCloseAndLogOut() throws Exception {
        State.User user = registerUser(1);
        signIn(user);
        // The access token is expected to survive the clear, while the other key is expected to be
        // removed.
        ACache.get().put("ACCESS_TOKEN_KEY", "seller-token");
        ACache.get().put("xwkList", "news kinds");
        SettingActivity screen = open(SettingActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_modify_name).getVisibility());

        click(screen.findViewById(R.id.rl_clean_cache));
        confirm();
        assertEquals("已清除", ShadowToast.getTextOfLatestToast());
        // The clear removes only some keys: the token, the seller login and the cached user all
        // stay, so the user remains signed in.
        assertNull(ACache.get().getAsString("xwkList"));
        assertEquals("seller-token", ACache.get().getAsString("ACCESS_TOKEN_KEY"));
        assertNotNull(ACache.get().getAsObject("seller_user_data"));
        assertEquals(user.userid, ((AppUserInfo) ACache.get().getAsObject("user")).getUserid());

        click(screen.findViewById(R.id.rl_zx));
        confirm();
        // The close request is answered asynchronously. The toast text begins with the submitted
        // message, and the server records the user id in closeRequests.
        idleUntil("close request", () -> ShadowToast.getTextOfLatestToast().startsWith("注销申请已提交"));
        assertEquals(user.userid, server.state.table("closeRequests").get(0).get("userid").getAsString());

        click(screen.findViewById(R.id.rl_unlogin));
        confirm();
        // Logging out removes the cached user, starts the login screen and finishes settings.
        assertNull(ACache.get().getAsObject("user"));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void coopEditsProfile() throws Exception {
        // The type label checked below, and the remark stored after saving, both follow from
        // messenger_type 3.
        State.User user = registerUser(1).set("realName", "张三").set("educate", "高中").set("age", "1980").set("messenger_type", 3);
        signIn(user);
        click(open(SettingActivity.class).findViewById(R.id.rl_modify_name));
        SettingNameActivity screen = Robolectric.buildActivity(SettingNameActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("农资店主", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        // An empty name is refused with a toast before anything is saved.
        type(screen, R.id.et_name, "");
        click(screen.findViewById(R.id.tv_post));
        assertEquals("请勿留空", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_name, "李四");
        click(screen.findViewById(R.id.tv_post));
        idleUntil("saved", () -> screen.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Saving updates the server profile's name and type remark, then refreshes the cached user
        // object.
        assertEquals("李四", user.profile.get("realName").getAsString());
        assertEquals("农资店主", user.profile.get("messenger_type_remark").getAsString());
        assertEquals("李四", ((AppUserInfo) ACache.get().getAsObject("user")).getRealName());
    }

    @Test
    public void userChangesPhoneWithCodesForOldAndNew() throws Exception {
        State.User user = registerUser(4);
        String old = user.phone;
        String phone = "13912345678";
        signIn(user);
        SettingPhoneActivity screen = open(SettingPhoneActivity.class);
        // The final submit stays disabled until the old phone's code has been checked.
        assertFalse(screen.findViewById(R.id.tv_post).isEnabled());
        click(screen.findViewById(R.id.tv_getCodeold));
        idleUntil("old code", () -> server.state.lastSms(old) != null);
        settle(); // the code's answer (its toast) comes before the refusal
        // A wrong code is refused with a toast and leaves submit disabled.
        type(screen, R.id.et_code, "000000");
        click(screen.findViewById(R.id.tv_postOld));
        idleUntil("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.findViewById(R.id.tv_post).isEnabled());

        // The code the server texted to the old phone enables submit once the check answers.
        type(screen, R.id.et_code, server.state.lastSms(old));
        click(screen.findViewById(R.id.tv_postOld));
        idleUntil("old checked", () -> screen.findViewById(R.id.tv_post).isEnabled());
        type(screen, R.id.et_new_phone, phone);
        click(screen.findViewById(R.id.tv_getCodeNew));
        idleUntil("new code", () -> server.state.lastSms(phone) != null);
        type(screen, R.id.et_code_new, server.state.lastSms(phone));
        click(screen.findViewById(R.id.tv_post));
        // A successful change signs the user out. The cached user is cleared, the server record
        // gets the new phone, and the login screen opens.
        idleUntil("signed out", () -> ACache.get().getAsObject("user") == null);
        assertEquals(phone, user.phone);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
