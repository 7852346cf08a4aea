/*
 * Drives the testing-order screen started with order_type "1". One order waits for pictures; a
 * second gets a sample picture and a failed detection result before the screen opens. The first
 * tab's row opens AddOrderPicActivity, and a RESULT_OK coming back makes the screen query its list
 * again. The done tab's failed row reopens AddOrderActivity for that order, and the + starts a new
 * order of the same type.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.RuntimeEnvironment;

import standin.State;
import standin.Traceability;

/**
 * 粤农优品认证 (Authentication tab, order_type "1"): testing orders waiting for sample pictures, then for the lab,
 * then done; a failed one is placed again; the floating + starts a new testing order.
 */
public class AttestationYNYPActivityTest extends TraceTestBase {

    @Test
    public void testingOrdersGoFromPicturesToTheLabAndAgain() throws Exception {
        State.User user = coop(1);
        String waiting = newOrder(user, "1", "1", 10, "菜心");
        String failed = newOrder(user, "1", "1", 10, "番茄");
        Map<String, String> sample = new HashMap<>();
        sample.put("order_form_id", failed);
        sample.put("sample_picture", "http://oss.example/s.jpg");
        // With its sample picture uploaded, the 番茄 order leaves the picture-waiting tab, so only
        // 菜心 stays there.
        post("/ynsApp/testSampleUpload", sample);
        // false records the detection as failed, which the done tab later shows as 不合格.
        Traceability.detect(server, failed, false);

        // order_type "1" in the intent selects this screen's title, which is checked right after.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AttestationYNYPActivity.class).putExtra("order_type", "1");
        AttestationYNYPActivity a = startScreen(AttestationYNYPActivity.class, start);
        assertEquals("粤农优品检测认证", text(a, R.id.head_title));
        RecyclerView toTest = tab(a, 0);
        rows(toTest, 1);
        View row = toTest.getChildAt(0);
        assertEquals("待检测", ((TextView) row.findViewById(R.id.tv_orderStatus)).getText().toString());
        assertEquals("去添加图片", ((TextView) row.findViewById(R.id.tv_do)).getText().toString());
        tap(row.findViewById(R.id.ll_do));
        Intent pictures = shadowOf(a).getNextStartedActivity();
        assertEquals(AddOrderPicActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(waiting, pictures.getStringExtra("order_id"));
        // Counted before the result, so the wait can tell the reload apart from the initial load.
        int lists = server.received("/ynsApp/query_jcrzData").size();
        shadowOf(a).receiveResult(pictures, Activity.RESULT_OK, null);
        idleUntil("reloaded", () -> server.received("/ynsApp/query_jcrzData").size() > lists);

        ((ViewPager) a.findViewById(R.id.vp_view)).setCurrentItem(2);
        RecyclerView done = tab(a, 2);
        rows(done, 1);
        assertEquals("不合格", ((TextView) done.getChildAt(0).findViewById(R.id.tv_orderStatus)).getText().toString());
        // A failed order's action places it again: AddOrderActivity gets the order's id and type
        // "1".
        tap(done.getChildAt(0).findViewById(R.id.ll_do));
        Intent again = shadowOf(a).getNextStartedActivity();
        assertEquals(AddOrderActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(failed, again.getStringExtra("order_id"));
        assertEquals("1", again.getStringExtra("order_type"));

        View add = a.findViewById(R.id.iv_add);
        long now = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at the same point, so the + handles a short press through its
        // touch handling rather than a performClick.
        add.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        add.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent create = shadowOf(a).getNextStartedActivity();
        assertEquals(AddOrderActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("1", create.getStringExtra("order_type"));
        // ADD_ORDER_CODE_1 returns the pager to the first tab.
        shadowOf(a).receiveResult(create, AddOrderActivity.ADD_ORDER_CODE_1, null);
        assertEquals(0, ((ViewPager) a.findViewById(R.id.vp_view)).getCurrentItem());
    }

    /**
     * The fragment's view must already exist here, or getView() is null.
     */
    private static RecyclerView tab(AttestationYNYPActivity a, int tab) {
        return a.fragmentList.get(tab).getView().findViewById(R.id.recyclerView);
    }
}
