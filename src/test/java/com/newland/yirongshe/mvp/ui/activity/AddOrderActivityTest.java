/*
 * Fills the order form and checks both paths after submitting. A new certification order finishes
 * the form and opens its workbench. A reordered testing order loads the old order's fields, places
 * the order in place and then moves on to the sample pictures. A third test picks the product's
 * place through SearchLocationCPActivity, feeding it a location fix by hand. Results are checked
 * against what the server recorded and against its order-detail endpoint.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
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
 * (再来一单, with the old order's id) is filled from it and goes on to the sample pictures; the product's place is
 * found on the map (SearchLocationCPActivity, the AMap search SDK against the stand-in's map search).
 */
public class AddOrderActivityTest extends TraceTestBase {

    /**
     * Builds a form with the given order type; the order_id extra is added only when `orderId` is
     * non-null, and its presence is what makes the form load an old order to place again.
     */
    private AddOrderActivity form(String type, String orderId) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddOrderActivity.class).putExtra("order_type", type);
        return Robolectric.buildActivity(AddOrderActivity.class, orderId == null ? start : start.putExtra("order_id", orderId)).setup().get();
    }

    private static void type(Activity a, int field, String text) {
        ((TextView) a.findViewById(field)).setText(text);
    }

    @Test
    public void certificationOrderGoesOnToItsWorkbench() throws Exception {
        State.User user = coop(1);
        newProduct(user, "荔枝", "妃子笑");
        AddOrderActivity a = form("2", null);
        type(a, R.id.edt_name, "张三");
        // Ten digits, so phone validation fails later at submit; the phone is corrected before the
        // next submit.
        type(a, R.id.edt_phone, "1380000111");
        type(a, R.id.edt_code, "440101199001011234");
        type(a, R.id.edt_label_num, "100");
        type(a, R.id.edt_product_farmer, "张三");
        RecyclerView products = productPicker(a, 1);
        tap(products.getChildAt(0));
        assertEquals("妃子笑", text(a, R.id.edt_product_kind));
        tap(a.findViewById(R.id.tv_selectProduct_date));
        // Confirms the date dialog, so the product date takes the dialog's default.
        tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));

        tap(a.findViewById(R.id.tv_submit));
        assertEquals("验证失败", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_phone, "13800001111");
        tap(a.findViewById(R.id.tv_submit));
        assertEquals("请添加定位地址", ShadowToast.getTextOfLatestToast());
        // Neither failed submit reached the server.
        assertNull(server.last("/ynsApp/saveOrderForm"));

        // The address check is the last one before the order is sent, so it has to pass before the
        // save can happen.
        locate(a);
        tap(a.findViewById(R.id.tv_submit));
        idleUntil("saved", a::isFinishing);
        // A certification order ends with ADD_ORDER_CODE_2 and hands its new id to the workbench
        // it opens.
        assertEquals(AddOrderActivity.ADD_ORDER_CODE_2, shadowOf(a).getResultCode());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AttestationActivity.class.getName(), next.getComponent().getClassName());
        // Reads the saved order back through the server's detail endpoint, using the id passed to
        // the workbench.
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
        // The old order is a testing order of size "3" for the product; its fields should reappear
        // in the form.
        String old = newOrder(user, "1", "3", 50, "菜心");
        AddOrderActivity a = form("1", old);
        idleUntil("filled", () -> "菜心".equals(text(a, R.id.tv_selectProduct)));
        assertEquals("小", text(a, R.id.tv_bq_type));
        assertEquals("50", text(a, R.id.edt_label_num));
        type(a, R.id.edt_code, "440101199001011234");
        type(a, R.id.edt_product_farmer, "张三");
        locate(a);
        tap(a.findViewById(R.id.tv_submit));
        // A testing order does not finish the form; the form shows the order state panel instead.
        idleUntil("placed", () -> a.findViewById(R.id.cl_order_state).getVisibility() == View.VISIBLE);
        assertEquals("3", server.last("/ynsApp/saveOrderForm").result("order_form_size"));
        assertEquals("粤农优品检测认证", text(a, R.id.tv_typename));
        assertEquals("待检测", text(a, R.id.tv_order_state));
        assertEquals(View.GONE, a.findViewById(R.id.cl_content).getVisibility());

        // Next opens the pictures screen and sets ADD_ORDER_CODE_1, unlike the certification path.
        tap(a.findViewById(R.id.tv_next));
        Intent pictures = shadowOf(a).getNextStartedActivity();
        assertEquals(AddOrderPicActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(AddOrderActivity.ADD_ORDER_CODE_1, shadowOf(a).getResultCode());
        String placed = pictures.getStringExtra("order_id");
        // The order number on screen must match the number the server gave the placed order.
        assertEquals(text(a, R.id.tv_order_num), JsonParser.parseString(post("/ynsApp/getOrderFormDetail",
                Collections.singletonMap("order_form_id", placed))).getAsJsonObject().getAsJsonObject("returnMap").get("order_num").getAsString());
    }

    @Test
    public void productPlaceFoundOnTheMapGoesIntoTheOrder() throws Exception {
        // Granted up front so the location screen can ask for a fix without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        State.User user = coop(1);
        // the app's first screen, which agrees to AMap location's privacy terms before it locates
        startScreen(MainActivity.class, null);
        String old = newOrder(user, "1", "3", 50, "菜心");
        AddOrderActivity a = form("1", old);
        idleUntil("filled", () -> "菜心".equals(text(a, R.id.tv_selectProduct)));
        type(a, R.id.edt_code, "440101199001011234");
        type(a, R.id.edt_product_farmer, "张三");
        tap(a.findViewById(R.id.tv_location));
        // Stands in for the location screen's reply: result code 2001 with a place description.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 2001, new Intent().putExtra("location_des", "广州市天河区"));

        tap(a.findViewById(R.id.tv_address));
        Intent pick = shadowOf(a).getNextStartedActivity();
        SearchLocationCPActivity picker = startScreen(SearchLocationCPActivity.class, pick);
        // The fix is passed straight to the picker's listener, so no location service is needed;
        // its city is what the keyword search sends later.
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLatitude(23.13);
        fix.setLongitude(113.32);
        fix.setCity("广州市");
        picker.mLocationListener.onLocationChanged(fix);
        // Both rows here come from the search near the fix; the expected text shows each row's
        // texts joined by "|".
        RecyclerView places = rows(picker.findViewById(R.id.rcy_view), 2);
        assertEquals("广东省广州市海珠区海珠湿地果园|新滘中路|广东省广州市天河区天河农业示范基地|龙洞街筲箕窝|", textsIn(places));

        type(picker, R.id.ed_keyword, "苹果");
        tap(picker.findViewById(R.id.iv_search));
        // A keyword with no matches empties the list; the wait also requires the text search
        // request to have arrived, so the empty list is the search's answer.
        idleUntil("nothing found", () -> server.last("/v3/place/text") != null && places.getAdapter().getItemCount() == 0);
        type(picker, R.id.ed_keyword, "荔枝");
        tap(picker.findViewById(R.id.iv_search));
        rows(places, 2);
        // The city parameter comes from the fix, not from the typed keyword.
        assertEquals("广州市", server.last("/v3/place/text").param("city"));
        assertEquals("广东省广州市从化区从化荔枝园|太平镇飞鹅村|广东省广州市增城区增城荔枝文化村|正果镇畲族村|", textsIn(places));
        tap(places.getChildAt(0));
        // The picker and form were built separately, so the picker's result is handed back to the
        // form by hand.
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The address is the chosen row's two texts joined with nothing between them.
        assertEquals("广东省广州市从化区从化荔枝园太平镇飞鹅村", text(a, R.id.tv_address));

        tap(a.findViewById(R.id.tv_submit));
        idleUntil("placed", () -> server.last("/ynsApp/saveOrderForm") != null);
        assertEquals("广东省广州市从化区从化荔枝园太平镇飞鹅村", server.last("/ynsApp/saveOrderForm").result("address"));
        assertEquals("113.486", server.last("/ynsApp/saveOrderForm").result("address_jd"));
        assertEquals("23.473", server.last("/ynsApp/saveOrderForm").result("address_wd"));
    }
}
