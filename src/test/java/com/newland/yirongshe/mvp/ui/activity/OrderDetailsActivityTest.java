package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.shadows.ShadowActivity;

import standin.SellerTrade;
import standin.State;

/** A seller opens one order from its tab: state, receiver, goods, money and the latest tracking line; then acts on it. */
public class OrderDetailsActivityTest extends StandInTestBase {

    @Test
    public void sellerViewsAReceivedOrder() throws Exception {
        State.User seller = registerUser(7);
        State.User buyer = registerUser(4).set("realName", "赵六").set("province", "福建省").set("city", "福州市")
                .set("district", "鼓楼区").set("address", "五一路1号");
        JsonObject order = mallOrder(seller, buyer, "红富士苹果", 3, true);
        signIn(seller);
        ship(order, "2", "ZT100");
        SellerTrade.receive(order);
        OrderDetailsActivity details = open(order, "COMPLETE");
        TextView status = details.findViewById(R.id.tv_order_status);
        idleUntil("the order", () -> status.getText().length() > 0);
        assertEquals("已收货", status.getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.ll_out).getVisibility());
        assertEquals("福建省福州市鼓楼区五一路1号", text(details, R.id.tv_location));
        RecyclerView items = details.findViewById(R.id.rcy_view);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        assertEquals("红富士苹果", ((TextView) items.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("中通快递", text(details, R.id.tv_logistics_name));
        assertEquals("ZT100", text(details, R.id.tv_logistics_num));
        idleUntil("the tracking", () -> details.findViewById(R.id.rl_logisticsDes).getVisibility() == View.VISIBLE);
        assertEquals("快件已签收，签收人：赵六", text(details, R.id.tv_logisticsDes));
        assertEquals("ZT100", server.last("/seller/express").param("num"));

        ShadowActivity shadow = shadowOf(details);
        details.findViewById(R.id.rl_logisticsDes).performClick();
        assertEquals(LogisticsDesActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        details.findViewById(R.id.ll_remarks).performClick();
        Intent remark = shadow.getNextStartedActivity();
        assertEquals(OrderRemarkActivity.class.getName(), remark.getComponent().getClassName());
        assertEquals(order.get("sn").getAsString(), remark.getStringExtra("order_sn"));
        details.findViewById(R.id.ll_callPhone).performClick();
        assertEquals(buyer.userid, shadow.getNextStartedActivity().getData().getQueryParameter("targetId"));
    }

    @Test
    public void shipButtonFollowsTheOrder() throws Exception {
        State.User seller = registerUser(7);
        State.User buyer = registerUser(4);
        JsonObject paid = mallOrder(seller, buyer, "脐橙", 1, true);
        JsonObject refunding = mallOrder(seller, buyer, "大米", 1, true);
        SellerTrade.applyRefund(server.state, refunding, "不要了");
        signIn(seller);

        OrderDetailsActivity asked = open(refunding, null);
        TextView status = asked.findViewById(R.id.tv_order_status);
        idleUntil("the refund", () -> status.getText().length() > 0);
        assertEquals("申请中", status.getText().toString());
        assertEquals(View.GONE, asked.findViewById(R.id.ll_out).getVisibility());
        assertEquals(View.GONE, asked.findViewById(R.id.ll_logisticsNum).getVisibility());

        OrderDetailsActivity toShip = open(paid, "WAIT_SHIP");
        TextView shipStatus = toShip.findViewById(R.id.tv_order_status);
        idleUntil("the order", () -> shipStatus.getText().length() > 0);
        assertEquals("待发货", shipStatus.getText().toString());
        toShip.findViewById(R.id.ll_out).performClick();
        ShadowActivity.IntentForResult ship = shadowOf(toShip).getNextStartedActivityForResult();
        assertEquals(SendGoodsActivity.class.getName(), ship.intent.getComponent().getClassName());
        shadowOf(toShip).receiveResult(ship.intent, SendGoodsActivity.RESULT_CODE, null);
        assertTrue(toShip.isFinishing());
        assertEquals(SendGoodsActivity.RESULT_CODE, shadowOf(toShip).getResultCode());
    }

    private static OrderDetailsActivity open(JsonObject order, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("order_sn", order.get("sn").getAsString()).putExtra("order_type", type);
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    }

    private static String text(OrderDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
