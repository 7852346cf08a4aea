package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The plain web page screen: opens the "url" it is given, shows the page's title (shortened), closes. */
public class WebActivityTest extends StandInTestBase {

    @Test
    public void opensTheAddressShowsItsTitleAndCloses() {
        String url = "http://www.agri-portal.example/train/12.html";
        WebActivity page = startScreen(WebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url));
        WebView web = find(page.findViewById(R.id.container), WebView.class, null);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // the page reports its title as a WebView does once it has read it
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "柑橘病虫害防治技术要点与实例");
        assertEquals("柑橘病虫害防治技术要...", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "测土配方施肥");
        assertEquals("测土配方施肥", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());

        // back with no earlier page closes the screen
        click(find(page.findViewById(R.id.toolbar), ImageButton.class, null));
        assertTrue(page.isFinishing());
    }
}
