/*
 * Drives the certification-order home screen against the test server. It seeds three orders for
 * one co-op user and cancels one through /ynsApp/updateState before the screen starts, so the
 * first load already sees the cancelled state. It then checks which tab lists each order, what the
 * row says, and which screen the row's action opens. The state dialog's choice and the + button's
 * return are checked through the list queries the screen sends.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.newland.yirongshe.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import standin.State;

/**
 * 益农认证's home (Authentication tab → 益农认证): the co-op's certification orders under three tabs, each narrowed
 * by a state picked in the 订单状态 dialog, and the floating + that starts a new order.
 */
public class AttestationYNActivityTest extends TraceTestBase {

    @Test
    public void listsOrdersByTabAndStateAndStartsNewOnes() throws Exception {
        State.User user = coop(1);
        // Only this order is listed in the first tab; the 菜心 order made with "1","1" shows in
        // neither tab 0 nor tab 2.
        String waiting = newOrder(user, "2", "2", 10, "荔枝");
        Map<String, String> cancel = new HashMap<>();
        cancel.put("order_form_id", newOrder(user, "2", "2", 10, "龙眼"));
        // State "8" is what later shows as 取消订单 with 再来一单 in the third tab.
        cancel.put("state", "8");
        post("/ynsApp/updateState", cancel);
        newOrder(user, "1", "1", 10, "菜心");

        AttestationYNActivity a = startScreen(AttestationYNActivity.class, null);
        RecyclerView toCertify = tab(a, 0);
        rows(toCertify, 1);
        assertRow(toCertify.getChildAt(0), "荔枝", "待认证订单", "去认证");
        // The row's action starts AttestationActivity with this order's id under "order_id".
        tap(toCertify.getChildAt(0).findViewById(R.id.ll_do));
        Intent work = shadowOf(a).getNextStartedActivity();
        assertEquals(AttestationActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(waiting, work.getStringExtra("order_id"));

        ((ViewPager) a.findViewById(R.id.vp_view)).setCurrentItem(2);
        // Fragment views exist only for pages the pager has created, so the switch to page 2 comes
        // first.
        RecyclerView done = tab(a, 2);
        rows(done, 1);
        assertRow(done.getChildAt(0), "龙眼", "取消订单", "再来一单");

        tap(a.findViewById(R.id.text_right));
        // The 订单状态 dialog is a fragment tagged "select", and its list holds the states to pick
        // from.
        RecyclerView states = a.getSupportFragmentManager().findFragmentByTag("select").getView().findViewById(R.id.rcy_view);
        // The row's parent takes the click, not the label that was found by its text.
        tap((View) shown(states, "已绑定有商品码订单").getParent());
        // Picking 已绑定有商品码订单 sends state "6" in the next list query; no seeded order has it, so the
        // done tab empties.
        idleUntil("filtered", () -> "6".equals(server.last("/ynsApp/query_jcrzData").result("state")));
        rows(done, 0);

        View add = a.findViewById(R.id.iv_add);
        long now = SystemClock.uptimeMillis();
        // The + is pressed with a raw down and up at one point, 50 ms apart, rather than
        // performClick, so the view's own touch handling sees a short press that does not move.
        add.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        add.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent create = shadowOf(a).getNextStartedActivity();
        assertEquals(AddOrderActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("2", create.getStringExtra("order_type"));
        // Counted before the result arrives, so the wait below can tell a fresh list request from
        // the earlier ones.
        int lists = server.received("/ynsApp/query_jcrzData").size();
        // Returning with ADD_ORDER_CODE_2 sends the pager back to the first tab and reloads the
        // list with stateParent "0".
        shadowOf(a).receiveResult(create, AddOrderActivity.ADD_ORDER_CODE_2, null);
        assertEquals(0, ((ViewPager) a.findViewById(R.id.vp_view)).getCurrentItem());
        idleUntil("reloaded", () -> server.received("/ynsApp/query_jcrzData").size() > lists);
        assertEquals("0", server.last("/ynsApp/query_jcrzData").result("stateParent"));
    }

    /**
     * Reads the activity's fragmentList directly; getView() is null until that fragment's view
     * exists.
     */
    private static RecyclerView tab(AttestationYNActivity a, int tab) {
        return a.fragmentList.get(tab).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Checks a row's product name, its state label and its action label.
     */
    private static void assertRow(View row, String product, String state, String action) {
        assertEquals(product, ((TextView) row.findViewById(R.id.tv_cpname)).getText().toString());
        assertEquals(state, ((TextView) row.findViewById(R.id.tv_orderStatus)).getText().toString());
        assertEquals(action, ((TextView) row.findViewById(R.id.tv_do)).getText().toString());
    }
}
