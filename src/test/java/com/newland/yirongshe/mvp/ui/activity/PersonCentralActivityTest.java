/*
 * Opens the main screen as a newly registered user of a given role, taps the statistics entry and
 * checks the outcome for that role. Role 4 gets a refusal toast, and no screen is started. Role 6
 * gets the centre, which is built from the intent the main screen started. The centre shows three
 * tabs, the first two titled data review and data reporting.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The statistics centre, entered from the home tab's 数据上报 entry: only co-ops and the agriculture bureau, with tabs by role. */
public class PersonCentralActivityTest extends StandInTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity mainAs(int role) throws Exception {
        signIn(registerUser(role));
        // Location permissions are granted before the main screen is built, so it is set up
        // already holding them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        click(main.findViewById(R.id.rl_ynssbtj));
        return main;
    }

    @Test
    public void onlyCoopAndBureauEnterWithTabsByRole() throws Exception {
        MainActivity main = mainAs(4);
        assertEquals("您沒有权限进入模块", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());

        main = mainAs(6);
        // getNextStartedActivity takes the intent the entry tap started, and the centre is built
        // from it.
        PersonCentralActivity centre = Robolectric.buildActivity(PersonCentralActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        PagerAdapter tabs = ((ViewPager) centre.findViewById(R.id.vp_view)).getAdapter();
        assertEquals(3, tabs.getCount());
        assertEquals("数据审核", tabs.getPageTitle(0));
        assertEquals("数据上报", tabs.getPageTitle(1));
    }
}
