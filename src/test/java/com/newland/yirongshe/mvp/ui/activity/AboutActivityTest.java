/*
 * Opens the About screen, checks its version label, and follows the agreement link into the web
 * page screen. The intent that the click starts is captured and used to build WebViewActivity, so
 * the title and URL extras pass through unchanged. The web page's WebView is found by walking the
 * container's view tree, and its back button should finish the screen.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** About: the version, and the user agreement opened in the app's web page screen (WebViewActivity). */
public class AboutActivityTest extends StandInTestBase {

    /**
     * Depth-first search that returns the first WebView met in pre-order, checking the view itself
     * before its children; it returns null when the tree holds none.
     */
    private static WebView find(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsVersionAndOpensAgreementPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.sid)).getText().toString());
        click(about.findViewById(R.id.tv_agreement));
        // Pops the intent recorded by the click; it is null if the click started nothing.
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals("用户协议", page.getStringExtra("title"));

        // The captured intent is used as is, so the screen reads the same extras the About screen
        // put in.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The WebView is built inside the container at runtime rather than given an id, so it is
        // found by walking the tree.
        WebView view = find(web.findViewById(R.id.container_framelayout));
        assertEquals("http://www.portal.example/uploadFiles/integrationRule/userAgreement.html", shadowOf(view).getLastLoadedUrl());
        click(web.findViewById(R.id.tv_back));
        assertTrue(web.isFinishing());
    }
}
