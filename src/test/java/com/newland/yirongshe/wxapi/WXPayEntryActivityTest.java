package com.newland.yirongshe.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.mvp.ui.activity.AttestationActivity;
import com.newland.yirongshe.mvp.ui.activity.TraceTestBase;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.State;
import standin.Supplies;

/**
 * WeChat's answer to a payment reaches the screen that asked for it as a broadcast. Binding labels the co-op has
 * not bought asks for the label fee: WeChat is not installed, so nothing is paid through the app; once WeChat's
 * notice tells the server the fee was paid and WeChat answers the app, the workbench binds with the payment.
 */
public class WXPayEntryActivityTest extends TraceTestBase {

    @Test
    public void paidLabelFeeLetsTheBindingThrough() throws Exception {
        State.User user = coop(1);
        String id = newOrder(user, "2", "3", 10, "荔枝");
        Map<String, String> certificate = new HashMap<>();
        certificate.put("order_form_id", id);
        certificate.put("sample_picture", "http://oss.example/cert.jpg");
        post("/ynsApp/testSampleUpload", certificate);
        AttestationActivity a = workbench(id);
        idleUntil("order", () -> "待绑定订单".equals(text(a, R.id.tv_state)));
        scan(a, R.id.tv_startCode, "4400021900100001");
        idleUntil("start", () -> text(a, R.id.tv_startCode).length() > 0);
        scan(a, R.id.tv_endCode, "4400021900100010");
        idleUntil("end", () -> text(a, R.id.tv_codeCount).length() > 0);
        tap(a.findViewById(R.id.tv_submit));
        idleUntil("fee asked", () -> ShadowDialog.getLatestDialog() != null && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "可用标签不足，本次绑定需支付标签费0.80元，是否支付？") != null);
        tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("AttestationActivity", MApplication.wxPayFrom);
        assertEquals(1, server.received("/ynsApp/orderBindingUploadNew").size());
        assertEquals("待绑定订单", text(a, R.id.tv_state));

        assertTrue(Supplies.paid(server, id));
        WXPayEntryActivity entry = startScreen(WXPayEntryActivity.class, null);
        entry.onResp(new BaseResp() {
            @Override
            public int getType() {
                return 5;
            }
        });
        idleUntil("bound", () -> "已绑定无商品码订单".equals(text(a, R.id.tv_state)));
        assertEquals(id, server.last("/ynsApp/orderBindingUploadNew").result("logNo"));
        assertTrue(entry.isFinishing());
    }
}
