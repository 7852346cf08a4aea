/*
 * Checks that a co-op's shop sales for the month appear as a bar chart on the third page of the
 * person centre. A buyer first makes a paid mall order of 2 items. The chart should show 25 in the
 * first kind's bar and 0 in the next two. The sum query must carry the co-op's phone as "mobile".
 */
package com.newland.yirongshe.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.ui.activity.PersonCentralActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.State;

/** A co-op with a shop looks at its shop's sales of this month by kind (the statistics centre's third tab). */
public class ShopStatisticsFragmentTest extends StandInTestBase {

    @Test
    public void coopSeesShopSalesByKind() throws Exception {
        State.User coop = registerUser(1);
        // This paid order is the only sale, so only the first bar is non-zero.
        mallOrder(coop, registerUser(4), "红富士苹果", 2, true);
        signIn(coop);
        PersonCentralActivity activity = Robolectric.buildActivity(PersonCentralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonCentralActivity.class)).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_view)).setCurrentItem(2);
        BarChart chart = activity.findViewById(R.id.mBarChart);
        // The chart has no data until the sales answer has been applied.
        idleUntil("the sales", () -> chart.getData() != null);
        // The sales sum is requested by the co-op's phone number, not by a user id.
        assertEquals(coop.phone, server.last("/admin/trade/orders/OrderSumMoney").param("mobile"));
        IBarDataSet sales = chart.getData().getDataSetByIndex(0);
        assertEquals(25f, sales.getEntryForIndex(0).getY(), 0.001f);
        assertEquals(0f, sales.getEntryForIndex(1).getY(), 0.001f);
        assertEquals(0f, sales.getEntryForIndex(2).getY(), 0.001f);
    }
}
