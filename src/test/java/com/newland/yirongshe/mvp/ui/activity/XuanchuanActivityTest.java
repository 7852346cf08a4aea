/*
 * Covers XuanchuanActivity in two modes. Opened with a qy_id extra, it shows the station's
 * published fields to a visitor, with no review tag, no floating edit button on its window, and a
 * shop link refused for lack of login data. Opened without the extra, a signed-in owner's qyid is
 * sent as ynsxxbid. The floating button opens XcEditActivity for result: an empty intro is
 * refused, and a filled one is stored as a pending edit. Handing the result back reloads the page,
 * which then shows the review tag and refuses further edits.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elmevio.floatingview.FloatingView;
import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A village station's publicity page: a visitor (from Home's list) sees what is published; the owner (Mine's 宣传
 * entry, no extra) edits the intro and note (XcEditActivity), which then waits for review, and opens the shop page.
 */
public class XuanchuanActivityTest extends StandInTestBase {

    /**
     * Casts the view with this id under screen to TextView; a missing id or another view type
     * throws.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void visitorSeesThePublishedPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XuanchuanActivity.class).putExtra("qy_id", "301");
        XuanchuanActivity page = startScreen(XuanchuanActivity.class, intent);
        View root = page.getWindow().getDecorView();
        // The fields load from the server after start, so the wait is for the name to become
        // non-empty.
        idleUntil("station", () -> text(root, R.id.xc_name).length() > 0);
        assertEquals("东岗村益农信息社", text(root, R.id.xc_name));
        assertEquals("信息员：陈伟", text(root, R.id.xc_xxy));
        assertEquals("代缴话费、代购农资", text(root, R.id.xc_tgk));
        assertEquals(View.GONE, page.findViewById(R.id.tv_yy).getVisibility());
        // Passes if the floating view was never created or sits in some other window, never on
        // this page.
        assertTrue(FloatingView.get().getView() == null || FloatingView.get().getView().getRootView() != root);
        page.findViewById(R.id.tv_go_shop).performClick();
        assertEquals("登录数据为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownerEditsAndWaitsForReview() throws Exception {
        // The owner is given qyid "301", the same station the visitor test opens by extra.
        signIn(registerUser(1).set("qyid", "301"));
        XuanchuanActivity page = startScreen(XuanchuanActivity.class, null);
        View root = page.getWindow().getDecorView();
        idleUntil("station", () -> text(root, R.id.xc_name).length() > 0);
        assertEquals("301", server.last("/ynsApp/invokMethod.do").result("ynsxxbid"));
        tapEdit();
        // The editor is opened for result; the intent is kept to build the editor and later to
        // return its result to the page.
        Intent edit = shadowOf(page).getNextStartedActivityForResult().intent;
        XcEditActivity editor = startScreen(XcEditActivity.class, edit);
        assertEquals("代缴话费、代购农资", text(editor.getWindow().getDecorView(), R.id.et_bz));
        ((EditText) editor.findViewById(R.id.et_village_profile)).setText("");
        editor.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入所在村简介", ShadowToast.getTextOfLatestToast());
        // Runs pending main-thread work left by the refused submit before the text is filled and
        // submitted again.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) editor.findViewById(R.id.et_village_profile)).setText("东岗村盛产荔枝。");
        editor.findViewById(R.id.tv_submit).performClick();
        idleUntil("saved", editor::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        // The saved change holds the new intro and an image path carrying the station's 301.
        JsonObject change = server.state.table("stationEdits").get(0);
        assertEquals("东岗村盛产荔枝。", change.get("check_village_profile").getAsString());
        assertTrue(change.get("check_img").getAsString().contains("s301b.png"));

        // Delivers the editor's result code to the page as if the editor had returned, which
        // triggers the reload.
        shadowOf(page).receiveResult(edit, shadowOf(editor).getResultCode(), null);
        idleUntil("reloaded", () -> "审核中".equals(text(root, R.id.tv_yy)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_yy).getVisibility());
        assertEquals("东岗村盛产荔枝。", text(root, R.id.xc_tjj));
        tapEdit();
        // While the edit awaits review, another tap on the edit button only shows a toast.
        assertEquals("资料审核中.....", ShadowToast.getTextOfLatestToast());

        // Clears earlier starts so the only intent queued next is the shop page's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page.findViewById(R.id.tv_go_shop).performClick();
        idleUntil("shop page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url").startsWith("http"));
    }

    /** A tap on the owner's floating edit button (it reports taps on touch up, then glides to the screen edge). */
    private static void tapEdit() {
        // Down and up at the same point 50 ms apart count as a tap. The one-second idle then lets
        // the button's follow-up movement finish before the caller checks its result.
        View view = FloatingView.get().getView().findViewById(R.id.iv_pic);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
