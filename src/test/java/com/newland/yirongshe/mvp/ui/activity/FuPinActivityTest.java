/*
 * Drives the poverty-relief zone against a test server and first waits for its two news rows.
 * Tapping a news row, the left video block and the featured-products link must each start a screen
 * whose "url" extra is the expected page. The news "more" link opens the paged list. That list
 * must request page 1 and open its second row's page.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The poverty-relief zone: its news, featured products and more links; all its news paged (FuPinListActivity). */
public class FuPinActivityTest extends StandInTestBase {

    /**
     * Clicks post their activity starts, so queued main-looper work runs first; then the next
     * intent that the application recorded as started is taken.
     */
    private static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void readsPovertyReliefNews() throws Exception {
        FuPinActivity zone = startScreen(FuPinActivity.class, null);
        RecyclerView news = zone.findViewById(R.id.rcy_view);
        // Both counts are checked because the adapter can hold two items before the RecyclerView
        // has laid out the child views that are read and clicked below.
        idleUntil("zone", () -> news.getAdapter().getItemCount() == 2 && news.getChildCount() == 2);
        assertEquals("消费扶贫专区上线", ((TextView) news.getChildAt(0).findViewById(R.id.tv_title)).getText());
        news.getChildAt(0).performClick();
        assertEquals("http://www.agri-portal.example/poverty/52.html", next().getStringExtra("url"));
        zone.findViewById(R.id.cl_left).performClick();
        assertEquals("http://www.main-site.example/uploadFiles/video/fp1.mp4", next().getStringExtra("url"));
        zone.findViewById(R.id.tv_morejx).performClick();
        assertEquals("http://www.agri-portal.example/poverty/index.html", next().getStringExtra("url"));

        zone.findViewById(R.id.tv_morezx).performClick();
        FuPinListActivity all = startScreen(FuPinListActivity.class, next());
        RecyclerView list = all.findViewById(R.id.rcy_view);
        idleUntil("news", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // Only the most recent call to the paged endpoint is inspected, and the list screen's
        // first request must ask for page 1.
        assertEquals("1", server.last("/ynsApp/getPovertyNewslistPage").result("toGoPage"));
        list.getChildAt(1).performClick();
        assertEquals("http://www.agri-portal.example/poverty/51.html", next().getStringExtra("url"));
    }
}
