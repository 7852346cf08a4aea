package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.greendao.OrderLocationEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The delivery addresses of label and reagent orders (选择地址): one is added on TraceabilityAddLocationActivity
 * (its place from the map search), edited, and picked for the order.
 */
public class TraceabilityLocationActivityTest extends TraceTestBase {

    /** The add/edit form opened by a tap on a view of the list. */
    private static TraceabilityAddLocationActivity form(View entry, Activity list) {
        click(entry);
        return Robolectric.buildActivity(TraceabilityAddLocationActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static void type(Activity a, int field, String text) {
        ((TextView) a.findViewById(field)).setText(text);
    }

    @Test
    public void addsEditsAndPicksAnAddress() throws Exception {
        coop(1);
        TraceabilityLocationActivity list = Robolectric.buildActivity(TraceabilityLocationActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.lt_noview).getVisibility());
        TraceabilityAddLocationActivity add = form(list.findViewById(R.id.tv_add_location), list);
        click(add.findViewById(R.id.tv_submit));
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        type(add, R.id.ed_name, "李四");
        type(add, R.id.ed_phone, "12345");
        type(add, R.id.ed_door_plate, "3栋101");
        click(add.findViewById(R.id.iv_location));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 2001,
                new Intent().putExtra("location_title", "天河公园").putExtra("location_des", "广州市天河区"));
        assertEquals("天河公园广州市天河区", text(add, R.id.ed_locatin));
        click(add.findViewById(R.id.tv_submit));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.ed_phone, "13800002222");
        click(add.findViewById(R.id.tv_submit));
        assertEquals(true, add.isFinishing());
        shadowOf(list).receiveResult(add.getIntent(), Activity.RESULT_CANCELED, null);

        RecyclerView rows = list.findViewById(R.id.rcy_view);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.findViewById(R.id.lt_noview).getVisibility());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("天河公园广州市天河区3栋101", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_location)).getText().toString());

        TraceabilityAddLocationActivity edit = form(rows.getChildAt(0).findViewById(R.id.iv_edit), list);
        assertEquals("李四", text(edit, R.id.ed_name));
        type(edit, R.id.ed_phone, "13800003333");
        click(edit.findViewById(R.id.tv_submit));
        shadowOf(list).receiveResult(edit.getIntent(), Activity.RESULT_CANCELED, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("13800003333", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_phone)).getText().toString());

        click(rows.getChildAt(0).findViewById(R.id.ll_select));
        assertEquals(TraceabilityLocationActivity.LOCATION_CODE_RESULT, shadowOf(list).getResultCode());
        OrderLocationEntity picked = shadowOf(list).getResultIntent().getParcelableExtra("location_result");
        assertEquals("13800003333", picked.getPhone());
        assertEquals(true, list.isFinishing());
    }
}
