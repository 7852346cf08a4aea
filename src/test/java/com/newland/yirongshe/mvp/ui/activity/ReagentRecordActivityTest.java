/*
 * Checks the reagent record screen on two orders created directly on the test server. One order is
 * only saved; the other is also paid through getPayWay and confirmed paid with Supplies.paid. On
 * the record screen, the test switches status tabs with statusTab. Paying the unpaid order again
 * must send its id and lines to getPayWay. Refunding the paid order must call applyRefund and move
 * that order to tab 4.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.MApplication;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.State;
import standin.Supplies;

/** 试剂申请记录 (ReagentApply's 申请记录): an unpaid reagent order is paid again, a paid one refunded. */
public class ReagentRecordActivityTest extends TraceTestBase {

    /**
     * Posts the order the way the app would, so the record screen finds it on the server. The id
     * takes System.nanoTime so that the two orders of one test never share an id.
     */
    private String reagentOrder(State.User user, boolean paid) throws Exception {
        Map<String, String> order = new HashMap<>();
        String id = "SJ-" + System.nanoTime();
        order.put("ynsxxb_id", user.userid);
        order.put("order_form_reagent_id", id);
        order.put("name", "李四");
        order.put("phone", "13800002222");
        order.put("address", "广州市天河区1号");
        order.put("pay_money", "132.0");
        // This one line, with num 2 and specification 50, is what the pay-again request must
        // repeat.
        order.put("list", "[{\"dictionaries_id\":\"sj01\",\"num\":\"2\",\"specification\":50}]");
        post("/ynsApp/saveOFReagent", order);
        // The same map is reused, so the pay request carries the saved order's id and fields plus
        // type and pay_type.
        if (paid) {
            order.put("type", "2");
            order.put("pay_type", "2");
            post("/ynsApp/getPayWay", order);
            assertTrue(Supplies.paid(server, id));
        }
        return id;
    }

    @Test
    public void paysAndRefundsReagentOrders() throws Exception {
        State.User user = coop(1);
        String unpaid = reagentOrder(user, false);
        String paid = reagentOrder(user, true);
        ReagentRecordActivity a = startScreen(ReagentRecordActivity.class, null);

        RecyclerView toPay = statusTab(a, 1, 1);
        assertEquals("去付款", ((TextView) toPay.getChildAt(0).findViewById(R.id.tv_pay)).getText().toString());
        // Pressing 去付款 on the unpaid order starts payment again; wxPayFrom naming this screen
        // marks the pay request as made from here.
        tap(toPay.getChildAt(0).findViewById(R.id.tv_pay));
        idleUntil("pay asked", () -> "ReagentRecordActivity".equals(MApplication.wxPayFrom));
        assertEquals(unpaid, server.last("/ynsApp/getPayWay").result("order_form_reagent_id"));
        JsonObject line = JsonParser.parseString(server.last("/ynsApp/getPayWay").result("list")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(50, line.get("specification").getAsInt());
        assertEquals("2", line.get("num").getAsString());

        RecyclerView toShip = statusTab(a, 2, 1);
        tap(toShip.getChildAt(0).findViewById(R.id.tv_pay));
        // Tapping the row's button opens a confirmation dialog, and 确定 sends the refund request.
        tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The tab is read again after the refund, so the refund request has been made before the
        // server's last applyRefund call is checked.
        statusTab(a, 2, 0);
        assertEquals(paid, server.last("/ynsApp/applyRefund").result("order_form_reagent_id"));
        assertEquals(1, statusTab(a, 4, 1).getAdapter().getItemCount());
    }
}
