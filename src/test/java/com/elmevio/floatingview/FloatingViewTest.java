/*
 * Checks that the floating button reports the tapped icon's id on a tap and reports nothing when
 * the touch moves by 200 px. The singleton FloatingView is attached to a plain activity, gets a
 * view, and has a listener that stores the id in a field. After the checks the view is removed and
 * detached, and the test confirms it has no parent left.
 */
package com.elmevio.floatingview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The floating back/share button of the news pages reports which icon was tapped, not dragged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatingViewTest {

    /**
     * Zero means nothing has been reported; it is reset before the drag check.
     */
    private int reported;

    @Test
    public void aTapReportsTheIconAndADragDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatingView.get().attach(activity);
        // The view only exists after add, so getView is called after this.
        FloatingView.get().add(1);
        EnFloatingView view = FloatingView.get().getView();
        view.setOnEnFloatingListener(new EnFloatingView.OnEnFloatingListener() {
            @Override
            public void onEnFloatingListener(int id) {
                reported = id;
            }
        });
        // Runs the posted work that puts the view on screen before any touch is sent.
        ShadowLooper.idleMainLooper();
        View back = view.findViewById(R.id.iv_backnews);

        // Down, move and up all at (10, 10), which counts as a tap.
        touch(back, 0);
        assertEquals(R.id.iv_backnews, reported);

        reported = 0;
        // The move and up go to (210, 210), a drag of 200 px on each axis, so no id should be
        // reported.
        touch(back, 200);
        assertEquals(0, reported);

        FloatingView.get().remove();
        FloatingView.get().detach(activity);
        assertNull(view.getParent());
    }

    private static void touch(View v, float moveBy) {
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp, so only the movement, not the timing, tells a tap
        // from a drag.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10 + moveBy, 10 + moveBy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10 + moveBy, 10 + moveBy, 0));
    }
}
