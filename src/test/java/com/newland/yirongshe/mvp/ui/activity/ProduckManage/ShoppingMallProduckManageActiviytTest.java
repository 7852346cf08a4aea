/*
 * Exercises the goods manager's three tabs for a signed-in user of role 7: key 1 for goods on
 * sale, 0 for the warehouse and 2 for sold out. Goods are seeded into the server state through the
 * goods helper. open starts the manager on its first call, switches tab and waits for an exact row
 * count. list and row find a tab's list through its fragment's key argument. Tests tap row
 * buttons, confirm dialogs and the stock dialog, then check toasts, requests the server received,
 * and the seeded goods objects, whose fields change after each action.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.SellerGoods;
import standin.State;

/** A seller's goods manager: the goods on sale, in the warehouse and sold out; shelve, unshelve, delete, stock. */
public class ShoppingMallProduckManageActiviytTest extends StandInTestBase {

    /**
     * The shop of the signed-in user, set before each test.
     */
    private State.Shop shop;
    /**
     * Created by the first open call and reused by every later one in the same test, so all tab
     * switches happen on one screen.
     */
    private ShoppingMallProduckManageActiviyt activity;

    @Before
    public void signInSeller() throws Exception {
        State.User seller = registerUser(7);
        signIn(seller);
        shop = server.state.shopOf(seller);
    }

    /** A goods the shop has: one SKU of this stock, or with sku_list rows. */
    private JsonObject goods(String name, int quantity, int marketEnable, String skuList) {
        return SellerGoods.addGoods(server.state, shop, JsonParser.parseString("{goods_name:'" + name + "',category_id:111,"
                + "price:'9.9',quantity:'" + quantity + "',weight:'1',market_enable:" + marketEnable + ",sku_list:" + skuList
                + ",goods_gallery_list:[{original:'http://oss.example/a.jpg'}]}").getAsJsonObject());
    }

    private void open(String tab, int rows) throws Exception {
        if (activity == null) {
            activity = startScreen(ShoppingMallProduckManageActiviyt.class, null);
        }
        settle(); // a tab loads when first shown, and again on each refresh: not both at once, as a user taps
        // Any tab key other than 0 or 2 maps to the on-sale tab.
        tap(activity.findViewById("0".equals(tab) ? R.id.rl_warehouse : "2".equals(tab) ? R.id.rl_sold_out : R.id.rl_in_sales));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits for the exact count and, when it is not zero, for the last row to be bound. So
        // open("1", 0) passes only once the tab has emptied.
        idleUntil("rows of tab " + tab, () -> list(tab).getAdapter().getItemCount() == rows && (rows == 0 || row(tab, rows - 1) != null));
    }

    private RecyclerView list(String tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Tab fragments carry their key in the key argument; fragments without arguments are
            // skipped.
            if (f.getArguments() != null && tab.equals(f.getArguments().getString("key"))) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        // A missing tab fails the test here rather than returning null.
        throw new AssertionError("no tab " + tab);
    }

    private View row(String tab, int position) {
        RecyclerView.ViewHolder holder = list(tab).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void confirm() {
        // Confirms the latest dialog through its positive button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
    }

    @Test
    public void listsGoodsOnSaleInTheWarehouseAndSoldOut() throws Exception {
        goods("红富士苹果", 5, 1, "null");
        goods("砂糖橘", 0, 1, "null");
        goods("东北大米", 3, 0, "null");

        // A goods with stock 0 that is on sale also counts in the on-sale tab, so that tab has 2
        // rows. 砂糖橘, added after the apples, sits above them at position 0.
        open("1", 2);
        assertEquals("已上架 2", text(activity.getWindow().getDecorView(), R.id.tv_in_sales));
        assertEquals("砂糖橘", text(row("1", 0), R.id.tv_name));
        assertEquals("库存：5", text(row("1", 1), R.id.tv_stock));
        // Rows on sale hide the shelve button, and warehouse rows hide the unshelve button.
        assertEquals(View.GONE, row("1", 0).findViewById(R.id.tv_upper_shelf).getVisibility());
        open("0", 1);
        assertEquals("未上架 1", text(activity.getWindow().getDecorView(), R.id.tv_warehouse));
        assertEquals("东北大米", text(row("0", 0), R.id.tv_name));
        assertEquals(View.GONE, row("0", 0).findViewById(R.id.tv_from_sale).getVisibility());
        // The sold-out tab holds only the goods with stock 0.
        open("2", 1);
        assertEquals("已售完 1", text(activity.getWindow().getDecorView(), R.id.tv_sold_out));
        assertEquals("砂糖橘", text(row("2", 0), R.id.tv_name));
    }

    @Test
    public void unshelvesOneAndShelvesTheWarehouseInABatch() throws Exception {
        JsonObject apples = goods("红富士苹果", 5, 1, "null");
        JsonObject rice = goods("东北大米", 3, 0, "null");

        open("1", 1);
        // Unshelving one row sets market_enable to 0 on the seeded object and empties the on-sale
        // tab.
        tap(row("1", 0).findViewById(R.id.tv_from_sale));
        confirm();
        idleUntil("unshelved", () -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, apples.get("market_enable").getAsInt());
        open("1", 0);

        // The warehouse now holds the rice and the unshelved apples: 2 rows.
        open("0", 2);
        tap(activity.findViewById(R.id.tv_batch_manage));
        tap(activity.findViewById(R.id.ly_all_sel));
        // In the warehouse tab the batch action label reads shelve, and ly_lower_shelf carries it
        // out for the whole selection.
        assertEquals("上架", text(activity.getWindow().getDecorView(), R.id.tv_upper_lower));
        tap(activity.findViewById(R.id.ly_lower_shelf));
        confirm();
        idleUntil("shelved", () -> "上架成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both ids go in one request, joined by a comma with rice first, and the server answers
        // 200.
        assertEquals(200, server.last("/seller/goods/" + rice.get("goods_id") + "," + apples.get("goods_id") + "/up").status);
        assertEquals(1, apples.get("market_enable").getAsInt());
        assertEquals(1, rice.get("market_enable").getAsInt());
        open("1", 2);
    }

    @Test
    public void batchUnshelvesASingleGoodsWithAOneDigitId() throws Exception {
        JsonObject apples = goods("红富士苹果", 5, 1, "null");
        apples.addProperty("goods_id", 5); // one of a mall's first goods: the ids of the selection are "5"

        open("1", 1);
        tap(activity.findViewById(R.id.tv_batch_manage));
        tap(activity.findViewById(R.id.ly_all_sel));
        tap(activity.findViewById(R.id.ly_lower_shelf));
        confirm();
        idleUntil("unshelved", () -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        // The single selected id makes exactly one request on the path ending in 5/under.
        assertEquals(1, server.received("/seller/goods/5/under").size());
        assertEquals(0, apples.get("market_enable").getAsInt());
    }

    @Test
    public void deletingAGoodsOnSaleUnshelvesThenRecyclesIt() throws Exception {
        JsonObject apples = goods("红富士苹果", 5, 1, "null");

        open("1", 1);
        tap(row("1", 0).findViewById(R.id.tv_del));
        confirm();
        idleUntil("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting a goods on sale first sends the unshelve request, then sets disabled to 0 on
        // the goods.
        assertEquals(0, apples.get("disabled").getAsInt());
        assertEquals(1, server.received("/seller/goods/" + apples.get("goods_id") + "/under").size());
        open("1", 0);
        // With the tab empty, the no-data view is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_not_data).getVisibility());
    }

    /** Taps the first goods' stock of a tab; returns the stock dialog it opens. */
    private Dialog stockDialog(String tab) throws Exception {
        // Position 0 must already be bound, so callers open the tab first.
        tap(row(tab, 0).findViewById(R.id.tv_quantity));
        // A null or closed latest dialog means the stock dialog has not appeared yet.
        idleUntil("stock dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private void saveStock(Dialog dialog) throws Exception {
        tap(dialog.findViewById(R.id.tv_post));
        // The success toast is the sign that the save finished.
        idleUntil("stock saved", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void editsTheStockOfEachSku() throws Exception {
        // Two SKUs with stock 4 and 2, while the goods quantity is seeded as 0.
        JsonObject apples = goods("红富士苹果", 0, 1, "[{price:'12',quantity:'4',weight:'1',spec_value_id:'101',"
                + "spec_list:[{spec_id:1,spec_value_id:101,spec_name:'重量',spec_value:'500g'}]},{price:'20',quantity:'2',weight:'1',"
                + "spec_value_id:'102',spec_list:[{spec_id:1,spec_value_id:102,spec_name:'重量',spec_value:'1kg'}]}]");

        open("1", 1);
        Dialog dialog = stockDialog("1");
        RecyclerView skus = dialog.findViewById(R.id.recyclerview);
        idleUntil("sku rows", () -> skus.findViewHolderForAdapterPosition(1) != null);
        View second = skus.findViewHolderForAdapterPosition(1).itemView;
        // SKU names are built as the quoted spec name plus the quoted value, followed by a space.
        assertEquals("\"重量\"+\"1kg\" ", text(second, R.id.tv_name));
        assertEquals("2", text(second, R.id.et_quantity));
        ((EditText) second.findViewById(R.id.et_quantity)).setText("7");
        saveStock(dialog);
        // The goods quantity becomes the SKU sum, 4 + 7 = 11, which the list then shows.
        assertEquals(11, apples.get("quantity").getAsInt());
        idleUntil("list refreshed", () -> "库存：11".equals(text(row("1", 0), R.id.tv_stock)));
    }

    @Test
    public void cutsAStockBeyondAnIntToNineDigits() throws Exception {
        JsonObject apples = goods("红富士苹果", 0, 1, "[{price:'12',quantity:'4',weight:'1',spec_value_id:'101',"
                + "spec_list:[{spec_id:1,spec_value_id:101,spec_name:'重量',spec_value:'500g'}]}]");

        open("1", 1);
        Dialog dialog = stockDialog("1");
        RecyclerView skus = dialog.findViewById(R.id.recyclerview);
        idleUntil("sku rows", () -> skus.findViewHolderForAdapterPosition(0) != null);
        EditText quantity = skus.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_quantity);
        // Eleven digits exceed an int's 2147483647. The field keeps the first nine, and 123456789
        // fits in an int.
        quantity.setText("12345678901");
        assertEquals("123456789", quantity.getText().toString());
        saveStock(dialog);
        assertEquals(123456789, apples.getAsJsonArray("skus").get(0).getAsJsonObject().get("quantity").getAsInt());
    }

    @Test
    public void recycledSkuRowsKeepTheirQuantities() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Twelve SKUs, each with stock 5, spec value ids 101 to 112 and values 1kg to 12kg.
        for (int i = 0; i < 12; i++) {
            rows.append(i == 0 ? "[" : ",").append("{price:'12',quantity:'5',weight:'1',spec_value_id:'").append(101 + i)
                    .append("',spec_list:[{spec_id:1,spec_value_id:").append(101 + i).append(",spec_name:'重量',spec_value:'")
                    .append(i + 1).append("kg'}]}");
        }
        JsonObject apples = goods("红富士苹果", 0, 1, rows.append("]").toString());
        for (JsonElement sku : apples.getAsJsonArray("skus")) {
            sku.getAsJsonObject().addProperty("enable_quantity", 3); // 2 held by unpaid orders
        }

        open("1", 1);
        Dialog dialog = stockDialog("1");
        RecyclerView skus = dialog.findViewById(R.id.recyclerview);
        idleUntil("sku rows", () -> skus.findViewHolderForAdapterPosition(0) != null);
        // Position 11 is off screen at first, so its row has not been bound.
        assertNull(skus.findViewHolderForAdapterPosition(11));
        skus.scrollToPosition(11);
        shadowOf(getMainLooper()).idle();
        // The field shows enable_quantity 3, not quantity 5.
        assertEquals("3", text(skus.findViewHolderForAdapterPosition(11).itemView, R.id.et_quantity));
        // Scrolling back recycles rows before the save.
        skus.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        saveStock(dialog);
        // Each SKU keeps stock 5, the 3 shown plus the 2 held, so saving rows that were scrolled
        // away and back leaves every quantity as it was.
        for (JsonElement sku : apples.getAsJsonArray("skus")) {
            assertEquals(5, sku.getAsJsonObject().get("quantity").getAsInt());
        }
    }

    @Test
    public void editsTheStockOfAGoodsWithoutSpecs() throws Exception {
        JsonObject rice = goods("东北大米", 3, 0, "null");

        open("0", 1);
        Dialog dialog = stockDialog("0");
        // A goods without specs gets a single quantity field instead of the SKU list.
        assertEquals(View.GONE, dialog.findViewById(R.id.recyclerview).getVisibility());
        EditText quantity = dialog.findViewById(R.id.et_quantity);
        assertEquals("3", quantity.getText().toString());
        quantity.setText("8");
        tap(dialog.findViewById(R.id.tv_post));
        // No toast is awaited here; the refreshed row is the sign the save finished.
        idleUntil("list refreshed", () -> "库存：8".equals(text(row("0", 0), R.id.tv_stock)));
        // The new stock is stored in the goods' enable_quantity.
        assertEquals(8, rice.get("enable_quantity").getAsInt());
    }
}
