/*
 * Drives the address book screen and its add/edit form by hand. Each screen started for a result
 * is built from the recorded intent, and its outcome is fed back with receiveResult. The flow adds
 * one address, checks the phone-number rule, edits the same entry, and finally picks it. The
 * book's result code and the parcelled entity it returns are then checked. rows() forces a measure
 * and layout so the list's rows exist as child views before they are read.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.greendao.OrderLocationEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A co-op keeps delivery addresses for its label and reagent orders on the phone: adds one, edits it, picks it. */
public class TraceabilityAddLocationActivityTest extends StandInTestBase {

    @Test
    public void coopAddsEditsAndPicksAnAddress() throws Exception {
        signIn(registerUser(1));
        TraceabilityLocationActivity book = Robolectric.buildActivity(TraceabilityLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TraceabilityLocationActivity.class)).setup().get();
        // With no saved addresses, the empty-state view is shown.
        assertEquals(View.VISIBLE, book.findViewById(R.id.lt_noview).getVisibility());
        book.findViewById(R.id.tv_add_location).performClick();
        // The form is started for a result; its intent is kept so the book's result can be
        // delivered against it later.
        ShadowActivity.IntentForResult add = shadowOf(book).getNextStartedActivityForResult();
        TraceabilityAddLocationActivity form = Robolectric.buildActivity(TraceabilityAddLocationActivity.class, add.intent).setup().get();
        ((EditText) form.findViewById(R.id.ed_name)).setText("李四");
        ((EditText) form.findViewById(R.id.ed_phone)).setText("1380000");
        ((EditText) form.findViewById(R.id.ed_door_plate)).setText("3号楼");
        form.findViewById(R.id.iv_location).performClick();
        ShadowActivity.IntentForResult search = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SearchLocationActivity.class.getName(), search.intent.getComponent().getClassName());
        // Result code 2001 with a title and description is how the map search hands back the
        // chosen place; the form adds both to the address.
        shadowOf(form).receiveResult(search.intent, 2001,
                new Intent().putExtra("location_title", "五一广场").putExtra("location_des", "福州市鼓楼区"));
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tv_submit).performClick();
        // A seven-digit phone is rejected, so submitting does not finish the form.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_phone)).setText("13800001111");
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals(true, form.isFinishing());
        // The result comes back as cancelled with no data, yet the row appears, so the book
        // reloads its list on return instead of reading the result intent.
        shadowOf(book).receiveResult(add.intent, Activity.RESULT_CANCELED, null);
        // The row's location is the place title, its description and the door plate joined with no
        // separator.
        assertEquals("五一广场福州市鼓楼区3号楼", row(book, R.id.tv_location));

        ShadowLooper.idleMainLooper();
        rows(book).getChildAt(0).findViewById(R.id.iv_edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(book).getNextStartedActivityForResult();
        TraceabilityAddLocationActivity again = Robolectric.buildActivity(TraceabilityAddLocationActivity.class, edit.intent).setup().get();
        // The edit form opens prefilled with the saved entry.
        assertEquals("13800001111", ((EditText) again.findViewById(R.id.ed_phone)).getText().toString());
        ((EditText) again.findViewById(R.id.ed_name)).setText("李四收");
        again.findViewById(R.id.tv_submit).performClick();
        shadowOf(book).receiveResult(edit.intent, Activity.RESULT_CANCELED, null);
        // Still one row, so saving an edit replaces the entry instead of adding one.
        assertEquals(1, rows(book).getAdapter().getItemCount());
        assertEquals("李四收", row(book, R.id.tv_name));

        ShadowLooper.idleMainLooper();
        rows(book).getChildAt(0).findViewById(R.id.ll_select).performClick();
        // Tapping a row's select area sets this result code and returns the entry under
        // LOCATION_RESULT.
        assertEquals(TraceabilityLocationActivity.LOCATION_CODE_RESULT, shadowOf(book).getResultCode());
        OrderLocationEntity picked = shadowOf(book).getResultIntent().getParcelableExtra(TraceabilityLocationActivity.LOCATION_RESULT);
        assertEquals("13800001111", picked.getPhone());
    }

    private static RecyclerView rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rcy_view);
        // Without a measure and layout the list has no child views and getChildAt(0) returns null;
        // the 1000 by 2000 area leaves room for the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Always reads the first row, which is the only one in this test.
     */
    private static String row(Activity activity, int id) {
        return ((TextView) rows(activity).getChildAt(0).findViewById(id)).getText().toString();
    }
}
