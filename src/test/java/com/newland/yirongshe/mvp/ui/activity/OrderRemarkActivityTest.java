/*
 * Drives the order remark screen for a signed-in user of role 7 and an order made with mallOrder.
 * The screen loads the current remark and counts its characters. It refuses a remark of only
 * spaces with a toast, and saves a trimmed one before finishing.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** A seller reads an order's remark and saves a new one; an empty remark is refused. */
public class OrderRemarkActivityTest extends StandInTestBase {

    @Test
    public void sellerEditsTheRemark() throws Exception {
        State.User seller = registerUser(7);
        JsonObject order = mallOrder(seller, registerUser(4), "脐橙", 1, true);
        // The remark is set on the order object held in the server state. The last assertion reads
        // that same object, so the saved remark must be written into it.
        order.addProperty("seller_remark", "周末送达");
        signIn(seller);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderRemarkActivity.class)
                .putExtra("order_sn", order.get("sn").getAsString());
        OrderRemarkActivity activity = Robolectric.buildActivity(OrderRemarkActivity.class, intent).setup().get();
        EditText remark = activity.findViewById(R.id.edt_short_word_content);
        // The remark arrives after setup, so the test waits until the field is filled.
        idleUntil("the remark", () -> remark.getText().length() > 0);
        assertEquals("周末送达", remark.getText().toString());
        // The counter shows the length against the limit: the four characters of the loaded remark
        // give 4/360.
        assertEquals("4/360", ((TextView) activity.findViewById(R.id.tv_count_limit)).getText().toString());

        // Two spaces alone count as an empty remark and are refused.
        remark.setText("  ");
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        remark.setText(" 改为顺丰发货 ");
        // Moves the main looper's clock on by a second, so the second tap on save does not fall in
        // the same instant as the first.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_save).performClick();
        idleUntil("the save", activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The leading and trailing spaces are gone from the stored remark.
        assertEquals("改为顺丰发货", order.get("seller_remark").getAsString());
    }
}
