/*
 * Opens OrderManageActivity on a given tab and works on the list in whichever tab fragment is
 * shown. The refund tab nests its own tabs, so its list is found through that fragment's child
 * manager. Seeded orders come from mallOrder and refunds from SellerTrade. The tests check paging
 * by scrolling to the end, the row buttons, the tab counts in the titles, and the search box's
 * request. row() and scrollToEnd() lay the list out at a fixed size first, so view holders exist
 * and scrolling has somewhere to go.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.ui.activity.OrderManageActivity;
import com.newland.yirongshe.mvp.ui.activity.RefundActivity;
import com.newland.yirongshe.mvp.ui.activity.SendGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.SellerTrade;
import standin.State;

/** One status tab of the order manager: its orders page by page, and a row's buttons; the refund tabs. */
public class OrderFragmentTest extends StandInTestBase {

    @Test
    public void sellerPagesThroughOrdersToShipAndShipsOne() throws Exception {
        State.User seller = registerUser(7);
        State.User buyer = registerUser(4);
        JsonObject last = null;
        // Eleven unshipped orders: the first page holds 10, the second only 1, and a third request
        // finds none.
        for (int i = 0; i < 11; i++) {
            // last keeps the order created last, which is expected at the top of the list.
            last = mallOrder(seller, buyer, "苹果" + i, 1, true);
        }
        signIn(seller);
        OrderManageActivity activity = open(1);
        RecyclerView list = shownList(activity.getSupportFragmentManager());
        idleUntil("page 1", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("待发货(11)", ((XTabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).getText().toString());

        // Scrolling to the end asks for the next page; page_no 2 brings the eleventh order.
        scrollToEnd(list);
        idleUntil("page 2", () -> list.getAdapter().getItemCount() == 11);
        assertEquals("2", server.last("/seller/trade/orders").param("page_no"));
        scrollToEnd(list);
        // The third scroll gets no data, so a toast is shown and the count stays at 11.
        idleUntil("page 3", () -> "暂无更多".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list.getAdapter().getItemCount());

        // The list is scrolled back so the first row gets bound again before it is read.
        list.scrollToPosition(0);
        View row = row(list, 0);
        assertEquals(last.get("sn").getAsString(), ((TextView) row.findViewById(R.id.tv_orderId)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_out).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ll_logistics).getVisibility());
        row.findViewById(R.id.ll_out).performClick();
        // Shipping is started for a result, and the order's sn is passed as order_sn.
        ShadowActivity.IntentForResult ship = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SendGoodsActivity.class.getName(), ship.intent.getComponent().getClassName());
        assertEquals(last.get("sn").getAsString(), ship.intent.getStringExtra("order_sn"));
        assertEquals(true, row.findViewById(R.id.ll_out2).isShown());
        row.findViewById(R.id.ll_out2).performClick();
        // The second ship button opens a screen with open_camera set to "kuaidian".
        assertEquals("kuaidian", shadowOf(activity).getNextStartedActivity().getStringExtra("open_camera"));
        // The order is marked shipped on the server before the result comes back, so the reload no
        // longer sees it.
        ship(last, "1", "SF1");
        // Returning SendGoodsActivity.RESULT_CODE makes the tab reload from page 1, with one order
        // fewer and a title count of 10.
        shadowOf(activity).receiveResult(ship.intent, SendGoodsActivity.RESULT_CODE, null);
        idleUntil("the list without it", () -> list.getAdapter().getItemCount() == 10 && server.last("/seller/trade/orders") != null);
        assertEquals("1", server.last("/seller/trade/orders").param("page_no"));
        assertEquals("待发货(10)", ((XTabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).getText().toString());
    }

    @Test
    public void refundTabListsRefundsAndOpensOne() throws Exception {
        State.User seller = registerUser(7);
        State.User buyer = registerUser(4);
        // One order gets a refund and a second stays plain, so a count of 1 shows only refunds are
        // listed.
        JsonObject order = mallOrder(seller, buyer, "脐橙", 2, true);
        JsonObject refund = SellerTrade.applyRefund(server.state, order, "不想要了");
        mallOrder(seller, buyer, "大米", 1, true);
        signIn(seller);
        OrderManageActivity activity = open(3);
        Fragment refunds = visible(activity.getSupportFragmentManager());
        RecyclerView list = shownList(refunds.getChildFragmentManager());
        // BaseQuickAdapter's item count can include header, footer or empty views, so its data
        // size is checked instead.
        idleUntil("the refunds", () -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("REFUNDING", server.last("/seller/trade/orders").param("order_status"));
        assertEquals("退款中(1)", ((XTabLayout) activity.findViewById(R.id.tabs)).getTabAt(3).getText().toString());
        assertEquals("进行中(1)", ((XTabLayout) refunds.getView().findViewById(R.id.tabs)).getTabAt(0).getText().toString());

        View row = row(list, 0);
        assertEquals("申请中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        // The second ship button is hidden on a refund row.
        assertEquals(false, row.findViewById(R.id.ll_out2).isShown());
        row.findViewById(R.id.ll_details).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefundActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(refund.get("sn").getAsString(), intent.getStringExtra("refund_sn"));

        EditText search = activity.findViewById(R.id.ed_search);
        search.setText("大米");
        // The IME search action sends the keyword together with the tab's REFUNDING status. No
        // refund matches, so the tab title drops to 0.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil("the search", () -> ((BaseQuickAdapter) list.getAdapter()).getData().isEmpty());
        assertEquals("大米", server.last("/seller/trade/orders").param("keywords"));
        assertEquals("REFUNDING", server.last("/seller/trade/orders").param("order_status"));
        assertEquals("退款中(0)", ((XTabLayout) activity.findViewById(R.id.tabs)).getTabAt(3).getText().toString());
    }

    private static OrderManageActivity open(int pageIndex) {
        // page_index chooses the tab the screen opens on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderManageActivity.class).putExtra("page_index", pageIndex);
        return Robolectric.buildActivity(OrderManageActivity.class, intent).setup().get();
    }

    private static Fragment visible(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            // The first fragment with a user-visible hint and a built view is taken; if none
            // qualifies, an AssertionError fails the test.
            if (f.getUserVisibleHint() && f.getView() != null) {
                return f;
            }
        }
        throw new AssertionError("no tab shown");
    }

    private static RecyclerView shownList(FragmentManager fm) {
        return visible(fm).getView().findViewById(R.id.rcy_view);
    }

    private static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(RecyclerView list) {
        // 1080 by 1920 px, exact in both directions, so rows that fit the screen get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static void scrollToEnd(RecyclerView list) {
        layout(list);
        // RecyclerView limits a scroll to its content, so this large offset lands on the last row
        // and can trigger loading the next page.
        list.scrollBy(0, 1000000);
    }
}
