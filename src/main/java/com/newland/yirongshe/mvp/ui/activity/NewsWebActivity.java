/*
 * Shows a fetched news article below a collapsing header image. The activity reads a page URL and
 * a header picture URL from its intent and hands the URL to GrabWebUtil. In onGrabWeb it puts the
 * returned title and subheading into the header and loads the returned body as HTML into an
 * AgentWeb view. After each page finishes loading, the web view is measured and its container is
 * resized to fit, and a refresh button appears when the height comes back as zero. Scrolling the
 * app bar shrinks the header and fades in a floating back/share view, which is attached in onStart
 * and removed in onStop.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.graphics.Bitmap;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elmevio.floatingview.EnFloatingView;
import com.elmevio.floatingview.FloatingView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.GrabWebUtil;
import com.newland.yirongshe.mvp.model.entity.GrabWebBean;

import me.jessyan.autosize.utils.AutoSizeUtils;

@Deprecated
public class NewsWebActivity extends BaseActivity implements GrabWebUtil.OnGrabWebListener {
    @BindView(R.id.iv_topbg)
    ImageView ivTopbg;
    @BindView(R.id.ll_top)
    RelativeLayout llTop;
    @BindView(R.id.tv_webtitle)
    TextView tvWebtitle;
    @BindView(R.id.tv_subheading)
    TextView tvSubheading;
    @BindView(R.id.tv_ref)
    TextView tvRef;
    @BindView(R.id.ll_context)
    LinearLayout llContext;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    /**
     * Full header height in pixels, set in initTopChange; offsetChanged scales the header down
     * from this value.
     */
    private int mIvTopHieght;
    public static final String WEB_URL = "web_url";
    public static final String PIC_URL = "pic_url";
    /**
     * Layout params of the web container, taken before AgentWeb adds its view; Mobile writes the
     * measured page height into them and reapplies them.
     */
    private LinearLayout.LayoutParams mLayoutParams;
    /**
     * Header params shared by the one-shot layout listener and offsetChanged; both change the
     * height and then reapply the params.
     */
    private LinearLayout.LayoutParams mllTopParams;
    private String mUrl;
    private String mPicUrl;
    private GrabWebBean mGrabWebBean;
    private GrabWebUtil mGrabWebUtil;
    private AgentWeb mAgentWeb;
    private String mVarjs;
    private Mobile mMobile;
    private String mVarjs2;
    private EnFloatingView mEnFloatingView;
    /**
     * Limits the error reload to one per activity instance, so a body that keeps failing is not
     * loaded again and again.
     */
    private boolean mReloadedOnError;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_web;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).init();
        setHeadVisibility(View.GONE);
        mUrl = getIntent().getStringExtra(WEB_URL);
        mPicUrl = getIntent().getStringExtra(PIC_URL);
        // bg_none serves as both the placeholder and the error image, so a missing PIC_URL extra
        // still leaves a background.
        ImageLoaderUtils.display(getContext(), ivTopbg, mPicUrl, R.mipmap.bg_none, R.mipmap.bg_none);
        initTopChange();
        initWeb();
        // The activity is passed to the constructor and is also set as the listener after the grab
        // starts; results arrive in onGrabWeb.
        mGrabWebUtil = new GrabWebUtil(mUrl, this);
        mGrabWebUtil.getWebContext();
        mGrabWebUtil.setOnGrabWebListener(this);
    }

    private void initWeb() {
        // 注入的脚本把页面中的图片宽度设为100%，高度自适应
        mVarjs = ("<script type='text/javascript'> \n" +
                "window.onload = function()\n" +
                "{var $img = document.getElementsByTagName('img');" +
                "for(var p in  $img){" +
                "$img[p].style.width = '100%'; " +
                "$img[p].style.height ='auto'" +
                "}}</script>");


        mVarjs2 = ("<script type='text/javascript'> \n" +
                "window.onload = function()\n" +
                "{var $img = document.getElementsByTagName('img');" +
                "for(var p in  $img){" +
                "$img[p].style.width = '100%'; " +
                "$img[p].style.height ='auto'" +
                "}(function (){" +
                "var acchord = getElementsByTagName('img');" +
                "for(var i=0;i<acchord.length;i++)" +
                "{acchord.remove();}" +
                "});}</script>");

        mMobile = new Mobile();
        // Captured before AgentWeb attaches its WebView, so these are the container's own params,
        // which are resized later.
        mLayoutParams = (LinearLayout.LayoutParams) llContext.getLayoutParams();
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llContext, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()//使用默认进度条
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                        // Network images are blocked while the page loads and released in
                        // onPageFinished, so image fetching only starts once the page has
                        // finished.
                        mAgentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(true);
                        super.onPageStarted(webView, s, bitmap);
                    }

                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        mAgentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(false);
                        // Turns automatic image loading back on if it was off, so the images
                        // unblocked above are actually fetched.
                        if (!mAgentWeb.getAgentWebSettings().getWebSettings().getLoadsImagesAutomatically()) {
                            mAgentWeb.getAgentWebSettings().getWebSettings().setLoadsImagesAutomatically(true);
                        }
                        super.onPageFinished(webView, s);
                        // Called directly rather than from JavaScript; the height is re-measured
                        // after every finished load, including reloads and the error reload.
                        mMobile.onGetWebContentHeight();
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        ToastUitl.showShort("网页图片加载失败");
                        if (mGrabWebBean != null && !mReloadedOnError) {
                            // On an error the fetched body is loaded again with the second script;
                            // this happens once, and only after onGrabWeb has stored a result.
                            mReloadedOnError = true;
                            loadWeb(mGrabWebBean.context, mVarjs2);
                        }
                    }
                })//设置WebView客户端
                .createAgentWeb()
                .ready()
                .get();
    }

    private void initTopChange() {
        // The value 130 is converted from AutoSize mm units to pixels once; the result is the
        // expanded header height.
        mIvTopHieght = AutoSizeUtils.mm2px(getContext(), 130);
        mllTopParams = (LinearLayout.LayoutParams) llTop.getLayoutParams();
        // The height is applied on the first layout pass only; the listener removes itself so that
        // later layouts keep the heights offsetChanged sets.
        llTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mllTopParams.height = mIvTopHieght;
                llTop.setLayoutParams(mllTopParams);
                llTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        appBar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                offsetChanged(appBarLayout, i);
            }
        });
    }

    @Override
    public void onGrabWeb(GrabWebBean grabWebBean) {
        mGrabWebBean = grabWebBean;
        if (mGrabWebBean == null) {
            return;
        }
        tvWebtitle.setText(mGrabWebBean.title);
        tvSubheading.setText(mGrabWebBean.subheading);
        String context = mGrabWebBean.context;
        if (TextUtils.isEmpty(context)) {
            ToastUitl.showShort("获取网页内容为空");
        } else {
            loadWeb(context, mVarjs);
        }

    }

    /**
     * Wraps the body in a minimal page with justified text and no margin. The script goes ahead of
     * the content so its onload handler is in place. loadData gets the charset in the MIME type
     * and a null encoding.
     */
    private void loadWeb(String context, String varjs) {
        mAgentWeb.getUrlLoader().loadData(
                "<html><head></head><body style=\"text-align:justify;text-justify:inter-word;margin:0;\">"
                        + varjs
                        + context +
                        "</body></html>",
                "text/html;charset=UTF-8", null);
    }

    /**
     * Worked example with totalScrollRange 400, so the midpoint i is 200. An offset of -100 gives
     * the floating view alpha 0.5. An offset of -300 sets the header to mIvTopHieght × 100/200,
     * half height. An offset of -400 gives height 0 and alpha 1. In the first half the header
     * keeps its height; in the second half the alpha is left unchanged.
     */
    private void offsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int abs = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        int i = totalScrollRange / 2;
        if (abs <= i) {
            float scale = (float) abs / i;
            if (mEnFloatingView != null) {
                mEnFloatingView.setAlpha(scale);
            }
        } else {
            mllTopParams.height = (int) (mIvTopHieght * (((float) (totalScrollRange - abs)) / i));
            llTop.setLayoutParams(mllTopParams);
        }
        // Fully expanded: restores the full header height and hides the floating view, undoing any
        // height left by the shrink branch.
        if (abs == 0) {
            mllTopParams.height = mIvTopHieght;
            llTop.setLayoutParams(mllTopParams);
            if (mEnFloatingView != null) {
                mEnFloatingView.setAlpha(0f);
            }
        }
        // Fully collapsed: the floating view becomes fully opaque.
        if (abs == totalScrollRange) {
            if (mEnFloatingView != null) {
                mEnFloatingView.setAlpha(1f);
            }
        }
    }

    @OnClick({R.id.tv_ref})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_ref) {

            if (mGrabWebBean != null) {
                if (mGrabWebUtil.getDetailsPList()) {
                    ToastUitl.showShort("网页内容为空");
                }
                mAgentWeb.getUrlLoader().reload();
            }
        }
    }

    /**
     * Measures the WebView and sizes its container to match; onPageFinished calls it after each
     * load.
     */
    private class Mobile {
        @JavascriptInterface
        public void onGetWebContentHeight() {
            // Posting defers the measurement to the WebView's message queue, so it runs after the
            // current callback returns.
            mAgentWeb.getWebCreator().getWebView().post(() -> {
                // measure(0, 0) passes UNSPECIFIED specs on both axes, so the view reports its own
                // desired height rather than one bounded by the parent.
                mAgentWeb.getWebCreator().getWebView().measure(0, 0);
                int measuredHeight = mAgentWeb.getWebCreator().getWebView().getMeasuredHeight();
                Log.v("aaaaawww", "= " + measuredHeight);
                mLayoutParams.height = measuredHeight;
                llContext.setLayoutParams(mLayoutParams);
                // 获取不到webview高度时显示刷新按钮
                if (measuredHeight <= 0) {
                    tvRef.setVisibility(View.VISIBLE);
                } else {
                    tvRef.setVisibility(View.GONE);
                }
            });
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        FloatingView.get().attach(this);
        FloatingView.get().add(1);
        mEnFloatingView = FloatingView.get().getView();
        mEnFloatingView.setOnEnFloatingListener(new EnFloatingView.OnEnFloatingListener() {
            @Override
            public void onEnFloatingListener(int selectId) {
                if (selectId == R.id.iv_sharenews) {
                    ToastUitl.showShort("分享");
                } else if (selectId == R.id.iv_backnews) {
                    if (!mAgentWeb.back()) {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        FloatingView.get().remove();
        FloatingView.get().detach(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before super.onPause and resumed before super.onResume, and it is
        // destroyed in onDestroy.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();//恢复
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
