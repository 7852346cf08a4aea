/*
 * Drives an 益农认证 order's workbench through its states: pending certification, pending binding and
 * then bound, plus a label-count change and a cancel. Each step waits for the state text the
 * server's answer sets. The start and end labels are scanned from the labels the co-op bought, and
 * the count between them is what gets bound. After a cancel, every action is stopped on the screen
 * with a toast and does not reach the server.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/**
 * An 益农认证 order's workbench (opened by AddOrderActivity or the order list with order_id): the certificate
 * picture, then the scanned start and end labels bound to the order from the co-op's bought labels.
 */
public class AttestationActivityTest extends TraceTestBase {

    @Test
    public void certifiesAndBindsBoughtLabels() throws Exception {
        State.User user = coop(1);
        // Gives the co-op bought labels, which the scanned codes must come from.
        labelOrder(user, "2", "2", 100, "20.00", true);
        String id = newOrder(user, "2", "2", 10, "荔枝");
        AttestationActivity a = workbench(id);
        idleUntil("order", () -> "待认证订单".equals(text(a, R.id.tv_state)));

        RecyclerView pictures = a.findViewById(R.id.rcy_img);
        tap(pictures.getChildAt(0).findViewById(R.id.iv_add));
        // Calls the album's result callback with one certificate picture.
        AlbumActivity.sResult.onAction(new java.util.ArrayList<>(Collections.singletonList(picture("cert.jpg"))));
        tap(a.findViewById(R.id.tv_goUppic));
        // The upload asks for confirmation first; once confirmed, the order moves on to pending
        // binding.
        tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        idleUntil("certified", () -> "待绑定订单".equals(text(a, R.id.tv_state)));

        // The scanned code is turned into a label serial; this one shows as RZ_Z-00100001.
        scan(a, R.id.tv_startCode, "4400021900000001");
        idleUntil("start", () -> text(a, R.id.tv_startCode).length() > 0);
        scan(a, R.id.tv_endCode, "4400021900000010");
        idleUntil("end", () -> text(a, R.id.tv_codeCount).length() > 0);
        assertEquals("RZ_Z-00100001", text(a, R.id.tv_startCode));
        // Serials 00100001 through 00100010 inclusive give 10 - 1 + 1 = 10 labels.
        assertEquals("10", text(a, R.id.tv_codeCount));
        tap(a.findViewById(R.id.tv_submit));
        idleUntil("bound", () -> "已绑定无商品码订单".equals(text(a, R.id.tv_state)));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10", text(a, R.id.tv_bindingCount));
        // The end serial is sent as the serial, not as the scanned digits.
        assertEquals("RZ_Z-00100010", server.last("/ynsApp/orderBindingUploadNew").result("serial_number_end"));
    }

    @Test
    public void labelCountChangesUntilCancelled() throws Exception {
        String id = newOrder(coop(1), "2", "2", 10, "荔枝");
        AttestationActivity a = workbench(id);
        idleUntil("order", () -> "待认证订单".equals(text(a, R.id.tv_state)));
        ((TextView) a.findViewById(R.id.ed_num)).setText("20");
        tap(a.findViewById(R.id.tv_changebq));
        idleUntil("changed", () -> "20".equals(text(a, R.id.tv_beleftCount)));
        // The new count goes to the server as zsmNum, and the remaining-label count shows it.
        assertEquals("20", server.last("/ynsApp/updateZsmNum").result("zsmNum"));

        tap(a.findViewById(R.id.tv_cancel));
        tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        idleUntil("cancelled", () -> "取消订单".equals(text(a, R.id.tv_state)));
        assertEquals(View.GONE, a.findViewById(R.id.tv_cancel).getVisibility());
        // A cancelled order's count field is disabled.
        assertTrue(!a.findViewById(R.id.ed_num).isEnabled());
        tap(a.findViewById(R.id.tv_submit));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.tv_changebq));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Only the change made before cancelling reached the server; the later change stopped at
        // the cancelled-order toast.
        assertEquals(1, server.received("/ynsApp/updateZsmNum").size());
    }
}
