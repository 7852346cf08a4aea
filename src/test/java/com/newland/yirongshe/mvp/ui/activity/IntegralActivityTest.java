/*
 * Checks the points screen and the ranking against users held by the test server. The first test
 * gives another user 50 points and signs in a fresh user. It expects one daily-login record worth
 * 1 and rank 2, then opens the ranking with the leader first and the user second. The second test
 * seeds four records, scrolls the list to its end and expects no second page request.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.State;

/** Points: the user's points record with score and rank, and from there the ranking of all users. */
public class IntegralActivityTest extends StandInTestBase {

    /**
     * Finds the row through the layout manager by adapter position, so the position must already
     * be laid out; otherwise findViewByPosition yields null and this throws.
     */
    private static String row(Activity a, int list, int position, int id) {
        RecyclerView rv = a.findViewById(list);
        return ((TextView) rv.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    @Test
    public void pointsRecordAndRanking() throws Exception {
        State.User leader = registerUser(2).set("realName", "王大户");
        leader.score = 50;
        State.User user = registerUser(2);
        signIn(user);

        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        // The new user's only record is the daily login, so one row means the list has loaded.
        idleUntil("the points record", () -> ((RecyclerView) points.findViewById(R.id.rcy_integral)).getChildCount() == 1);
        assertEquals("1", ((TextView) points.findViewById(R.id.tv_integral)).getText().toString());
        // The rank is 2 because the seeded leader has 50 points against this user's 1.
        assertEquals("我的排名：2", ((TextView) points.findViewById(R.id.tv_ranking)).getText().toString());
        assertEquals("每日登录", row(points, R.id.rcy_integral, 0, R.id.tv_context));
        assertEquals("+1", row(points, R.id.rcy_integral, 0, R.id.tv_jftype));
        // The first points request must ask for page 1.
        assertEquals("1", server.last("/ynsApp/invokMethod.do").result("currentPage"));

        points.findViewById(R.id.ly_ranking).performClick();
        Intent next = shadowOf(points).getNextStartedActivity();
        IntegralRankingActivity ranking = Robolectric.buildActivity(IntegralRankingActivity.class, next).setup().get();
        idleUntil("the ranking", () -> ((RecyclerView) ranking.findViewById(R.id.recyclerview)).getChildCount() == 2);
        assertEquals("2", ((TextView) ranking.findViewById(R.id.tv_ranking)).getText().toString());
        assertEquals("王大户", row(ranking, R.id.recyclerview, 0, R.id.tv_name));
        assertEquals("50", row(ranking, R.id.recyclerview, 0, R.id.tv_num));
        assertEquals(user.username, row(ranking, R.id.recyclerview, 1, R.id.tv_name));
    }

    @Test
    public void aPageShorterThanTwentyIsTheLast() throws Exception {
        State.User user = registerUser(2);
        for (int i = 0; i < 4; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("userId", user.userid);
            d.addProperty("REMARK", "发布农服日志");
            d.addProperty("DELTASCORE", 2);
            d.addProperty("OCCURTIME", System.currentTimeMillis());
            server.state.table("scores").add(d);
        }
        signIn(user);

        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        // The four seeded records plus the daily login give 5 rows.
        idleUntil("the points record", () -> ((RecyclerView) points.findViewById(R.id.rcy_integral)).getAdapter().getItemCount() == 5);
        // One second of clock is idled before and after the scroll so that any delayed load-more
        // request would have been sent and recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((RecyclerView) points.findViewById(R.id.rcy_integral)).scrollBy(0, 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        // Only the first request reached the server, because 5 rows is below a full page of 20.
        assertEquals(1, server.received("/ynsApp/invokMethod.do").size());
    }
}
