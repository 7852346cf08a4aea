package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newland.yirongshe.R;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/**
 * The order form: a new 益农认证 order (from 益农认证's +) goes on to its workbench; a testing order placed again
 * (再来一单, with the old order's id) is filled from it and goes on to the sample pictures.
 */
public class AddOrderActivityTest extends TraceTestBase {

    private AddOrderActivity form(String type, String orderId) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddOrderActivity.class).putExtra("order_type", type);
        return Robolectric.buildActivity(AddOrderActivity.class, orderId == null ? start : start.putExtra("order_id", orderId)).setup().get();
    }

    private static void type(AddOrderActivity a, int field, String text) {
        ((TextView) a.findViewById(field)).setText(text);
    }

    @Test
    public void certificationOrderGoesOnToItsWorkbench() throws Exception {
        State.User user = coop(1);
        newProduct(user, "荔枝", "妃子笑");
        AddOrderActivity a = form("2", null);
        type(a, R.id.edt_name, "张三");
        type(a, R.id.edt_phone, "1380000111");
        type(a, R.id.edt_code, "440101199001011234");
        type(a, R.id.edt_label_num, "100");
        type(a, R.id.edt_product_farmer, "张三");
        RecyclerView products = productPicker(a, 1);
        tap(products.getChildAt(0));
        assertEquals("妃子笑", text(a, R.id.edt_product_kind));
        tap(a.findViewById(R.id.tv_selectProduct_date));
        tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));

        tap(a.findViewById(R.id.tv_submit));
        assertEquals("验证失败", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_phone, "13800001111");
        tap(a.findViewById(R.id.tv_submit));
        assertEquals("请添加定位地址", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/ynsApp/saveOrderForm"));

        locate(a);
        tap(a.findViewById(R.id.tv_submit));
        idleUntil("saved", a::isFinishing);
        assertEquals(AddOrderActivity.ADD_ORDER_CODE_2, shadowOf(a).getResultCode());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AttestationActivity.class.getName(), next.getComponent().getClassName());
        JsonObject order = JsonParser.parseString(post("/ynsApp/getOrderFormDetail",
                Collections.singletonMap("order_form_id", next.getStringExtra("order_id")))).getAsJsonObject().getAsJsonObject("returnMap");
        assertEquals("荔枝", order.get("ncpname").getAsString());
        assertEquals("益农认证", order.get("oftName").getAsString());
        assertEquals("中", order.get("orderFormSizeTxt").getAsString());
        assertEquals("广东省广州市从化区荔枝园", order.get("address").getAsString());
        assertEquals("示范基地广州市天河区", order.get("orders_address").getAsString());
    }

    @Test
    public void testingOrderPlacedAgainGoesOnToSamplePictures() throws Exception {
        State.User user = coop(1);
        String old = newOrder(user, "1", "3", 50, "菜心");
        AddOrderActivity a = form("1", old);
        idleUntil("filled", () -> "菜心".equals(text(a, R.id.tv_selectProduct)));
        assertEquals("小", text(a, R.id.tv_bq_type));
        assertEquals("50", text(a, R.id.edt_label_num));
        type(a, R.id.edt_code, "440101199001011234");
        type(a, R.id.edt_product_farmer, "张三");
        locate(a);
        tap(a.findViewById(R.id.tv_submit));
        idleUntil("placed", () -> a.findViewById(R.id.cl_order_state).getVisibility() == View.VISIBLE);
        assertEquals("3", server.last("/ynsApp/saveOrderForm").result("order_form_size"));
        assertEquals("粤农优品检测认证", text(a, R.id.tv_typename));
        assertEquals("待检测", text(a, R.id.tv_order_state));
        assertEquals(View.GONE, a.findViewById(R.id.cl_content).getVisibility());

        tap(a.findViewById(R.id.tv_next));
        Intent pictures = shadowOf(a).getNextStartedActivity();
        assertEquals(AddOrderPicActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(AddOrderActivity.ADD_ORDER_CODE_1, shadowOf(a).getResultCode());
        String placed = pictures.getStringExtra("order_id");
        assertEquals(text(a, R.id.tv_order_num), JsonParser.parseString(post("/ynsApp/getOrderFormDetail",
                Collections.singletonMap("order_form_id", placed))).getAsJsonObject().getAsJsonObject("returnMap").get("order_num").getAsString());
    }
}
