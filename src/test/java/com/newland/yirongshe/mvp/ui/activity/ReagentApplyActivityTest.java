/*
 * Drives the reagent order screen against the test server, from reading the last used address to
 * asking for payment. The address row is written to the local database before the screen starts,
 * because the screen reads it when it opens. The test waits for the reagent list to be answered,
 * adds reagents through the picker dialog and raises one row's pack count. It then submits and
 * checks the saveOFReagent and getPayWay requests. add wraps the dialog steps, and the order of
 * these steps matters.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.greendao.OrderLocationEntity;
import com.newland.yirongshe.greendao.OrderLocationEntityDaoUtils;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Call;

/**
 * 检测试剂申请 (Authentication tab → 试剂申请): reagents picked from the list, their packs counted, priced with the
 * express fee, sent to the last used address; the order is saved and WeChat Pay asked, which is not installed here.
 */
public class ReagentApplyActivityTest extends TraceTestBase {

    /**
     * Opens the picker from rl_add, sets the NumberPicker to the given value and confirms with the
     * dialog's 确定 button. The value selects a reagent from the loaded list, so the list must be
     * loaded first.
     */
    private static void add(ReagentApplyActivity a, int reagent) {
        tap(a.findViewById(R.id.rl_add));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, NumberPicker.class, null).setValue(reagent);
        tap(shown(picker, "确定"));
    }

    @Test
    public void ordersReagentsForPayment() throws Exception {
        AppUserInfo user = signIn(registerUser(1));
        OrderLocationEntity last = new OrderLocationEntity();
        last.setUserid(user.getUserid());
        last.setName("李四");
        last.setPhone("13800002222");
        last.setDes("广州市天河区1号");
        last.setBack("1");
        new OrderLocationEntityDaoUtils(RuntimeEnvironment.getApplication()).insertOrderLocation(last);

        ReagentApplyActivity a = startScreen(ReagentApplyActivity.class, null);
        assertEquals("李四", text(a, R.id.tv_name));
        // Waits until the server has answered the list with status 200; settle then lets the app
        // process that answer.
        idleUntil("reagents", () -> server.last("/ynsApp/getReagentList") != null && server.last("/ynsApp/getReagentList").status == 200);
        settle(); // the list answered on the server is handled by the app too
        // Values 1, 0 and then 1 again are added. The third pick repeats the first, so it is
        // refused with the toast checked below and no third row appears.
        add(a, 1);
        add(a, 0);
        add(a, 1);
        assertEquals("你已添加该试剂", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = a.findViewById(R.id.rcy_view);
        assertEquals("甲醛快速检测试剂", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Each tap on bt_add raises this row's pack count by one. The saved order expects num 3
        // for this line, so the count starts at 1 and reaches 3 after the two taps.
        tap(rows.getChildAt(0).findViewById(R.id.bt_add));
        tap(rows.getChildAt(0).findViewById(R.id.bt_add));
        // The shown total is the same figure later sent as pay_money; the express fee is shown
        // separately in tv_expressPrice.
        assertEquals("102.0", a.tvPrice.getText().toString());
        assertEquals("12.0", text(a, R.id.tv_expressPrice));

        // The order id is read before paying because it must reappear unchanged in both the save
        // and the pay request.
        String orderId = text(a, R.id.tv_orderId);
        tap(a.findViewById(R.id.ll_go_pay));
        // The test waits for both conditions: a getPayWay request on the server, and
        // MApplication.wxPayFrom naming this screen as the source of the WeChat payment.
        idleUntil("pay asked", () -> server.last("/ynsApp/getPayWay") != null && "ReagentApplyActivity".equals(MApplication.wxPayFrom));
        Call saved = server.last("/ynsApp/saveOFReagent");
        assertEquals(orderId, saved.result("order_form_reagent_id"));
        assertEquals("102.0", saved.result("pay_money"));
        // The order lines travel as one JSON array string inside the list form field, so they are
        // parsed before they are checked.
        JsonArray lines = JsonParser.parseString(saved.result("list")).getAsJsonArray();
        assertEquals("3", lines.get(0).getAsJsonObject().get("num").getAsString());
        assertEquals("sj01", lines.get(1).getAsJsonObject().get("dictionaries_id").getAsString());
        assertEquals(orderId, server.last("/ynsApp/getPayWay").result("order_form_reagent_id"));
        // After submitting, the screen's list is expected to be cleared.
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
