/*
 * Each view gets its own listener with its own last-click time, so the shared action runs at most
 * once per INTERVAL ms per view, and a click on one view never blocks a click on another.
 */
package com.newland.yirongshe.app.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listeners that ignore a second click on the same view within a second.
 */
public class RxView {
    private static final long INTERVAL = 1000;

    public interface Action1<T> {
        void onClick(T t);
    }

    public static void setOnClickListeners(final Action1<View> action, View... views) {
        for (View view : views) {
            view.setOnClickListener(new View.OnClickListener() {
                // Starting at -INTERVAL lets the first click pass even right after boot, e.g. now
                // = 500: 500 - (-1000) = 1500, which is at least 1000.
                private long last = -INTERVAL;

                @Override
                public void onClick(View v) {
                    long now = SystemClock.elapsedRealtime();
                    // A dropped click does not update last, so the one-second window is counted
                    // from the last accepted click.
                    if (now - last >= INTERVAL) {
                        last = now;
                        action.onClick(v);
                    }
                }
            });
        }
    }
}
