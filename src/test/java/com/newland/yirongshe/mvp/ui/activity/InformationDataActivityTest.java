/*
 * Opens the statistics screen and waits for its bar chart data. It then checks the year sent to
 * the server, the three station counts and the chart's two entries. Tapping the A class opens the
 * directory, which must request type 1. A search action resends the query with keywords and
 * narrows the list to one row. Tapping that row starts the station page with the row's qy_id.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Service-point statistics (Home's 信息生产资料 more): the counts of A/B stations and operation centres and the poor
 * villages' stations by city; a class opens its searchable directory (InformationClubActivity), a station its page.
 */
public class InformationDataActivityTest extends StandInTestBase {

    @Test
    public void statisticsLeadToTheDirectory() throws Exception {
        InformationDataActivity data = startScreen(InformationDataActivity.class, null);
        HorizontalBarChart bars = data.findViewById(R.id.bar_chart);
        // Non-null chart data is the signal that the statistics reply has been applied, so the
        // counts can be read after this.
        idleUntil("statistics", () -> bars.getData() != null);
        assertEquals("2019", server.last("/ynsApp/getYnsStatistics").result("year"));
        assertEquals("2", text(data.findViewById(R.id.tv_numA)));
        assertEquals("1", text(data.findViewById(R.id.tv_numB)));
        assertEquals("1", text(data.findViewById(R.id.tv_numC)));
        assertEquals(2, bars.getData().getEntryCount());

        data.findViewById(R.id.ll_ayns).performClick();
        // The click posts its start, so the looper is drained before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        InformationClubActivity club = startScreen(InformationClubActivity.class, open);
        RecyclerView list = club.findViewById(R.id.rcy_view);
        idleUntil("A stations", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("1", server.last("/ynsApp/getYnsByLnsTypelistPage").result("lns_type"));

        EditText search = club.findViewById(R.id.ed_search);
        search.setText("东莞");
        // Calling onEditorAction with the search action runs the same handler as the keyboard's
        // search key, with no real keyboard needed.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Checks both sides: the latest request carried the keyword, and both the adapter count
        // and the laid-out rows dropped to one.
        idleUntil("found", () -> "东莞".equals(server.last("/ynsApp/getYnsByLnsTypelistPage").result("keywords"))
                && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("东莞市横沥镇", text(list.getChildAt(0).findViewById(R.id.tv_location)));
        list.getChildAt(0).performClick();
        Intent station = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(XuanchuanActivity.class.getName(), station.getComponent().getClassName());
        assertEquals("304", station.getStringExtra("qy_id"));
    }

    /**
     * Converts the CharSequence to a String so that assertEquals can compare it with string
     * literals.
     */
    private static String text(TextView view) {
        return view.getText().toString();
    }
}
