/*
 * Checks a training category's page inside a tabbed pager. The host activity builds the pager with
 * TabFragmentAdapter and two TabHomeFragment pages, for categories "1" and "2". The test takes the
 * first page, waits until its list holds the four courses of category "1", and checks the first
 * row's texts. Clicking row 0 must open the text screen with its web_url. Clicking row 1 must open
 * the video screen with both web_url and pic_url.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.ui.activity.NewsWebTxtActivity;
import com.newland.yirongshe.mvp.ui.activity.NewsWebVideoActivity;
import com.newland.yirongshe.mvp.ui.adapter.TabFragmentAdapter;
import com.newland.yirongshe.mvp.ui.widget.CustomViewpager;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A training category's page in a tabbed pager (TabFragmentAdapter): its courses, opening a video or a text one. */
public class TabHomeFragmentTest extends StandInTestBase {

    /** A screen holding the pager with a page for category 1 and one for category 2. */
    public static class Host extends FragmentActivity {
        /**
         * The pager is given an id before the adapter is set because its pages are fragments
         * placed through the fragment manager.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            CustomViewpager pager = new CustomViewpager(this);
            pager.setId(R.id.vp_view);
            setContentView(pager);
            // Each page gets the pager, its own index and its category id; index 0 is category
            // "1".
            pager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), this, Arrays.asList("种植", "养殖"),
                    Arrays.asList(new TabHomeFragment(pager, 0, "1"), new TabHomeFragment(pager, 1, "2"))));
        }
    }

    @Test
    public void listsACategorysCoursesAndOpensThem() throws Exception {
        Host host = startScreen(Host.class, null);
        // The first fragment in the manager is the category "1" page, the one the request check
        // expects.
        TabHomeFragment page = (TabHomeFragment) host.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.getView().findViewById(R.id.rcy_view);
        settle(); // until the answer, the one row is the empty view
        // Both counts must be 4: the adapter may hold the rows before the RecyclerView has laid
        // out its children for clicking.
        idleUntil("the courses", () -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        assertEquals("1", server.last("/ynsApp/getTrainlistPage").result("type"));
        assertEquals("测土配方施肥|2019-05-12|", textsIn(list.getChildAt(0)));

        list.getChildAt(0).performClick();
        // Started activities are recorded on the application, and each getNextStartedActivity call
        // takes the next one in order.
        Intent text = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsWebTxtActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("http://www.agri-portal.example/train/14.html", text.getStringExtra("web_url"));
        list.getChildAt(1).performClick();
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsWebVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://www.agri-portal.example/train/13.html", video.getStringExtra("web_url"));
        assertEquals("http://www.main-site.example/uploadFiles/img/t13.png", video.getStringExtra("pic_url"));
    }
}
