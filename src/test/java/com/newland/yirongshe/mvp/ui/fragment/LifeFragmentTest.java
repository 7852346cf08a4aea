/*
 * Seeds four goods rows sharing the user's latitude, then feeds MainActivity a location fix and
 * switches to the Life tab. The market list is expected to keep only goods on sale that lie within
 * their own showRange, ordered nearest first. Since every row shares the fix's latitude, distance
 * depends on the longitude gap alone. The test then opens the nearest item's detail screen and
 * starts a call from it.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.ui.activity.LifeProducDetailActivity;
import com.newland.yirongshe.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The Life tab: the local market's goods on sale within their display range of the user, nearest first, and one in detail. */
public class LifeFragmentTest extends StandInTestBase {

    /**
     * Only name, longitude, display range and status differ between rows; latitude 23.1 equals the
     * fix's.
     */
    private void goods(String name, double longitude, String range, String status) {
        JsonObject g = new JsonObject();
        // nextId gives each row its own goods_id.
        g.addProperty("goods_id", String.valueOf(server.state.nextId()));
        g.addProperty("userId", "1");
        g.addProperty("ynsname", "东岗益农社");
        g.addProperty("status", status);
        g.addProperty("goodsname", name);
        g.addProperty("specification", "5斤/箱");
        g.addProperty("price", "38");
        g.addProperty("phone", "13711110301");
        g.addProperty("description", "当天现摘");
        g.addProperty("location", "广东省广州市");
        g.addProperty("showRange", range);
        g.addProperty("pics", "");
        g.addProperty("longItude", String.valueOf(longitude));
        g.addProperty("latItude", "23.1");
        g.addProperty("ecommercetypeId", "2");
        g.addProperty("typename", "水果");
        server.state.table("goods").add(g);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    @Test
    public void nearbyGoodsNearestFirstAndInDetail() throws Exception {
        // Worked distances from the fix at 113.30: the two listed rows are 0.01° and 0.15° away,
        // about 1.02 km and 15.4 km, each within its range of 5 and 20.
        goods("远处的荔枝", 113.45, "20", "1");
        goods("近处的荔枝", 113.31, "5", "1");
        // At 0.30°, about 30.7 km, this row lies beyond its range of 20 and is expected to be
        // dropped.
        goods("太远的荔枝", 113.60, "20", "1");
        // This row is the closest of all, but its status "0" keeps it out of the list.
        goods("下架的荔枝", 113.30, "5", "0");
        signIn(registerUser(4));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AMapLocation here = new AMapLocation("gps");
        here.setLongitude(113.30);
        here.setLatitude(23.1);
        here.setProvince("广东省");
        here.setCity("广州市");
        // The fix is fed straight in before the tab opens, so the market request already has
        // coordinates.
        main.onLocationChanged(here);
        click(main.findViewById(R.id.rb_life));

        RecyclerView list = main.findViewById(R.id.recyclerview);
        idleUntil("the market", () -> list.getLayoutManager().findViewByPosition(1) != null);
        assertEquals("近处的荔枝", text(list, 0, R.id.tv_goodsname));
        // The 0.01° gap at latitude 23.1 works out to about 1.024 km, shown to two decimals with
        // the kilometre unit.
        assertEquals("1.02公里", text(list, 0, R.id.tv_distance));
        assertEquals("远处的荔枝", text(list, 1, R.id.tv_goodsname));
        // The adapter's data, not its view count, proves exactly two goods were kept.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // String.valueOf(113.30) is "113.3", which the request is expected to send as the
        // longitude.
        assertEquals("113.3", server.last("/ynsApp/invokMethod.do").result("longitude"));

        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The captured intent is used to build the detail screen by hand, since Robolectric does
        // not launch it.
        LifeProducDetailActivity detail = Robolectric.buildActivity(LifeProducDetailActivity.class, open).setup().get();
        assertEquals("近处的荔枝", ((TextView) detail.findViewById(R.id.tv_product_title)).getText().toString());
        assertEquals("￥38", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("水果", ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());
        detail.findViewById(R.id.tv_call_action).performClick();
        // Tapping call starts an intent whose data is a tel: URI with the goods' phone number.
        assertEquals("tel:13711110301", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
