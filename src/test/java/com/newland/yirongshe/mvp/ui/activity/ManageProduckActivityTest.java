/*
 * Drives the user's own-goods list through editing, taking off the shelf and deleting one goods
 * record written straight into the server's goods table. Rows are found by their visible text
 * through rowWith, not by position, so each step waits for the wanted text to appear or disappear.
 * Editing goes through ReleaseProduckActivity, built from the intent the list started for a
 * result, and that result is handed back by hand so the list reloads. The second test checks that
 * an empty updatetime still lets a record be listed.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

/** My local-market goods: edited (through the publish screen), taken off the shelf, found among those off it, deleted. */
public class ManageProduckActivityTest extends StandInTestBase {

    @Test
    public void goodsAreEditedTakenOffAndDeleted() throws Exception {
        State.User user = registerUser(1);
        // Every field the publish screen fills in is set: category, range, price, picture and
        // location.
        JsonObject g = new JsonObject();
        g.addProperty("goods_id", "501");
        g.addProperty("userId", user.userid);
        g.addProperty("status", "1");
        g.addProperty("goodsname", "妃子笑荔枝");
        g.addProperty("specification", "5斤/箱");
        g.addProperty("price", "38");
        g.addProperty("phone", "13711110301");
        g.addProperty("description", "当天现摘");
        g.addProperty("location", "广东省广州市天河区");
        g.addProperty("showRange", "10");
        g.addProperty("pics", "http://oss.example/lychee.jpg");
        g.addProperty("longItude", "113.3");
        g.addProperty("latItude", "23.1");
        g.addProperty("ecommercetypeId", "2");
        g.addProperty("typename", "水果");
        // A numeric timestamp, unlike the empty string in the second test.
        g.addProperty("updatetime", System.currentTimeMillis());
        // The goods are stored before sign-in, so the first list load already finds them.
        server.state.table("goods").add(g);
        signIn(user);

        ManageProduckActivity manage = Robolectric.buildActivity(ManageProduckActivity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.listView);
        idleUntil("my goods", () -> rowWith(list, "妃子笑荔枝") != null);
        click(rowWith(list, "妃子笑荔枝").findViewById(R.id.bt_bianqi));
        // The edit button starts the publish screen for a result; its intent is kept to answer it
        // later.
        Intent edit = shadowOf(manage).getNextStartedActivityForResult().intent;
        ReleaseProduckActivity release = Robolectric.buildActivity(ReleaseProduckActivity.class, edit).setup().get();
        idleUntil("the category", () -> "水果".equals(((TextView) release.findViewById(R.id.tv_typename)).getText().toString()));
        // A range of 10 is shown with its unit appended.
        assertEquals("10公里", ((TextView) release.findViewById(R.id.tv_far)).getText().toString());
        ((EditText) release.findViewById(R.id.ed_price)).setText("42");
        click(release.findViewById(R.id.bt_submit));
        idleUntil("the goods saved", release::isFinishing);
        assertEquals("42", server.state.table("goods").get(0).get("price").getAsString());
        // A trailing comma is stripped before comparing, so the saved pics value may end with one
        // but must keep the same picture.
        assertEquals("http://oss.example/lychee.jpg", server.state.table("goods").get(0).get("pics").getAsString().replaceAll(",$", ""));
        shadowOf(manage).receiveResult(edit, shadowOf(release).getResultCode(), null);
        // The reloaded row shows the new price as a decimal with 元, so "42" becomes "42.0元".
        idleUntil("the list reloaded", () -> rowWith(list, "42.0元") != null);

        click(rowWith(list, "妃子笑荔枝").findViewById(R.id.bt_xiajia));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // Taking goods off the shelf drops the row from this list and sets its status from "1" to
        // "0" on the server.
        idleUntil("taken off the shelf", () -> "下架成功".equals(ShadowToast.getTextOfLatestToast()) && rowWith(list, "妃子笑荔枝") == null);
        assertEquals("0", server.state.table("goods").get(0).get("status").getAsString());
        // This tab lists goods off the shelf, where the same record reappears marked 已下架 in its
        // time field.
        click(manage.findViewById(R.id.tv_xiajiasp));
        idleUntil("the goods off the shelf", () -> rowWith(list, "妃子笑荔枝") != null);
        assertEquals("已下架", ((TextView) rowWith(list, "妃子笑荔枝").findViewById(R.id.tv_time)).getText().toString());

        click(rowWith(list, "妃子笑荔枝").findViewById(R.id.bt_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        idleUntil("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rowWith(list, "妃子笑荔枝") == null);
        // Deleting removes the record from the table, leaving it empty.
        assertEquals(0, server.state.table("goods").size());
    }

    @Test
    public void goodsNeverUpdatedAreListed() throws Exception {
        State.User user = registerUser(1);
        JsonObject g = new JsonObject();
        g.addProperty("goods_id", "502");
        g.addProperty("userId", user.userid);
        g.addProperty("status", "1");
        g.addProperty("goodsname", "沙田柚");
        g.addProperty("price", "12");
        // An empty updatetime instead of a timestamp; the row must still be listed.
        g.addProperty("updatetime", "");
        server.state.table("goods").add(g);
        signIn(user);

        ManageProduckActivity manage = Robolectric.buildActivity(ManageProduckActivity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.listView);
        idleUntil("my goods", () -> rowWith(list, "沙田柚") != null);
    }
}
