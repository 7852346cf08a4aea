/*
 * Drives the data-review tab of PersonCentralActivity as a role-6 reviewer, against the server
 * state that StandInTestBase runs in the same process. The first test seeds three co-op users and
 * one monthly report. It then checks the counts, the report's row, a rejection made through the
 * tab's child dialog, and the unreported list the tab opens. The second test stops the server
 * before a filter request and checks that the loading dialog closes on that error.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import static com.newland.yirongshe.mvp.ui.fragment.DataReportFragmentTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.ui.activity.PersonCentralActivity;
import com.newland.yirongshe.mvp.ui.activity.UnReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** A county reviewer: the month's counts and reports of its co-ops, rejecting one with a reason, the unreported list. */
public class DataReviewFragmentTest extends StandInTestBase {

    /**
     * Typed lookup that works under any root, the fragment's view or a single list row alike.
     */
    private static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void rejectsAReportAndListsTheUnreported() throws Exception {
        // The report below is tied to this co-op by copying its username and userid, so this is
        // the one co-op counted as reported.
        State.User reported = registerUser(1).set("xzqy_id", "440117101").set("qyqc", "石南村益农社");
        registerUser(1).set("xzqy_id", "440117102").set("qyqc", "龙桥村益农社").set("address", "龙桥村1号");
        // Of the three co-ops, only this one's xzqy_id does not begin with the reviewer's 440117,
        // and the expected totals of 2 leave it out.
        registerUser(1).set("xzqy_id", "440118101");
        JsonObject r = new JsonObject();
        r.addProperty("GCJDID", "g1");
        r.addProperty("USERNAME", reported.username);
        r.addProperty("USER_ID", reported.userid);
        r.addProperty("YNSNAME", "石南村益农社");
        // Formats the current time as four-digit year, a dash and two-digit month, so the report
        // counts for the month being reviewed whenever the test runs.
        r.addProperty("MONTH", String.format("%tY-%<tm", System.currentTimeMillis()));
        // The status starts at "0" and the rejection later turns it into "1".
        r.addProperty("SHZT", "0");
        // Every figure column holds 3; the row's edt_policy_count later reads that 3 back.
        for (String figure : new String[]{"XXYPX", "ZFFB", "SCXX", "JSZX", "JSPX", "YTYNSHPTDX", "RCPSX", "GYPXX",
                "RYSCZLXX", "YTYNSKZFWRS", "YTYNSHPTDZSW"}) {
            r.addProperty(figure, 3);
        }
        server.state.table("gcjd_reports").add(r);
        signIn(registerUser(6).set("xzqy_id", "440117"));

        PersonCentralActivity a = Robolectric.buildActivity(PersonCentralActivity.class).setup().get();
        View review = fragment(a, DataReviewFragment.class).getView();
        RecyclerView rows = review.findViewById(R.id.recyclerView);
        // The adapter holds three items for the one seeded report and drops to one after the
        // rejection, so the report's own row sits at position 2.
        idleUntil("the reports", () -> rows.getAdapter().getItemCount() == 3);
        settle(); // the counts come with another answer
        assertEquals("2", text(review, R.id.allCount).getText().toString());
        TextView reportedCount = text(review, R.id.is_report_count);
        View unreport = review.findViewById(R.id.tv_list_unreport);
        assertEquals("1", reportedCount.getText().toString());
        // The row is scrolled into view and the looper idled first, because
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
        rows.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        View row = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("3", text(row, R.id.edt_policy_count).getText().toString());

        row.findViewById(R.id.reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up by its tag in the fragment's child manager, where the fragment
        // adds it, not in the activity's manager.
        DialogFragment reject = (DialogFragment) fragment(a, DataReviewFragment.class).getChildFragmentManager()
                .findFragmentByTag("reject_dialog");
        View dialog = reject.getView();
        // Confirming with an empty reason only shows the toast that asks for one.
        dialog.findViewById(R.id.positiveButton).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt_reason)).setText("服务人次有误");
        dialog.findViewById(R.id.positiveButton).performClick();
        // The reported count reaching 0 marks the server's answer to the rejection; SHZT and WHY
        // are then read back from the seeded object r.
        idleUntil("the report rejected", () -> "0".equals(reportedCount.getText().toString()));
        assertEquals("1", r.get("SHZT").getAsString());
        assertEquals("服务人次有误", r.get("WHY").getAsString());
        idleUntil("the list without it", () -> rows.getAdapter().getItemCount() == 1);

        unreport.performClick();
        // After the rejection neither co-op in the county has reported, so the unreported count
        // passed on is 2.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("number"));
        // Robolectric only records started activities, so the captured intent is used to build
        // UnReportActivity by hand.
        UnReportActivity unreported = Robolectric.buildActivity(UnReportActivity.class, next).setup().get();
        RecyclerView list = unreported.findViewById(R.id.recyclerview);
        // The test waits on laid-out children rather than adapter items, so both rows exist as
        // views; index 1 is the co-op seeded with an address.
        idleUntil("the unreported co-ops", () -> list.getChildCount() == 2);
        assertEquals("龙桥村益农社", text(list.getChildAt(1), R.id.ynsName).getText().toString());
        assertEquals("龙桥村1号", text(list.getChildAt(1), R.id.address).getText().toString());
    }

    @Test
    public void theLoadingDialogClosesWhenTheListFails() throws Exception {
        signIn(registerUser(6).set("xzqy_id", "440117"));
        PersonCentralActivity a = Robolectric.buildActivity(PersonCentralActivity.class).setup().get();
        View review = fragment(a, DataReviewFragment.class).getView();
        // The first list call must be answered and settled before the server stops, so the filter
        // request is the one that fails.
        idleUntil("the list loaded", () -> server.last("/ynsApp/listGcjd") != null);
        settle();

        server.stop(); // the server is gone when the reviewer filters the list
        review.findViewById(R.id.tv_state).performClick();
        // Choosing the first state option sends a fresh list request to the stopped server.
        pickOption(0);
        settle();
        // The latest dialog is the loading dialog shown for that request; it must be dismissed on
        // the error path as well.
        assertFalse("the loading dialog still shows", ShadowDialog.getLatestDialog().isShowing());
    }
}
