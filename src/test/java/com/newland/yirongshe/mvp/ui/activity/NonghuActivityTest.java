package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Households of a station: add (a county centre picks town and village), open and edit, delete; rows of any page. */
public class NonghuActivityTest extends StandInTestBase {

    private static final String DEL = "/ynsApp/invokMethod.do";

    private List<JsonObject> homes() {
        return server.state.table("households");
    }

    private NonghuActivity open(String role) throws Exception {
        signIn(registerUser(1).set("role", role).set("qyid", "Q1").set("xzqy_id", "440117"));
        NonghuActivity a = Robolectric.buildActivity(NonghuActivity.class).setup().get();
        idleUntil("the households", () -> server.last(DEL) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void addsOpensEditsAndDeletesAHousehold() throws Exception {
        NonghuActivity a = open("3");
        a.findViewById(R.id.title_tianjia).performClick();
        View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Spinner villages = form.findViewById(R.id.Spinner_cun);
        idleUntil("the villages", () -> villages.getAdapter() != null && villages.getAdapter().getCount() == 2);
        String[][] fields = {{"name", "王五"}, {"sfz", "4401"}, {"phone", "13900003333"}, {"ckr", "王五"},
                {"kaihuhang", "农业银行"}, {"yhk", "6222000033334444"}, {"zuowu", "水稻"}, {"mianji", "8"}, {"dizhi", "石南村"}};
        for (String[] f : fields) {
            ((EditText) form.findViewById(a.getResources().getIdentifier(f[0], "id", a.getPackageName()))).setText(f[1]);
        }
        form.findViewById(R.id.nonghu_zengjia).performClick();
        assertEquals("请填写正确身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.sfz)).setText("440117199001011234");
        form.findViewById(R.id.nonghu_zengjia).performClick();
        RecyclerView rows = a.findViewById(R.id.listView);
        idleUntil("the new household", () -> rows.getChildCount() == 1);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject home = homes().get(0);
        assertEquals("440117101", home.get("xzqy_id").getAsString());
        assertEquals("Q1", home.get("ynsid").getAsString());

        rows.getChildAt(0).findViewById(R.id.nonghu_edit).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        NonghuDetailActivity d = Robolectric.buildActivity(NonghuDetailActivity.class, detail).setup().get();
        assertEquals("王五", ((TextView) d.findViewById(R.id.nonghu_name)).getText().toString());
        assertEquals("13900003333", ((TextView) d.findViewById(R.id.phone)).getText().toString());
        d.findViewById(R.id.xiugai).performClick();
        assertEquals("你还没有修改信息", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.nonghu_mj)).setText("10");
        d.findViewById(R.id.xiugai).performClick();
        idleUntil("the change saved", d::isFinishing);
        assertEquals("10", home.get("area").getAsString());

        rows.getChildAt(0).findViewById(R.id.nonghu_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        idleUntil("the household deleted", () -> rows.getAdapter().getItemCount() == 0);
        assertTrue(homes().isEmpty());
    }

    @Test
    public void rowsOfALaterPageDeleteTheirOwnHousehold() throws Exception {
        for (int i = 0; i < 12; i++) {
            JsonObject h = new JsonObject();
            h.addProperty("nhxxbparentid", "h" + i);
            h.addProperty("ynsid", "Q1");
            h.addProperty("ownername", "农户" + i);
            h.add("nhxxbsonList", new JsonArray());
            homes().add(h);
        }
        NonghuActivity a = open("1");
        RecyclerView rows = a.findViewById(R.id.listView);
        rows.scrollBy(0, 100000);
        idleUntil("the second page", () -> rows.getAdapter().getItemCount() == 12);
        rows.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.nonghu_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        idleUntil("the household deleted", () -> rows.getAdapter().getItemCount() == 11);
        assertEquals("h0", server.last(DEL).result("nhxxbparentid"));
        assertEquals(11, homes().size());
    }
}
