/*
 * Checks where each entry of the public-service hub leads. Each entry is clicked and the next
 * activity start is read back. The experts entry is tried twice: signed out, it starts nothing and
 * shows a toast; after sign-in, on a newly started screen, it opens the experts screen. The other
 * entries are checked only while signed out.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The public-service hub (Home's 公益服务 more): experts only when signed in, Q&A, the 12316 hotline, news. */
public class PublicWelfareActivityTest extends StandInTestBase {

    private PublicWelfareActivity hub;

    /**
     * Clicks the view, then drains the main looper so work posted by the click runs before the
     * result is read. getNextStartedActivity removes the intent it returns, so each tap sees only
     * its own start, and null when the click started nothing.
     */
    private Intent tap(int id) {
        hub.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirServices() throws Exception {
        hub = startScreen(PublicWelfareActivity.class, null);
        assertEquals(null, tap(R.id.rl_zxwy));
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(FarmQuizActivity.class.getName(), tap(R.id.rl_nywd).getComponent().getClassName());
        assertEquals(XinwenActivity.class.getName(), tap(R.id.rl_ynzx).getComponent().getClassName());
        Intent dial = tap(R.id.rl_rx);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12316", dial.getDataString());

        signIn(registerUser(2));
        // A new hub is started after signing in, so the expert entry is tapped on a screen created
        // for the signed-in user.
        hub = startScreen(PublicWelfareActivity.class, null);
        assertEquals(ExpertActivity.class.getName(), tap(R.id.rl_zxwy).getComponent().getClassName());
    }
}
