package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.yanzhenjie.album.app.camera.CameraActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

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

    private State.Shop shop;

    @Before
    public void signInSeller() throws Exception {
        State.User seller = registerUser(7);
        signIn(seller);
        shop = server.state.shopOf(seller);
    }

    /** The release screen as the goods manager's "发布商品" starts it. */
    private ShoppingMallReleaseProduckActivity release() throws Exception {
        ShoppingMallReleaseProduckActivity activity = open(ShoppingMallReleaseProduckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingMallReleaseProduckActivity.class).putExtra("type", 0));
        idleUntil("categories", () -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static <T extends View> List<T> find(View root, Class<T> type, List<T> into) {
        if (type.isInstance(root)) {
            into.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, into);
            }
        }
        return into;
    }

    /** Turns the last wheel of the picker on top (the linked ones stay on their first rows) and confirms. */
    private void pick(int... rows) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = find(picker, NumberPicker.class, new ArrayList<>());
        for (int i = 0; i < rows.length; i++) {
            wheels.get(i).setValue(rows[i]);
        }
        for (TextView button : find(picker, TextView.class, new ArrayList<>())) {
            if ("确定".equals(button.getText().toString())) {
                button.performClick();
            }
        }
    }

    /** Takes a photo with the album's camera from the bottom sheet on top; returns the picture's bytes. */
    private byte[] takePhoto(Activity from) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric keeps the shared Pictures folder outside its external storage folder; a device keeps it inside.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        CameraActivity camera = next(from, CameraActivity.class);
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        File photo = new File(camera.getIntent().getStringExtra("KEY_INPUT_FILE_PATH"));
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return Files.readAllBytes(photo.toPath());
    }

    private View tile(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void publishesAGoodsOnSale() throws Exception {
        JsonObject fruit = SellerGoods.addGroup(server.state, shop, "水果", 1, 0);
        ShoppingMallReleaseProduckActivity activity = release();

        ((EditText) activity.findViewById(R.id.et_name)).setText("赣南脐橙");
        click(activity.findViewById(R.id.rl_classification));
        pick(0, 0, 1);
        assertEquals("柑橘", ((TextView) activity.findViewById(R.id.tv_classification)).getText().toString());
        click(activity.findViewById(R.id.rl_produck_grouping));
        ProduckGroupingActivity grouping = next(activity, ProduckGroupingActivity.class);
        RecyclerView groups = grouping.findViewById(R.id.recyclerview);
        idleUntil("groups", () -> groups.findViewHolderForAdapterPosition(0) != null);
        groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ly_select).performClick();
        click(grouping.findViewById(R.id.tv_complete));
        assertEquals("水果", ((TextView) activity.findViewById(R.id.tv_group)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_price)).setText("6.5");
        ((EditText) activity.findViewById(R.id.et_stock)).setText("100");
        ((EditText) activity.findViewById(R.id.et_weight)).setText("2.5");
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        tile(grid, 0).findViewById(R.id.ly_select_picture).performClick();
        byte[] photo = takePhoto(activity);
        idleUntil("photo tile", () -> grid.getAdapter().getItemCount() == 2);

        click(activity.findViewById(R.id.tv_upper_shelf));
        idleUntil("published", activity::isFinishing);
        JsonObject goods = server.state.table("seller_goods").get(0);
        assertEquals("赣南脐橙", goods.get("goods_name").getAsString());
        assertEquals(112, goods.get("category_id").getAsInt());
        assertEquals(fruit.get("shop_cat_id"), goods.get("shop_cat_id"));
        assertEquals(1, goods.get("market_enable").getAsInt());
        assertEquals(100, goods.get("enable_quantity").getAsInt());
        assertEquals(6.5, goods.getAsJsonArray("skus").get(0).getAsJsonObject().get("price").getAsDouble(), 0);
        String picture = goods.get("thumbnail").getAsString();
        JsonObject stored = server.state.table("oss_objects").get(0);
        assertTrue(picture, picture.endsWith("/" + stored.get("key").getAsString()));
        assertTrue(Base64.getDecoder().decode(stored.get("data").getAsString()).length > 0);
    }
}
