package com.newland.yirongshe;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lqm.android.library.commonutils.SPUtils;
import com.newland.yirongshe.mvp.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way Android starts its launcher, against the stand-in servers, follows the screens it opens
 * and prints what is showing (README: start command). Not part of the test suite (surefire's default name pattern
 * skips it): {@code mvn -B test -Dtest=AppStart} starts as a guest (first start: accepts the privacy consent and the
 * storage notice as the user would), {@code -Dstart.role=N} as a returning user of role N (privacy accepted, signed
 * in). Either way the user allows the permissions the app asks for (storage, location).
 */
public class AppStart extends StandInTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String role = System.getProperty("start.role");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (role != null) {
            SPUtils.setSharedStringData("show_privacy", "1");
            signIn(registerUser(Integer.parseInt(role)));
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        long quiet = 0;
        while (intent != null || System.currentTimeMillis() < quiet) {
            ResolveInfo target = intent == null ? null : app.getPackageManager().resolveActivity(intent, 0);
            if (intent != null && target == null) {
                System.out.println("AppStart: asked the system: " + intent.getAction());
            } else if (intent != null) {
                screen = Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
                System.out.println("AppStart: opened " + target.activityInfo.name);
                quiet = System.currentTimeMillis() + 3000;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (screen instanceof WelcomeActivity && dialog != null && dialog.isShowing() && dialog.findViewById(R.id.positiveButton) != null) {
                System.out.println("AppStart: pressed " + ((TextView) dialog.findViewById(R.id.positiveButton)).getText());
                dialog.findViewById(R.id.positiveButton).performClick();
                quiet = System.currentTimeMillis() + 3000;
            }
            Thread.sleep(20);
            intent = shadowOf(app).getNextStartedActivity();
        }
        StringBuilder shown = new StringBuilder();
        texts(screen.getWindow().getDecorView(), shown);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            shown.append(" | dialog:");
            texts(dialog.getWindow().getDecorView(), shown);
        }
        System.out.println("AppStart: showing " + screen.getClass().getName() + ":" + shown);
        System.out.println("AppStart: the stand-in served " + server.received());
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
