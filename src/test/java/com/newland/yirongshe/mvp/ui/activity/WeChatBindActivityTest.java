/*
 * Covers binding a phone after a first WeChat sign-in, the screen opening with the profile as
 * LoginActivity passes it. The test requests an SMS code for the phone and first submits a wrong
 * code, which must be refused without leaving the screen. Then it submits the code the server
 * recorded. That must open the main screen, link the WeChat ids to the user and leave the
 * signed-in user in the cache.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** After a first WeChat sign-in (the profile LoginActivity hands on), the user binds a phone with an SMS code and is signed in. */
public class WeChatBindActivityTest extends StandInTestBase {

    @Test
    public void bindsPhoneAndSignsInWithWeChat() throws Exception {
        HashMap<String, String> profile = new HashMap<>();
        profile.put("unionid", "union-1");
        profile.put("openid", "open-1");
        profile.put("name", "微信用户");
        profile.put("iconurl", "http://img.example/face.png");
        Bundle extras = new Bundle();
        // The profile travels as a Serializable HashMap under "data", with the openid repeated
        // under "openId".
        extras.putSerializable("data", profile);
        extras.putString("openId", "open-1");
        WeChatBindActivity screen = Robolectric.buildActivity(WeChatBindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeChatBindActivity.class).putExtras(extras)).setup().get();
        String phone = "13912345678";
        ((TextView) screen.findViewById(R.id.edt_username)).setText(phone);
        tapCodeButton(screen.findViewById(R.id.edt_phone_code));
        idleUntil("SMS code", () -> server.state.lastSms(phone) != null);
        settle(); // the code's answer (its toast) comes before the refusal
        // The code request is made with type "1" for this binding flow.
        assertEquals("1", server.last("/ynsApp/sendVerificationCode").result("type"));

        ((TextView) screen.findViewById(R.id.edt_phone_code)).setText("000000");
        click(screen.findViewById(R.id.tv_action));
        idleUntil("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the user on this screen: no screen is started.
        assertNull(shadowOf(screen).peekNextStartedActivity());

        ((TextView) screen.findViewById(R.id.edt_phone_code)).setText(server.state.lastSms(phone));
        click(screen.findViewById(R.id.tv_action));
        idleUntil("main screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Binding stores the WeChat unionid on the user with this phone.
        assertEquals("union-1", server.state.user(phone).unionId);
        assertEquals("open-1", server.last("/ynsApp/weChatLoginBinding").result("openId"));
        // The signed-in user is cached under "user", and its phone is the one just bound.
        assertEquals(phone, ((AppUserInfo) ACache.get().getAsObject("user")).getPhone());
    }
}
