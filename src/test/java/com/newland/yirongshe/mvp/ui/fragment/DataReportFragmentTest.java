/*
 * Tests the monthly report and history fragments inside PersonCentralActivity against the test
 * server. The report form sums its figures into the derived totals, refuses a blank field, saves
 * through a confirm dialog and then locks itself. A month stored with review state "1" shows the
 * reason and unlocks the form with the stored figures. The history tab queries the month and
 * exports a sheet opened through a chooser, or refuses to export when nothing was reported.
 * fragment() and installBrowser() are package-level helpers other tests can reuse.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.ui.activity.PersonCentralActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** A co-op's monthly report in the statistics centre: report once, locked, reopened by a rejection; its history and export. */
public class DataReportFragmentTest extends StandInTestBase {

    /**
     * The six count fields of the form, filled in this order from the values array in the first
     * test.
     */
    private static final int[] FIGURES = {R.id.edt_train_count, R.id.edt_policy_count, R.id.edt_mark_count,
            R.id.edt_question_count, R.id.edt_question_train_count, R.id.edt_message_count};

    /**
     * Returns the first fragment of the requested type attached to the activity's support manager,
     * and throws AssertionError naming the type when none is attached.
     */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A browser to open the exported sheet with. */
    static void installBrowser() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void reportsTheMonthOnceAndExportsItsHistory() throws Exception {
        State.User coop = registerUser(1).set("qyqc", "石南村益农社");
        signIn(coop);
        PersonCentralActivity a = Robolectric.buildActivity(PersonCentralActivity.class).setup().get();
        View form = fragment(a, DataReportFragment.class).getView();
        TextView report = form.findViewById(R.id.tv_report);
        // Both the review-state request and the "上报" label are awaited, since the button shows
        // that label only once the answer is handled.
        idleUntil("the review state", () -> server.last("/ynsApp/getShzt") != null && "上报".equals(report.getText().toString()));
        idleUntil("the history's first query", () -> server.last("/ynsApp/listGcjd") != null);
        settle(); // answered before the month is saved, so the history finds none and stays empty
        // These six figures give the total of 10 checked below, and the two sales values 2.5 plus
        // 1.5 give 4.0.
        String[] values = {"6", "3", "4", "2", "1", "5"};
        for (int i = 0; i < FIGURES.length; i++) {
            ((EditText) form.findViewById(FIGURES[i])).setText(values[i]);
        }
        assertEquals("10/人次", ((TextView) form.findViewById(R.id.edt_total_count)).getText().toString());
        ((EditText) form.findViewById(R.id.edt_farm_product_count)).setText("2.5");
        ((EditText) form.findViewById(R.id.edt_industrial_products_count)).setText("1.5");
        assertEquals("4.0/万元", ((TextView) form.findViewById(R.id.edt_shop_clinch)).getText().toString());
        EditText message = form.findViewById(R.id.edt_message_count);
        // Blanking one figure makes the report tap show no dialog, so the dialog count stays the
        // same, and puts an error on that field.
        message.setText("");
        int dialogs = ShadowDialog.getShownDialogs().size();
        report.performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(message.getError() != null);
        message.setText("5");
        report.performClick();
        // The confirm dialog's positive button sends the save request.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        idleUntil("the month reported", () -> "已上报".equals(report.getText().toString()));
        // After saving, the button reads "已上报", is disabled, and the check mark appears.
        assertFalse(report.isEnabled());
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_show_check).getVisibility());
        JsonObject saved = server.state.table("gcjd_reports").get(0);
        // ZFFB carries the second figure, 3, and the 4.0 sum is stored as a number but sent in the
        // request as the string "4.0".
        assertEquals(3, saved.get("ZFFB").getAsInt());
        assertEquals(10, saved.get("YTYNSKZFWRS").getAsInt());
        assertEquals(2.5, saved.get("RCPSX").getAsDouble(), 0);
        assertEquals(1.5, saved.get("GYPXX").getAsDouble(), 0);
        assertEquals(4.0, saved.get("YTYNSHPTDZSW").getAsDouble(), 0);
        assertEquals("4.0", server.last("/ynsApp/saveGcjd").result("YTYNSHPTDZSW"));

        installBrowser();
        View history = fragment(a, HistoryFragment.class).getView();
        // The history's content stays hidden until a query returns a month.
        assertEquals(View.GONE, history.findViewById(R.id.cl_content).getVisibility());
        history.findViewById(R.id.tv_query).performClick();
        idleUntil("the month's figures", () -> history.findViewById(R.id.cl_content).getVisibility() == View.VISIBLE);
        assertEquals("4", ((TextView) history.findViewById(R.id.edt_mark_count)).getText().toString());
        assertEquals("2.5", ((TextView) history.findViewById(R.id.edt_farm_product_count)).getText().toString());
        TextView end = history.findViewById(R.id.tv_select_end_time);
        assertTrue(end.isShown());
        click(end);
        // Opens the end-time picker and confirms its default, setting the end of the export range.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
        history.findViewById(R.id.tv_download_action).performClick();
        idleUntil("the sheet opened", () -> shadowOf(a).peekNextStartedActivity() != null);
        // The started intent is a chooser, and the sheet's view intent is read from its
        // EXTRA_INTENT extra.
        Intent sheet = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sheet.getDataString().startsWith("http://www.main-site.example/uploadFiles/excel/"));
        assertEquals(coop.username, server.last("/ynsApp/toExcel").result("NAME"));
        // Start and end of the export are both the current month in four-digit year, dash,
        // two-digit month form.
        String month = String.format("%tY-%<tm", System.currentTimeMillis());
        assertEquals(month, server.last("/ynsApp/toExcel").result("STARTTIME"));
        assertEquals(month, server.last("/ynsApp/toExcel").result("ENDTIME"));
    }

    /**
     * A stored row for this month with SHZT "1" and a reason makes the form show the reason in a
     * dialog, keep reporting enabled and fill in its ZFFB, 7, in the policy field.
     */
    @Test
    public void aRejectedMonthShowsTheReasonAndCanBeReportedAgain() throws Exception {
        State.User coop = registerUser(1);
        JsonObject rejected = new JsonObject();
        rejected.addProperty("USERNAME", coop.username);
        rejected.addProperty("MONTH", String.format("%tY-%<tm", System.currentTimeMillis()));
        rejected.addProperty("SHZT", "1");
        rejected.addProperty("WHY", "培训人数有误");
        rejected.addProperty("ZFFB", 7);
        server.state.table("gcjd_reports").add(rejected);
        signIn(coop);
        PersonCentralActivity a = Robolectric.buildActivity(PersonCentralActivity.class).setup().get();
        View form = fragment(a, DataReportFragment.class).getView();
        idleUntil("the review state", () -> server.last("/ynsApp/getShzt") != null);
        settle(); // the history's loading dialog shows first: the rejection is the latest dialog once the review state is answered
        idleUntil("the rejection", () -> ShadowDialog.getLatestDialog() != null);
        Dialog why = ShadowDialog.getLatestDialog();
        assertEquals("数据驳回", ((TextView) why.findViewById(R.id.title)).getText().toString());
        assertEquals("培训人数有误", ((TextView) why.findViewById(R.id.message)).getText().toString());
        TextView report = form.findViewById(R.id.tv_report);
        assertTrue(report.isEnabled());
        idleUntil("the rejected figures", () -> "7".equals(((TextView) form.findViewById(R.id.edt_policy_count)).getText().toString()));
    }

    /** A new co-op with no month reported taps export in the history: told there is nothing, nothing is sent. */
    @Test
    public void exportWithNothingReportedSendsNothing() throws Exception {
        signIn(registerUser(1));
        PersonCentralActivity a = Robolectric.buildActivity(PersonCentralActivity.class).setup().get();
        ((XTabLayout) a.findViewById(R.id.tabs)).getTabAt(1).select();
        View history = fragment(a, HistoryFragment.class).getView();
        idleUntil("the history's first query", () -> server.last("/ynsApp/listGcjd") != null);
        settle();
        click(history.findViewById(R.id.tv_download_action));
        assertEquals("暂无可导出的数据", ShadowToast.getTextOfLatestToast());
        // The second settle() gives any export request time to reach the server before its absence
        // is asserted.
        settle();
        assertNull(server.last("/ynsApp/toExcel"));
    }
}
