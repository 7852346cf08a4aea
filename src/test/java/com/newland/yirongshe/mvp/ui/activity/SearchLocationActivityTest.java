package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The address pickers (AddOrderActivity's grower and product addresses). AMap's location service needs the network,
 * which is not here: the picker keeps locating, and without a fix it neither returns the current place nor searches
 * around it.
 */
public class SearchLocationActivityTest extends StandInTestBase {

    @Test
    public void withoutAFixNothingIsPicked() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // the app's first screen, which agrees to AMap location's privacy terms before it locates
        startScreen(MainActivity.class, null);
        settle(); // its answers close the shared loading dialog: they come before the picker shows it
        SearchLocationActivity picker = startScreen(SearchLocationActivity.class, null);
        Dialog locating = ShadowDialog.getLatestDialog();
        assertTrue(locating.isShowing());
        picker.findViewById(R.id.tv_getLocation).performClick();
        assertEquals("定位失败请重新定位", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.iv_search).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) picker.findViewById(R.id.ed_keyword)).setText("荔枝园");
        picker.findViewById(R.id.iv_search).performClick();
        assertEquals("定位失败请重新定位", ShadowToast.getTextOfLatestToast());
        assertTrue(locating.isShowing());
        assertEquals(0, shadowOf(picker).getResultCode());

        SearchLocationCPActivity product = startScreen(SearchLocationCPActivity.class, null);
        product.findViewById(R.id.iv_search).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        product.findViewById(R.id.tv_getLocationDes).performClick();
        assertEquals("定位失败请重新定位", ShadowToast.getTextOfLatestToast());
        assertEquals(false, product.isFinishing());
    }
}
