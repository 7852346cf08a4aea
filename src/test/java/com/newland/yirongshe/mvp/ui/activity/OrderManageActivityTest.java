/*
 * Gives a seller three orders from two buyers, two of them paid, and opens the order manager with
 * page_index 1, which selects the 待发货 tab. That tab must list the two paid orders, request them
 * with order_status WAIT_SHIP, and show the count in its title. A keyword search is trimmed before
 * it is sent, narrows the list to bob's one order, and updates the tab count. shownList picks the
 * list of the fragment currently shown.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.State;

/** A seller opens the order manager on a status tab (Mine's order entries) and searches the orders of that tab. */
public class OrderManageActivityTest extends StandInTestBase {

    @Test
    public void sellerSeesOrdersToShipAndSearchesThem() throws Exception {
        State.User seller = registerUser(7);
        State.User ann = registerUser(4);
        State.User bob = registerUser(4);
        mallOrder(seller, ann, "红富士苹果", 2, true);
        mallOrder(seller, bob, "赣南脐橙", 1, true);
        // This third order is made with the last flag false and must not appear among the orders
        // to ship.
        mallOrder(seller, ann, "东北大米", 1, false);
        signIn(seller);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderManageActivity.class).putExtra("page_index", 1);
        OrderManageActivity activity = Robolectric.buildActivity(OrderManageActivity.class, intent).setup().get();
        RecyclerView list = shownList(activity);
        idleUntil("the orders to ship", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("WAIT_SHIP", server.last("/seller/trade/orders").param("order_status"));
        XTabLayout tabs = activity.findViewById(R.id.tabs);
        // The tab title carries the number of orders the tab holds.
        assertEquals("待发货(2)", tabs.getTabAt(1).getText().toString());

        EditText search = activity.findViewById(R.id.ed_search);
        search.setText(" 脐橙 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil("the found order", () -> list.getAdapter().getItemCount() == 1);
        // The spaces around the typed keyword are trimmed before it is sent as keywords.
        assertEquals("脐橙", server.last("/seller/trade/orders").param("keywords"));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Each row's tv_name shows the buyer's username, so the one row found must be bob's.
        assertEquals(bob.username, ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("待发货(1)", tabs.getTabAt(1).getText().toString());
    }

    private static RecyclerView shownList(OrderManageActivity activity) {
        // Only the page the pager shows has its user-visible hint set, so the first fragment with
        // the hint and a view is the shown tab.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                return f.getView().findViewById(R.id.rcy_view);
            }
        }
        // This fails the test if no tab's fragment is both visible and created.
        throw new AssertionError("no tab shown");
    }
}
