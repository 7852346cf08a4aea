/*
 * Drives the farming Q&A screens against a server that already holds questions q1 and q2 and
 * experts e1 (王建国) and e2 (李秀梅). Questions are asked through Quiz or through PublishQuizActivity.
 * Feeds, my-question lists and details are then read through the "|"-joined texts of their views.
 * Where ten questions are added first, the seeded ones fall to page 2 and the page request is
 * checked. The signed-in role decides what the feed header offers: role 2 can ask, role 3 opens
 * its own profile, and a guest gets neither.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Oss;
import standin.Quiz;

/** Farming Q&A: the feed (experts and questions with answers), asking a question, my questions, a question's detail. */
public class FarmQuizActivityTest extends StandInTestBase {

    /** The entries of the Q&A, the experts and the chats on the main screen's tabs (a seller sees all of them). */
    @Test
    public void mainScreenOpensQuestionsExpertsAndChats() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the main screen is built; role 7 then sees every entry in the list below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn(registerUser(7));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // entries and opened run in parallel. A null marks a tab button, which starts nothing and
        // is clicked before the entries that follow it.
        int[] entries = {R.id.rl_nywd, R.id.rl_zxwy, R.id.rb_life, R.id.iv_chat, R.id.rb_mine, R.id.rl_seller_chat, R.id.tv_seller_chat_setting};
        Class<?>[] opened = {FarmQuizActivity.class, ExpertActivity.class, null, TuiKitChatActivity.class, null,
                SellerChatActivity.class, SellerChatSettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            if (opened[i] != null) {
                // Each started screen is taken off the queue, so the next entry's check sees only
                // its own start.
                assertEquals(opened[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void feedShowsExpertsAndQuestionsAndOpensThem() throws Exception {
        signIn(registerUser(2));
        FarmQuizActivity activity = Robolectric.buildActivity(FarmQuizActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.question_recyclerview);
        idleUntil("the questions", () -> textsIn(list).contains("荔枝花期能不能打药？"));
        // The questions arrive first; settle lets the separate experts request finish before the
        // whole window is read.
        settle(); // the experts come with another answer
        String feed = textsIn(activity.getWindow().getDecorView());
        assertTrue(feed, feed.contains("王建国|李秀梅|"));
        // A feed row reads: title, time, view count 36, the answering expert, then the start of
        // the answer.
        assertTrue(feed, feed.contains("水稻叶片发黄是什么原因？|2019-05-08 09:12:30|36|王建国|多为缺氮或根系受损"));

        RecyclerView experts = activity.findViewById(R.id.expert_recyclerview);
        rowWith(experts, "李秀梅").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpertDetailActivity.class.getName(), next.getComponent().getClassName());
        // Experts open by id, and 李秀梅 is e2.
        assertEquals("e2", next.getStringExtra("id"));
        rowWith(list, "多为缺氮").performClick();
        // Tapping the answer text opens its question, q1.
        assertEquals("q1", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        activity.findViewById(R.id.text_right).performClick();
        assertEquals(MyQuizActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void headerOffersAskingOnlyToUsersAndAnswersToExperts() throws Exception {
        // With no one signed in, both the ask bar and the header's right text are hidden.
        FarmQuizActivity guest = Robolectric.buildActivity(FarmQuizActivity.class).setup().get();
        assertEquals(View.GONE, guest.findViewById(R.id.ll_quiz).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.text_right).getVisibility());

        AppUserInfo expert = signIn(registerUser(3));
        FarmQuizActivity activity = Robolectric.buildActivity(FarmQuizActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_quiz).getVisibility());
        // For an expert the right text stays visible and opens ExpertDetailActivity with the
        // expert's own id.
        activity.findViewById(R.id.text_right).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpertDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(expert.getUserid(), next.getStringExtra("id"));
    }

    @Test
    public void feedLoadsTheNextPageOfQuestions() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Ten newer questions push the seeded q1 past the first page, so it shows only after
            // the page-2 request.
            Quiz.ask(server, registerUser(2).userid, "问题" + i, "内容");
        }
        FarmQuizActivity activity = Robolectric.buildActivity(FarmQuizActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.question_recyclerview);
        idleUntil("page 2", () -> textsIn(list).contains("水稻叶片发黄是什么原因？"));
        assertEquals("2", server.last("/ynsApp/getQuizlistPage").result("toGoPage"));
        assertTrue(textsIn(list).contains("问题9|"));
    }

    @Test
    public void farmerAsksAQuestion() throws Exception {
        signIn(registerUser(2));
        FarmQuizActivity feed = Robolectric.buildActivity(FarmQuizActivity.class).setup().get();
        feed.findViewById(R.id.tv_quiz).performClick();
        Intent ask = shadowOf(feed).getNextStartedActivity();
        PublishQuizActivity activity = Robolectric.buildActivity(PublishQuizActivity.class, ask).setup().get();
        View publish = activity.findViewById(R.id.text_right);
        publish.performClick();
        // An empty title is refused before the content is checked.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edt_title)).setText("  玉米叶子有斑点  ");
        // The spaces around the title are trimmed before saving, as the saved quiz_title shows.
        publish.performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edt_content)).setText("叶片上有褐色斑点，怎么防治？");
        TagFlowLayout types = activity.findViewById(R.id.search_page_flowlayout);
        // 求科普 is saved as quiz_type "2".
        rowWith(types, "求科普").performClick();
        publish.performClick();
        // The screen finishes once the save succeeds, so isFinishing marks that the answer has
        // come.
        idleUntil("the question saved", activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals("玉米叶子有斑点", server.last("/ynsApp/saveQuiz").result("quiz_title"));
        assertEquals("2", server.last("/ynsApp/saveQuiz").result("quiz_type"));

        FarmQuizActivity again = Robolectric.buildActivity(FarmQuizActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.question_recyclerview);
        // A fresh feed lists the new question, so the save reached the server's table.
        idleUntil("the new question listed", () -> textsIn(list).contains("玉米叶子有斑点"));
    }

    @Test
    public void farmerAsksWithAPhotoThatTheDetailShows() throws Exception {
        signIn(registerUser(2));
        PublishQuizActivity activity = Robolectric.buildActivity(PublishQuizActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_title)).setText("桃树流胶");
        ((EditText) activity.findViewById(R.id.edt_content)).setText("见照片");
        GridView grid = activity.findViewById(R.id.gridView);
        // Called only to lay the grid out, so that its child 0 exists to be clicked.
        textsIn(grid);
        // Clicking the first cell opens the album; its result comes back through
        // AlbumActivity.sResult below.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        AlbumFile picked = new AlbumFile();
        picked.setPath(photo.getPath());
        picked.setMediaType(AlbumFile.TYPE_IMAGE);
        AlbumActivity.sResult.onAction(new ArrayList<>(Collections.singletonList(picked))); // the user picks it
        activity.findViewById(R.id.text_right).performClick();
        idleUntil("the question saved", activity::isFinishing);
        // Pulls the "url" value out of the saved list's JSON. The greedy .* keeps the last "url"
        // if there are several. On no match the whole string comes back, and Oss.has then fails.
        String url = server.last("/ynsApp/saveQuiz").result("list").replaceAll(".*\"url\":\"([^\"]*)\".*", "$1");
        assertTrue(url, Oss.has(server, url));
        // The picked file was an image, so it is saved with type "0".
        assertTrue(server.last("/ynsApp/saveQuiz").result("list").contains("\"type\":\"0\""));

        // Row 2 of quizzes: q1 and q2 are the first two rows, so this is the question just saved.
        Intent detail = new Intent().putExtra("id", server.state.table("quizzes").get(2).get("agricultural_quiz_id").getAsString());
        QuizDetailActivity shown = Robolectric.buildActivity(QuizDetailActivity.class, detail).setup().get();
        LinearLayout content = shown.findViewById(R.id.content);
        // Two children: the text and the photo.
        idleUntil("the question", () -> content.getChildCount() == 2);
        assertTrue(textsIn(content).startsWith("见照片|"));
    }

    @Test
    public void myQuestionsPageThroughAndShowTheExpertsAnswer() throws Exception {
        AppUserInfo me = signIn(registerUser(2));
        // One answered question plus ten more of mine makes eleven, so the answered one lands on
        // page 2.
        String id = Quiz.ask(server, me.getUserid(), "番茄裂果怎么办", "成熟期裂果多");
        Quiz.answer(server, id, "e2", "<p>保持土壤湿度均匀，避免大水漫灌。</p>");
        for (int i = 0; i < 10; i++) {
            Quiz.ask(server, me.getUserid(), "我的问题" + i, "内容");
        }
        // Another user's question, which must not appear among mine.
        Quiz.ask(server, registerUser(2).userid, "别人的问题", "内容");
        MyQuizActivity activity = Robolectric.buildActivity(MyQuizActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        idleUntil("my oldest question on page 2", () -> textsIn(list).contains("番茄裂果怎么办"));
        assertEquals("2", server.last("/ynsApp/getQuizlistPageByUserId").result("toGoPage"));
        String rows = textsIn(list);
        // The answer shows e2's name 李秀梅 and the answer text without its <p> tags.
        assertTrue(rows, rows.contains("我的问题9|") && rows.contains("李秀梅|保持土壤湿度均匀，避免大水漫灌。"));
        assertFalse(rows, rows.contains("别人的问题"));
        rowWith(list, "保持土壤湿度均匀").performClick();
        assertEquals(id, shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void questionDetailShowsItsAnswersAndMoreQuestions() throws Exception {
        Intent intent = new Intent().putExtra("id", "q1");
        QuizDetailActivity activity = Robolectric.buildActivity(QuizDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil("more questions", () -> textsIn(list).contains("更多问题"));
        String page = textsIn(list);
        // The detail shows 37 views, where the feed shows 36 for the same question.
        assertTrue(page, page.contains("水稻叶片发黄是什么原因？|2019-05-08 09:12:30|浏览|37|分蘖期的水稻下部叶片发黄"));
        assertTrue(page, page.contains("专家回答|王建国|多为缺氮或根系受损"));
        // The 更多问题 rows open other questions; this one is q2.
        rowWith(list, "荔枝花期能不能打药？").performClick();
        assertEquals("q2", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }
}
