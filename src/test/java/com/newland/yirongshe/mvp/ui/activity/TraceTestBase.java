package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.newland.yirongshe.R;
import com.yanzhenjie.album.AlbumFile;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.newland.yirongshe.StandInTestBase;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;

import standin.State;
import standin.Supplies;

/** What the traceability tests share: a signed-in co-op, its orders as the order form sends them, clicks by text. */
public abstract class TraceTestBase extends StandInTestBase {

    /** A co-op account (role 1) of the co-operative 示范合作社, signed in; cooperation 2 also sells 二合一 orders. */
    protected State.User coop(int cooperation) throws IOException {
        State.User user = registerUser(1).set("qyqc", "示范合作社").set("cooperation", cooperation);
        user.set("qyid", user.userid);
        signIn(user);
        return user;
    }

    /** An order the co-op placed (the fields AddOrderActivity sends); returns its order_form_id. */
    protected String newOrder(State.User user, String type, String size, int labels, String product) throws IOException {
        Map<String, String> form = new HashMap<>();
        form.put("user_id", user.userid);
        form.put("ynsxxb_id", user.userid);
        form.put("order_form_type", type);
        form.put("order_form_size", size);
        form.put("zsmnum", String.valueOf(labels));
        form.put("order_num", "DD" + System.nanoTime());
        form.put("farmers_name", "张三");
        form.put("phone", "13800001111");
        form.put("ncpname", product);
        form.put("ncp_type", "1");
        form.put("pick_time", "2024-05-01");
        form.put("address", "广东省广州市");
        String answer = post("/ynsApp/saveOrderForm", form);
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("returnMap").get("order_form_id").getAsString();
    }

    /** A product of the co-op's product list (what AddProductActivity saves). */
    protected void newProduct(State.User user, String name, String kind) throws IOException {
        Map<String, String> product = new HashMap<>();
        product.put("ynsxxb_id", user.userid);
        product.put("name", name);
        product.put("ncp_varieties", kind);
        post("/ynsApp/saveGoods", product);
    }

    /** Opens the order form's product picker and, once it lists this many products, returns its rows. */
    protected RecyclerView productPicker(FragmentActivity form, int products) throws InterruptedException {
        tap(form.findViewById(R.id.tv_selectProduct));
        return rows(form.getSupportFragmentManager().findFragmentByTag("productdialog").getView().findViewById(R.id.rcy_view), products);
    }

    /** On the order form: the orders' place (the map search's pick) and the product's place (the current fix). */
    protected static void locate(Activity form) {
        tap(form.findViewById(R.id.tv_location));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 2001, new Intent().putExtra("location_title", "示范基地")
                .putExtra("location_des", "广州市天河区").putExtra("latLonPoint", new LatLonPoint(23.1, 113.3)));
        tap(form.findViewById(R.id.tv_address));
        AMapLocation place = new AMapLocation("");
        place.setLatitude(23.2);
        place.setLongitude(113.4);
        place.setAddress("广东省广州市从化区荔枝园");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 3021, new Intent().putExtra("amaplocation_cp", place));
    }

    /** A label order of the co-op (as LabelApplyActivity sends it), paid if WeChat's notice says so; its id. */
    protected String labelOrder(State.User user, String type, String size, int num, String money, boolean paid) throws IOException {
        Map<String, String> order = new HashMap<>();
        String id = "BQ-" + System.nanoTime();
        order.put("ynsxxb_id", user.userid);
        order.put("order_form_biaoqian_id", id);
        order.put("name", "李四");
        order.put("phone", "13800002222");
        order.put("address", "广州市天河区1号");
        order.put("num", String.valueOf(num));
        order.put("bq_type", type);
        order.put("bq_size", size);
        order.put("pay_money", money);
        order.put("tf_invoice", "0");
        post("/ynsApp/saveOFbiaoqian", order);
        if (paid) {
            order.clear();
            order.put("pay_type", "2");
            order.put("type", "1");
            order.put("order_form_biaoqian_id", id);
            post("/ynsApp/getPayWay", order);
            assertTrue(Supplies.paid(server, id));
        }
        return id;
    }

    /** An order's workbench as the order list opens it, the camera and storage allowed (the scanner needs them). */
    protected AttestationActivity workbench(String orderId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AttestationActivity.class).putExtra("order_id", orderId);
        return startScreen(AttestationActivity.class, start);
    }

    /** Taps a code field; the scanner (where the user types the code) answers with it. */
    protected static void scan(Activity a, int field, String code) {
        tap(a.findViewById(field));
        Intent scanner = shadowOf(a).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(a).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A photo the user picks in the album (a small JPEG file). */
    protected static AlbumFile picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "jpg", file);
        AlbumFile picked = new AlbumFile();
        picked.setPath(file.getPath());
        picked.setMediaType(AlbumFile.TYPE_IMAGE);
        return picked;
    }

    /** The rows of a record screen's status tab (its vp_view pager) once it holds this many orders. */
    protected RecyclerView statusTab(FragmentActivity a, int index, int rows) throws InterruptedException {
        ((ViewPager) a.findViewById(R.id.vp_view)).setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                list = f.getView().findViewById(R.id.rcy_view);
            }
        }
        return rows(list, rows);
    }

    /** The list once its adapter holds this many rows and shows them. */
    protected RecyclerView rows(RecyclerView list, int rows) throws InterruptedException {
        idleUntil(rows + " rows", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows
                && (rows == 0 || list.getChildCount() == rows));
        return list;
    }

    /** The text view under root that shows this text, or null. */
    protected static TextView shown(View root, String text) {
        return find(root, TextView.class, text);
    }
}
