/*
 * Runs a Robolectric test of the route from an order list to a buyer's detail page. It makes a
 * seller and a buyer, three orders and a refund request on one of them, and a coupon. It then
 * signs in as the seller and opens the order screen on page 1. The test taps the buyer area of the
 * first row, checks the started intent, and builds UserDetailActivity from that intent. Last, it
 * checks the summary and coupon texts and where the order and coupon links lead.
 */
package com.dorrenia.seller.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.ui.activity.CouponActivity;
import com.newland.yirongshe.mvp.ui.activity.OrderManageActivity;
import com.newland.yirongshe.mvp.ui.activity.UserOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.SellerBuyers;
import standin.SellerTrade;
import standin.State;

/** A seller taps the buyer of an order and sees what that buyer did in the shop, then the buyer's orders and coupons. */
public class UserDetailActivityTest extends StandInTestBase {

    @Test
    public void sellerSeesBuyerSummaryFromAnOrder() throws Exception {
        // Users are made with different numbers passed to registerUser: 7 for the seller and 4 for
        // the buyer.
        State.User seller = registerUser(7);
        State.User buyer = registerUser(4).set("realName", "王五");
        // The refund request is made on the first order. This gives the refund count of 1 in the
        // summary.
        SellerTrade.applyRefund(server.state, mallOrder(seller, buyer, "苹果", 2, true), "坏了");
        mallOrder(seller, buyer, "大米", 1, true);
        // This order differs only in its last argument. The order list on this page counts two
        // rows, while the buyer summary counts three orders.
        mallOrder(seller, buyer, "橙子", 1, false);
        SellerBuyers.coupon(server.state, server.state.shopOf(seller), buyer, "满50减5", 5, 50, 30);
        signIn(seller);
        // page_index 1 selects the order tab whose rows are read below.
        Intent manage = new Intent(RuntimeEnvironment.getApplication(), OrderManageActivity.class).putExtra("page_index", 1);
        OrderManageActivity orders = Robolectric.buildActivity(OrderManageActivity.class, manage).setup().get();
        RecyclerView list = null;
        // Only the fragment the user currently sees has both a visible hint and a view; if several
        // match, the last one wins.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            list = f.getUserVisibleHint() && f.getView() != null ? f.getView().findViewById(R.id.rcy_view) : list;
        }
        RecyclerView rows = list;
        // The list loads in the background, so the test keeps running the loopers until the
        // adapter holds two rows.
        idleUntil("the orders", () -> rows.getAdapter().getItemCount() == 2);
        // Without a measure and layout pass, the RecyclerView has no child views, and
        // getChildAt(0) would be null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.ll_cuser).performClick();
        ShadowActivity shadow = shadowOf(orders);
        idleUntil("the buyer's page", () -> shadow.peekNextStartedActivity() != null);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The order screen opens the buyer page with type 1.
        assertEquals(1, intent.getIntExtra("type", 0));

        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        assertEquals("王五", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        TextView summary = detail.findViewById(R.id.tv_summary);
        // The summary is filled in only after a request, so the test waits for non-empty text
        // before comparing.
        idleUntil("the summary", () -> summary.getText().length() > 0);
        // 37.5 spent in total, divided by 2, gives the 18.75 average, even though the order count
        // shows 3.
        assertEquals("订单数：3\n消费金额：37.5元\n客单价：18.75元\n退款次数：1", summary.getText().toString());
        assertEquals("优惠券（可用1张）", ((TextView) detail.findViewById(R.id.tv_coupon)).getText().toString());

        // The order link passes the buyer's id as "user_id", while the coupon link below passes
        // the same id as "buyer_id".
        detail.findViewById(R.id.tv_user_order).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(UserOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(buyer.userid, next.getStringExtra("user_id"));
        detail.findViewById(R.id.tv_coupon).performClick();
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(buyer.userid, next.getStringExtra("buyer_id"));
    }
}
