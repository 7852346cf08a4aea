/*
 * Follows one mall order on the seller's logistics detail screen, from shipment to delivery. A
 * buyer with a full address orders from the seller, and the seller ships it with courier id "1"
 * and a tracking number. The screen, opened by the order's sn, asks the seller express endpoint
 * with both values. A second screen opened after the order is received shows one more timeline row
 * and the signed-for status. Rows are read after a forced layout, and the first row holds the
 * joined address.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.SellerTrade;
import standin.State;

/** A seller tracks a shipped order: the courier's state and its timeline, headed by the delivery address. */
public class LogisticsDesActivityTest extends StandInTestBase {

    @Test
    public void sellerTracksAShipment() throws Exception {
        State.User seller = registerUser(7);
        // The buyer's name and address parts reappear later: the address joined in the first row,
        // the name in the signed-for entry.
        State.User buyer = registerUser(4).set("realName", "赵六").set("province", "福建省").set("city", "福州市")
                .set("district", "鼓楼区").set("address", "五一路1号");
        JsonObject order = mallOrder(seller, buyer, "红富士苹果", 1, true);
        signIn(seller);
        ship(order, "1", "SF778899");

        LogisticsDesActivity shipped = open(order);
        RecyclerView list = shipped.findViewById(R.id.rcy_view);
        // Two rows while in transit: the address row and the pickup event.
        idleUntil("the timeline", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("已揽收", ((TextView) shipped.findViewById(R.id.tv_shipStatusTxt)).getText().toString());
        // The courier id and tracking number given to ship are sent as the id and num parameters.
        assertEquals("1", server.last("/seller/express").param("id"));
        assertEquals("SF778899", server.last("/seller/express").param("num"));

        SellerTrade.receive(order);
        // A new screen is built for the same order so that it loads the received state.
        LogisticsDesActivity received = open(order);
        RecyclerView timeline = received.findViewById(R.id.rcy_view);
        idleUntil("the timeline", () -> timeline.getAdapter().getItemCount() == 3);
        assertEquals("已签收", ((TextView) received.findViewById(R.id.tv_shipStatusTxt)).getText().toString());
        // Child views only exist after measure and layout, and row reads them by position.
        timeline.measure(0, 0);
        timeline.layout(0, 0, 1000, 2000);
        // The address is province, city, district and street joined with no separators.
        assertEquals("福建省福州市鼓楼区五一路1号", row(timeline, 0));
        assertEquals("快件已签收，签收人：赵六", row(timeline, 1));
        // Events run newest first, so the pickup event is the last row.
        assertEquals("【顺丰速运】快件已揽收，运单号 SF778899", row(timeline, 2));
    }

    /**
     * The screen gets the order only through the "order_sn" string extra.
     */
    private static LogisticsDesActivity open(JsonObject order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsDesActivity.class)
                .putExtra("order_sn", order.get("sn").getAsString());
        return Robolectric.buildActivity(LogisticsDesActivity.class, intent).setup().get();
    }

    private static String row(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_des)).getText().toString();
    }
}
