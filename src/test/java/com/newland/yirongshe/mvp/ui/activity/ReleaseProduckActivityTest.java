/*
 * Tests publishing goods step by step. The screen first loads its categories, and a category and a
 * display range are picked from option lists. Submitting is rejected first for a missing location
 * and then for a ten-digit phone number. The location is delivered by calling onLocationChanged
 * directly. The picture is returned by calling the album's result callback. The test then checks
 * the saved goods row, its longitude and that the picture was uploaded.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Oss;
import standin.State;

/** Publishing goods on the local market: category, details, display range, a picture from the album, the location. */
public class ReleaseProduckActivityTest extends StandInTestBase {

    @Test
    public void goodsArePublishedWithAPicture() throws Exception {
        State.User user = registerUser(1);
        signIn(user);
        ReleaseProduckActivity release = Robolectric.buildActivity(ReleaseProduckActivity.class).setup().get();
        // 蔬菜 shown as the category means the category list has loaded, so picking a category
        // works.
        idleUntil("the categories", () -> "蔬菜".equals(((TextView) release.findViewById(R.id.tv_typename)).getText().toString()));
        release.findViewById(R.id.rl_typename).performClick();
        // Option index 1 is picked; the saved goods row later expects typename 水果.
        pickOption(1);
        ((EditText) release.findViewById(R.id.et_name)).setText("妃子笑荔枝");
        ((EditText) release.findViewById(R.id.et_gg)).setText("5斤/箱");
        ((EditText) release.findViewById(R.id.ed_price)).setText("38");
        ((EditText) release.findViewById(R.id.et_phone)).setText("1371111030");
        ((EditText) release.findViewById(R.id.ed_describe)).setText("当天现摘");
        // The display range list is opened and option 1 is picked; the saved row expects showRange
        // 10.
        release.findViewById(R.id.rl_far).performClick();
        pickOption(1);

        release.findViewById(R.id.bt_submit).performClick();
        // This submit has both a missing location and a short phone number, but it fails on the
        // location first.
        assertEquals("地址定位为空", ShadowToast.getTextOfLatestToast());
        AMapLocation here = new AMapLocation("gps");
        here.setLongitude(113.30);
        here.setLatitude(23.1);
        here.setAddress("广东省广州市天河区");
        // Calling the listener directly stands for a location fix; the address then appears in
        // tv_distance.
        release.onLocationChanged(here);
        assertEquals("广东省广州市天河区", ((TextView) release.findViewById(R.id.tv_distance)).getText().toString());
        release.findViewById(R.id.bt_submit).performClick();
        // With the location set, the ten-digit number is the next thing refused.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.et_phone)).setText("13711110301");

        RecyclerView pictures = release.findViewById(R.id.rcy_img);
        // The first cell of the picture list is the add button, and tapping it opens the album
        // screen.
        pictures.getChildAt(0).findViewById(R.id.iv_add).performClick();
        assertEquals(AlbumActivity.class.getName(), shadowOf(release).getNextStartedActivity().getComponent().getClassName());
        File photo = new File(release.getCacheDir(), "lychee.png");
        // A small file is written to the cache so that the picked picture has a real path to
        // upload.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        AlbumFile picked = new AlbumFile();
        picked.setPath(photo.getPath());
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(picked);
        // The album's static result callback is called directly, as the album screen would do
        // after a pick.
        AlbumActivity.sResult.onAction(result);
        shadowOf(Looper.getMainLooper()).idle();
        // After the pick, the picture list holds two items.
        assertEquals(2, pictures.getAdapter().getItemCount());

        release.findViewById(R.id.bt_submit).performClick();
        idleUntil("the goods published", release::isFinishing);
        assertEquals("上传商品成功", ShadowToast.getTextOfLatestToast());
        JsonObject goods = server.state.table("goods").get(0);
        assertEquals("妃子笑荔枝", goods.get("goodsname").getAsString());
        assertEquals("水果", goods.get("typename").getAsString());
        assertEquals("10", goods.get("showRange").getAsString());
        // The longitude 113.30 comes back from the server as the string 113.3.
        assertEquals("113.3", goods.get("longItude").getAsString());
        // The pics value must name an object held in the test server's Oss store, which shows the
        // picture was uploaded.
        assertTrue(Oss.has(server, goods.get("pics").getAsString()));
    }
}
