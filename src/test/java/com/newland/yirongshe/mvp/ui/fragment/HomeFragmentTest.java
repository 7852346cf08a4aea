/*
 * Opens MainActivity with location permission granted, finds HomeFragment's view and waits until
 * its news and training lists have loaded. Location results are fed straight into
 * MainActivity.onLocationChanged, so each test controls whether a fix failed or succeeded. Small
 * helpers lay out a list and tap its rows. After each tap, next() pops the activity the tap
 * started. A test can call open() again after signIn: main and home are then replaced, so later
 * lookups read the screen as the new role sees it.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.androidkun.xtablayout.XTabLayout;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.ui.activity.AttestationYNYPActivity;
import com.newland.yirongshe.mvp.ui.activity.ExpertActivity;
import com.newland.yirongshe.mvp.ui.activity.LoginActivity;
import com.newland.yirongshe.mvp.ui.activity.MainActivity;
import com.newland.yirongshe.mvp.ui.activity.NewsWebTxtActivity;
import com.newland.yirongshe.mvp.ui.activity.NewsWebVideoActivity;
import com.newland.yirongshe.mvp.ui.activity.PersonCentralActivity;
import com.newland.yirongshe.mvp.ui.activity.WeatherActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tab as MainActivity shows it: banner, news, training, and after a location fix the nearby stations and the
 * weather; its entries open the screens they name, the role-gated ones only for the roles they admit.
 */
public class HomeFragmentTest extends StandInTestBase {

    /**
     * Set by open() and replaced on each call; every helper below reads from home.
     */
    private MainActivity main;
    private View home;

    private void open() throws Exception {
        // Permissions are granted before the activity starts because its setup runs during
        // startScreen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        main = startScreen(MainActivity.class, null);
        // Keeps the view of the HomeFragment among the manager's fragments; any other fragment
        // leaves home as it was.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            home = f instanceof HomeFragment ? f.getView() : home;
        }
        idleUntil("home data", () -> rows(R.id.rcy_ynzx) > 0 && rows(R.id.new_recycler_view) > 0);
    }

    private int rows(int list) {
        return ((RecyclerView) home.findViewById(list)).getAdapter().getItemCount();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Measures 4000 px wide and at most 4000 px tall, then lays the list out, so every row that
     * fits has a bound holder; a row past that height would give null here.
     */
    private View row(int list, int position) {
        RecyclerView rv = home.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 4000, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        // The looper is idled so work posted by the click runs before the next started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // Reads from the application's shadow, so it catches activities started from any context
        // of the app.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void guestBrowsesHomeAndWeather() throws Exception {
        open();
        assertEquals("益农信息社", text(home, R.id.tv_top_bannerTitle));
        assertEquals(4, rows(R.id.rcy_ynzx));
        assertEquals("农产品质量安全追溯平台上线", text(row(R.id.rcy_ynzx, 0), R.id.tv_title));
        assertEquals(3, rows(R.id.new_recycler_view));
        // The first training tab asks for type "1"; the second tab asks for "2" near the end of
        // this test.
        assertEquals("1", server.last("/ynsApp/getTrainlistPage").result("type"));

        AMapLocation failed = new AMapLocation("lbs");
        // A nonzero error code makes the fix a failure: a toast appears and the weather label
        // offers to locate again.
        failed.setErrorCode(12);
        main.onLocationChanged(failed);
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        assertEquals("重定位", text(home, R.id.tv_weather));
        // the stations asked for without a fix are listed before the fix asks again, so the list shown last is the fix's
        idleUntil("the stations without a fix", () -> rows(R.id.rcy_yns) == 4);
        // A fix at 23.13 N, 113.26 E in the given province and city; the nearest station must come
        // first.
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        fix.setProvince("广东省");
        fix.setCity("广州市");
        main.onLocationChanged(fix);
        idleUntil("stations nearest first, and weather", () -> text(home, R.id.tv_weather).endsWith("℃")
                && rows(R.id.rcy_yns) == 4 && "广州市番禺区沙湾镇".equals(text(row(R.id.rcy_yns, 0), R.id.tv_location)));
        // The weather request is expected to carry the city taken from the fix.
        assertEquals("广州市", server.last("/api/").param("city"));

        click(R.id.rl_home_weather);
        Intent weather = next();
        assertEquals(WeatherActivity.class.getName(), weather.getComponent().getClassName());
        assertEquals("广州市", weather.getStringExtra("city_name"));
        // city_data joins the fix's province and city with a comma.
        assertEquals("广东省,广州市", weather.getStringExtra("city_data"));

        row(R.id.rcy_ynzx, 0).performClick();
        assertEquals(NewsWebTxtActivity.class.getName(), next().getComponent().getClassName());
        row(R.id.new_recycler_view, 0).performClick();
        Intent text = next();
        assertEquals(NewsWebTxtActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("14", text.getStringExtra("train_id"));
        row(R.id.new_recycler_view, 1).performClick();
        assertEquals(NewsWebVideoActivity.class.getName(), next().getComponent().getClassName());
        // This service row first asks the server for its link, keyed by dictionaries_id bm2, and
        // only starts the screen after the answer, hence the wait on peekNextStartedActivity.
        row(R.id.rcy_bmView, 1).performClick();
        idleUntil("service link", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("http://www.portal.example/bm/express", next().getStringExtra("url"));
        assertEquals("bm2", server.last("/ynsApp/convenientVisitData").result("dictionaries_id"));
        click(R.id.iv_jh_jr);
        assertEquals("http://www.agri-portal.example/news/3.html", next().getStringExtra("url"));
        ((XTabLayout) home.findViewById(R.id.xTablayout)).getTabAt(1).select();
        idleUntil("second training type", () -> rows(R.id.new_recycler_view) == 1);
        assertEquals("2", server.last("/ynsApp/getTrainlistPage").result("type"));
    }

    @Test
    public void entriesFollowTheRole() throws Exception {
        open();
        // A guest is sent to LoginActivity by both gated entries, and no banner page opens the
        // attestation screen.
        click(R.id.rl_ynssbtj);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.rl_zxwy);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(null, bannerOpening(AttestationYNYPActivity.class));

        // Role 4 is refused the co-op entry with a toast but reaches the experts screen; the
        // banner stays closed to it.
        signIn(registerUser(4));
        open();
        click(R.id.rl_ynssbtj);
        assertEquals("您沒有权限进入模块", ShadowToast.getTextOfLatestToast());
        click(R.id.rl_zxwy);
        assertEquals(ExpertActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(null, bannerOpening(AttestationYNYPActivity.class));

        // A role-1 user with cooperation 2 gets PersonCentralActivity, and a banner page opens
        // attestation with order_type "3".
        signIn(registerUser(1).set("cooperation", 2));
        open();
        click(R.id.rl_ynssbtj);
        assertEquals(PersonCentralActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("3", bannerOpening(AttestationYNYPActivity.class).getStringExtra("order_type"));
        click(R.id.iv_xdd);
        // The shop link is also started only after an answer from the server; the URL must carry a
        // token.
        idleUntil("shop page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(next().getStringExtra("url").startsWith("http://m.shop.example/?token="));
    }

    /** Taps each banner page; the screen of that class one of them opened, or null. */
    private Intent bannerOpening(Class<?> screen) {
        // The banner's first child is the pager. Each page is tapped, and every started intent is
        // drained so a page's starts never leak into a later assertion; if several pages match,
        // the last one wins.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.xbanner)).getChildAt(0);
        Intent found = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            for (Intent n = next(); n != null; n = next()) {
                if (n.getComponent().getClassName().equals(screen.getName())) {
                    found = n;
                }
            }
        }
        return found;
    }
}
