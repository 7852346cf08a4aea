/*
 * Drives the farmer-file wizard against the server's farmerFiles table. seedFile signs a user in
 * and stores one file with steps 1 and 2 done; the list shows its progress and resumes it at step
 * 3. Each step's next button sends /ynsApp/saveNhxxbparent and starts the following step. submit
 * waits for both the save and the started step, and next then builds that step from its intent, so
 * a test walks the wizard by chaining them. Refusals are read from the latest toast, and saved
 * values from file(), the table's first row.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** Farmer files: the list resumes a file at its open step; steps 2-6 save and the last makes the farmer's account. */
public class FarmersFilesActivityTest extends StandInTestBase {

    /**
     * Set by seedFile: the signed-in user who owns the seeded file.
     */
    private State.User keeper;

    /** A file of the keeper's with steps 1 and 2 done (step 1 needs the ID-card scan, whose licence refuses). */
    private String seedFile() throws Exception {
        // A role-1 user; signing in here makes every later screen in the test act as the keeper.
        keeper = registerUser(1);
        signIn(keeper);
        JsonObject f = new JsonObject();
        f.addProperty("nhxxbson_id", "501");
        // ynsxxb_id ties the file to the keeper, so the keeper's list shows it.
        f.addProperty("ynsxxb_id", keeper.userid);
        f.addProperty("ownername", "张三");
        f.addProperty("address", "广州市");
        JsonObject done = new JsonObject();
        // done marks steps 1 and 2, which the list turns into 2 of 6 steps (33%) and a resume at
        // step 3.
        done.addProperty("1", true);
        done.addProperty("2", true);
        f.add("done", done);
        f.add("crops", new JsonArray());
        // Written straight into the table, so the seed counts as no save request.
        server.state.table("farmerFiles").add(f);
        return "501";
    }

    /** The entry of the main screen's Mine tab that the signed-in user taps: the screen it starts. */
    static Intent fromMine(int entry) {
        // Granted before the main screen is built, so its permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(3).performClick();
        // Runs the work the tab switch posted, so the Mine entries are laid out and shown.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails early if the entry is not visible on the Mine tab, rather than clicking a hidden
        // view.
        assertTrue(main.findViewById(entry).isShown());
        click(main.findViewById(entry));
        // Returns the intent of the screen the entry started; the caller builds that screen.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void listResumesFileAtItsStepAndNewFileNeedsTheScan() throws Exception {
        seedFile();
        Intent open = fromMine(R.id.mine_nhda);
        assertEquals(FarmersFilesActivity.class.getName(), open.getComponent().getClassName());
        FarmersFilesActivity list = Robolectric.buildActivity(FarmersFilesActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcy_view);
        // until then the list shows its empty view
        idleUntil("the files", () -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.tv_name) != null);
        View row = rows.getChildAt(0);
        assertEquals("张三", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // 2 of 6 steps done: 2/6 rounds down to 33%.
        assertEquals("33%", ((TextView) row.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals("去完善", ((TextView) row.findViewById(R.id.tv_do)).getText().toString());
        row.findViewById(R.id.tv_do).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The resume goes to step 3, the first step not done, with PAGE_COME marking a resumed
        // file.
        assertEquals(FarmersFiles3Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("nhxxbson_id"));
        assertEquals("PAGE_COME", next.getStringExtra("page_come"));

        click(list.findViewById(R.id.text_right));
        next = shadowOf(list).getNextStartedActivity();
        // A new file, started from the header's right button, carries no page_come.
        assertNull(next.getStringExtra("page_come"));
        FarmersFiles1Activity step1 = Robolectric.buildActivity(FarmersFiles1Activity.class, next).setup().get();
        click(step1.findViewById(R.id.iv_add_idcard_z));
        // The ID-card scan is refused with this toast, so no scan images get added.
        assertEquals("引擎过期", ShadowToast.getTextOfLatestToast());
        ((EditText) step1.findViewById(R.id.ed_name)).setText("李四");
        ((EditText) step1.findViewById(R.id.ed_idLocation)).setText("广州市");
        ((EditText) step1.findViewById(R.id.ed_idcard)).setText("44010119900101123X");
        ((EditText) step1.findViewById(R.id.ed_issue)).setText("广州市公安局");
        ((EditText) step1.findViewById(R.id.ed_period)).setText("2010.01.01-2030.01.01");
        click(step1.findViewById(R.id.tv_next));
        // Filled fields alone don't pass step 1: it wants both scan images, and no save is sent.
        assertEquals("请添加扫描身份证正反两张图片", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/ynsApp/saveNhxxbparent"));
    }

    @Test
    public void stepsSaveInTurnAndTheLastCreatesTheFarmersAccount() throws Exception {
        String id = seedFile();
        // Starts directly at step 2 on the seeded file's id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FarmersFiles2Activity.class)
                .putExtra("nhxxbson_id", id);
        Activity step = Robolectric.buildActivity(FarmersFiles2Activity.class, intent).setup().get();
        type(step, R.id.ed_peoplenum, "0");
        type(step, R.id.ed_livenum, "3");
        type(step, R.id.ed_outnum, "1");
        click(step.findViewById(R.id.tv_next));
        // A total of 0 is refused; 4 then passes.
        assertEquals("成员总计不能小于1", ShadowToast.getTextOfLatestToast());
        type(step, R.id.ed_peoplenum, "4");
        step = next(step, FarmersFiles3Activity.class);
        // Each step's save is checked in the table; step 2 stores member_count.
        assertEquals("4", file().get("member_count").getAsString());

        // step 3: the area alone, no crops
        type(step, R.id.ed_num, "0");
        // An area of 0 with no crops passes step 3, unlike an area of 5 in the crops test.
        step = next(step, FarmersFiles4Activity.class);

        type(step, R.id.ed_name, "张三");
        type(step, R.id.ed_card, "6222000011112222");
        type(step, R.id.ed_bankname, "农业银行");
        type(step, R.id.ed_phone, "123");
        click(step.findViewById(R.id.tv_next));
        // 123 is refused as a phone number; the eleven-digit 13900001111 passes.
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        type(step, R.id.ed_phone, "13900001111");
        step = next(step, FarmersFiles5Activity.class);
        assertEquals("农业银行", file().get("bank").getAsString());

        ((android.view.ViewGroup) step.findViewById(R.id.bt_typeSelect)).getChildAt(1).performClick();
        // The second health option reveals the disease input, which must then be filled in or
        // picked.
        assertEquals(View.VISIBLE, step.findViewById(R.id.ll_type).getVisibility());
        click(step.findViewById(R.id.tv_next));
        assertEquals("请选择或输入疾病类型", ShadowToast.getTextOfLatestToast());
        type(step, R.id.ed_other, "腰疼");
        step = next(step, FarmersFiles6Activity.class);
        // Choosing that option saves healthy_condition "2".
        assertEquals("2", file().get("healthy_condition").getAsString());

        type(step, R.id.ed_phone, "13900002222");
        type(step, R.id.ed_pass1, "secret1");
        type(step, R.id.ed_pass2, "secret2");
        click(step.findViewById(R.id.tv_next));
        // The two passwords must match.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        type(step, R.id.ed_pass2, "secret1");
        // The last step returns to the list with next_finish "success" instead of starting a next
        // step, so submit is used here rather than next.
        Intent back = submit(step);
        assertEquals(FarmersFilesActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("success", back.getStringExtra("next_finish"));
        State.User farmer = server.state.user("13900002222");
        assertNotNull(farmer);
        // The last step creates a user for the step-6 phone, with role 2 and the typed password.
        assertEquals(2, farmer.role);
        assertEquals("secret1", farmer.password);
    }

    @Test
    public void cropsArePickedSavedAndDeleted() throws Exception {
        Intent resume = new Intent(RuntimeEnvironment.getApplication(), FarmersFiles3Activity.class)
                .putExtra("nhxxbson_id", seedFile()).putExtra("page_come", "PAGE_COME");
        // area "2" is preset so that the file's load can be seen in ed_num.
        file().addProperty("area", "2");
        Activity step = Robolectric.buildActivity(FarmersFiles3Activity.class, resume).setup().get();
        idleUntil("the file", () -> "2".equals(((EditText) step.findViewById(R.id.ed_num)).getText().toString()));
        type(step, R.id.ed_num, "5");
        click(step.findViewById(R.id.tv_next));
        // With an area of 5 and no crop, the step refuses to go on.
        assertEquals("还没添加农作物", ShadowToast.getTextOfLatestToast());
        // until the crop list has come, a tap only says that it has not
        idleUntil("the crop picker", () -> {
            click(step.findViewById(R.id.ll_addItem));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rl_ok) != null;
        });
        // Confirming the picker adds 水稻, which is saved with dictionaries_id zw0101.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_ok).performClick();
        RecyclerView crops = step.findViewById(R.id.rcy_view);
        // Lets the added row bind before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View row = crops.getChildAt(0);
        assertEquals("水稻", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        ((EditText) row.findViewById(R.id.ed_zzmj)).setText("5");
        ((EditText) row.findViewById(R.id.ed_ygcl)).setText("3000");
        // Saving step 3 writes the crop, with its area and weight, into the file's crops array.
        next(step, FarmersFiles4Activity.class);
        JsonObject saved = file().getAsJsonArray("crops").get(0).getAsJsonObject();
        assertEquals("zw0101", saved.get("dictionaries_id").getAsString());
        assertEquals("3000", saved.get("weight").getAsString());

        // Reopening step 3 on the same file shows the crop as saved.
        RecyclerView again = Robolectric.buildActivity(FarmersFiles3Activity.class, resume).setup().get().findViewById(R.id.rcy_view);
        idleUntil("the saved crop", () -> again.getChildCount() == 1);
        assertEquals("3000", ((EditText) again.getChildAt(0).findViewById(R.id.ed_ygcl)).getText().toString());
        again.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // Deleting a row also removes the crop from the file on the server, as the empty crops
        // array shows.
        idleUntil("the crop deleted", () -> again.getAdapter().getItemCount() == 0);
        assertEquals(0, file().getAsJsonArray("crops").size());
    }

    /** Adding a crop rebinds the rows, each view to another crop: every crop keeps its own area and weight. */
    @Test
    public void reboundCropRowsKeepTheirOwnAreaAndWeight() throws Exception {
        Intent resume = new Intent(RuntimeEnvironment.getApplication(), FarmersFiles3Activity.class)
                .putExtra("nhxxbson_id", seedFile()).putExtra("page_come", "PAGE_COME");
        // Eight crops fill the list before a ninth is added; crop i has area i and weight i×100.
        file().addProperty("area", "20");
        for (int i = 1; i <= 8; i++) {
            JsonObject crop = new JsonObject();
            crop.addProperty("nhxxbcrop_id", "c" + i);
            crop.addProperty("dictionaries_id", "zw020" + i);
            crop.addProperty("name", "作物" + i);
            crop.addProperty("planting_area", String.valueOf(i));
            crop.addProperty("weight", String.valueOf(i * 100));
            file().getAsJsonArray("crops").add(crop);
        }
        Activity step = startScreen(FarmersFiles3Activity.class, resume);
        RecyclerView crops = step.findViewById(R.id.rcy_view);
        // All eight rows are bound.
        idleUntil("the saved crops", () -> crops.getChildCount() == 8);
        View firstRow = crops.getChildAt(0);
        idleUntil("the crop picker", () -> {
            click(step.findViewById(R.id.ll_addItem));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rl_ok) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_ok).performClick();
        idleUntil("the crop added", () -> crops.getChildCount() == 9);
        // The first position now holds a different view: the rows were rebound, so each EditText
        // must follow its crop, not its view.
        assertNotSame(firstRow, crops.getChildAt(0));
        ((EditText) crops.getChildAt(8).findViewById(R.id.ed_zzmj)).setText("9");
        ((EditText) crops.getChildAt(8).findViewById(R.id.ed_ygcl)).setText("900");
        next(step, FarmersFiles4Activity.class);
        JsonArray saved = file().getAsJsonArray("crops");
        assertEquals(9, saved.size());
        for (int i = 0; i < 9; i++) {
            JsonObject crop = saved.get(i).getAsJsonObject();
            // The crop at index i must keep area i+1 and weight (i+1)×100. For index 3 that is 作物4
            // with 4 and 400; the ninth, typed as 9 and 900, fits the same rule. The crop's name
            // is the failure message.
            assertEquals(crop.get("name").getAsString(), String.valueOf(i + 1), crop.get("planting_area").getAsString());
            assertEquals(crop.get("name").getAsString(), String.valueOf((i + 1) * 100), crop.get("weight").getAsString());
        }
    }

    /** A file whose step 2 is saved, reopened at step 2 from step 3's "previous", shows the saved counts. */
    @Test
    public void stepTwoReopensWithItsSavedCounts() throws Exception {
        Intent resume = new Intent(RuntimeEnvironment.getApplication(), FarmersFiles3Activity.class)
                .putExtra("nhxxbson_id", seedFile()).putExtra("page_come", "PAGE_COME");
        // Step 2's counts are stored on the file before step 3 opens.
        file().addProperty("member_count", "4");
        file().addProperty("ls_count", "3");
        file().addProperty("out_count", "1");
        Activity step3 = startScreen(FarmersFiles3Activity.class, resume);
        // Step 3's load is awaited and settled before going back, so step 2's load is the second
        // request counted below.
        idleUntil("step 3's file", () -> server.last("/ynsApp/getNhxxbsonDetail") != null);
        settle();
        click(step3.findViewById(R.id.tv_previous));
        Activity step2 = startedScreen(step3, FarmersFiles2Activity.class);
        // Step 2 loads the file again, making the second getNhxxbsonDetail request.
        idleUntil("step 2's file", () -> server.received("/ynsApp/getNhxxbsonDetail").size() == 2);
        settle();
        assertEquals("4", ((EditText) step2.findViewById(R.id.ed_peoplenum)).getText().toString());
        assertEquals("3", ((EditText) step2.findViewById(R.id.ed_livenum)).getText().toString());
        assertEquals("1", ((EditText) step2.findViewById(R.id.ed_outnum)).getText().toString());
    }

    private JsonObject file() {
        // The first row, the only one seedFile writes.
        return server.state.table("farmerFiles").get(0);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private Intent submit(Activity step) throws Exception {
        // Counting before the click separates this step's save from the earlier ones.
        int before = server.received("/ynsApp/saveNhxxbparent").size();
        click(step.findViewById(R.id.tv_next));
        // Both are needed: a new save request and a started screen.
        idleUntil("the step saved", () -> server.received("/ynsApp/saveNhxxbparent").size() > before
                && shadowOf(step).peekNextStartedActivity() != null);
        return shadowOf(step).getNextStartedActivity();
    }

    private Activity next(Activity step, Class<? extends Activity> nextStep) throws Exception {
        Intent intent = submit(step);
        // The started screen must be the expected step before it is built from the intent.
        assertEquals(nextStep.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(nextStep, intent).setup().get();
    }
}
