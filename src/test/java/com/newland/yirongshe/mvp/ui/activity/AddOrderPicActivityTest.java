/*
 * Opens the pictures screen for a testing order, first submitting with no pictures and then with
 * two picked ones. The add cell opens the album, and the album's result callback is called
 * directly in place of a user's choice. On upload, each picture must end up in the object store,
 * with the order's sample_picture field listing their keys.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.newland.yirongshe.R;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Oss;

/** A testing order's sample pictures (去添加图片 on the list, or 下一步 after ordering) go up for the lab. */
public class AddOrderPicActivityTest extends TraceTestBase {

    @Test
    public void samplePicturesAreUploadedToTheOrder() throws Exception {
        // A testing order of size "1" for the product, whose name the screen loads.
        String id = newOrder(coop(1), "1", "1", 10, "菜心");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddOrderPicActivity.class).putExtra("order_id", id);
        AddOrderPicActivity a = startScreen(AddOrderPicActivity.class, start);
        idleUntil("order", () -> "菜心".equals(text(a, R.id.tv_name)));
        tap(a.findViewById(R.id.tv_submit));
        // Submit with no pictures is stopped before any upload.
        assertEquals("你还没添加图片", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = a.findViewById(R.id.rcy_img);
        // Child 0 is the add cell, which opens the album.
        tap(grid.getChildAt(0).findViewById(R.id.iv_add));
        // Calls the album's static result callback, as if the user had chosen these two files.
        AlbumActivity.sResult.onAction(new ArrayList<AlbumFile>(Arrays.asList(picture("a.jpg"), picture("b.jpg"))));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Three items: the two pictures plus the add cell.
        assertEquals(3, grid.getAdapter().getItemCount());
        tap(a.findViewById(R.id.tv_submit));
        idleUntil("uploaded", a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The uploaded keys are sent comma-separated, one per picture, and each must exist in the
        // object store.
        String[] sent = server.last("/ynsApp/testSampleUpload").result("sample_picture").split(",");
        assertEquals(2, sent.length);
        assertTrue(Oss.has(server, sent[0]) && Oss.has(server, sent[1]));
    }
}
