/*
 * Exercises the freight template list, the add/edit screen and the region picker for a signed-in
 * user of role 7. Each test seeds templates straight into the server state through the template
 * helper. It then opens the list through the freight helper, waits for rows to bind, and taps row
 * buttons and dialogs. Position 0 of the list is the free nationwide shipping entry, so seeded
 * templates start at position 1 in the order they were added. Results are checked on screen
 * through toasts and reloaded rows, and in the ship_templates table.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.SellerGoods;
import standin.State;

/** The goods' freight template: choose one, add one for chosen regions, edit, delete. */
public class FreightSettingActivityTest extends StandInTestBase {

    /**
     * The shop of the signed-in user; templates and goods are added to it.
     */
    private State.Shop shop;

    @Before
    public void signInSeller() throws Exception {
        State.User seller = registerUser(7);
        signIn(seller);
        shop = server.state.shopOf(seller);
    }

    /**
     * Adds a template with the given name and type and one price item: first unit 1 at 8.00, each
     * further unit 1 at 2.00, over regions 2 and 11. The area is a JSON object serialised into a
     * string inside the item and keyed by region id, which is why the tests parse it a second
     * time. Type 1 shows as charged by weight on the edit screen, and the add test expects type 2
     * after choosing by piece.
     */
    private JsonObject template(String name, int type) {
        return SellerGoods.addTemplate(server.state, shop, JsonParser.parseString("{name:'" + name + "',type:" + type
                + ",items:[{first_company:1,first_price:'8.00',continued_company:1,continued_price:'2.00',"
                + "area:'{\"2\":{\"id\":2,\"parent_id\":0,\"level\":1,\"local_name\":\"上海市\",\"selected_all\":true},"
                + "\"11\":{\"id\":11,\"parent_id\":0,\"level\":1,\"local_name\":\"浙江省\",\"selected_all\":true}}'}]}")
                .getAsJsonObject());
    }

    /** The freight screen as the release screen's "运费设置" starts it (the goods' template id). */
    private freightSettingActivity freight(int id, int rows) throws Exception {
        // Waits until position rows - 1 is bound, so rows must count the free shipping entry.
        // freight(0, 1) waits for that entry alone; freight(0, 3) waits for it plus two templates.
        freightSettingActivity activity = startScreen(freightSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), freightSettingActivity.class).putExtra("id", id));
        idleUntil("templates", () -> row(activity, rows - 1) != null);
        return activity;
    }

    /**
     * Returns null while the position has no bound view holder, which the waits treat as not ready
     * yet.
     */
    private static View row(android.app.Activity activity, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void choosesTheGoodsTemplate() throws Exception {
        // The release screen opens first and the template is added after it. The list still shows
        // the template because it loads when the freight screen opens.
        ShoppingMallReleaseProduckActivity release = startScreen(ShoppingMallReleaseProduckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingMallReleaseProduckActivity.class).putExtra("type", 0));
        template("江浙沪", 1);
        tap(release.findViewById(R.id.ly_freight_setting));
        freightSettingActivity freight = startedScreen(release, freightSettingActivity.class);
        idleUntil("templates", () -> row(freight, 1) != null);
        assertEquals("全国包邮", text(row(freight, 0), R.id.tv_name));

        // Selecting row 1 and completing returns the choice to the release screen, which then
        // shows the template's name.
        tap(row(freight, 1).findViewById(R.id.ly_select));
        tap(freight.findViewById(R.id.tv_complete));
        assertEquals("江浙沪", text(release.getWindow().getDecorView(), R.id.tv_freight_template));
    }

    @Test
    public void addsATemplateChargedByPieceForChosenRegions() throws Exception {
        // With no seeded templates, the list holds only the free shipping entry at position 0.
        freightSettingActivity freight = freight(0, 1);
        tap(freight.findViewById(R.id.tv_add));
        AddEditTemplateActivity add = startedScreen(freight, AddEditTemplateActivity.class);
        ((EditText) add.findViewById(R.id.ed_name)).setText("华南");
        tap(add.findViewById(R.id.ry_charging_type));
        // The piece option of the charging-type dialog makes the row label read first piece, and
        // it is saved as type 2.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_piece));
        tap(add.findViewById(R.id.rl_select_region));
        SelectRegionActivity regions = startedScreen(add, SelectRegionActivity.class);
        idleUntil("regions", () -> row(regions, 3) != null);
        // Rows 2 and 3 of the region list become area keys 11 and 13 in the saved item, and the
        // counter reads 2.
        tap(row(regions, 2).findViewById(R.id.ly_select));
        tap(row(regions, 3).findViewById(R.id.ly_select));
        assertEquals("2", text(regions.getWindow().getDecorView(), R.id.tv_select_number));
        tap(regions.findViewById(R.id.tv_save));

        idleUntil("region row", () -> row(add, 0) != null);
        View row = row(add, 0);
        assertEquals("首件", text(row, R.id.tv_first_lable));
        tap(add.findViewById(R.id.tv_complete));
        // Completing while the price fields are empty is refused with a toast before anything is
        // saved.
        assertEquals("请输入首重价格", ShadowToast.getTextOfLatestToast());
        ((EditText) row.findViewById(R.id.et_first_company)).setText("1");
        ((EditText) row.findViewById(R.id.et_first_price)).setText("10");
        ((EditText) row.findViewById(R.id.et_continued_company)).setText("2");
        ((EditText) row.findViewById(R.id.et_continued_price)).setText("3");
        tap(add.findViewById(R.id.tv_complete));
        idleUntil("saved", add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The table was empty before, so index 0 is the template just saved.
        JsonObject saved = server.state.table("ship_templates").get(0);
        assertEquals(2, saved.get("type").getAsInt());
        JsonObject item = saved.getAsJsonArray("items").get(0).getAsJsonObject();
        // The typed 10 is stored as a number and compared as 10.0 with no tolerance.
        assertEquals(10.0, item.get("first_price").getAsDouble(), 0);
        assertEquals(2, item.get("continued_company").getAsInt());
        // Parses the area string and lists its keys: [11, 13] for the two chosen regions.
        assertEquals("[11, 13]", JsonParser.parseString(item.get("area").getAsString()).getAsJsonObject().keySet().toString());
        // The list reloads once the add screen finishes, placing the new template at position 1
        // after the free shipping entry.
        idleUntil("list reloaded", () -> row(freight, 1) != null && "华南".equals(text(row(freight, 1), R.id.tv_name)));
    }

    @Test
    public void editsATemplatesRegionsAndPrices() throws Exception {
        JsonObject t = template("江浙沪", 1);
        freightSettingActivity freight = freight(0, 2);
        // Position 1 is the seeded template; its edit screen loads it and shows the stored 8.00 as
        // 8.0.
        tap(row(freight, 1).findViewById(R.id.tv_edit));
        AddEditTemplateActivity edit = startedScreen(freight, AddEditTemplateActivity.class);
        idleUntil("template", () -> row(edit, 0) != null);
        assertEquals("江浙沪", ((EditText) edit.findViewById(R.id.ed_name)).getText().toString());
        assertEquals("按重量计费", text(edit.getWindow().getDecorView(), R.id.tv_charging_type));
        View row = row(edit, 0);
        assertEquals("8.0", ((EditText) row.findViewById(R.id.et_first_price)).getText().toString());

        ((EditText) row.findViewById(R.id.et_first_price)).setText("12");
        tap(edit.findViewById(R.id.ly_add_region));
        SelectRegionActivity regions = startedScreen(edit, SelectRegionActivity.class);
        idleUntil("regions", () -> row(regions, 2) != null);
        // Row 1 of the region list is refused as a duplicate city on save, so the areas stay as
        // seeded.
        tap(row(regions, 1).findViewById(R.id.ly_select));
        tap(regions.findViewById(R.id.tv_save));
        assertEquals("不可选择重复的城市！", ShadowToast.getTextOfLatestToast());
        // Completing still saves the new first price of 12, while regions 2 and 11 keep their
        // names.
        tap(edit.findViewById(R.id.tv_complete));
        idleUntil("saved", edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject item = server.state.table("ship_templates").get(0).getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(12.0, item.get("first_price").getAsDouble(), 0);
        JsonObject area = JsonParser.parseString(item.get("area").getAsString()).getAsJsonObject();
        assertEquals("上海市", area.getAsJsonObject("2").get("local_name").getAsString());
        assertEquals("浙江省", area.getAsJsonObject("11").get("local_name").getAsString());
    }

    @Test
    public void deletesATemplateNoGoodsUses() throws Exception {
        JsonObject used = template("江浙沪", 1);
        template("华南", 2);
        // A goods whose template_id is the first template's id, so deleting that template is
        // refused.
        SellerGoods.addGoods(server.state, shop, JsonParser.parseString("{goods_name:'脐橙',category_id:112,price:'6',quantity:'1',"
                + "weight:'1',template_id:" + used.get("id") + ",goods_gallery_list:[{original:'x'}]}").getAsJsonObject());
        freightSettingActivity freight = freight(0, 3);

        // The free shipping entry at position 0 is refused with a toast straight after the tap.
        tap(row(freight, 0).findViewById(R.id.tv_del));
        assertEquals("该模板不允许删除！", ShadowToast.getTextOfLatestToast());
        // The used template at position 1 gets past the confirmation, but the server refuses it
        // with a toast.
        tap(row(freight, 1).findViewById(R.id.tv_del));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        idleUntil("refused", () -> "该运费模板正被商品使用，不能删除".equals(ShadowToast.getTextOfLatestToast()));
        tap(row(freight, 2).findViewById(R.id.tv_del));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        idleUntil("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete, the list reloads to 2 rows: the free shipping entry and the used
        // template. Only the used template is left in the table.
        idleUntil("list reloaded", () -> ((RecyclerView) freight.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 2);
        assertEquals(1, server.state.table("ship_templates").size());
        assertTrue(server.state.table("ship_templates").contains(used));
    }
}
