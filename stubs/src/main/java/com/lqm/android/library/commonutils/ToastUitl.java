// Stand-in for the lqm common library's ToastUitl: short and long toasts from any thread.
package com.lqm.android.library.commonutils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lqm.android.library.baseapp.BaseApplication;

public class ToastUitl {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence message, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getAppContext(), message, duration).show();
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApplication.getAppContext(), message, duration).show();
            }
        });
    }
}
