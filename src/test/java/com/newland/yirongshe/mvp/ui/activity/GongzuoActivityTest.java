/*
 * Exercises the work-log screens against a test server that keeps its tables and users in memory.
 * One test signs in a worker and fills an entry, then shows that saving without a photo is
 * refused. It then feeds a picked and a cropped picture through the activity's result callbacks
 * and checks the stored row, the uploaded photo and the score. The other test seeds twelve
 * entries, pages through a category, deletes the bottom row, edits the top one and reopens the
 * list to save it again. Each screen is built with Robolectric from the intent the previous screen
 * started.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Oss;
import standin.State;

/** The work log: add an entry with a cropped picture (points awarded), list a category, edit and delete entries. */
public class GongzuoActivityTest extends StandInTestBase {

    /**
     * Exactly 100 copies of one character, which is long enough to pass the edit screen's
     * minimum-length check that the short text below fails.
     */
    private static final String CONTENT = new String(new char[100]).replace('\0', '记');

    /**
     * Set by open() and read after saving to check the score; it stays null in a test that never
     * calls open().
     */
    private State.User me;

    /** A station's worker (an expert here) opens the work log from the Mine tab. */
    private GongzuoActivity open() throws Exception {
        // The qyid Q1 links this user to the station that the seeded entries below carry in
        // YNSXXB_ID.
        me = registerUser(3).set("qyid", "Q1");
        signIn(me);
        // The Mine tab's work button must resolve to GongzuoActivity, and the same intent then
        // builds it so its extras match a real launch.
        Intent open = FarmersFilesActivityTest.fromMine(R.id.other_work);
        assertEquals(GongzuoActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(GongzuoActivity.class, open).setup().get();
    }

    @Test
    public void addsAnEntryWithAPictureAndEarnsPoints() throws Exception {
        GongzuoActivity log = open();
        log.findViewById(R.id.title_tianjia).performClick();
        // The button only records an intent, so the add screen is built by hand from that intent.
        Activity add = Robolectric.buildActivity(Gongzuo_tianjiaActivity.class, shadowOf(log).getNextStartedActivity()).setup().get();
        TextView type = add.findViewById(R.id.tv_type);
        // Waits until the categories have loaded and the first one is shown as the default; the
        // stored row checked below carries its id, gz1.
        idleUntil("the categories", () -> "政策宣传".equals(type.getText().toString()));
        ((EditText) add.findViewById(R.id.gongzuo_bt)).setText("村头宣讲");
        ((EditText) add.findViewById(R.id.text)).setText(CONTENT);
        add.findViewById(R.id.title_wancheng).performClick();
        // Title and content are filled but the photo is missing, so saving stops with this toast.
        assertEquals("请添加工作照片", ShadowToast.getTextOfLatestToast());

        // Storage read is granted before the tap so the picker path runs instead of a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        add.findViewById(R.id.image).performClick();
        // Confirming the picture-source dialog starts the gallery pick, which is read next.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        ShadowActivity shadow = shadowOf(add);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivering the result by hand acts as the user choosing the file, and the activity
        // answers by starting a crop request.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("picked.jpg"))));
        // the system crop screen writes its picture where it was asked to
        Intent crop = shadow.getNextStartedActivity();
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The activity reads the cropped picture from the crop intent's EXTRA_OUTPUT path, so a
        // 200×200 image is written there before RESULT_OK is sent.
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        // until the upload has answered, saving asks for the picture again (a toast); then it saves
        idleUntil("the picture uploaded", () -> {
            Toast before = ShadowToast.getLatestToast();
            add.findViewById(R.id.title_wancheng).performClick();
            return ShadowToast.getLatestToast() == before || !"请添加工作照片".equals(ShadowToast.getTextOfLatestToast());
        });
        // The success toast names 2 points, and me.score is then expected to be 3.
        idleUntil("the points", () -> "工作记录上传成功获取2积分".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        assertEquals(1, server.state.table("workLogs").size());
        JsonObject entry = server.state.table("workLogs").get(0);
        assertEquals("村头宣讲", entry.get("WORK_REMARK").getAsString());
        assertEquals("gz1", entry.get("CATEGORY").getAsString());
        // The PHOTOS value must name an object that was actually uploaded to the test storage.
        assertTrue(Oss.has(server, entry.get("PHOTOS").getAsString()));
        assertEquals(3, me.score);
    }

    @Test
    public void listsACategoryAndEditsAndDeletesItsEntries() throws Exception {
        // This is the server's live table, so rows added here are what the screen fetches, and
        // later reads see the server's changes.
        List<JsonObject> logs = server.state.table("workLogs");
        for (int i = 0; i < 12; i++) {
            JsonObject l = new JsonObject();
            l.addProperty("LONGGING_ID", "L" + i);
            // The edit screen shows this time as the date 2020-01-01, which is asserted below.
            l.addProperty("START_TIME", 1577880000000L);
            l.addProperty("END_TIME", 1577880000000L);
            l.addProperty("WORK_REMARK", "记录" + i);
            l.addProperty("CONTENT", CONTENT);
            l.addProperty("PHOTOS", "http://oss.example/p.jpg");
            l.addProperty("CATEGORY", "gz1");
            l.addProperty("YNSXXB_ID", "Q1");
            l.addProperty("NAME", "政策宣传");
            logs.add(l);
        }
        GongzuoActivity log = open();
        ViewPager pages = log.findViewById(R.id.vp_view);
        // The pager gets four pages, one for each category the server returns.
        idleUntil("the categories", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        // The first fragment holds the first category's list, and all twelve seeded rows are in
        // gz1.
        RecyclerView rows = log.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listView);
        idleUntil("the first page", () -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.title) != null);
        // The top row is the twelfth seeded entry, so the list shows entries in reverse order of
        // insertion.
        assertEquals("记录11", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Scrolling far past the end triggers loading more rows. The count reaching 12 shows that
        // the remaining entries were fetched.
        rows.scrollBy(0, 100000);
        idleUntil("the second page", () -> rows.getAdapter().getItemCount() == 12);
        // Position 11 is the bottom row, L0. Scrolling to it and then idling lays it out so that
        // its view holder exists.
        rows.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.gongzuo_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        idleUntil("the entry deleted", () -> rows.getAdapter().getItemCount() == 11);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The delete removed L0 from the server table, so L1 is now its first row.
        assertEquals("L1", logs.get(0).get("LONGGING_ID").getAsString());

        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 is L11, the last row of the table, which is why the edit is later read back
        // from the last element of logs.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity edit = Robolectric.buildActivity(GongzuoxiugaiActivity.class, shadowOf(log).getNextStartedActivity()).setup().get();
        assertEquals("2020-01-01", ((TextView) edit.findViewById(R.id.startTime)).getText().toString());
        ((EditText) edit.findViewById(R.id.title)).setText("改过的记录");
        ((EditText) edit.findViewById(R.id.content)).setText("太短");
        edit.findViewById(R.id.xiugai).performClick();
        assertEquals("内容字数不能少于100", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.content)).setText(CONTENT);
        edit.findViewById(R.id.xiugai).performClick();
        idleUntil("the entry saved", edit::isFinishing);
        JsonObject changed = logs.get(logs.size() - 1);
        assertEquals("改过的记录", changed.get("WORK_REMARK").getAsString());
        // The photo was not touched on the edit screen, so its URL must be kept.
        assertEquals("http://oss.example/p.jpg", changed.get("PHOTOS").getAsString());

        // Rebuilding the list from the same intent forces a fresh fetch, so the second edit starts
        // from the saved values.
        GongzuoActivity again = Robolectric.buildActivity(GongzuoActivity.class, log.getIntent()).setup().get();
        idleUntil("the list again", () -> !again.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView listed = again.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listView);
        idleUntil("the edited entry", () -> listed.getChildCount() > 0 && listed.getChildAt(0).findViewById(R.id.title) != null);
        listed.getChildAt(0).performClick();
        Activity second = Robolectric.buildActivity(GongzuoxiugaiActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        // Saving with no changes must send the stored content back. CONTENT surviving shows that
        // the edit screen was filled from the server.
        second.findViewById(R.id.xiugai).performClick();
        idleUntil("the entry saved again", second::isFinishing);
        assertEquals(CONTENT, changed.get("CONTENT").getAsString());
    }

    /**
     * Writes a 400×300 JPEG into the app's cache directory so that the pick result points at a
     * real file the crop step can use.
     */
    private static File picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }
}
