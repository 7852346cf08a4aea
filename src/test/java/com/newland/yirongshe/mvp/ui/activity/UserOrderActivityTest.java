/*
 * Checks that a seller opening one buyer's order list sees only that buyer's orders, each with the
 * buttons its state allows. Three orders are seeded: two for this buyer and one for another buyer.
 * The first of the buyer's orders is shipped before the screen opens. The test then checks the
 * list request, the order of the rows, their status labels and buttons, and the screen each button
 * opens.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.State;

/** A seller sees the orders one buyer placed in the shop (from the buyer's page), each with the buttons its state allows. */
public class UserOrderActivityTest extends StandInTestBase {

    @Test
    public void sellerSeesOneBuyersOrders() throws Exception {
        State.User seller = registerUser(7);
        State.User buyer = registerUser(4);
        JsonObject shipped = mallOrder(seller, buyer, "红富士苹果", 1, true);
        // An order from a second buyer, which must not appear in this list.
        mallOrder(seller, registerUser(4), "大米", 1, true);
        JsonObject paid = mallOrder(seller, buyer, "脐橙", 2, true);
        signIn(seller);
        // Only the first order is shipped; the other stays unshipped, giving one row of each
        // state.
        ship(shipped, "1", "SF1");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserOrderActivity.class).putExtra("user_id", buyer.userid);
        UserOrderActivity activity = Robolectric.buildActivity(UserOrderActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcy_view);
        // Two rows: the other buyer's order is left out.
        idleUntil("the buyer's orders", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(buyer.userid, server.last("/seller/trade/orders").param("buyer_id"));
        list.measure(0, 0);
        // Lays the list out so both rows exist as child views; the 4000 height leaves room for two
        // rows.
        list.layout(0, 0, 1000, 4000);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // The order created last is listed first.
        assertEquals(paid.get("sn").getAsString(), ((TextView) first.findViewById(R.id.tv_orderId)).getText().toString());
        assertEquals("待发货", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        // The ship button shows only on an order still awaiting shipment (待发货) and is gone once
        // shipped.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_out).getVisibility());
        assertEquals("已发货", ((TextView) second.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.ll_out).getVisibility());

        // Each button starts its screen with the order's sn in the order_sn extra.
        second.findViewById(R.id.ll_logistics).performClick();
        Intent track = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogisticsDesActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(shipped.get("sn").getAsString(), track.getStringExtra("order_sn"));
        first.findViewById(R.id.ll_out).performClick();
        Intent ship = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendGoodsActivity.class.getName(), ship.getComponent().getClassName());
        assertEquals(paid.get("sn").getAsString(), ship.getStringExtra("order_sn"));
    }
}
