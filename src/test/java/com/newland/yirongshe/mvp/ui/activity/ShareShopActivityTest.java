/*
 * Checks that the shop's QR screen shows the shop's name and encodes the shop page URL built from
 * its shopId. The share dialog is then opened twice, once for each of its two actions: the WeChat
 * share fails with a toast, and the save writes the picture file.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** The shop's QR code: shown with the shop's name, shared to WeChat (not installed here) or saved to the gallery. */
public class ShareShopActivityTest extends StandInTestBase {

    @Test
    public void shopCodeIsShownSharedAndSaved() throws Exception {
        State.User seller = registerUser(7);
        signIn(seller);
        ShareShopActivity share = Robolectric.buildActivity(ShareShopActivity.class).setup().get();
        State.Shop shop = server.state.shopOf(seller);
        assertEquals(shop.name, ((TextView) share.findViewById(R.id.tv_shopName)).getText().toString());
        // The code encodes the buyer-side shop page, ending with the shop's shopId.
        assertEquals("http://m.buyer.example/farmers/shop/" + shop.shopId, qrText(share.findViewById(R.id.iv_shopCode)));

        share.findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        // The failure toast is posted on the main thread, so the looper is run before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("错误码：2008 错误信息：没有安装应用", ShadowToast.getTextOfLatestToast());

        share.findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_savePic).performClick();
        idleUntil("the picture saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Expects exactly one file in the Pictures folder, so that folder must be empty when the
        // test starts.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);
    }
}
