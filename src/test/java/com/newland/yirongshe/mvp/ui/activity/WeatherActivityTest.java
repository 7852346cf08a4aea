/*
 * Opens the weather screen for a city passed in the intent and waits until the seven-day list has
 * all its rows. It checks the request's city, the headline fields, the hourly list and the
 * life-index texts. Then it stops the server and pulls to refresh, so the failed request must show
 * an error toast.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The weather of the located city (Home's weather pill): today, hours, seven days and the life indexes; a failed request says so. */
public class WeatherActivityTest extends StandInTestBase {

    @Test
    public void showsTheCityForecast() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherActivity.class)
                .putExtra("city_name", "广州市").putExtra("city_data", "广东省,广州市");
        // city_name is what the request sends; city_data is shown as the location text unchanged.
        WeatherActivity weather = startScreen(WeatherActivity.class, intent);
        RecyclerView days = weather.findViewById(R.id.rcy_viewFutrue);
        // Both adapter count and child views must reach seven, so the rows are laid out before
        // they are read.
        idleUntil("forecast", () -> days.getAdapter().getItemCount() == 7 && days.getChildCount() == 7);
        assertEquals("广州市", server.last("/api/").param("city"));
        assertEquals("广东省,广州市", text(weather, R.id.tv_location_2));
        assertTrue(text(weather, R.id.tv_tem).endsWith("℃"));
        assertEquals(5, ((RecyclerView) weather.findViewById(R.id.rcy_view)).getAdapter().getItemCount());
        assertTrue(text(weather, R.id.tv_win).endsWith("级"));
        // The index texts are matched by fragments only, so the assertions hold whatever the exact
        // advice wording is.
        assertTrue(text(weather, R.id.tv_index_cy).startsWith("建议着"));
        assertTrue(text(weather, R.id.tv_index_zwx).contains("SPF"));
        assertTrue(text(weather, R.id.tv_index_kqwr).contains("外出") || text(weather, R.id.tv_index_kqwr).contains("户外"));

        // With the server stopped, the refresh request fails and the screen reports it.
        server.stop();
        ((SmartRefreshLayout) weather.findViewById(R.id.refreshLayout)).autoRefresh();
        idleUntil("error", () -> "获取天气失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(WeatherActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
