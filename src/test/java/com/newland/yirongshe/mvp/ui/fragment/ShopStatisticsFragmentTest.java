package com.newland.yirongshe.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.ui.activity.PersonCentralActivity;

import org.junit.Test;

import standin.SellerGoods;
import standin.SellerTrade;
import standin.State;

/** A co-op's "商务平台统计" tab: its shop's turnover this month, per kind of goods. */
public class ShopStatisticsFragmentTest extends StandInTestBase {

    private int sku(State.Shop shop, String name, int category) {
        JsonObject goods = SellerGoods.addGoods(server.state, shop, JsonParser.parseString("{goods_name:'" + name + "',category_id:"
                + category + ",price:'25',quantity:'9',weight:'1',market_enable:1,goods_gallery_list:[{original:'x'}]}").getAsJsonObject());
        return goods.getAsJsonArray("skus").get(0).getAsJsonObject().get("sku_id").getAsInt();
    }

    @Test
    public void chartsThisMonthsTurnoverPerKindOfGoods() throws Exception {
        State.User coop = registerUser(1);
        State.User buyer = registerUser(4);
        State.Shop shop = server.state.shopOf(coop);
        SellerTrade.pay(SellerTrade.placeOrder(server.state, buyer, sku(shop, "脐橙", 112), 3));
        SellerTrade.placeOrder(server.state, buyer, sku(shop, "有机肥", 221), 1);
        signIn(coop);

        PersonCentralActivity activity = open(PersonCentralActivity.class, null);
        ((ViewPager) activity.findViewById(R.id.vp_view)).setCurrentItem(2);
        BarChart chart = activity.findViewById(R.id.mBarChart);
        idleUntil("chart", () -> chart.getData() != null);
        IBarDataSet bars = chart.getData().getDataSetByIndex(0);
        assertEquals(75f, bars.getEntryForIndex(0).getY(), 0);
        assertEquals(25f, bars.getEntryForIndex(1).getY(), 0);
        assertEquals(0f, bars.getEntryForIndex(2).getY(), 0);
        assertEquals(coop.phone, server.last("/admin/trade/orders/OrderSumMoney").param("mobile"));
    }
}
