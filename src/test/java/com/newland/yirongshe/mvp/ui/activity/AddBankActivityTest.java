/*
 * Drives AddBankActivity for a signed-in user who saves a personal account, and for one whose
 * company account is refused and offered again. The pager's adapter is set only once the account
 * state has loaded, so each test first waits for it. Each tab holds a BankFragment whose "title"
 * argument matches the tab title, and page() uses this to reach the fragment's view. The bank is
 * chosen through the "banklist" dialog, whose search has to narrow the list to one row. After a
 * save, the results are checked on the screen, in ACache and in the server's accounts table.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.ui.fragment.BankFragment;
import com.newland.yirongshe.mvp.ui.fragment.SelectBankDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** The account payouts go to: a personal or a company account, the bank picked from the bank list, then shown as saved. */
public class AddBankActivityTest extends StandInTestBase {

    /**
     * Switches to the tab titled `title`, lets the fragment attach, then returns the view of the
     * BankFragment with that title. There is no break, so if several tabs share a title the last
     * one is selected; if none matches, an AssertionError naming the title is thrown.
     */
    private static View page(FragmentActivity a, String title) {
        ViewPager pager = a.findViewById(R.id.vp_view);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.equals(pager.getAdapter().getPageTitle(i))) {
                pager.setCurrentItem(i);
            }
        }
        // Fragment transactions from the page change are posted, so the view exists only after the
        // main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BankFragment && title.equals(f.getArguments().getString("title"))) {
                return f.getView();
            }
        }
        throw new AssertionError(title);
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Opens the bank dialog from the page's bank field, waits for the list to load, filters it
     * with `search` and clicks the single remaining row. It then checks that the page's bank field
     * shows `bank`.
     */
    private void pickBank(FragmentActivity a, View page, String search, String bank) throws Exception {
        page.findViewById(R.id.bank_or).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectBankDialogFragment dialog = (SelectBankDialogFragment) a.getSupportFragmentManager().findFragmentByTag("banklist");
        RecyclerView banks = dialog.getView().findViewById(R.id.rcy_view);
        // The list loads from the server asynchronously; more than one row means the full list is
        // in, so the search that follows has something to narrow.
        idleUntil("the bank list", () -> banks.getAdapter().getItemCount() > 1);
        ((EditText) dialog.getView().findViewById(R.id.edt_search)).setText(search);
        shadowOf(Looper.getMainLooper()).idle();
        // The search must leave exactly one row, so clicking child 0 is sure to pick the wanted
        // bank.
        assertEquals(1, banks.getAdapter().getItemCount());
        banks.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(bank, text(page, R.id.bank_or));
    }

    @Test
    public void personalAccountIsSavedThenShownMasked() throws Exception {
        State.User user = registerUser(7);
        signIn(user);
        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        idleUntil("the account state", () -> ((ViewPager) add.findViewById(R.id.vp_view)).getAdapter() != null);
        View personal = page(add, "对私账户");
        // With every field empty, the first check fails and the incomplete-info toast is shown;
        // nothing is sent.
        personal.findViewById(R.id.ok).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        type(personal, R.id.s_skname, "李社长");
        type(personal, R.id.s_sfz, "110101199003071234");
        type(personal, R.id.s_phone, "16600001234");
        type(personal, R.id.cardnum, "6222020000000000001");
        shadowOf(Looper.getMainLooper()).idle();
        personal.findViewById(R.id.ok).performClick();
        // The typed fields now pass, so the next check, which requires a chosen bank, is the one
        // that fails.
        assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());
        pickBank(add, personal, "工商", "中国工商银行");
        personal.findViewById(R.id.ok).performClick();
        // The screen finishes only after the server accepts the account.
        idleUntil("the account saved", add::isFinishing);
        assertEquals(2022, shadowOf(add).getResultCode());
        // The saved card number is also kept in ACache under "bankcard".
        assertEquals("6222020000000000001", ACache.get().getAsString("bankcard"));
        JsonObject saved = server.state.table("accounts").get(0);
        // Type "1" is what the server stores for an account from the personal tab.
        assertEquals("1", saved.get("type").getAsString());
        assertEquals("中国工商银行", saved.get("bank_name").getAsString());

        // A fresh screen reloads the account state from the server.
        AddBankActivity again = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        idleUntil("the saved account", () -> ((ViewPager) again.findViewById(R.id.vp_view)).getAdapter() != null);
        // Once a personal account is saved, the pager holds only that one tab.
        assertEquals(1, ((ViewPager) again.findViewById(R.id.vp_view)).getAdapter().getCount());
        View shown = page(again, "对私账户");
        assertEquals("已补充", text(shown, R.id.ok));
        // The saved account is shown read-only, so its button is disabled.
        assertFalse(shown.findViewById(R.id.ok).isEnabled());
        assertEquals("李社长", text(shown, R.id.s_skname));
        // The card number is shown masked, so the long run of zeros from the typed number must not
        // appear.
        assertFalse(text(shown, R.id.cardnum).contains("0000000000"));
    }

    @Test
    public void companyAccountTheBankRefusesIsOfferedAgain() throws Exception {
        signIn(registerUser(1));
        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        idleUntil("the account state", () -> ((ViewPager) add.findViewById(R.id.vp_view)).getAdapter() != null);
        View company = page(add, "对公账户");
        type(company, R.id.g_qyname, "东岗果蔬合作社");
        type(company, R.id.g_fr, "李社长");
        type(company, R.id.g_frcard, "110101199003071234");
        type(company, R.id.g_yyzz, "91440101MA5AAAAA1X");
        type(company, R.id.g_phone, "13800001234");
        type(company, R.id.cardnum, "6222020000000000002");
        // Going by the test name, an account at this bank is refused; the tab stays usable and
        // ends in a review notice dialog.
        pickBank(add, company, "农业发展", "中国农业发展银行");
        company.findViewById(R.id.ok).performClick();
        idleUntil("the review notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton) != null);
        // Confirming the notice sets result 2022 and starts the screen again for a result, so a
        // fresh screen can show the refusal.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertEquals(2022, shadowOf(add).getResultCode());
        Intent reopen = shadowOf(add).getNextStartedActivityForResult().intent;

        // Built from the captured intent, so any extras the app added for the retry come along.
        AddBankActivity again = Robolectric.buildActivity(AddBankActivity.class, reopen).setup().get();
        idleUntil("the refused account", () -> ((ViewPager) again.findViewById(R.id.vp_view)).getAdapter() != null);
        // The message area starts with the review-failed text.
        assertEquals(true, ((TextView) again.findViewById(R.id.tv_msg)).getText().toString().startsWith("审核失败"));
        View shown = page(again, "对公账户");
        // A refused account comes back unmasked, with its button set to save again, so it can be
        // corrected and resubmitted.
        assertEquals("6222020000000000002", text(shown, R.id.cardnum));
        assertEquals("保存", text(shown, R.id.ok));
    }
}
