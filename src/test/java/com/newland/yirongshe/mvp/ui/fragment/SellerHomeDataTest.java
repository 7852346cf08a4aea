/*
 * Checks the figures on a mall seller's "我的" tab after a buyer places two orders for a 25-unit
 * good. One order for 1 item stays unpaid and one for 2 items is paid. So unpaid, awaiting
 * shipment, paid and paying buyers each read 1, the paid amount is 2 × 25 = 50.0, and the payment
 * rate is 1 of 2 orders = 50.0%. Tapping the goods-manager entry must then start
 * ShoppingMallProduckManageActiviyt.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.ui.activity.MainActivity;
import com.newland.yirongshe.mvp.ui.activity.ProduckManage.ShoppingMallProduckManageActiviyt;

import org.junit.Test;

import standin.SellerGoods;
import standin.SellerTrade;
import standin.State;

/** A mall seller's "我的" tab: the shop's order figures, and the way into the goods manager. */
public class SellerHomeDataTest extends StandInTestBase {

    /**
     * Reads a TextView's current text from the activity by id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheShopsOrderFiguresAndOpensTheGoodsManager() throws Exception {
        State.User seller = registerUser(7);
        State.User buyer = registerUser(4);
        JsonObject goods = SellerGoods.addGoods(server.state, server.state.shopOf(seller), JsonParser.parseString(
                "{goods_name:'脐橙',category_id:112,price:'25',quantity:'9',weight:'1',market_enable:1,"
                        + "goods_gallery_list:[{original:'http://oss.example/a.jpg'}]}").getAsJsonObject());
        int sku = goods.getAsJsonArray("skus").get(0).getAsJsonObject().get("sku_id").getAsInt();
        // This order for 1 item is never paid, so it counts only toward awaiting payment.
        SellerTrade.placeOrder(server.state, buyer, sku, 1);
        // Only this 2-item order is paid; it alone makes the 50.0 amount and the one paying buyer.
        SellerTrade.pay(SellerTrade.placeOrder(server.state, buyer, sku, 2));
        signIn(seller);

        MainActivity main = startScreen(MainActivity.class, null);
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        // The fourth radio button (index 3) is the "我的" tab.
        tabs.check(tabs.getChildAt(3).getId());
        // Waits for the paid count, since the figures load asynchronously after the tab switch.
        idleUntil("seller figures", () -> "1".equals(text(main, R.id.tv_pay_num)));
        assertEquals("1", text(main, R.id.tv_dfkdata_nums));
        assertEquals("1", text(main, R.id.tv_dfhdata_nums));
        assertEquals("1", text(main, R.id.tv_pay_people));
        assertEquals("50.0", text(main, R.id.tv_custom_price));
        assertEquals("50.0%", text(main, R.id.tv_pay_turn));

        tap(main.findViewById(R.id.tv_produck_manage));
        startedScreen(main, ShoppingMallProduckManageActiviyt.class);
    }
}
