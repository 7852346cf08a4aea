/*
 * Exercises XiaoxiActivity's message list against the test server: the first page, a pull-up for
 * the next page, a keyword search, and opening one result in XiaoxiDetailsActivity. Each server
 * step is awaited on the request the server recorded. After that the main looper idles one more
 * second, so the list lays out rows before getChildAt reads them. The two helpers find a WebView
 * in a view tree and perform a pull-up gesture by touch events.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The system message centre: messages newest first, more on pulling up, a keyword search, one message opened. */
public class XiaoxiActivityTest extends StandInTestBase {

    @Test
    public void readsAndSearchesMessages() throws Exception {
        // Started with no intent extras, so the list loads with its default type and no keyword.
        XiaoxiActivity centre = startScreen(XiaoxiActivity.class, null);
        RecyclerView list = centre.findViewById(R.id.recycler_view);
        // The first page holds two messages, and its request records page "1" and type "11304".
        idleUntil("messages", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("1", server.last("/ynsApp/alert_list").result("toGoPage"));
        assertEquals("11304", server.last("/ynsApp/alert_list").result("type"));
        // The adapter count changes before rows are attached, so this extra second gives
        // getChildAt(0) a row to read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("信息员培训报名", ((TextView) list.getChildAt(0).findViewById(R.id.title_tv)).getText());

        pullUp(centre.findViewById(R.id.smartrefreshlayout));
        // Page "2" is requested, yet the count stays at 2 afterwards, so the next page added no
        // rows.
        idleUntil("next page", () -> "2".equals(server.last("/ynsApp/alert_list").result("toGoPage")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) centre.findViewById(R.id.searchEt)).setText("升级");
        // The search sends the typed keyword and narrows the list to the single matching message.
        centre.findViewById(R.id.serach).performClick();
        idleUntil("found", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("升级", server.last("/ynsApp/alert_list").result("keywords"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.getChildAt(0).performClick();
        // The details intent is read from the application's started-activity queue, not from
        // centre's.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        XiaoxiDetailsActivity details = startScreen(XiaoxiDetailsActivity.class, open);
        WebView web = webView(details.findViewById(R.id.ll_webView));
        // The body reaches the WebView through loadDataWithBaseURL, and its image src is an
        // absolute address.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("平台将于5月10日晚22时至24时进行系统升级"));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("src=\"http://www.main-site.example/gdyns/upload/notice/upgrade.png\""));
    }

    /**
     * Searches depth first in child order and returns the first WebView it finds; a view that is
     * not a ViewGroup ends the loop at once, and null comes back when the tree holds none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Drags the list up past the refresh layout's footer and lets go. */
    private static void pullUp(View refreshLayout) {
        // Press at y 400, nudge to 350, jump to -400 and release there, all at x 10 and 10 ms
        // apart. That is an 800 px drag upward, far enough to pass the footer.
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 350, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, -400, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, -400, 0));
    }
}
