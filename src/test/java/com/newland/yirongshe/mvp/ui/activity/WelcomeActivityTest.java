package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorrenia.seller.im.message.provider.CustomPrivateConversationProvider;
import com.lqm.android.library.commonutils.SPUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.MApplication;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: MApplication.onCreate runs to its end (the IM templates registered, the context set last), and the
 * launcher screen, started as Android starts it, asks for the privacy consent first.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void launcherAsksForPrivacyConsent() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MApplication);
        assertTrue(RongIM.getConversationProvider(Conversation.ConversationType.PRIVATE) instanceof CustomPrivateConversationProvider);
        assertNotNull(MApplication.getContext());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(WelcomeActivity.class, launch).setup();

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertEquals("用户协议与隐私政策", ((TextView) consent.findViewById(R.id.title)).getText().toString());
        consent.findViewById(R.id.positiveButton).performClick();
        assertEquals("1", SPUtils.getSharedStringData("show_privacy"));
        assertTrue(ShadowDialog.getLatestDialog() != consent && ShadowDialog.getLatestDialog().isShowing());
    }
}
