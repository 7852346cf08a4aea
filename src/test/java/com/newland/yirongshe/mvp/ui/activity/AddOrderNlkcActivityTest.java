/*
 * Checks 二合一溯源 orders for a co-op whose cooperation type is 2 and whose device id is set. On
 * opening, the form calls the provincial platform's SOAP detection-device service twice before it
 * allows an order. A refusal there shows a coded message, blocks submit and closes the screen.
 * Once the device is bound and the seal passes, the token cached on the user both signs the
 * product-form URL and allows the order to be placed.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;
import standin.Webservice;

/**
 * 二合一溯源 orders (a cooperation-2 co-op): the form first gets a token for the co-op's detection device from the
 * provincial platform's SOAP service and checks the enterprise's e-seal; only then does it take the order.
 * Its 新建 opens the platform's product form signed in with that token.
 */
public class AddOrderNlkcActivityTest extends TraceTestBase {

    /**
     * Always opens the form as order type "3".
     */
    private AddOrderNlkcActivity form() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddOrderNlkcActivity.class).putExtra("order_type", "3");
        return startScreen(AddOrderNlkcActivity.class, start);
    }

    /**
     * Opens a form, waits for the refusal dialog that shows `message`, checks that submit is
     * blocked, then confirms the dialog and expects the screen to finish.
     */
    private void refusedWith(String message) throws InterruptedException {
        AddOrderNlkcActivity a = form();
        idleUntil("refused", () -> ShadowDialog.getLatestDialog() != null
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null);
        tap(a.findViewById(R.id.tv_submit));
        assertEquals("省追溯平台企业验证未通过", ShadowToast.getTextOfLatestToast());
        tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void unboundDeviceOrUnusableSealIsRefused() throws Exception {
        signIn(coop(2).set("senddevId", "EQ-7"));
        // With no device bound to the co-op, verification stops with code 1006.
        refusedWith("账号未在省追溯平台绑定设备不能使用二合一类型订单\ncode:1006");
        // bindDevice returns the device's record; setting its seal to 1022 makes the seal check
        // fail.
        Webservice.bindDevice(server, "示范合作社", "EQ-7").addProperty("seal", "1022");
        refusedWith("电子章认证信息未审核通过，请进省追溯平台查看\ncode:1022");
        // Neither refused form sent an order.
        assertEquals(0, server.received("/ynsApp/saveOrderForm").size());
    }

    @Test
    public void verifiedEnterprisePlacesTheOrderAndOpensTheProductForm() throws Exception {
        State.User user = coop(2).set("senddevId", "EQ-7");
        signIn(user);
        Webservice.bindDevice(server, "示范合作社", "EQ-7");
        newProduct(user, "黄皮", "鸡心");
        AddOrderNlkcActivity a = form();
        // Two calls to the service, with the last one returning 200, mean both the token request
        // and the seal check have completed.
        idleUntil("verified", () -> server.received("/nytsy/CXFService/detectionDevice").size() == 2
                && server.last("/nytsy/CXFService/detectionDevice").status == 200);
        // Drains work posted from the verification responses before the token is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("https", server.last("/nytsy/CXFService/detectionDevice").url.scheme());
        // The token from the platform is kept on the cached user object under "user".
        String token = ((AppUserInfo) ACache.get().getAsObject("user")).getToken();
        assertNotNull(token);

        tap(a.findViewById(R.id.tv_xin));
        Intent products = shadowOf(a).getNextStartedActivity();
        AddNlkcProductActivity web = startScreen(AddNlkcProductActivity.class, products);
        WebView page = find(web.findViewById(R.id.ll_view), WebView.class, null);
        // The product form is the platform's page with the cached token in its query string.
        assertEquals("https://qsst.gdagri.gov.cn/nytsy/app/certificatePro.jsp?token=" + token, shadowOf(page).getLastLoadedUrl());

        ((TextView) a.findViewById(R.id.edt_name)).setText("张三");
        ((TextView) a.findViewById(R.id.edt_phone)).setText("13800001111");
        ((TextView) a.findViewById(R.id.edt_code)).setText("440101199001011234");
        ((TextView) a.findViewById(R.id.edt_label_num)).setText("30");
        ((TextView) a.findViewById(R.id.edt_product_farmer)).setText("张三");
        tap(productPicker(a, 1).getChildAt(0));
        tap(a.findViewById(R.id.tv_selectProduct_date));
        tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        locate(a);
        tap(a.findViewById(R.id.tv_submit));
        idleUntil("placed", () -> a.findViewById(R.id.cl_order_state).getVisibility() == View.VISIBLE);
        assertEquals("二合一溯源", text(a, R.id.tv_typename));
        assertEquals("3", server.last("/ynsApp/saveOrderForm").result("order_form_type"));
        assertEquals("1", server.last("/ynsApp/saveOrderForm").result("order_form_size"));
        assertEquals("黄皮", server.last("/ynsApp/saveOrderForm").result("ncpname"));
    }
}
