/*
 * Covers the distributor's share screen and the list of orders that reached the shop through that
 * distributor. The first test waits for the QR image and reads back the link encoded in it. The
 * second test seeds an order whose provider is the distributor's phone before signing in, then
 * waits for it to show up in the list.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.State;

/** Distribution: the distributor's own QR code (the shop page naming him), and the orders buyers placed through it. */
public class ShareDistributionActivityTest extends StandInTestBase {

    @Test
    public void distributionCodeIsShown() throws Exception {
        State.User user = registerUser(1);
        signIn(user);
        ShareDistributionActivity share = Robolectric.buildActivity(ShareDistributionActivity.class).setup().get();
        ImageView code = share.findViewById(R.id.iv_shopCode);
        // The code is drawn after the screen opens, so the test waits for a drawable before
        // decoding it.
        idleUntil("the distribution code", () -> code.getDrawable() != null);
        assertEquals(server.state.shopOf(user).name, ((TextView) share.findViewById(R.id.tv_shopName)).getText().toString());
        // The link ends with the distributor's phone as the provider parameter, which ties buyers'
        // orders to him.
        assertEquals(true, qrText(code).endsWith("?provider=" + user.phone));
    }

    @Test
    public void ordersBroughtByTheDistributorAreListed() throws Exception {
        State.User user = registerUser(1);
        JsonObject item = new JsonObject();
        item.addProperty("name", "荔枝 5斤装");
        item.addProperty("purchase_price", 59.9);
        item.addProperty("num", 2);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject order = new JsonObject();
        order.addProperty("provider", user.phone);
        order.addProperty("member_name", "买家小陈");
        order.addProperty("order_status", "PAID_OFF");
        order.addProperty("create_time", System.currentTimeMillis() / 1000);
        order.addProperty("goods_num", 2);
        order.addProperty("goods_price", 119.8);
        order.addProperty("order_price", 119.8);
        order.add("order_sku_list", items);
        // Seeded before sign-in so the list finds the order on its first load.
        server.state.table("seller_orders").add(order);
        signIn(user);

        DistributionListActivity list = Robolectric.buildActivity(DistributionListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcy_view);
        idleUntil("the distribution orders", () -> rowWith(rows, "买家小陈") != null);
        View row = rowWith(rows, "买家小陈");
        assertEquals("荔枝 5斤装", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // 119.8 is both goods_price and order_price (2 × 59.9), so this does not show which field
        // the row displays.
        assertEquals("119.8", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(user.phone, server.last("/providers/providers").param("phone"));
    }
}
