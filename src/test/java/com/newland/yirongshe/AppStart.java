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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way Android starts its launcher, against the stand-in servers, follows the screens it opens
 * and prints what is showing (README: start command). Not part of the test suite (surefire's default name pattern
 * skips it): {@code mvn -B test -Dtest=AppStart}, or {@code -Dstart.role=N} to start as a returning user of role N
 * (privacy accepted, storage allowed, signed in).
 */
public class AppStart extends StandInTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String role = System.getProperty("start.role");
        if (role != null) {
            SPUtils.setSharedStringData("show_privacy", "1");
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            signIn(registerUser(Integer.parseInt(role)));
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        long quiet = 0;
        while (intent != null || System.currentTimeMillis() < quiet) {
            if (intent != null) {
                ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
                screen = Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
                System.out.println("AppStart: opened " + target.activityInfo.name);
                quiet = System.currentTimeMillis() + 3000;
            }
            shadowOf(Looper.getMainLooper()).idle();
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
