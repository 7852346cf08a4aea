/*
 * Walks the village-station finder from start to a station's page, with both location permissions
 * granted before the screen starts. The general list (rcy_more) fills on its own, but search is
 * refused until a location arrives. Fixes are pushed straight into the activity's
 * mLocationListener: an error-coded one must end in the 定位失败 toast, and a good one must drive a
 * getNearbyYns query whose rows fill rcy_view. Search then opens SearchYnsActivity, which reuses
 * that located point for its keyword query, and a tapped result starts a page carrying the
 * station's qy_id.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Finding village stations (Home's 查看更多): the general list, and once located the stations nearest first; the
 * search around the located place (SearchYnsActivity) opens a station's page. The fix comes through the app's
 * location listener, as the AMap location service (which cannot run here) would deliver it.
 */
public class NearbyClubActivityTest extends StandInTestBase {

    @Test
    public void findsStationsNearby() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        NearbyClubActivity club = startScreen(NearbyClubActivity.class, null);
        RecyclerView near = club.findViewById(R.id.rcy_view);
        RecyclerView more = club.findViewById(R.id.rcy_more);
        // The general list does not wait for a location; four is the number of rows the test
        // server returns for it.
        idleUntil("stations", () -> more.getAdapter().getItemCount() == 4);
        club.findViewById(R.id.ll_search).performClick();
        // Without a fix the search entry only toasts; the idle below drains what that tap queued
        // so later toasts are the ones read.
        assertEquals("请重新定位", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        AMapLocation failed = new AMapLocation("lbs");
        // The location carries an error code, so the listener has to report failure instead of
        // querying nearby stations.
        failed.setErrorCode(12);
        club.mLocationListener.onLocationChanged(failed);
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        // A good fix goes through the same listener the location client calls.
        club.mLocationListener.onLocationChanged(fix);
        // Waiting for four laid-out children, not just four adapter items, makes getChildAt(0) a
        // real row.
        idleUntil("nearby", () -> server.last("/ynsApp/getNearbyYns") != null && near.getAdapter().getItemCount() == 4 && near.getChildCount() == 4);
        // The longitude set on the fix is sent as jd, as text.
        assertEquals("113.26", server.last("/ynsApp/getNearbyYns").result("jd"));
        assertEquals("广州市番禺区沙湾镇", ((TextView) near.getChildAt(0).findViewById(R.id.tv_location)).getText());

        // Now that a fix exists, the same tap starts SearchYnsActivity, whose intent is taken from
        // the application and started here.
        club.findViewById(R.id.ll_search).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchYnsActivity search = startScreen(SearchYnsActivity.class, open);
        EditText keyword = search.findViewById(R.id.ed_search);
        // An empty keyword is refused with a toast before any request.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        keyword.setText("石门");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rcy_view);
        // the empty view is the one row until the answer comes
        idleUntil("found", () -> found.getChildCount() == 1 && found.getChildAt(0).findViewById(R.id.tv_location) != null);
        // The latitude of the earlier fix is sent as wd, so the located point travels into
        // SearchYnsActivity with the intent.
        assertEquals("23.13", server.last("/ynsApp/getNearbyYns").result("wd"));
        found.getChildAt(0).performClick();
        // Tapping the one result starts a page whose qy_id extra is that station's id, 302.
        assertEquals("302", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("qy_id"));
    }
}
