/*
 * Tests the coins screen and WithdrawActivity against the test server on a fixed 360 by 760 dp
 * screen. etc() adds ETC application rows for a user with a review state, plate and coins. Each
 * test sets the user's gold, signs in, builds the screen and waits for its list or balance.
 * Withdrawal runs in a second activity started for result, whose result is handed back by hand to
 * trigger a reload. Amounts typed above the usable coins are lowered to the usable amount, and the
 * screen's withdraw button refuses balances under 100.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** The ETC reward coins: balances and ETC applications, and withdrawing coins to a bank card checked by its BIN. */
@Config(qualifiers = "w360dp-h760dp")
public class YNCurrencyActivityTest extends StandInTestBase {

    /**
     * Casts the view with this id to TextView; a missing id or another view type throws.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only state 2 rows carry a failure reason; every other state gets an empty cause. All rows
     * share one fixed apply time.
     */
    private void etc(State.User user, int state, String plate, int gold) {
        JsonObject e = new JsonObject();
        e.addProperty("userId", user.userid);
        e.addProperty("checking_type", state);
        e.addProperty("plate_number", plate);
        e.addProperty("total_gold", gold);
        e.addProperty("apply_time", "2024-05-06");
        e.addProperty("cause_of_failure", state == 2 ? "行驶证不清晰" : "");
        server.state.table("etc").add(e);
    }

    @Test
    public void withdrawCoinsToACheckedCard() throws Exception {
        State.User user = registerUser(1);
        user.gold = 300;
        // 300 coins and two applications, one approved and one rejected, yield the totals 2 and 1
        // shown below.
        etc(user, 1, "粤A12345", 300);
        etc(user, 2, "粤B54321", 0);
        signIn(user);
        YNCurrencyActivity coins = Robolectric.buildActivity(YNCurrencyActivity.class).setup().get();
        RecyclerView list = coins.findViewById(R.id.recyclerView);
        // Counts laid-out rows, not adapter items, so this also waits for layout.
        idleUntil("the ETC list", () -> list.getChildCount() == 2);
        assertEquals("300", text(coins, R.id.tv_myjf));
        assertEquals("2辆", text(coins, R.id.tv_declaration_total));
        assertEquals("1辆", text(coins, R.id.tv_audit_succeed_number));
        // The rejected row sits at position 0 and shows its reason.
        TextView failed = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_reason);
        assertEquals("行驶证不清晰", failed.getText().toString());

        coins.findViewById(R.id.tv_withdraw).performClick();
        Intent request = shadowOf(coins).getNextStartedActivityForResult().intent;
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, request).setup().get();
        // Waits for the saved-card request, and settle() lets its answer be applied before any
        // field is typed.
        idleUntil("the saved card asked for", () -> server.last("/ynsApp/v1/getBankCard") != null);
        settle();
        ((EditText) withdraw.findViewById(R.id.edt_money_count)).setText("500");
        assertEquals("300", text(withdraw, R.id.edt_money_count));
        ((EditText) withdraw.findViewById(R.id.edt_money_count)).setText("120");
        ((EditText) withdraw.findViewById(R.id.edt_name)).setText("李社长");
        ((EditText) withdraw.findViewById(R.id.edt_id_card)).setText("110101199003071234");
        ((EditText) withdraw.findViewById(R.id.edt_phone)).setText("13800001234");
        ((EditText) withdraw.findViewById(R.id.edt_bank_code)).setText("6222020000000000001");
        withdraw.findViewById(R.id.tv_select_bank).performClick();
        // The first bank offered does not match this card number's BIN, so a mismatch toast shows
        // and no withdrawal request is sent.
        pickOption(0);
        assertEquals("中国农业银行", text(withdraw, R.id.tv_select_bank));
        withdraw.findViewById(R.id.tv_apply_action).performClick();
        idleUntil("the card checked", () -> "卡号与选择银行不匹配！ICBC".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.last("/ynsApp/v1/extractYNGold"));

        withdraw.findViewById(R.id.tv_select_bank).performClick();
        // The second option matches the card, so the request goes out with that bank and the
        // screen finishes with RESULT_OK.
        pickOption(1);
        withdraw.findViewById(R.id.tv_apply_action).performClick();
        idleUntil("the withdrawal", () -> "提现申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("中国工商银行", server.last("/ynsApp/v1/extractYNGold").result("bank_of_deposit"));
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());
        shadowOf(coins).receiveResult(request, shadowOf(withdraw).getResultCode(), null);
        // 300 minus the 120 withdrawn gives 180, and the 120 now appears as the amount that cannot
        // be used.
        idleUntil("the balance reloaded", () -> "180".equals(text(coins, R.id.tv_myjf)));
        assertEquals("120", text(coins, R.id.tv_unable_money));
    }

    /**
     * 99999999999 is larger than Integer.MAX_VALUE, 2147483647, yet it is still lowered to the 300
     * usable rather than overflowing or rejected.
     */
    @Test
    public void anAmountBeyondAnIntIsClampedToTheUsableCoins() throws Exception {
        State.User user = registerUser(1);
        user.gold = 300;
        etc(user, 1, "粤A12345", 300);
        signIn(user);
        YNCurrencyActivity coins = Robolectric.buildActivity(YNCurrencyActivity.class).setup().get();
        idleUntil("the balance", () -> "300".equals(text(coins, R.id.tv_myjf)));
        coins.findViewById(R.id.tv_withdraw).performClick();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class,
                shadowOf(coins).getNextStartedActivityForResult().intent).setup().get();
        idleUntil("the saved card asked for", () -> server.last("/ynsApp/v1/getBankCard") != null);
        settle();
        ((EditText) withdraw.findViewById(R.id.edt_money_count)).setText("99999999999");
        assertEquals("300", text(withdraw, R.id.edt_money_count));
    }

    @Test
    public void belowTheMinimumNoWithdrawalAndTheListFiltersByState() throws Exception {
        State.User user = registerUser(2);
        user.gold = 50;
        etc(user, 1, "粤A12345", 50);
        etc(user, 0, "粤C67890", 0);
        signIn(user);
        YNCurrencyActivity coins = Robolectric.buildActivity(YNCurrencyActivity.class).setup().get();
        RecyclerView list = coins.findViewById(R.id.recyclerView);
        idleUntil("the ETC list", () -> list.getChildCount() == 2);
        coins.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("当前金币不满100无法提现", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(coins).getNextStartedActivity());

        // Lets pending main-thread work from the toast run before the state filter is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        coins.findViewById(R.id.tv_select_type).performClick();
        // The second filter option keeps only the pending row, state 0, so one row remains: the
        // plate added with state 0.
        pickOption(1);
        assertEquals("待审核", text(coins, R.id.tv_select_type));
        assertEquals(1, list.getChildCount());
        assertEquals("粤C67890", ((TextView) list.getChildAt(0).findViewById(R.id.tv_car_code)).getText().toString());
    }
}
