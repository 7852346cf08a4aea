/*
 * Downloads a web page with Jsoup on a background thread and extracts an article into a
 * GrabWebBean: title, subheading spans, first video source and the HTML of div.content.
 * getWebContext checks the URL, shows a loading dialog and runs grabWeb on a fresh single-thread
 * executor. grabWeb posts both the dialog dismissal and the listener callback back to the
 * activity's UI thread. A failed fetch gives the listener null; a successful one gives it the
 * bean. getDetailsPList reads the paragraphs saved by the last parse, so it is meaningful only
 * after the callback has fired.
 */
package com.newland.yirongshe.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.lqm.android.library.commonutils.ToastUitl;
import com.lqm.android.library.commonwidget.LoadingDialog;
import com.newland.yirongshe.mvp.model.entity.GrabWebBean;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GrabWebUtil {
    private String mUrl;
    private Activity mActivity;

    /**
     * Written on the worker thread by grabWeb and read later through getDetailsPList.
     */
    private Elements mDetailsPList;
    private Dialog mLoading;

    private OnGrabWebListener mOnGrabWebListener;

    private ExecutorService mSingleExecutor;

    public GrabWebUtil(String url, Activity activity) {
        mUrl = url;
        mActivity = activity;
    }

    Runnable webRunnable = new Runnable() {
        @Override
        public void run() {
            grabWeb();
        }
    };

    public void getWebContext() {

        if (TextUtils.isEmpty(mUrl)) {
            ToastUitl.showShort("链接为空");
            return;
        }

        mLoading = LoadingDialog.showDialogForLoading(mActivity);

        // Each call gets its own executor; shutdown right after execute lets the queued task
        // finish and then lets the thread end.
        mSingleExecutor = Executors.newSingleThreadExecutor();
        mSingleExecutor.execute(webRunnable);
        mSingleExecutor.shutdown();

    }

    private void grabWeb() {

        Connection connection = Jsoup.connect(mUrl);
        //获取网页对象
        Document document = null;

        try {
            // A network failure or error status raises IOException, leaving document null for the
            // check below.
            document = connection.get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (document == null) {
            //异常终止
            dismissLoading();
            // Runs on the UI thread because the toast and the listener may touch views.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUitl.showShort("解析链接失败-1");
                    if (mOnGrabWebListener != null) {
                        mOnGrabWebListener.onGrabWeb(null);
                    }
                }
            });
            return;
        }

        final GrabWebBean grabWebBean = new GrabWebBean();

        //标题
        Elements title = document.select("div.container>h1");
        //副标题
        Elements subheading = document.select("div.source>span");
        //其他的p标签
        mDetailsPList = document.select("div.details>p");
        //视频
        Elements videos = document.select("div.details>video");
        // Only the first source of the first video under div.details is kept; otherwise video is
        // left unset.
        if (videos != null && videos.size() > 0) {
            Elements sourceVideos = videos.get(0).select("source");
            if (sourceVideos != null && sourceVideos.size() > 0) {
                grabWebBean.video = sourceVideos.get(0).attr("src");
            }
        }


        if (title != null && title.size() > 0) {
            // Keeps the text of the first matching h1 only.
            grabWebBean.title = title.get(0).select("h1").text();
        }

        String sub = "";
        for (Element element : subheading) {
            // Each span's text is followed by two spaces, so spans "A" and "B" give "A  B  ", and
            // no spans give "".
            sub += element.select("span").text() + "  ";
        }
        grabWebBean.subheading = sub;

        //内容区
        String html = document.select("div.content").html();
        // Holds the inner HTML of every matching div.content joined together, or "" when none
        // match.
        grabWebBean.context = html;


        // Both posts go to the UI thread in order, so the loading dialog is dismissed before the
        // listener runs.
        dismissLoading();

        // Without a listener the parsed bean is discarded.
        if (mOnGrabWebListener != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mOnGrabWebListener.onGrabWeb(grabWebBean);
                }
            });
        }
    }

    /**
     * Returns true when the last parse found no paragraphs under div.details, including before any
     * parse has run.
     */
    public boolean getDetailsPList() {
        if (mDetailsPList == null || mDetailsPList.size() == 0) {
            return true;
        }
        return false;
    }

    public interface OnGrabWebListener {
        void onGrabWeb(GrabWebBean grabWebBean);
    }

    public void setOnGrabWebListener(OnGrabWebListener onGrabWebListener) {
        mOnGrabWebListener = onGrabWebListener;
    }

    private void dismissLoading() {
        // mLoading is set only in getWebContext, so nothing is dismissed if grabWeb somehow runs
        // before it.
        if (mLoading != null && mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLoading.dismiss();
                }
            });
        }
    }
}
