/*
 * Creates a co-op's order of 荔枝 and posts a certificate picture for it, then opens the 益农认证 list
 * on its second tab and taps the single row. The started intent must carry the order's id. The
 * detail screen opened with that intent shows the product, type, state, category, size and time
 * label, plus one certificate image. Its copy button toasts and puts the shown order number on the
 * clipboard.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.newland.yirongshe.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** A tap on an order of the 益农认证 list shows the order in full, its certificate picture, and copies its number. */
public class OrderDetailActivityTest extends TraceTestBase {

    @Test
    public void showsTheTappedOrder() throws Exception {
        State.User user = coop(1);
        // newOrder returns the order's id, which links the certificate below and is checked in the
        // started intent.
        String id = newOrder(user, "2", "2", 10, "荔枝");
        Map<String, String> certificate = new HashMap<>();
        certificate.put("order_form_id", id);
        certificate.put("sample_picture", "http://oss.example/cert.jpg");
        // The posted sample picture is what makes the detail's image list hold exactly one item.
        post("/ynsApp/testSampleUpload", certificate);
        AttestationYNActivity list = startScreen(AttestationYNActivity.class, null);
        ((android.support.v4.view.ViewPager) list.findViewById(R.id.vp_view)).setCurrentItem(1);
        // The order appears on the second tab; rows waits until that tab's list holds one row.
        RecyclerView rows = list.fragmentList.get(1).getView().findViewById(R.id.recyclerView);
        rows(rows, 1);
        tap(rows.getChildAt(0));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(id, open.getStringExtra("order_id"));

        OrderDetailActivity a = startScreen(OrderDetailActivity.class, open);
        idleUntil("detail", () -> text(a, R.id.tv_order).length() > 0);
        assertEquals("荔枝", text(a, R.id.tv_selectProduct));
        assertEquals("益农认证", text(a, R.id.tv_ordertype));
        assertEquals("待绑定订单", text(a, R.id.tv_state));
        assertEquals("瓜果蔬菜", text(a, R.id.tv_ncp_type));
        assertEquals("中", text(a, R.id.tv_bq_type));
        assertEquals("采摘时间", text(a, R.id.tv_timeType));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rcy_img)).getAdapter().getItemCount());
        settle(); // the list's first tab (no orders) toasts 暂无记录 when answered: before the copy's toast
        tap(a.findViewById(R.id.tv_copy_order));
        assertEquals("订单号已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the text shown as the order number.
        assertEquals(text(a, R.id.tv_order), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
