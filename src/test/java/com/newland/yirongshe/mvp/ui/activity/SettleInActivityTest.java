/*
 * Walks a dealer through the three registration screens, moving from one to the next through the
 * intent each screen starts. It checks what the server's pesticide_firms table holds after each
 * step. next() waits for the started intent, checks that it names the expected screen, and builds
 * that screen from the same intent so its extras carry over. The first test begins with an empty
 * table and stops at the second screen. The second test seeds a full row before signing in, so
 * every screen opens with stored values.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** The pesticide dealer's registration in three steps: a new dealer stops at the ID-card scan; a rejected one is changed and resubmitted. */
public class SettleInActivityTest extends StandInTestBase {

    /**
     * The endpoint the first screen requests when it opens; the tests wait until a request to it
     * has been recorded before touching the form.
     */
    private static final String REGISTER = "/newLand/JyApp/invokMethod.do";

    /** Taps a button of the latest dialog by its text. */
    private static void tapInDialog(String text) {
        // Runs pending main-thread work so the dialog opened by the last click is built before its
        // button is looked up by text.
        shadowOf(Looper.getMainLooper()).idle();
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, text));
    }

    /**
     * peekNextStartedActivity only looks at the intent, so the wait can poll;
     * getNextStartedActivity then takes it, and setup() runs the new screen's create, start and
     * resume.
     */
    private Activity next(Activity from, Class<? extends Activity> step) throws Exception {
        idleUntil(step.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(step.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(step, intent).setup().get();
    }

    @Test
    public void aNewDealerStopsAtTheIdCardScan() throws Exception {
        signIn(registerUser(1));
        Activity first = Robolectric.buildActivity(SettleIn1Activity.class).setup().get();
        // The screen asks for the registration as soon as it opens; settle lets that answer be
        // handled before any field is typed.
        idleUntil("the registration asked for", () -> server.last(REGISTER) != null);
        settle();
        // Fields are named by resource name and resolved with getIdentifier; a misspelt name
        // resolves to 0, findViewById returns null and the cast line throws.
        String[][] fields = {{"edt_company_name", "绿丰农资"}, {"edt_phone", "13900004444"}, {"edt_legal_person", "赵六"},
                {"edt_legal_person_phone", "13900005555"}, {"edt_company_address", "从化区街口"}};
        for (String[] f : fields) {
            ((EditText) first.findViewById(first.getResources().getIdentifier(f[0], "id", first.getPackageName()))).setText(f[1]);
        }
        click(first.findViewById(R.id.tv_next));
        // All five text fields are filled but no region has been picked, so Next is refused with
        // the region-empty toast.
        assertEquals("所在区域不能为空", ShadowToast.getTextOfLatestToast());
        // Each picker opens a dialog; tapping 确定 without moving the wheel accepts its first entry,
        // which the next two assertions show.
        for (int picker : new int[]{R.id.tv_city, R.id.tv_select_type, R.id.tv_select_business_scope}) {
            click(first.findViewById(picker));
            tapInDialog("确定");
        }
        assertEquals("零售", ((TextView) first.findViewById(R.id.tv_select_type)).getText().toString());
        assertEquals("北京市-北京市-东城区", ((TextView) first.findViewById(R.id.tv_city)).getText().toString());
        click(first.findViewById(R.id.tv_next));
        Activity second = next(first, SettleIn2Activity.class);
        JsonObject firm = server.state.table("pesticide_firms").get(0);
        assertEquals("绿丰农资", firm.get("QYQC").getAsString());
        // The row is saved when the first step passes, with SHZT "3" for a dealer registering for
        // the first time.
        assertEquals("3", firm.get("SHZT").getAsString());

        click(second.findViewById(R.id.iv_add_idcard_z));
        // Tapping the ID-card front does not start a scan; the screen only shows this toast, so no
        // card data is ever filled in.
        assertEquals("引擎过期", ShadowToast.getTextOfLatestToast());
        click(second.findViewById(R.id.tv_next));
        // With no card data the second screen refuses to go on.
        assertEquals("请把内容填写完整", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRejectedRegistrationIsChangedAndSubmittedAgain() throws Exception {
        State.User dealer = registerUser(1);
        JsonObject firm = new JsonObject();
        // Every field the three screens show is preset, so each screen can pass its checks without
        // typing; SHZT "2" is what makes the first screen show the rejection dialog.
        String[][] held = {{"JYQYXXB_ID", "f1"}, {"USERID", dealer.userid}, {"QYQC", "绿丰农资"}, {"PHONE", "13900004444"},
                {"FDDBR", "赵六"}, {"FDRPHONE", "13900005555"}, {"SZQY", "广东省-广州市-从化区"}, {"QYZCDZ", "街口"},
                {"IDCARD_FRONT", "http://oss.example/a.jpg"}, {"IDCARD_REVERSE", "http://oss.example/b.jpg"},
                {"YYZZ", "http://oss.example/c.jpg"}, {"LOGO", "http://oss.example/d.jpg"},
                {"PESTICIDE_MANAGEMENT", "http://oss.example/e.jpg"}, {"IDCARD_NAME", "赵六"}, {"IDCARD_NUM", "440117199001011234"},
                {"BANK_TYPE", "1"}, {"ACCOUNT_NAME", "赵六"}, {"BANK_CARD", "6222000055556666"}, {"BANK_NAME", "农业银行"},
                {"BANK_ID_CARD", "440117199001011234"}, {"BANK_PHONE", "13900005555"}, {"SHZT", "2"}};
        for (String[] f : held) {
            firm.addProperty(f[0], f[1]);
        }
        firm.addProperty("ISLIMITED", 2);
        firm.addProperty("JYQYXXB_TYPE", 3);
        server.state.table("pesticide_firms").add(firm);
        signIn(dealer);

        Activity first = Robolectric.buildActivity(SettleIn1Activity.class).setup().get();
        idleUntil("the registration asked for", () -> server.last(REGISTER) != null);
        settle(); // until the answer, the latest dialog is the loading one
        // After the loading dialog is gone, the latest dialog is the rejection notice.
        idleUntil("the registration", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("批零兼营", ((TextView) first.findViewById(R.id.tv_select_type)).getText().toString());
        assertEquals("入驻申请未通过，请修改后重新提交", find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                TextView.class, "入驻申请未通过，请修改后重新提交").getText().toString());
        tapInDialog("确定");
        // Confirming the notice keeps the form open for editing.
        assertFalse(first.isFinishing());
        ((EditText) first.findViewById(R.id.edt_phone)).setText("13900006666");
        click(first.findViewById(R.id.tv_next));
        Activity second = next(first, SettleIn2Activity.class);
        // firm is the same object that was added to the table, so this passes only if the server
        // updates the stored row in place.
        assertEquals("13900006666", firm.get("PHONE").getAsString());

        // The second screen fills the card holder's name from the stored IDCARD_NAME, so no scan
        // is needed.
        idleUntil("the scanned card", () -> "赵六".equals(((TextView) second.findViewById(R.id.tv_user_name)).getText().toString()));
        click(second.findViewById(R.id.tv_next));
        Activity third = next(second, SettleIn3Activity.class);
        // The stored photo URL is sent on unchanged, since no new picture was taken.
        assertEquals("http://oss.example/a.jpg", firm.get("IDCARD_FRONT").getAsString());

        idleUntil("the bank account", () -> "农业银行".equals(((TextView) third.findViewById(R.id.edt_private_bank_name)).getText().toString()));
        // BANK_TYPE "1" selects the private-account section.
        assertEquals(View.VISIBLE, third.findViewById(R.id.ll_private).getVisibility());
        click(third.findViewById(R.id.tv_commit));
        tapInDialog("确认提交");
        idleUntil("the registration submitted", () -> "提交成功,请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // Submitting sets SHZT to "0"; the bank type is kept.
        assertEquals("0", firm.get("SHZT").getAsString());
        assertEquals("1", firm.get("BANK_TYPE").getAsString());
    }
}
