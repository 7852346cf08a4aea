/*
 * Drives the return dialog end to end against the test server. A label order owned by the
 * signed-in co-op is seeded in state 2, and the dialog is opened for it through id, key and type
 * extras. The test then walks the empty-number guard, the scanner round trip and the final submit.
 * The assertions at the end read the server's updates back through the same JsonObject that was
 * added to the table.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** A co-op returns a shipped label order: the return's tracking number, scanned (typed into the scanner), is sent. */
public class ReturnGoodsDialogActivityTest extends StandInTestBase {

    @Test
    public void coopReturnsAShippedLabelOrder() throws Exception {
        State.User coop = registerUser(1);
        JsonObject labels = new JsonObject();
        labels.addProperty("order_form_biaoqian_id", "BQ20240001");
        labels.addProperty("ynsxxb_id", coop.userid);
        labels.addProperty("stateValue", 2);
        labels.addProperty("shipped_at", System.currentTimeMillis());
        server.state.table("label_orders").add(labels);
        signIn(coop);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnGoodsDialogActivity.class)
                .putExtra("order_id", "BQ20240001").putExtra("order_id_key", "order_form_biaoqian_id").putExtra("order_type", "1");
        ReturnGoodsDialogActivity dialog = Robolectric.buildActivity(ReturnGoodsDialogActivity.class, intent).setup().get();
        // Back must not close the dialog while it is showing, so it is still not finishing
        // afterwards.
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
        // Submitting with an empty tracking number is refused with a toast, and the dialog stays
        // open.
        dialog.findViewById(R.id.tv_done).performClick();
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        // Runs pending main-thread work so the toast is done before the scan step starts.
        ShadowLooper.idleMainLooper();

        dialog.findViewById(R.id.iv_code).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(dialog).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        // The capture screen's content root holds a form: child 1 is the text field and child 2
        // the confirm button. The test depends on this child order.
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("YT9988");
        form.getChildAt(2).performClick();
        // Hands the capture screen's result code and intent back to the dialog, which fills its
        // number field with the scanned text.
        shadowOf(dialog).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("YT9988", ((EditText) dialog.findViewById(R.id.ed_num)).getText().toString());
        ShadowLooper.idleMainLooper();

        dialog.findViewById(R.id.tv_done).performClick();
        // The dialog finishes only after the server answers the submit.
        idleUntil("the return", dialog::isFinishing);
        assertEquals(ReturnGoodsDialogActivity.RESULT_CODE, shadowOf(dialog).getResultCode());
        // The apply-refund request carries refundType "2" for this order. The server moves the row
        // from state 2 to 5 and stores the scanned number as sr_tn_id.
        assertEquals("2", server.last("/ynsApp/applyRefund").result("refundType"));
        assertEquals(5, labels.get("stateValue").getAsInt());
        assertEquals("YT9988", labels.get("sr_tn_id").getAsString());
    }
}
