/*
 * Exercises LoginActivity's ways other than password sign-in: its title switches between register,
 * login and reset modes, SMS codes are taken from the server's state, and the WeChat and guest
 * entries are tried. The open helper keeps the built screen in the login field, which view, text
 * and type read, so each test must call open first. Outcomes are judged by the latest toast, the
 * users the server holds, the next started activity and the user object ACache keeps under "user".
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** The login screen's other ways: register with an SMS code, sign in with an SMS code, reset the password, WeChat, guest. */
public class LoginActivityTest extends StandInTestBase {

    /**
     * Set by open and used by every view helper below.
     */
    private LoginActivity login;

    private LoginActivity open() {
        login = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        return login;
    }

    private View view(int id) {
        return login.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** Types the phone, asks for a code and types the code the stand-in sent. */
    private void phoneAndCode(String phone) throws Exception {
        type(R.id.edt_username, phone);
        // Clearing old messages means lastSms can only become non-null from this request, so the
        // wait cannot pass on a stale code.
        server.state.sms.clear();
        tapCodeButton(view(R.id.edt_phone_code));
        idleUntil("SMS code", () -> server.state.lastSms(phone) != null);
        settle(); // its answer's toast comes before the next step's
        type(R.id.edt_phone_code, server.state.lastSms(phone));
    }

    @Test
    public void newUserRegistersThenSignsInWithSmsCode() throws Exception {
        String phone = "13912345678";
        open();
        click(view(R.id.tv_register));
        assertEquals("欢迎注册粤益农", text(R.id.title));
        phoneAndCode(phone);
        type(R.id.edt_set_password, "secret1");
        // Phone, code and password make the action button enabled, but registration is still
        // refused while the agreement box is unchecked.
        assertTrue(view(R.id.tv_action).isEnabled());
        click(view(R.id.tv_action));
        assertEquals("请先勾选同意用户协议与隐私保护声明", ShadowToast.getTextOfLatestToast());
        ((CheckBox) view(R.id.cb_checkBox)).setChecked(true);
        click(view(R.id.tv_action));
        idleUntil("registered", () -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        // After registering, the screen switches itself to login mode, as its title shows.
        assertEquals("欢迎登录粤益农", text(R.id.title));
        // The server's record for this phone now holds the typed password.
        assertEquals("secret1", server.state.user(phone).password);

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60)); // the code button's countdown
        click(view(R.id.tv_login_type));
        // The toggle now offers the password way back, so the screen is in SMS-code login mode.
        assertEquals("使用密码登录", text(R.id.tv_login_type));
        phoneAndCode(phone);
        assertTrue(view(R.id.tv_action).isEnabled());
        click(view(R.id.tv_action));
        // Sign-in answers asynchronously, so the test waits until a launch is queued before taking
        // it.
        idleUntil("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A successful sign-in caches the user under "user" with the phone that was used.
        assertEquals(phone, ((AppUserInfo) ACache.get().getAsObject("user")).getPhone());
    }

    @Test
    public void userResetsForgottenPassword() throws Exception {
        State.User user = registerUser(4);
        open();
        click(view(R.id.tv_forget_password));
        assertEquals("找回密码", text(R.id.title));
        phoneAndCode(user.phone);
        type(R.id.edt_set_password, "newpass1");
        click(view(R.id.tv_action));
        idleUntil("reset", () -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The user object returned by registerUser shows the new password once the reset succeeds.
        assertEquals("newpass1", user.password);
        assertEquals("欢迎登录粤益农", text(R.id.title));
    }

    /** WeChat is not installed here: its sign-in fails quietly and the user stays; browsing as a guest opens the main screen. */
    @Test
    public void weChatSignInFailsQuietlyAndGuestBrowses() throws Exception {
        open();
        click(view(R.id.ll_wechat));
        // Idling the main looper runs any work the WeChat click posted before checking that
        // nothing happened.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(login.isFinishing());
        // The failed WeChat sign-in sent no request to the server.
        assertTrue(server.received().isEmpty());

        click(view(R.id.tv_bytheway));
        // Guest browsing starts the main screen and finishes the login screen at once, with no
        // server wait.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
