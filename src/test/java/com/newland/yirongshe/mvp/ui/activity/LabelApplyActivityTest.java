/*
 * Orders traceability labels and checks which label types are offered. The first test stores a
 * delivery address locally, sets a count, and checks price, freight and total. It shows that
 * paying without an address is refused, picks the address on the location screen and passes the
 * result back by hand. It then checks the saved order and the payment request that follows. The
 * second test opens the screen twice after coop(2) and expects three types in the picker on each
 * visit.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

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
 * 溯源标签申请 (Authentication tab → 标签申请): labels of a type and size, their price and the freight, a delivery
 * address picked on 选择地址; the order is saved and WeChat Pay asked, which is not installed here.
 */
public class LabelApplyActivityTest extends TraceTestBase {

    @Test
    public void ordersLabelsForPayment() throws Exception {
        AppUserInfo user = signIn(registerUser(1));
        OrderLocationEntity saved = new OrderLocationEntity();
        saved.setUserid(user.getUserid());
        saved.setName("李四");
        saved.setPhone("13800002222");
        saved.setDes("广州市天河区1号");
        // The address is written to the local database before the screen starts, so the location
        // screen can list it as its first row.
        new OrderLocationEntityDaoUtils(RuntimeEnvironment.getApplication()).insertOrderLocation(saved);

        LabelApplyActivity a = startScreen(LabelApplyActivity.class, null);
        idleUntil("prices", () -> "粤农优品".equals(text(a, R.id.tv_bq_type)));
        assertEquals("大", text(a, R.id.tv_bq_specs));
        ((TextView) a.findViewById(R.id.ed_count)).setText("1999");
        tap(a.findViewById(R.id.bt_add));
        // For 2000 labels the screen shows a 300.0 label fee and 14.0 freight, and the total below
        // is 300.0 + 14.0 = 314.0.
        assertEquals("标签费:300.0,", text(a, R.id.tv_bqprice));
        assertEquals("运费:14.0", text(a, R.id.tv_freight));
        assertEquals("314.0", text(a, R.id.tv_price));
        tap(a.findViewById(R.id.ll_go_pay));
        assertEquals("请填写完整收货地址电话信息", ShadowToast.getTextOfLatestToast());

        tap(a.findViewById(R.id.rl_location));
        Intent pick = shadowOf(a).getNextStartedActivity();
        TraceabilityLocationActivity places = startScreen(TraceabilityLocationActivity.class, pick);
        tap(((android.support.v7.widget.RecyclerView) places.findViewById(R.id.rcy_view)).getChildAt(0).findViewById(R.id.ll_select));
        // The location screen's result code and intent are handed back to the label screen by
        // hand, as the framework would do on return.
        shadowOf(a).receiveResult(pick, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("李四", text(a, R.id.tv_name));

        // The order id is shown before paying and must be reused as the saved order's id and in
        // the payment request.
        String orderId = text(a, R.id.tv_orderId);
        tap(a.findViewById(R.id.ll_go_pay));
        // Waits for both the payment-method request and the application-wide flag that names this
        // screen as where payment started.
        idleUntil("pay asked", () -> server.last("/ynsApp/getPayWay") != null && "LabelApplyActivity".equals(MApplication.wxPayFrom));
        Call saved2 = server.last("/ynsApp/saveOFbiaoqian");
        assertEquals(orderId, saved2.result("order_form_biaoqian_id"));
        assertEquals("2000", saved2.result("num"));
        // The default size shown was 大, and the saved order carries it as bq_size 1.
        assertEquals("1", saved2.result("bq_size"));
        assertEquals("广州市天河区1号", saved2.result("address"));
        assertEquals(orderId, server.last("/ynsApp/getPayWay").result("order_form_biaoqian_id"));
        assertEquals("下单成功!请支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoInOneLabelsAreOfferedOnceToCooperation2() throws Exception {
        coop(2);
        for (int visit = 0; visit < 2; visit++) {
            LabelApplyActivity a = startScreen(LabelApplyActivity.class, null);
            idleUntil("prices", () -> "二合一溯源".equals(text(a, R.id.tv_bq_type)));
            tap(a.findViewById(R.id.rl_bq_type));
            NumberPicker types = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null);
            // The type picker must show three choices on both visits.
            assertEquals(3, types.getDisplayedValues().length);
        }
    }
}
