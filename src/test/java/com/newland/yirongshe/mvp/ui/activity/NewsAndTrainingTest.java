package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Reading news by category (Home → XinwenActivity, a NewsFragment a tab) and taking training courses (Home →
 * PxjyActivity, a PxjyFragment a tab) down to the article (NewsWebTxtActivity) or video (NewsWebVideoActivity)
 * page, and sharing one: WeChat is not installed here, so no share succeeds and no points are asked for.
 */
public class NewsAndTrainingTest extends StandInTestBase {

    /** Opens Home (MainActivity) and taps one of its entries; returns the screen it started. */
    private Activity fromHome(int entry) throws Exception {
        Intent intent = homeEntry(entry);
        return startScreen(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Opens Home (MainActivity) and taps one of its entries; returns the intent it started a screen with. */
    private Intent homeEntry(int entry) throws Exception {
        MainActivity main = startScreen(MainActivity.class, null);
        idleUntil("home data", () -> server.last("/ynsApp/homeData") != null && server.last("/ynsApp/getTrainlistPage") != null);
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(entry));
        return next();
    }

    private ActivityController<? extends Activity> shown;

    /** Starts an article page (or a screen to recreate); the test goes back from it before it opens another (see {@link #back}). */
    private Activity start(Intent intent) throws ClassNotFoundException {
        shown = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        return shown.get();
    }

    /** Back from the article page. */
    private void back() {
        shown.pause().stop().destroy();
    }

    /**
     * Runs the main looper a frame at a time until it is idle with nothing left to lay out (10 frames at most); no layout
     * of the page's header may have asked for another in the next frame (Android logs each such request).
     */
    private static void settles(Activity page) {
        for (int frame = 0; !shadowOf(Looper.getMainLooper()).isIdle() || page.getWindow().getDecorView().isLayoutRequested(); frame++) {
            assertTrue("the page still lays itself out after 10 frames", frame < 10);
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
        String header = "{" + Integer.toHexString(System.identityHashCode(page.findViewById(R.id.ll_top))) + " ";
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            String msg = String.valueOf(item.msg);
            assertFalse(msg, msg.contains(header) && msg.endsWith("posting in next frame"));
        }
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The list of the tab's fragment after the tab is chosen, once loaded. */
    private RecyclerView tab(Activity screen, int index) throws Exception {
        ((XTabLayout) screen.findViewById(R.id.tabs)).getTabAt(index).select();
        ViewPager pager = screen.findViewById(R.id.vp_view);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rcy_view);
        settle(); // until the answer, the one row is the empty view
        idleUntil("tab " + index, () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void readsNewsByCategory() throws Exception {
        Activity news = fromHome(R.id.ll_ynzx_more);
        XTabLayout tabs = news.findViewById(R.id.tabs);
        assertEquals("政策法规", tabs.getTabAt(0).getText());
        idleUntil("the first tab's list", () -> server.last("/ynsApp/policy_list") != null);
        settle(); // answered before the second tab is picked, so the list read last is the second tab's
        RecyclerView list = tab(news, 1);
        assertEquals("xw2", server.last("/ynsApp/policy_list").result("type"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("农产品质量安全追溯平台上线", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText());

        list.getChildAt(0).performClick();
        Activity article = start(next());
        idleUntil("article", () -> text(article, R.id.tv_webtitle).length() > 0);
        settles(article);
        assertEquals("农产品质量安全追溯平台上线", text(article, R.id.tv_webtitle));
        assertTrue(text(article, R.id.tv_subheading).startsWith("来源：省农业农村厅"));
        assertTrue(text(article, R.id.ll_context).contains("消费者扫描标签即可查看产品检测信息。"));
        assertEquals(null, server.last("/ynsApp/trainVisitData"));
        back();
    }

    @Test
    public void takesTrainingCoursesAndShares() throws Exception {
        Activity training = fromHome(R.id.ll_pxjy_more);
        RecyclerView list = tab(training, 0);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("10", server.last("/ynsApp/getTrainlistPage").result("showCount"));

        list.getChildAt(1).performClick();
        Activity video = start(next());
        assertEquals(NewsWebVideoActivity.class, video.getClass());
        idleUntil("video page", () -> text(video, R.id.tv_webtitle).length() > 0);
        assertEquals("蔬菜大棚管理", text(video, R.id.tv_webtitle));
        assertEquals(View.VISIBLE, video.findViewById(R.id.videoplayer).getVisibility());
        idleUntil("the visit", () -> server.last("/ynsApp/trainVisitData") != null);
        assertEquals("13", server.last("/ynsApp/trainVisitData").result("train_id"));
        tap(video, R.id.iv_sharenews);
        assertEquals("错误码：2008 错误信息：没有安装应用", ShadowToast.getTextOfLatestToast());
        back();

        list.getChildAt(0).performClick();
        Activity text = start(next());
        assertEquals(NewsWebTxtActivity.class, text.getClass());
        idleUntil("text page", () -> text(text, R.id.tv_webtitle).length() > 0);
        settles(text);
        assertEquals("测土配方施肥", text(text, R.id.tv_webtitle));
        assertTrue(text(text, R.id.ll_context).contains("按土壤养分状况配方。"));
        tap(text, R.id.iv_sharenews);
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
        back();

        settle(); // the guest's visit answered before the stand-in forgets it
        signIn(registerUser(2));
        Activity signedIn = start(text.getIntent());
        idleUntil("text page", () -> text(signedIn, R.id.tv_webtitle).length() > 0);
        idleUntil("the visit", () -> server.last("/ynsApp/trainVisitData") != null);
        assertEquals(signedIn.getIntent().getStringExtra("train_id"), server.last("/ynsApp/trainVisitData").result("train_id"));
        assertTrue(server.last("/ynsApp/trainVisitData").result("userId") != null);
        tap(signedIn, R.id.iv_sharenews);
        assertEquals("错误码：2008 错误信息：没有安装应用", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.last("/ynsApp/saveUserScoreDetail.do"));
        back();
    }

    /** A screen recreated (as on a configuration change) shows its tab again, loaded anew by that tab's own kind. */
    @Test
    public void recreatedTabsLoadTheirKindAgain() throws Exception {
        Activity news = start(homeEntry(R.id.ll_ynzx_more));
        idleUntil("the first tab's list", () -> server.last("/ynsApp/policy_list") != null);
        settle();
        tab(news, 1);
        RecyclerView list = recreatedTab("/ynsApp/policy_list");
        assertEquals("xw2", server.last("/ynsApp/policy_list").result("type"));
        assertEquals("农产品质量安全追溯平台上线", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText());
        back();

        tab(start(homeEntry(R.id.ll_pxjy_more)), 1);
        list = recreatedTab("/ynsApp/getTrainlistPage");
        assertEquals("2", server.last("/ynsApp/getTrainlistPage").result("type"));
        assertEquals("生猪健康养殖", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText());
        back();
    }

    /** Recreates the screen shown; returns the list of the tab it shows, once loaded again from path. */
    private RecyclerView recreatedTab(String path) throws Exception {
        int loads = server.received(path).size();
        shown.recreate();
        idleUntil("the list asked for again", () -> server.received(path).size() > loads);
        settle();
        ViewPager pager = shown.get().findViewById(R.id.vp_view);
        for (Fragment f : ((FragmentActivity) shown.get()).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().getParent() == pager && f.getUserVisibleHint()) {
                RecyclerView list = f.getView().findViewById(R.id.rcy_view);
                idleUntil("the list shown again", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_title) != null);
                return list;
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** A tap on the floating button's icon (it reports taps on touch up, then glides to the screen edge). */
    private static void tap(Activity screen, int icon) {
        View view = screen.findViewById(icon);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // the button glides to the edge, step by step as time passes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
