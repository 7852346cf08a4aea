/*
 * Tests the seller's refund audit screen. For each case, a mall order and a refund request are
 * created in the server state, the seller signs in and the screen opens on the refund's sn.
 * Agreeing must show the refund amount in the dialog, send agree=1 to the audit endpoint, finish
 * the refund and hide the buttons. Refusing with an empty reason must be rejected with a toast; a
 * typed reason must be stored on the refund. open, text and find are the shared helpers.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.SellerTrade;
import standin.State;

/** A seller audits a buyer's refund request: agrees (the money goes back) or refuses with a reason. */
public class RefundActivityTest extends StandInTestBase {

    @Test
    public void sellerAgreesToARefund() throws Exception {
        State.User seller = registerUser(7);
        JsonObject order = mallOrder(seller, registerUser(4), "红富士苹果", 2, true);
        JsonObject refund = SellerTrade.applyRefund(server.state, order, "不想要了");
        signIn(seller);
        RefundActivity activity = open(refund);
        TextView number = activity.findViewById(R.id.tv_refunt_number);
        // The details load after the screen opens, so the test waits until the refund number is
        // filled in.
        idleUntil("the refund", () -> number.getText().length() > 0);
        assertEquals(refund.get("sn").getAsString(), number.getText().toString());
        assertEquals("申请中", text(activity, R.id.tv_refundType));
        assertEquals("不想要了", text(activity, R.id.tv_refund_reason));
        assertEquals("￥25.0", text(activity, R.id.tv_refund_praise));
        // Only the start of the countdown is compared, so the minutes and seconds may keep
        // changing while the test runs.
        idleUntil("the countdown", () -> text(activity, R.id.tv_refundTime).startsWith("还剩6天23小时"));

        activity.findViewById(R.id.tv_ok).performClick();
        // Idling lets the click's dialog be shown before getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(find(dialog.getWindow().getDecorView(), "￥25.0") != null);
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        idleUntil("the refund done", () -> activity.findViewById(R.id.rl_bt).getVisibility() == View.GONE);
        assertEquals("已完成", text(activity, R.id.tv_refundType));
        // The audit request path ends with the refund's sn, and its agree parameter must be 1.
        assertEquals("1", server.last("/seller/after-sales/audits/" + refund.get("sn").getAsString()).param("agree"));
        // The order object is read again after the audit, expecting its status to have become
        // CANCELLED.
        assertEquals("CANCELLED", order.get("order_status").getAsString());
    }

    @Test
    public void sellerRefusesWithAReason() throws Exception {
        State.User seller = registerUser(7);
        JsonObject refund = SellerTrade.applyRefund(server.state, mallOrder(seller, registerUser(4), "脐橙", 1, true), "发错货");
        signIn(seller);
        RefundActivity activity = open(refund);
        // rl_bt becomes visible once the refund has loaded, so the buttons can be tapped.
        idleUntil("the refund", () -> activity.findViewById(R.id.rl_bt).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.tv_no).performClick();
        ShadowLooper.idleMainLooper();
        // This first confirm is made with the reason box still empty, so it is refused with a
        // toast.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast());
        // This runs main-thread work due within the next second before the refuse button is tapped
        // again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.tv_no).performClick();
        ShadowLooper.idleMainLooper();
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(input, null)).setText("已按约定发出");
        find(input, "确定").performClick();
        idleUntil("the refusal", () -> "审核未通过".equals(text(activity, R.id.tv_refundType)));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_bt).getVisibility());
        // The typed reason must be stored on the refund object.
        assertEquals("已按约定发出", refund.get("refuse_reason").getAsString());
    }

    /**
     * The refund is chosen only by the refund_sn extra; setup carries the activity through create,
     * start and resume before it is returned.
     */
    private static RefundActivity open(JsonObject refund) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundActivity.class)
                .putExtra("refund_sn", refund.get("sn").getAsString());
        return Robolectric.buildActivity(RefundActivity.class, intent).setup().get();
    }

    private static String text(RefundActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text view showing this text, or with null the first input, under root. */
    private static View find(View root, String text) {
        // The view is matched before its children, depth first. The first match in child order
        // wins. Null matches only an EditText. Any other text needs a TextView with exactly that
        // text, so an EditText showing the same text can match too.
        if (text == null ? root instanceof EditText : root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
