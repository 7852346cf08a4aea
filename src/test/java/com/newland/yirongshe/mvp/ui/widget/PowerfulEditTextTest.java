/*
 * Checks the "get code" button drawn inside PowerfulEditText by tapping near its right edge and
 * counting CodeListener calls. The field is measured and laid out at 600×100 so the tap
 * coordinates fall on the button. A tap is ignored until setCodePhoneEnable(true). After setSend,
 * a tap inside the countdown is ignored too. Once the main looper has run 61 seconds ahead, a tap
 * reaches the listener again.
 */
package com.newland.yirongshe.mvp.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;

import com.newland.yirongshe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The "get code" button of login, registration, password reset and WeChat binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PowerfulEditTextTest {

    /**
     * Counts listener calls; JUnit makes a new instance for the test, so it starts at 0.
     */
    private int clicks;

    @Test
    public void codeButtonAsksOnlyForAValidPhoneAndNotAgainWithinTheCountdown() {
        PowerfulEditText field = new PowerfulEditText(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        field.setCodeListener(new PowerfulEditText.CodeListener() {
            @Override
            public void onClick() {
                clicks++;
            }
        });
        // Without measure and layout the width is 0 and the tap's x of width − 5 would be
        // negative.
        field.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        field.layout(0, 0, 600, 100);

        tapCodeButton(field);
        assertEquals(0, clicks);

        field.setCodePhoneEnable(true);
        tapCodeButton(field);
        assertEquals(1, clicks);

        field.setSend();
        tapCodeButton(field);
        assertEquals(1, clicks);

        // Advances the main looper's clock 61 seconds, running every countdown step posted in that
        // time.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        tapCodeButton(field);
        assertEquals(2, clicks);
    }

    /**
     * Sends a DOWN and UP pair at the same instant at x = width − 5, y = 50 (mid-height, e.g. 595,
     * 50), and recycles each event after dispatch.
     */
    private static void tapCodeButton(View field) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, field.getWidth() - 5, 50, 0);
            field.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
