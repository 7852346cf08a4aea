/*
 * Drives the expert list and an expert's profile against the server's seeded experts and
 * questions. The list test registers one more expert and searches by keyword, checking which rows
 * stay. It also checks that a row opens ChatActivity with the expert's phone as peer, and that a
 * search with no match shows only the empty row. The profile test has e1 answer ten new questions,
 * so the profile's list must load a second page to reach its seeded answer.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.chat.ChatActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Quiz;

/** Experts: the searchable list that opens a chat with an expert, and an expert's profile with the answers given. */
public class ExpertActivityTest extends StandInTestBase {

    @Test
    public void farmerFindsAnExpertAndOpensAChat() throws Exception {
        signIn(registerUser(2));
        // Role 3 with a real name and specialty adds 赵农, whom the first load must show.
        registerUser(3).set("realName", "赵农").set("specialty", "蔬菜育苗");
        ExpertActivity activity = Robolectric.buildActivity(ExpertActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        idleUntil("the experts", () -> textsIn(list).contains("赵农"));
        String rows = textsIn(list);
        // textsIn joins a view's texts with "|". This row reads name, status, title, employer,
        // then the specialties joined by "#".
        assertTrue(rows, rows.contains("王建国|在线|水稻研究所所长|省农业科学院|水稻栽培#测土配方施肥"));
        assertTrue(rows, rows.contains("李秀梅|离线|"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the refresh animation ends
        ((EditText) activity.findViewById(R.id.searchEt)).setText("果树");
        activity.findViewById(R.id.serach).performClick();
        idleUntil("the search", () -> !textsIn(list).contains("王建国"));
        // The search sends its text as "keywords". 果树 keeps 李秀梅 and drops both 王建国 and 赵农.
        assertEquals("果树", server.last("/ynsApp/expert_database_list").result("keywords"));
        assertFalse(textsIn(list).contains("赵农"));
        rowWith(list, "李秀梅").performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13900000002", chat.getStringExtra("peer"));

        // The same wait for the refresh animation, before the second search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) activity.findViewById(R.id.searchEt)).setText("养蜂");
        activity.findViewById(R.id.serach).performClick();
        // No expert matches 养蜂, so the list holds only its 暂无数据 row.
        idleUntil("no expert found", () -> textsIn(list).equals("暂无数据|"));
    }

    @Test
    public void expertProfileShowsAllAnswersPageByPage() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Each new question is answered by e1, so e1's count becomes 12: these ten plus two
            // already held.
            Quiz.answer(server, Quiz.ask(server, registerUser(2).userid, "问题" + i, "内容"), "e1", "<p>回答" + i + "</p>");
        }
        Intent intent = new Intent().putExtra("id", "e1");
        ExpertDetailActivity activity = Robolectric.buildActivity(ExpertDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The seeded answer is the oldest, so it appears only once page 2 ("toGoPage") has been
        // fetched.
        idleUntil("the oldest answer on page 2", () -> textsIn(list).contains("水稻叶片发黄是什么原因？"));
        assertEquals("2", server.last("/ynsApp/getAnswerlistPage").result("toGoPage"));
        String page = textsIn(activity.getWindow().getDecorView());
        assertTrue(page, page.contains("王建国|研究员|水稻研究所所长|从事水稻高产栽培研究三十年"));
        assertTrue(page, page.contains("|水稻栽培|测土配方施肥|"));
        assertTrue(page, page.contains("(共回答12条问题)"));
        // Each answer row shows the question title, then the answer text without its <p> tags.
        assertTrue(page, page.contains("问题9|回答9"));
        rowWith(list, "水稻叶片发黄").performClick();
        // A row opens the question it answers, which is q1 for the seeded one.
        assertEquals("q1", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }
}
