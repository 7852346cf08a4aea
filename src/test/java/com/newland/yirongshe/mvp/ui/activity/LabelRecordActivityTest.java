/*
 * Drives the label order record screen through three orders at different stages, all created for
 * one user: an unpaid one, a paid one and a shipped one with a tracking number. Each action is
 * checked through the request it sends, read back with server.last, and through the clipboard and
 * started activities, read via Robolectric shadows. The return step needs its dialog screen built
 * by hand from the intent the record screen fired, and its result handed back, before the tabs are
 * read again.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.MApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.State;
import standin.Supplies;

/**
 * 标签申请记录 (LabelApply's 申请记录): label orders under status tabs; an unpaid one is paid (WeChat asked), a
 * paid one refunded, a shipped one's tracking number copied and the labels sent back (ReturnGoodsDialogActivity, then
 * the tab reloads).
 */
public class LabelRecordActivityTest extends TraceTestBase {

    /**
     * Reads a row's TextView by id as a string; a non-TextView id would throw ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void paysRefundsAndReturnsLabelOrders() throws Exception {
        State.User user = coop(1);
        String unpaid = labelOrder(user, "1", "2", 100, "20.00", false);
        String paid = labelOrder(user, "1", "1", 100, "25.00", true);
        String shipped = labelOrder(user, "2", "3", 100, "18.00", true);
        // Marks the third order shipped with a tracking number, which the shipped tab displays and
        // the copy button copies.
        Supplies.shipped(server, shipped, "SF1234567");

        LabelRecordActivity a = startScreen(LabelRecordActivity.class, null);
        View row = statusTab(a, 1, 1).getChildAt(0);
        assertEquals("去付款", text(row, R.id.tv_pay));
        tap(row.findViewById(R.id.tv_pay));
        // Paying only counts as started once the app records this screen as the origin of the
        // pending payment.
        idleUntil("pay asked", () -> "LabelRecordActivity".equals(MApplication.wxPayFrom));
        assertEquals(unpaid, server.last("/ynsApp/getPayWay").result("order_form_biaoqian_id"));

        row = statusTab(a, 2, 1).getChildAt(0);
        tap(row.findViewById(R.id.tv_pay));
        // The refund asks for confirmation first; the dialog's 确定 button, found in its decor view,
        // sends it.
        tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The last argument is 1 wherever a row is read and 0 here, after the paid order was
        // refunded out of this tab.
        statusTab(a, 2, 0);
        assertEquals(paid, server.last("/ynsApp/applyRefund").result("order_form_biaoqian_id"));

        RecyclerView sent = statusTab(a, 3, 1);
        assertEquals("SF1234567", text(sent.getChildAt(0), R.id.tv_wuliu));
        tap(sent.getChildAt(0).findViewById(R.id.tv_copy));
        assertEquals("SF1234567", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        tap(sent.getChildAt(0).findViewById(R.id.tv_pay));
        // The intent the return button fired is taken so the returned-goods screen can be built
        // from it.
        Intent back = shadowOf(a).getNextStartedActivity();
        ReturnGoodsDialogActivity dialog = startScreen(ReturnGoodsDialogActivity.class, back);
        ((TextView) dialog.findViewById(R.id.ed_num)).setText("YT7654321");
        tap(dialog.findViewById(R.id.tv_done));
        idleUntil("returned", dialog::isFinishing);
        // The return goes through the same applyRefund endpoint, carrying the typed number as
        // sr_tn_id.
        assertEquals("YT7654321", server.last("/ynsApp/applyRefund").result("sr_tn_id"));
        // Passes the dialog's result code back to the record screen, which then reloads its tab.
        shadowOf(a).receiveResult(back, shadowOf(dialog).getResultCode(), null);
        statusTab(a, 3, 0);
        // After the return, the shipped order shows up in tab 6 under its order id.
        assertEquals(shipped, text(statusTab(a, 6, 1).getChildAt(0), R.id.tv_orderid));
    }
}
