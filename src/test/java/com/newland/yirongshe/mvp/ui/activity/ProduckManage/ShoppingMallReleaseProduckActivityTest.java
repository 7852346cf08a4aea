/*
 * Exercises publishing and editing goods on the release screen and the screens it opens. These are
 * the category picker, the group, spec and description screens, and the photo flow through the
 * album camera. Helpers reach dialog views by type and text: all walks a view tree, pick turns
 * picker wheels, and input fills a text dialog. takePhoto answers the camera screen with a small
 * JPEG written to the path it names. Tests wait on loading dialogs, started screens and toasts,
 * then check the seller_goods, oss_objects and shop_cats tables in the server state.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.yanzhenjie.album.app.camera.CameraActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.SellerGoods;
import standin.State;

/** A seller publishes a goods: photo, name, category, group, price, stock and weight; or edits one. */
public class ShoppingMallReleaseProduckActivityTest extends StandInTestBase {

    /**
     * The shop of the signed-in user of role 7; groups and goods are seeded into it.
     */
    private State.Shop shop;

    @Before
    public void signInSeller() throws Exception {
        State.User seller = registerUser(7);
        signIn(seller);
        shop = server.state.shopOf(seller);
    }

    /** The release screen as the goods manager's "发布商品" starts it. */
    private ShoppingMallReleaseProduckActivity release() throws Exception {
        ShoppingMallReleaseProduckActivity activity = startScreen(ShoppingMallReleaseProduckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingMallReleaseProduckActivity.class).putExtra("type", 0));
        // The screen shows a loading dialog while it fetches categories; the helper returns once
        // that dialog is closed.
        idleUntil("categories", () -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /** The views of the type under root, in order. */
    private static <T extends View> List<T> all(View root, Class<T> type, List<T> into) {
        // Visits root before its children, depth first, so the list follows the order of the tree.
        if (type.isInstance(root)) {
            into.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all(((ViewGroup) root).getChildAt(i), type, into);
            }
        }
        return into;
    }

    /** Turns the last wheel of the picker on top (the linked ones stay on their first rows) and confirms. */
    private void pick(int... rows) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Wheels come in tree order, and rows[i] goes to wheel i. pick(0, 0, 1) leaves the first
        // two wheels on row 0 and moves the third to row 1, which the tests see as 柑橘, category
        // 112.
        List<NumberPicker> wheels = all(picker, NumberPicker.class, new ArrayList<>());
        for (int i = 0; i < rows.length; i++) {
            wheels.get(i).setValue(rows[i]);
        }
        tap(find(picker, TextView.class, "确定"));
    }

    /** Types into the input dialog on top and confirms. */
    private void input(String text) {
        // Runs pending main-looper work first, so the dialog opened by the last tap is showing
        // before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, EditText.class, null).setText(text);
        tap(find(dialog, TextView.class, "确定"));
    }

    private static View row(Activity activity, int list, int position) {
        // Null while the position is not bound, which the waits treat as not ready.
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Chooses the shop's first goods group on the grouping screen. */
    private void chooseGroup(ShoppingMallReleaseProduckActivity activity) throws Exception {
        tap(activity.findViewById(R.id.rl_produck_grouping));
        ProduckGroupingActivity grouping = startedScreen(activity, ProduckGroupingActivity.class);
        idleUntil("groups", () -> row(grouping, R.id.recyclerview, 0) != null);
        // Row 0 is the shop's first group. Selecting it and completing hands it back to the
        // release screen, which then shows its name.
        tap(row(grouping, R.id.recyclerview, 0).findViewById(R.id.ly_select));
        tap(grouping.findViewById(R.id.tv_complete));
    }

    /** Adds a photo through the add tile and the camera. */
    private void addPhoto(ShoppingMallReleaseProduckActivity activity) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // The last tile is the add tile. The count taken before the photo locates that tile, and
        // the wait expects one more tile afterwards.
        int tiles = grid.getAdapter().getItemCount();
        tap(row(activity, R.id.recyclerview, tiles - 1).findViewById(R.id.ly_select_picture));
        takePhoto(activity);
        idleUntil("photo tile", () -> grid.getAdapter().getItemCount() == tiles + 1);
    }

    /** Adds a photo and puts the goods on sale. */
    private void photoAndPublish(ShoppingMallReleaseProduckActivity activity) throws Exception {
        addPhoto(activity);
        // tv_upper_shelf publishes the goods on sale, and the wait ends when the release screen
        // finishes.
        tap(activity.findViewById(R.id.tv_upper_shelf));
        idleUntil("published", activity::isFinishing);
    }

    /** Takes a photo with the album's camera from the bottom sheet on top. */
    private void takePhoto(Activity from) throws Exception {
        // The bottom sheet opened by the add tile offers the camera.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric keeps the shared Pictures folder outside its external storage folder (a device keeps it inside),
        // and a new one for each test, while FileProvider keeps the folders it first saw.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // sCache is FileProvider's private static map of path roots; clearing it makes the next
        // lookup read the folder set above.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        CameraActivity camera = startedScreen(from, CameraActivity.class);
        // The camera screen starts a capture for a result; that intent is kept to answer it.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The camera screen names the file it expects in its KEY_INPUT_FILE_PATH extra.
        File photo = new File(camera.getIntent().getStringExtra("KEY_INPUT_FILE_PATH"));
        photo.getParentFile().mkdirs();
        // A 40 by 30 JPEG is written to that path, so the file exists when the result arrives.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // RESULT_OK with no data tells the camera screen that the file at its path holds the shot.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        // Idling lets the result pass back through the camera screen to the release screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void publishesAGoodsOnSale() throws Exception {
        // The returned group carries shop_cat_id, which is later compared with the published
        // goods.
        JsonObject fruit = SellerGoods.addGroup(server.state, shop, "水果", 1, 0);
        ShoppingMallReleaseProduckActivity activity = release();

        type(activity, R.id.et_name, "赣南脐橙");
        tap(activity.findViewById(R.id.rl_classification));
        pick(0, 0, 1);
        assertEquals("柑橘", text(activity, R.id.tv_classification));
        chooseGroup(activity);
        assertEquals("水果", text(activity, R.id.tv_group));
        type(activity, R.id.et_price, "6.5");
        type(activity, R.id.et_stock, "100");
        type(activity, R.id.et_weight, "2.5");
        // The photo is added last, after all fields are set.
        photoAndPublish(activity);

        JsonObject goods = server.state.table("seller_goods").get(0);
        assertEquals("赣南脐橙", goods.get("goods_name").getAsString());
        // Picking rows 0, 0, 1 published category 112.
        assertEquals(112, goods.get("category_id").getAsInt());
        assertEquals(fruit.get("shop_cat_id"), goods.get("shop_cat_id"));
        assertEquals(1, goods.get("market_enable").getAsInt());
        // The typed stock of 100 becomes enable_quantity.
        assertEquals(100, goods.get("enable_quantity").getAsInt());
        // A goods without specs is still stored with one SKU holding the price.
        assertEquals(6.5, goods.getAsJsonArray("skus").get(0).getAsJsonObject().get("price").getAsDouble(), 0);
        String picture = goods.get("thumbnail").getAsString();
        JsonObject stored = server.state.table("oss_objects").get(0);
        // The thumbnail is a URL ending in the key of the uploaded object, and that object's data
        // decodes to bytes that are not empty.
        assertTrue(picture, picture.endsWith("/" + stored.get("key").getAsString()));
        assertTrue(Base64.getDecoder().decode(stored.get("data").getAsString()).length > 0);
    }

    @Test
    public void refusesAGoodsWithoutWhatItNeeds() throws Exception {
        SellerGoods.addGroup(server.state, shop, "水果", 1, 0);
        ShoppingMallReleaseProduckActivity activity = release();

        // Each tap on tv_stock runs the checks, and the toast names the first missing field. The
        // order is name, category, group, stock, weight, trace start code, then picture.
        tap(activity.findViewById(R.id.tv_stock));
        assertEquals("请输入商品名", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_name, "赣南脐橙");
        tap(activity.findViewById(R.id.tv_stock));
        assertEquals("请选择类目", ShadowToast.getTextOfLatestToast());
        tap(activity.findViewById(R.id.rl_classification));
        pick(0, 0, 1);
        tap(activity.findViewById(R.id.tv_stock));
        assertEquals("请选择商品分组", ShadowToast.getTextOfLatestToast());
        chooseGroup(activity);
        type(activity, R.id.et_price, "6.5");
        tap(activity.findViewById(R.id.tv_stock));
        assertEquals("请输入商品库存", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_stock, "100");
        tap(activity.findViewById(R.id.tv_stock));
        assertEquals("请输入商品重量", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_weight, "2.5");
        // Choosing this product type in the type dialog shows the trace code fields and adds the
        // start code to the checks.
        tap(activity.findViewById(R.id.ry_produck_type));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_yn_authentication));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_traceability_code).getVisibility());
        tap(activity.findViewById(R.id.tv_stock));
        assertEquals("请输入商品溯源起始码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_traceability_code, "440100000001");
        type(activity, R.id.et_traceability_code_end, "440100000100");
        tap(activity.findViewById(R.id.tv_stock));
        assertEquals("请选择商品图片", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts sent the goods to the server.
        assertTrue(server.received("/seller/goods").isEmpty());
    }

    @Test
    public void publishesAGoodsWithAPriceAndStockPerSpec() throws Exception {
        SellerGoods.addGroup(server.state, shop, "水果", 1, 0);
        ShoppingMallReleaseProduckActivity activity = release();
        type(activity, R.id.et_name, "赣南脐橙");
        tap(activity.findViewById(R.id.rl_classification));
        pick(0, 0, 1);
        chooseGroup(activity);
        // The spec row stays hidden until the switch is turned on, and turning it on hides the
        // single price row.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_produck_specifications).getVisibility());
        tap(activity.findViewById(R.id.sw_friend_notfaction));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_price).getVisibility());

        settle(); // the grouping screen's answers close the shared loading dialog before the specs screen shows it
        tap(activity.findViewById(R.id.rl_produck_specifications));
        ProduckSpecificationsActivity specs = startedScreen(activity, ProduckSpecificationsActivity.class);
        // Opening specs loads the category's specs behind the shared loading dialog; the wait ends
        // when that dialog closes.
        idleUntil("specs of the category", () -> !ShadowDialog.getLatestDialog().isShowing());
        // A spec is added through the name screen and then the value screen, each started from the
        // one before.
        tap(specs.findViewById(R.id.cv_add_specifications));
        SpecificationsNameActivity names = startedScreen(specs, SpecificationsNameActivity.class);
        // Row 1 of the spec names is 等级; choosing it leads to the value screen for that name.
        idleUntil("spec names", () -> row(names, R.id.recyclerview, 1) != null);
        assertEquals("等级", ((TextView) row(names, R.id.recyclerview, 1).findViewById(R.id.tv)).getText().toString());
        tap(row(names, R.id.recyclerview, 1).findViewById(R.id.ly_main));
        tap(names.findViewById(R.id.tv_complete));
        SpecificationsValueActivity values = startedScreen(names, SpecificationsValueActivity.class);
        // text_right opens a dialog for a new value, which input fills and confirms.
        tap(values.findViewById(R.id.text_right));
        input("礼盒装");
        // The new value 礼盒装 joins the list at position 3, after the three values already there.
        idleUntil("new value", () -> row(values, R.id.recyclerview, 3) != null);
        tap(row(values, R.id.recyclerview, 0).findViewById(R.id.ly_main));
        // Values 0 and 3 are chosen, so two price rows follow, the second for 礼盒装.
        tap(row(values, R.id.recyclerview, 3).findViewById(R.id.ly_main));
        tap(values.findViewById(R.id.tv_complete));

        idleUntil("price rows", () -> row(specs, R.id.price_stock_recyclerview, 1) != null);
        assertEquals("\"等级\"+\"礼盒装\" ", ((TextView) row(specs, R.id.price_stock_recyclerview, 1).findViewById(R.id.tv_name)).getText().toString());
        // Batch setting fills every price row with price 30, stock 5 and weight 1; row 1's price
        // is then changed to 45.
        tap(specs.findViewById(R.id.tv_batch_setting));
        View batch = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) batch.findViewById(R.id.et_price)).setText("30");
        ((EditText) batch.findViewById(R.id.et_stock)).setText("5");
        ((EditText) batch.findViewById(R.id.et_weight)).setText("1");
        tap(batch.findViewById(R.id.positiveButton));
        ((EditText) row(specs, R.id.price_stock_recyclerview, 1).findViewById(R.id.et_price)).setText("45");
        tap(specs.findViewById(R.id.tv_complete));
        // After completing, the spec summary on the release screen reads empty.
        assertEquals("", text(activity, R.id.tv_produck_specifications));
        photoAndPublish(activity);

        JsonObject goods = server.state.table("seller_goods").get(0);
        // The goods quantity is the sum of the SKU stocks: 5 + 5 = 10.
        assertEquals(10, goods.get("quantity").getAsInt());
        JsonObject gift = goods.getAsJsonArray("skus").get(1).getAsJsonObject();
        assertEquals(45.0, gift.get("price").getAsDouble(), 0);
        assertEquals("礼盒装", gift.getAsJsonArray("spec_list").get(0).getAsJsonObject().get("spec_value").getAsString());
    }

    @Test
    public void editsAGoodsFromTheList() throws Exception {
        JsonObject fruit = SellerGoods.addGroup(server.state, shop, "水果", 1, 0);
        // Two SKUs with stock 4 and 6 and no template id, so the edit screen shows free nationwide
        // shipping.
        JsonObject goods = SellerGoods.addGoods(server.state, shop, JsonParser.parseString("{goods_name:'脐橙',category_id:112,"
                + "shop_cat_id:" + fruit.get("shop_cat_id") + ",price:'30',market_enable:1,goods_gallery_list:[{original:'http://"
                + "oss.example/a.jpg'}],sku_list:[{price:'30',quantity:'4',weight:'1',spec_value_id:'201',spec_list:[{spec_id:2,"
                + "spec_value_id:201,spec_name:'等级',spec_value:'特级'}]},{price:'20',quantity:'6',weight:'1',spec_value_id:'202',"
                + "spec_list:[{spec_id:2,spec_value_id:202,spec_name:'等级',spec_value:'一级'}]}]}").getAsJsonObject());
        ShoppingMallProduckManageActiviyt manage = startScreen(ShoppingMallProduckManageActiviyt.class, null);
        // The manager opens with the seeded goods at row 0 of its list.
        idleUntil("goods on sale", () -> row(manage, R.id.recyclerview, 0) != null);
        tap(row(manage, R.id.recyclerview, 0).findViewById(R.id.tv_edit));
        ShoppingMallReleaseProduckActivity activity = startedScreen(manage, ShoppingMallReleaseProduckActivity.class);
        // The spec switch turns on once the goods and its SKUs have loaded, which marks the screen
        // as ready.
        idleUntil("goods loaded", () -> ((CompoundButton) activity.findViewById(R.id.sw_friend_notfaction)).isChecked());
        assertEquals("脐橙", text(activity, R.id.et_name));
        assertEquals("农产品/新鲜水果/柑橘", text(activity, R.id.tv_classification));
        assertEquals("水果", text(activity, R.id.tv_group));
        assertEquals("全国包邮", text(activity, R.id.tv_freight_template));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_price).getVisibility());

        type(activity, R.id.et_name, "赣南脐橙");
        tap(activity.findViewById(R.id.ly_edit));
        idleUntil("saved", activity::isFinishing);
        // Saving through ly_edit leads to two POST requests on the goods' path.
        assertEquals(2, server.received("/seller/goods/" + goods.get("goods_id")).stream().filter(c -> c.method.equals("POST")).count());
        assertEquals("赣南脐橙", goods.get("goods_name").getAsString());
        // Both SKUs are kept, so the quantity stays 4 + 6 = 10.
        assertEquals(2, goods.getAsJsonArray("skus").size());
        assertEquals(10, goods.get("quantity").getAsInt());
        // Back on the manager, the row shows the new name once its list refreshes.
        idleUntil("list refreshed", () -> "赣南脐橙".equals(((TextView) row(manage, R.id.recyclerview, 0).findViewById(R.id.tv_name)).getText().toString()));
    }

    @Test
    public void describesTheGoods() throws Exception {
        ShoppingMallReleaseProduckActivity activity = release();
        tap(activity.findViewById(R.id.rl_produck_des));
        ProduckDesActivity des = startedScreen(activity, ProduckDesActivity.class);
        // The editor's EditText sits inside et_new_content, so it is searched for under that view.
        find(des.findViewById(R.id.et_new_content), EditText.class, null).setText("皮薄多汁");
        tap(des.findViewById(R.id.tv_complete));
        assertTrue(des.isFinishing());

        tap(activity.findViewById(R.id.rl_produck_des));
        ProduckDesActivity again = startedScreen(activity, ProduckDesActivity.class);
        // The description comes back as HTML, 皮薄多汁 wrapped in a paragraph, and is passed in the
        // data extra when the screen opens again.
        assertEquals("<p>皮薄多汁</p>", again.getIntent().getStringExtra("data"));
        // The editor shows it again as plain text in one of its EditTexts.
        idleUntil("description shown", () -> all(again.findViewById(R.id.et_new_content), EditText.class, new ArrayList<>())
                .stream().anyMatch(e -> e.getText().toString().equals("皮薄多汁")));
    }

    @Test
    public void managesTheShopsGoodsGroups() throws Exception {
        SellerGoods.addGroup(server.state, shop, "水果", 1, 0);
        ProduckGroupingActivity grouping = startScreen(ProduckGroupingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProduckGroupingActivity.class).putExtra("id", 0));
        // Row 0 is the seeded 水果 group.
        idleUntil("groups", () -> row(grouping, R.id.recyclerview, 0) != null);

        tap(grouping.findViewById(R.id.text_right));
        input("水果");
        // A name the shop already has is refused with a toast.
        idleUntil("refused", () -> "分组名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(grouping.findViewById(R.id.text_right));
        input("蔬菜");
        idleUntil("added", () -> row(grouping, R.id.recyclerview, 1) != null);
        assertEquals("蔬菜", ((TextView) row(grouping, R.id.recyclerview, 1).findViewById(R.id.tv_name)).getText().toString());
        // The new group is stored second, with sort 1.
        assertEquals(1, server.state.table("shop_cats").get(1).get("sort").getAsInt());

        // Deleting row 0, 水果, after confirming leaves 蔬菜 first in the table.
        tap(row(grouping, R.id.recyclerview, 0).findViewById(R.id.ly_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        idleUntil("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("蔬菜", server.state.table("shop_cats").get(0).get("shop_cat_name").getAsString());
    }

    @Test
    public void sendsARefusedGoodsAgainWithItsPhotosInOrder() throws Exception {
        SellerGoods.addGroup(server.state, shop, "水果", 1, 0);
        ShoppingMallReleaseProduckActivity activity = release();
        type(activity, R.id.et_name, "赣南脐橙");
        tap(activity.findViewById(R.id.rl_classification));
        pick(0, 0, 1);
        chooseGroup(activity);
        type(activity, R.id.et_price, "0");
        type(activity, R.id.et_stock, "100");
        type(activity, R.id.et_weight, "2.5");
        addPhoto(activity);
        tap(activity.findViewById(R.id.tv_upper_shelf));
        // With the photo added and a price of 0, publishing is refused with a toast about price
        // and stock.
        idleUntil("refused", () -> "请输入正确的价格和库存".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.et_price, "6");
        // The retry adds a second photo before publishing again.
        photoAndPublish(activity);
        List<JsonObject> uploads = server.state.table("oss_objects");
        JsonArray gallery = server.state.table("seller_goods").get(0).getAsJsonArray("goods_gallery_list");
        // There are three uploads: the first attempt's one photo, then both photos again on the
        // retry. So the gallery's two entries end with the keys of uploads 1 and 2, in order.
        assertEquals(3, uploads.size());
        assertTrue(gallery.get(0).getAsJsonObject().get("original").getAsString().endsWith(uploads.get(1).get("key").getAsString()));
        assertTrue(gallery.get(1).getAsJsonObject().get("original").getAsString().endsWith(uploads.get(2).get("key").getAsString()));
    }
}
