/*
 * Covers the shipping screen for a paid mall order seeded by mallOrder. One test ships it with a
 * scanned number and a chosen company; the other first files a refund request on the order and
 * checks that shipping is refused. The confirm button checks the company before the tracking
 * number. The company is picked in LgisticsSelectActivity, and its result is handed back with
 * receiveResult.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.SellerTrade;
import standin.State;

/** A seller ships a paid order: a logistics company, the tracking number scanned (typed into the scanner), confirm. */
public class SendGoodsActivityTest extends StandInTestBase {

    @Test
    public void sellerShipsAnOrderWithScannedNumber() throws Exception {
        State.User seller = registerUser(7);
        State.User buyer = registerUser(4).set("realName", "赵六").set("province", "福建省").set("city", "福州市")
                .set("district", "鼓楼区").set("address", "五一路1号");
        JsonObject order = mallOrder(seller, buyer, "红富士苹果", 3, true);
        signIn(seller);
        // Storage and camera permissions are granted so the screen can start the scanner on its
        // own.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        String sn = order.get("sn").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendGoodsActivity.class)
                .putExtra("order_sn", sn).putExtra("open_camera", "kuaidian");
        SendGoodsActivity send = Robolectric.buildActivity(SendGoodsActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(send);
        TextView name = send.findViewById(R.id.tv_name);
        // The order details load asynchronously, and the buyer's name is the first field to wait
        // for.
        idleUntil("the order", () -> name.getText().length() > 0);
        assertEquals("赵六", name.getText().toString());
        // The address is shown as province, city, district and street joined with no separators.
        assertEquals("福建省福州市鼓楼区五一路1号", ((TextView) send.findViewById(R.id.tv_location)).getText().toString());
        assertEquals(sn, ((TextView) send.findViewById(R.id.tv_order_sn)).getText().toString());

        // Peeks without consuming, so the next call can still take the same scanner intent.
        idleUntil("the scanner", () -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        // Child 1 of the capture form is the text field and child 2 the confirm button.
        ViewGroup root = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(1)).setText("SF1234567890");
        root.getChildAt(2).performClick();
        shadow.receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("SF1234567890", ((EditText) send.findViewById(R.id.ed_courierNum)).getText().toString());

        // With a number but no company, the company check refuses the press.
        send.findViewById(R.id.btn_out).performClick();
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());

        send.findViewById(R.id.rl_logiName).performClick();
        ShadowActivity.IntentForResult select = shadow.getNextStartedActivityForResult();
        assertEquals(LgisticsSelectActivity.class.getName(), select.intent.getComponent().getClassName());
        LgisticsSelectActivity companies = Robolectric.buildActivity(LgisticsSelectActivity.class, select.intent).setup().get();
        RecyclerView list = companies.findViewById(R.id.rcy_view);
        idleUntil("the companies", () -> list.getAdapter().getItemCount() > 1);
        // The RecyclerView gets no real layout here, so it is measured and laid out by hand to
        // create the row views before a click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Row 1 is the company whose name the assertions expect on the shipping screen and on the
        // server row.
        list.getChildAt(1).performClick();
        shadow.receiveResult(select.intent, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        assertEquals("中通快递", ((TextView) send.findViewById(R.id.tv_logiName)).getText().toString());

        // Each confirm press after the first is preceded by a one-second idle of the main looper's
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        send.findViewById(R.id.btn_out).performClick();
        idleUntil("the shipment", () -> send.isFinishing());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(SendGoodsActivity.RESULT_CODE, shadow.getResultCode());
        // After shipping, the server row holds status SHIPPED, the scanned ship_no and the chosen
        // company's name.
        JsonObject held = server.state.table("seller_orders").get(0);
        assertEquals("SHIPPED", held.get("order_status").getAsString());
        assertEquals("SF1234567890", held.get("ship_no").getAsString());
        assertEquals("中通快递", held.get("logi_name").getAsString());
    }

    @Test
    public void refusedShipmentIsShown() throws Exception {
        State.User seller = registerUser(7);
        JsonObject order = mallOrder(seller, registerUser(4), "脐橙", 1, true);
        // A pending refund request on the order makes the shipment fail.
        SellerTrade.applyRefund(server.state, order, "拍错了");
        signIn(seller);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendGoodsActivity.class)
                .putExtra("order_sn", order.get("sn").getAsString());
        SendGoodsActivity send = Robolectric.buildActivity(SendGoodsActivity.class, intent).setup().get();
        // With neither company nor number set, the company toast comes first, which shows the
        // order of the checks.
        send.findViewById(R.id.btn_out).performClick();
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        send.findViewById(R.id.rl_logiName).performClick();
        ShadowActivity.IntentForResult select = shadowOf(send).getNextStartedActivityForResult();
        LgisticsSelectActivity companies = Robolectric.buildActivity(LgisticsSelectActivity.class, select.intent).setup().get();
        RecyclerView list = companies.findViewById(R.id.rcy_view);
        idleUntil("the companies", () -> list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.getChildAt(0).performClick();
        shadowOf(send).receiveResult(select.intent, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        send.findViewById(R.id.btn_out).performClick();
        assertEquals("请添加物流单号", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.ed_courierNum)).setText("YT001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        send.findViewById(R.id.btn_out).performClick();
        // The refusal arrives as a toast after the request. The screen stays open and the order
        // keeps its PAID_OFF status.
        idleUntil("the refusal", () -> "订单正在申请售后，不能发货".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, send.isFinishing());
        assertEquals("PAID_OFF", order.get("order_status").getAsString());
    }
}
