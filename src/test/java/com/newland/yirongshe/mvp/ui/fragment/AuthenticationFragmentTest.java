/*
 * Checks which entries of MainActivity's 认证 tab start a screen for a coop(2) account and which are
 * refused for a plain registered user. tap(main, id) taps an entry and returns the next started
 * intent, or null when nothing started. Each MainActivity's queue is cleared right after start, so
 * only the taps' starts are counted.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.ui.activity.AttestationYNActivity;
import com.newland.yirongshe.mvp.ui.activity.AttestationYNYPActivity;
import com.newland.yirongshe.mvp.ui.activity.LabelApplyActivity;
import com.newland.yirongshe.mvp.ui.activity.MainActivity;
import com.newland.yirongshe.mvp.ui.activity.ReagentApplyActivity;
import com.newland.yirongshe.mvp.ui.activity.TraceTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The 认证 tab of the main screen opens the certification, label and reagent screens for the roles allowed them. */
public class AuthenticationFragmentTest extends TraceTestBase {

    /**
     * get rather than peek removes the intent, so each call sees only the start caused by its own
     * tap.
     */
    private static Intent tap(Activity main, int entry) {
        tap(main.findViewById(entry));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void entriesOpenByRole() throws Exception {
        coop(2);
        MainActivity main = startScreen(MainActivity.class, null);
        shadowOf(main).clearNextStartedActivities();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_nlkc).getVisibility());
        assertEquals(AttestationYNActivity.class.getName(), tap(main, R.id.ll_ynrz).getComponent().getClassName());
        // The ll_ynyprz entry and rl_nlkc both pass order_type, "1" and "3" respectively, to tell
        // their uses apart.
        Intent yp = tap(main, R.id.ll_ynyprz);
        assertEquals(AttestationYNYPActivity.class.getName(), yp.getComponent().getClassName());
        assertEquals("1", yp.getStringExtra("order_type"));
        assertEquals("3", tap(main, R.id.rl_nlkc).getStringExtra("order_type"));
        assertEquals(LabelApplyActivity.class.getName(), tap(main, R.id.ll_bqsq).getComponent().getClassName());
        assertEquals(ReagentApplyActivity.class.getName(), tap(main, R.id.ll_sjsq).getComponent().getClassName());

        // A second account in the same test: the rl_nlkc entry is hidden, and ll_ynrz and ll_bqsq
        // start nothing, the first with a permissions toast.
        signIn(registerUser(2));
        MainActivity farmer = startScreen(MainActivity.class, null);
        shadowOf(farmer).clearNextStartedActivities();
        assertEquals(View.GONE, farmer.findViewById(R.id.rl_nlkc).getVisibility());
        assertNull(tap(farmer, R.id.ll_ynrz));
        assertEquals("未开放账号权限", ShadowToast.getTextOfLatestToast());
        assertNull(tap(farmer, R.id.ll_bqsq));
    }
}
