package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Convenience services (Home's 部门服务 more): a tile counts the visit, then opens its web link; the freight tile also
 * tries its own app, which is not installed here, so the app store is asked.
 */
public class FacilitateActivityTest extends StandInTestBase {

    @Test
    public void tileCountsTheVisitAndOpensItsLink() throws Exception {
        AppUserInfo user = signIn(registerUser(2));
        FacilitateActivity services = startScreen(FacilitateActivity.class, null);
        RecyclerView tiles = services.findViewById(R.id.rcy_view);
        idleUntil("links", () -> server.last("/ynsApp/getYnsAppLink") != null && tiles.getChildCount() == 8);
        settle(); // the links answered: the tiles' ids and links come from them
        tiles.getChildAt(0).performClick();
        assertEquals("您没安装应用请先下载", ShadowToast.getTextOfLatestToast());
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=cn.mattoo.customer", market.getDataString());

        idleUntil("web page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.portal.example/bm/freight", web.getStringExtra("url"));
        assertEquals("bm1", server.last("/ynsApp/convenientVisitData").result("dictionaries_id"));
        assertEquals(user.getUserid(), server.state.table("visits").get(0).get("userId").getAsString());
    }
}
