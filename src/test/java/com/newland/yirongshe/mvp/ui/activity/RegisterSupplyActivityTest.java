/*
 * Tests sign-up on one screen that shows either the supplier form or the buyer form, chosen by the
 * type extra given to open. The supplier test first leaves the price empty. It then checks that
 * submitting only shows 不能为空 and sends no save request. After the price is filled in, the screen
 * must finish and the row written to the server's traders table is checked. The buyer test fills
 * every purchase field, then checks the type and the required time stored for it.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Signing up as a supplier (Home's 益农商城, type 1) or buyer (农资商城, type 2): every field required, then the platform reviews. */
public class RegisterSupplyActivityTest extends StandInTestBase {

    /**
     * The type extra picks the form: 1 hides the purchase section, 2 hides the supply section.
     */
    private RegisterSupplyActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterSupplyActivity.class).putExtra("type", type);
        return startScreen(RegisterSupplyActivity.class, intent);
    }

    private static void type(RegisterSupplyActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void supplierSignsUp() throws Exception {
        RegisterSupplyActivity supply = open(1);
        assertEquals(View.GONE, supply.findViewById(R.id.ll_register_purchase).getVisibility());
        type(supply, R.id.edt_supply_company_name, "从化荔枝合作社");
        type(supply, R.id.edt_supply_address, "广州市从化区");
        type(supply, R.id.edt_supply_name, "陈伟");
        type(supply, R.id.edt_supply_phone, "13711110301");
        type(supply, R.id.edt_supply_product, "荔枝");
        type(supply, R.id.edt_supply_product_num, "20吨");
        supply.findViewById(R.id.tv_submit_action).performClick();
        // The empty price stops the submit in the app, so no agriculturalTraderSave request
        // reaches the server.
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.last("/ynsApp/agriculturalTraderSave"));

        type(supply, R.id.edt_supply_product_price, "8元/斤");
        supply.findViewById(R.id.tv_submit_action).performClick();
        // The screen finishing is the sign that the save succeeded.
        idleUntil("sign-up", supply::isFinishing);
        assertEquals("提交成功，请等待平台审核", ShadowToast.getTextOfLatestToast());
        // One sign-up is made in this test, so its row is read at index 0.
        JsonObject trader = server.state.table("traders").get(0);
        assertEquals("1", trader.get("type").getAsString());
        assertEquals("荔枝", trader.get("product_name").getAsString());
        assertEquals("8元/斤", trader.get("transaction_value").getAsString());
    }

    @Test
    public void buyerGivesTheTimeNeeded() throws Exception {
        RegisterSupplyActivity buyer = open(2);
        assertEquals(View.GONE, buyer.findViewById(R.id.ll_register_supply).getVisibility());
        int[] fields = {R.id.edt_purchase_company_name, R.id.edt_purchase_address, R.id.edt_purchase_name, R.id.edt_purchase_phone,
                R.id.edt_purchase_product, R.id.edt_purchase_product_num, R.id.edt_purchase_mind_price, R.id.edt_purchase_time};
        for (int id : fields) {
            // "x" plus the view id gives each field a different, non-empty value, so the
            // required-field check passes.
            type(buyer, id, "x" + id);
        }
        // The time field is written again with a readable value, so the test can check that it is
        // saved as required_time.
        type(buyer, R.id.edt_purchase_time, "2019年6月");
        buyer.findViewById(R.id.tv_submit_action).performClick();
        idleUntil("sign-up", buyer::isFinishing);
        JsonObject trader = server.state.table("traders").get(0);
        assertEquals("2", trader.get("type").getAsString());
        assertEquals("2019年6月", trader.get("required_time").getAsString());
        assertTrue(trader.has("enterprise_address"));
    }
}
