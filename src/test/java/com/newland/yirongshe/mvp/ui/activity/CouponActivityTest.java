/*
 * Signs a seller in and opens CouponActivity twice through the "buyer_id" extra: once for a buyer
 * given one coupon in the seller's shop, once for a buyer with none. Rows are read only after a
 * forced layout, because the list creates child views only when it is laid out. The coupon's
 * amounts and its 30-day validity are checked against the row's texts, and the empty case against
 * the single placeholder row.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.SellerBuyers;
import standin.State;

/** A seller looks at the coupons a buyer holds in the shop (from the buyer's page). */
public class CouponActivityTest extends StandInTestBase {

    @Test
    public void sellerSeesABuyersCoupons() throws Exception {
        State.User seller = registerUser(7);
        State.User holder = registerUser(4);
        State.User other = registerUser(4);
        // Title 新客立减, amount 10, threshold 99 and a validity of 30 days, which the row texts below
        // must match.
        SellerBuyers.coupon(server.state, server.state.shopOf(seller), holder, "新客立减", 10, 99, 30);
        signIn(seller);

        RecyclerView list = open(holder).findViewById(R.id.recyclerView);
        // the empty view is the one row until the answer comes
        idleUntil("the coupons", () -> laidOut(list).getChildAt(0) != null && list.getChildAt(0).findViewById(R.id.tv_coupon_title) != null);
        View row = laidOut(list).getChildAt(0);
        assertEquals("新客立减", text(row, R.id.tv_coupon_title));
        assertEquals("满99元可用", text(row, R.id.tv_coupon_threshold_price));
        assertEquals("10", text(row, R.id.tv_coupon_price));
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd");
        // 30 * 86400000L is 2,592,000,000 ms. The L keeps the product a long, because as an int it
        // passes 2,147,483,647 and wraps. The expected text is today and today plus 30 days,
        // joined by "-".
        assertEquals(day.format(new Date()) + "-" + day.format(new Date(System.currentTimeMillis() + 30 * 86400000L)),
                text(row, R.id.tv_coupon_time));

        RecyclerView none = open(other).findViewById(R.id.recyclerView);
        // Seeing the request is not enough, so settle lets its answer reach the adapter.
        idleUntil("the answer", () -> server.last("/seller/members/coupon/" + other.userid) != null);
        settle();
        assertEquals(1, none.getAdapter().getItemCount());
        // One item reading 暂无优惠券 is the placeholder, not a coupon.
        assertEquals("暂无优惠券", firstText(laidOut(none).getChildAt(0)));
    }

    private static CouponActivity open(State.User buyer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class).putExtra("buyer_id", buyer.userid);
        return Robolectric.buildActivity(CouponActivity.class, intent).setup().get();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A spec of 0 is UNSPECIFIED with size 0; the fixed 1000×2000 layout then gives the
        // RecyclerView room to create its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** The text of the first text view under view. */
    private static String firstText(View view) {
        // Follows only first children down to a TextView; a leaf that is not a TextView fails the
        // cast.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        return firstText(((ViewGroup) view).getChildAt(0));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
