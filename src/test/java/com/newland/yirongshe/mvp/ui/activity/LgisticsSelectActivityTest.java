/*
 * Checks that the logistics company picker fetches the shop's companies once and serves later
 * opens from what it stored on the phone. Two screens are built from the same intent, and the
 * request count on PATH tells a network fetch from a cached load. A pull refresh forces a second
 * fetch. Typing in the search box then filters the list, and clicking the single match returns it
 * to the caller through the result intent.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.greendao.LgisticsEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The shop's logistics companies: fetched once and kept on the phone, searched by name, refreshed by a pull, picked. */
public class LgisticsSelectActivityTest extends StandInTestBase {

    private static final String PATH = "/seller/shops/logi-companies";

    @Test
    public void companiesAreCachedSearchedAndPicked() throws Exception {
        signIn(registerUser(7));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LgisticsSelectActivity.class);
        LgisticsSelectActivity first = Robolectric.buildActivity(LgisticsSelectActivity.class, intent).setup().get();
        RecyclerView firstList = first.findViewById(R.id.rcy_view);
        idleUntil("the companies", () -> firstList.getAdapter().getItemCount() > 3);
        int all = firstList.getAdapter().getItemCount();
        // One request so far: the first open fetched the list.
        assertEquals(1, server.received(PATH).size());
        first.finish();

        LgisticsSelectActivity again = Robolectric.buildActivity(LgisticsSelectActivity.class, intent).setup().get();
        RecyclerView list = again.findViewById(R.id.rcy_view);
        assertEquals(all, list.getAdapter().getItemCount());
        // Still one request, yet the same item count: the second screen filled its list without
        // asking the server.
        assertEquals(1, server.received(PATH).size());
        ((SmartRefreshLayout) again.findViewById(R.id.refreshLayout)).autoRefresh();
        idleUntil("the refresh", () -> server.received(PATH).size() == 2);
        // The refreshed list must hold the same count as before; if the refresh had added rows to
        // the old ones, this wait would never pass.
        idleUntil("the list again", () -> list.getAdapter().getItemCount() == all);

        ((EditText) again.findViewById(R.id.ed_search)).setText("圆通");
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView only creates child views after measure and layout; without them
        // getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("圆通速递", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals(LgisticsSelectActivity.RESULT_CODE, shadowOf(again).getResultCode());
        // The picked company arrives as a parcelled LgisticsEntity under RESULT_DATA, carrying the
        // id "3" and its name.
        LgisticsEntity picked = shadowOf(again).getResultIntent().getParcelableExtra(LgisticsSelectActivity.RESULT_DATA);
        assertEquals("3", picked.getLogiId());
        assertEquals("圆通速递", picked.getName());
    }
}
