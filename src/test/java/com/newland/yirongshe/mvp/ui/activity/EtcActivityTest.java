/*
 * Signs a user in, opens EtcActivity and checks three things. The QR image must carry a portal
 * link with the user's id. A long press must offer a dialog whose 保存 writes one picture to the
 * public Pictures folder. The rule text must open WebViewActivity on the ETC rule page.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** The ETC application QR code of the user: shown, saved to the gallery on a long press, and the rules page. */
public class EtcActivityTest extends StandInTestBase {

    @Test
    public void etcCodeIsShownSavedAndRulesOpen() throws Exception {
        State.User user = registerUser(2);
        signIn(user);
        EtcActivity etc = Robolectric.buildActivity(EtcActivity.class).setup().get();
        assertEquals("http://www.portal.example/h5/#/etc?userID=" + user.userid, qrText(etc.findViewById(R.id.iv_qr_code)));

        etc.findViewById(R.id.rl_content).performLongClick();
        // The long press only posts the dialog, so the main looper is idled to show it before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) etc.getSupportFragmentManager().findFragmentByTag("circleDialog")).getDialog().getWindow().getDecorView();
        ArrayList<View> save = new ArrayList<>();
        // findViewsWithText matches any text containing 保存, ignoring case, so the filter below
        // keeps only the exact label.
        dialog.findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        save.stream().filter(v -> "保存".equals(((TextView) v).getText().toString())).findFirst().get().performClick();
        idleUntil("the picture saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The save is counted by the files in Pictures: exactly one once the toast appears.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);

        etc.findViewById(R.id.tv_rule).performClick();
        Intent rules = shadowOf(etc).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("http://www.portal.example/uploadFiles/integrationRule/etcRule.html", rules.getExtras().getString("url"));
    }
}
