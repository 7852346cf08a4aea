package com.newland.yirongshe.mvp.ui.fragment;

import static com.newland.yirongshe.mvp.ui.fragment.DataReportFragmentTest.fragment;
import static com.newland.yirongshe.mvp.ui.fragment.DataReportFragmentTest.installBrowser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.ui.activity.PersonCentralActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Call;
import standin.State;

/** A county's own monthly report (its work group and funds, its co-ops' figures), then the county's history exported. */
public class RegionDataReportFragmentTest extends StandInTestBase {

    @Test
    public void reportsTheCountyMonthAndExportsItsHistory() throws Exception {
        // The co-op's region code begins with the county's 440117, and the count line later
        // expects exactly one co-op under this county.
        State.User coop = registerUser(1).set("xzqy_id", "440117101");
        JsonObject r = new JsonObject();
        r.addProperty("USERNAME", coop.username);
        r.addProperty("USER_ID", coop.userid);
        // %<tm reuses the same timestamp, so MONTH is the current year and month, e.g. "yyyy-MM",
        // matching the month the form shows.
        r.addProperty("MONTH", String.format("%tY-%<tm", System.currentTimeMillis()));
        r.addProperty("SHZT", "0");
        // All eleven figure columns are 3, so any figure read back later (edt_policy_count, ZFFB,
        // SCXX, edt_mark_count) must be "3".
        for (String figure : new String[]{"XXYPX", "ZFFB", "SCXX", "JSZX", "JSPX", "YTYNSHPTDX", "RCPSX", "GYPXX",
                "RYSCZLXX", "YTYNSKZFWRS", "YTYNSHPTDZSW"}) {
            r.addProperty(figure, 3);
        }
        server.state.table("gcjd_reports").add(r);
        State.User county = registerUser(6).set("xzqy_id", "440117").set("qyqc", "从化区");
        signIn(county);

        PersonCentralActivity a = Robolectric.buildActivity(PersonCentralActivity.class).setup().get();
        View form = fragment(a, RegionDataReportFragment.class).getView();
        TextView counts = form.findViewById(R.id.textview3);
        // The figures and the counts arrive in separate answers, so waiting on one does not
        // guarantee the other has arrived.
        idleUntil("the co-ops' figures", () -> "3".equals(((TextView) form.findViewById(R.id.edt_policy_count)).getText().toString()));
        settle(); // the counts come with another answer
        assertEquals("辖区益农社1个，本月已上报1个，未上报0个", counts.getText().toString());
        // Picking item 0 of the group dialog is what the save later sends as RCGCXZ "是".
        form.findViewById(R.id.tv_is_group).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        String[][] fields = {{"edt_name", "张组长"}, {"edt_work", "站长"}, {"edt_input", "10"}, {"edt_income", "5"},
                {"edt_region_income", "3"}, {"edt_society_input", "2"}, {"edt_top_remarks", "运营良好"}};
        for (String[] f : fields) {
            ((EditText) form.findViewById(a.getResources().getIdentifier(f[0], "id", a.getPackageName()))).setText(f[1]);
        }
        TextView report = form.findViewById(R.id.tv_report);
        report.performClick();
        // Confirms the dialog that the report tap opens; nothing is saved before this.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        idleUntil("the month reported", () -> "已上报".equals(report.getText().toString()));
        assertFalse(form.findViewById(R.id.edt_name).isEnabled());
        Call saved = server.last("/ynsApp/saveGcjd");
        String[][] sent = {{"RCGCXZ", "是"}, {"ZZXM", "张组长"}, {"ZZZW", "站长"}, {"DFTRZJ", "10"}, {"DFCZTR", "5"},
                {"XQCZTR", "3"}, {"SHZBTR", "2"}, {"XYYYZXTOTAL", "运营良好"}, {"ZFFB", "3"}};
        for (String[] f : sent) {
            // The key is the failure message, so a mismatch names the field; ZFFB was never typed
            // and comes from the co-op's row.
            assertEquals(f[0], f[1], saved.result(f[0]));
        }

        installBrowser();
        ((ViewPager) a.findViewById(R.id.vp_view)).setCurrentItem(2);
        View history = fragment(a, RegionHistroyFragment.class).getView();
        idleUntil("the county's figures", () -> history.findViewById(R.id.cl_content).getVisibility() == View.VISIBLE
                && "3".equals(((TextView) history.findViewById(R.id.edt_mark_count)).getText().toString()));
        history.findViewById(R.id.tv_download_action).performClick();
        idleUntil("the sheet opened", () -> shadowOf(a).peekNextStartedActivity() != null);
        // The download starts an activity whose real view intent is carried in EXTRA_INTENT.
        Intent sheet = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http", sheet.getData().getScheme());
        assertEquals("从化区", server.last("/ynsApp/toExcel").result("NAME"));
        assertEquals("3", server.last("/ynsApp/toExcel").result("SCXX"));
    }
}
