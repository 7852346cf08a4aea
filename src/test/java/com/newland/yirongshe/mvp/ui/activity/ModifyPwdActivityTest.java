/*
 * Covers changing the password on ModifyPwdActivity and the reset path it opens to
 * ForgetPasswordActivity. Post submits the form and confirm presses the dialog's positive button,
 * then waits for any toast as the server's answer. The change test walks through the refusals for
 * an empty old password, mismatched new passwords and a wrong old password before a correct
 * change, which signs the user out and opens login. The reset test takes its SMS code from the
 * server state and ends with both screens finishing.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** A signed-in user changes the password (ModifyPwdActivity), or resets a forgotten one from there (ForgetPasswordActivity). */
public class ModifyPwdActivityTest extends StandInTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private void post(Activity screen) {
        // Without this reset, a toast left by an earlier attempt could satisfy the next check.
        ShadowToast.reset();
        click(screen.findViewById(R.id.tv_post));
    }

    private void confirm() throws InterruptedException {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // Any toast counts as the answer, so confirm returns after the first response, success or
        // error.
        idleUntil("answer", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void userChangesPasswordAndIsSignedOut() throws Exception {
        State.User user = registerUser(4);
        signIn(user);
        ModifyPwdActivity screen = Robolectric.buildActivity(ModifyPwdActivity.class, new Intent(app, ModifyPwdActivity.class)).setup().get();
        // The screen shows the signed-in user's username.
        assertEquals(user.username, ((TextView) screen.findViewById(R.id.tv_user_name)).getText().toString());
        post(screen);
        // An empty old password is refused on the screen, before any dialog.
        assertEquals("原密码不能为空", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_old_pwd, "not-mine");
        type(screen, R.id.et_new_pwd, "newpass1");
        type(screen, R.id.et_confirm_new_pwd, "newpass2");
        post(screen);
        // Mismatched new passwords are also refused on the screen; the wrong old password only
        // fails later, at the server.
        assertEquals("新密码与确认密码不一致", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_confirm_new_pwd, "newpass1");
        post(screen);
        // The confirmation dialog quotes the new password.
        assertEquals("确定将密码修改成newpass1吗?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        confirm();
        // The server refuses the wrong old password, and the user stays signed in.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertNotNull(ACache.get().getAsObject("user"));

        type(screen, R.id.et_old_pwd, user.password);
        post(screen);
        confirm();
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // Success changes the server's password, then clears the cached user and starts login.
        assertEquals("newpass1", user.password);
        idleUntil("login screen", () -> ACache.get().getAsObject("user") == null);
        // Login is started from the application's context, so the app's shadow holds the launch.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void userResetsForgottenPasswordWithSmsCode() throws Exception {
        State.User user = registerUser(4);
        signIn(user);
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class, new Intent(app, ModifyPwdActivity.class)).setup().get();
        click(modify.findViewById(R.id.tv_forget));
        // The forget link's intent is used to build the reset screen.
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class, shadowOf(modify).getNextStartedActivity()).setup().get();
        type(screen, R.id.edt_username, user.phone);
        tapCodeButton(screen.findViewById(R.id.edt_phone_code));
        idleUntil("SMS code", () -> server.state.lastSms(user.phone) != null);
        settle(); // the code's answer (its toast) comes before the reset's
        type(screen, R.id.edt_phone_code, server.state.lastSms(user.phone));
        type(screen, R.id.edt_set_password, "newpass1");
        assertTrue(screen.findViewById(R.id.tv_action).isEnabled());
        click(screen.findViewById(R.id.tv_action));
        // Waits for the login launch that follows the reset's answer.
        idleUntil("login screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("newpass1", user.password);
        // The reset signs the user out and finishes both the reset screen and the change screen.
        assertNull(ACache.get().getAsObject("user"));
        assertTrue(screen.isFinishing() && modify.isFinishing());
    }
}
