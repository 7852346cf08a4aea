/*
 * Opens the older article page over Home with the article's URL and a picture URL as extras, then
 * waits until the page has fetched and parsed the article. The test checks the title, the
 * subheading joined from source and date, and the body handed to a WebView inside ll_context. It
 * then taps the floating share and back icons: share only toasts 分享, and back finishes the page. A
 * page the portal does not have ends in a failure toast with the title left empty.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older article page: an article read with jsoup from the portal, shown with its title and source; share, back. */
public class NewsWebActivityTest extends StandInTestBase {

    /** Opens the page over Home, where the app's screens open (started alone, its header's relayouts never let the looper idle). */
    private NewsWebActivity open(String page) {
        startScreen(MainActivity.class, null);
        // WEB_URL picks which article the test server serves; 1.html exists and 99.html does not.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsWebActivity.class)
                .putExtra(NewsWebActivity.WEB_URL, "http://www.agri-portal.example/news/" + page)
                .putExtra(NewsWebActivity.PIC_URL, "http://www.main-site.example/uploadFiles/img/news1.png");
        return startScreen(NewsWebActivity.class, intent);
    }

    /** A tap on the floating button's icon (reported on touch up). */
    private static void tapFloating(NewsWebActivity screen, int icon) {
        View view = screen.findViewById(icon);
        long now = SystemClock.uptimeMillis();
        // Down and up land on the same point 50 ms apart, so the floating button reads them as a
        // tap and reports it on the up event.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // One second of looper time lets the button's glide to the screen edge finish before the
        // next tap or assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void readsAnArticleSharesAndGoesBack() throws Exception {
        NewsWebActivity page = open("1.html");
        TextView title = page.findViewById(R.id.tv_webtitle);
        idleUntil("the article", () -> title.getText().length() > 0);
        assertEquals("全省推进信息进村入户工程", title.getText().toString());
        assertEquals("来源：省农业农村厅  2019-05-06  ", ((TextView) page.findViewById(R.id.tv_subheading)).getText().toString());
        // find searches the content container for its WebView; the article body is not a TextView.
        WebView web = find(page.findViewById(R.id.ll_context), WebView.class, null);
        // The body reaches the WebView as data, not as a URL load, so the parsed HTML paragraph
        // must appear in the last loaded data.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("<p>益农信息社提供公益、便民、电子商务和培训体验服务。</p>"));

        tapFloating(page, R.id.iv_sharenews);
        assertEquals("分享", ShadowToast.getTextOfLatestToast());
        tapFloating(page, R.id.iv_backnews);
        // The back icon finishes the activity rather than starting another screen.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aMissingArticleIsReported() throws Exception {
        NewsWebActivity page = open("99.html");
        // The parse failure only shows as a toast; nothing is written into the title.
        idleUntil("the failure", () -> "解析链接失败-1".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) page.findViewById(R.id.tv_webtitle)).getText().toString());
    }
}
