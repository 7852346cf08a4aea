// Stand-in for AgentWeb (com.just.agentweb): builds a WebView with a progress bar into the given parent (with(..)...createAgentWeb().ready().go(url)) and drives it.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Everything is built in the constructor, which runs at createAgentWeb(): a WebView with
 * JavaScript and DOM storage on, an optional horizontal progress bar over it in a FrameLayout, and
 * a WebChromeClient that drives that bar. That client passes only progress, title and icon on to
 * the app's WebChromeClient, while AgentWeb itself hands every chrome callback on to the client
 * the app gave it.
 */
public class AgentWeb {

    private final WebView mWebView;
    private final FrameLayout mFrame;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    private AgentWeb(AgentBuilder b) {
        Activity activity = b.mActivity;
        mWebView = new WebView(activity);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(b.mWebViewClient != null ? b.mWebViewClient : new android.webkit.WebViewClient());
        mFrame = new FrameLayout(activity);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final ProgressBar indicator;
        if (b.mIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            if (Build.VERSION.SDK_INT >= 21) {
                indicator.setProgressTintList(ColorStateList.valueOf(b.mIndicatorColor));
            }
            int height = (int) (b.mIndicatorHeightDp * activity.getResources().getDisplayMetrics().density + 0.5f);
            mFrame.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Math.max(1, height)));
        } else {
            indicator = null;
        }
        final WebChromeClient chrome = b.mWebChromeClient;
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
                if (chrome != null) {
                    chrome.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (chrome != null) {
                    chrome.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                if (chrome != null) {
                    chrome.onReceivedIcon(view, icon);
                }
            }
        });
        b.mParent.addView(mFrame, b.mLayoutParams != null ? b.mLayoutParams
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                mWebView.loadUrl(url);
            }

            @Override
            public void reload() {
                mWebView.reload();
            }

            @Override
            public void loadData(String data, String mimeType, String encoding) {
                mWebView.loadData(data, mimeType, encoding);
            }

            @Override
            public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
                mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            }
        };
    }

    public IAgentWebSettings getAgentWebSettings() {
        return new IAgentWebSettings() {
            @Override
            public WebSettings getWebSettings() {
                return mWebView.getSettings();
            }
        };
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return mWebView;
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                mWebView.onResume();
            }

            @Override
            public void onPause() {
                mWebView.onPause();
            }

            @Override
            public void onDestroy() {
                mWebView.stopLoading();
                if (mFrame.getParent() != null) {
                    ((ViewGroup) mFrame.getParent()).removeView(mFrame);
                }
                mWebView.destroy();
            }
        };
    }

    /** goes one page back in the WebView's history; false when there is none */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /** the back key steps back through the pages; true when it was used */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public static final class AgentBuilder {

        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mIndicator;
        private int mIndicatorColor = 0xFF1AAD19;
        private int mIndicatorHeightDp = 3;
        private android.webkit.WebViewClient mWebViewClient;
        private WebChromeClient mWebChromeClient;

        private AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        /** the WebView goes into this parent with these layout params */
        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            mParent = parent;
            mLayoutParams = lp;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {

        private final AgentBuilder mBuilder;

        private IndicatorBuilder(AgentBuilder builder) {
            mBuilder = builder;
        }

        /** a thin progress bar over the page while it loads */
        public CommonBuilder useDefaultIndicator() {
            mBuilder.mIndicator = true;
            return new CommonBuilder(mBuilder);
        }

        /** the progress bar in this colour and height (dp) */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            mBuilder.mIndicatorColor = color;
            mBuilder.mIndicatorHeightDp = heightDp;
            return useDefaultIndicator();
        }
    }

    public static final class CommonBuilder {

        private final AgentBuilder mBuilder;

        private CommonBuilder(AgentBuilder builder) {
            mBuilder = builder;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            mBuilder.mWebViewClient = client;
            return this;
        }

        /** gets the page's progress, title and icon */
        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            mBuilder.mWebChromeClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(mBuilder));
        }
    }

    public static final class PreAgentWeb {

        private final AgentWeb mAgentWeb;

        private PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        /**
         * This does nothing in this stub because the constructor has already set the WebView up;
         * in AgentWeb itself ready() is where that setup runs, and go(..) runs it when ready() was
         * skipped.
         */
        public PreAgentWeb ready() {
            return this;
        }

        /** loads the address (nothing when it is empty) */
        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) {
                mAgentWeb.getUrlLoader().loadUrl(url);
            }
            return mAgentWeb;
        }

        public AgentWeb get() {
            return mAgentWeb;
        }
    }
}
