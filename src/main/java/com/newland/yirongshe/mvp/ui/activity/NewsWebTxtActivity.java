/*
 * Shows a news article pulled from a web page. initView reads the page URL, picture URL and
 * optional training id from the Intent, loads the header picture and hands the URL to GrabWebUtil.
 * Its onGrabWeb callback fills the title, subheading and body, and the body HTML is rendered into
 * a TextView whose image taps reach a Handler. Scrolling the app bar first fades in a floating
 * view and then shrinks the header. The floating view lives from onStart to onStop; its buttons
 * share the article, which on success asks the server for points, or close the screen.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elmevio.floatingview.EnFloatingView;
import com.elmevio.floatingview.FloatingView;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.GrabWebUtil;
import com.newland.yirongshe.app.util.ShareUtil;
import com.newland.yirongshe.di.component.DaggerHomeFragmentComponent;
import com.newland.yirongshe.di.module.HomeFragmentModule;
import com.newland.yirongshe.mvp.contract.HomeFragmentContract;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.ConvenientVisitResponse;
import com.newland.yirongshe.mvp.model.entity.GrabWebBean;
import com.newland.yirongshe.mvp.model.entity.ShareBean;
import com.newland.yirongshe.mvp.presenter.HomeFragmentPresenter;
import com.newland.yirongshe.mvp.ui.widget.LinkMovementMethodExt;
import com.newland.yirongshe.mvp.ui.widget.MImageGetter;
import com.newland.yirongshe.mvp.ui.widget.MyHtmlTagHandler;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 调用网络js 获取文章内容
 */
public class NewsWebTxtActivity extends BaseActivity<HomeFragmentPresenter> implements HomeFragmentContract.View,GrabWebUtil.OnGrabWebListener {

    @BindView(R.id.iv_topbg)
    ImageView ivTopbg;
    @BindView(R.id.ll_top)
    RelativeLayout llTop;
    @BindView(R.id.tv_webtitle)
    TextView tvWebtitle;
    @BindView(R.id.tv_subheading)
    TextView tvSubheading;
    /**
     * Bound to R.id.ll_context; this TextView receives the rendered article body in showWeb.
     */
    @BindView(R.id.ll_context)
    TextView mTextWeb;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    private String mUrl;
    private String mPicUrl;

    /**
     * Intent extra keys read in initView; when the TRAIN_ID extra is missing or empty, no visit
     * request is sent.
     */
    public static final String WEB_URL = "web_url";
    public static final String PIC_URL = "pic_url";
    public static final String TRAIN_ID = "train_id";


    private AppUserInfo mLoginData;
    /**
     * Full header height in pixels, 130 mm converted by AutoSizeUtils; offsetChanged scales the
     * header between this and 0.
     */
    private int mIvTopHieght;
    /**
     * Assigned in onStart, so it is null before the first start; every use in offsetChanged checks
     * for null.
     */
    private EnFloatingView mEnFloatingView;

    /**
     * Score type sent with the user id to workJf after a successful share.
     */
    public static String SCOREID = "11";

    @Override
    protected void initInjector() {
        // Builds the Dagger component with a HomeFragmentModule bound to this view; inject fills
        // mPresenter and the common map through the members injector.
        DaggerHomeFragmentComponent.builder()
                .applicationComponent(getAppComponent())
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).init();
        setHeadVisibility(View.GONE);
        mUrl = getIntent().getStringExtra(WEB_URL);
        mPicUrl = getIntent().getStringExtra(PIC_URL);
        String trainId = getIntent().getStringExtra(TRAIN_ID);


        //设置新闻的图片
        ImageLoaderUtils.display(getContext(),ivTopbg,mPicUrl, R.mipmap.bg_none,R.mipmap.bg_none);
        // Must run before any scrolling, since it sets mllTopParams, which offsetChanged writes
        // to.
        initTopChange();
        initWeb();
        // GrabWebUtil fetches the page at mUrl; onGrabWeb, registered just below, receives the
        // parsed title, subheading and body.
        mGrabWebUtil = new GrabWebUtil(mUrl,this);
        mGrabWebUtil.getWebContext();
        mGrabWebUtil.setOnGrabWebListener(this);
        // Read before trainVisitData so the request can carry the user id.
        mLoginData = this.getLoginData();

        if (!TextUtils.isEmpty(trainId)) {
            trainVisitData(trainId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_webtxt;
    }

    private void initWeb() {

    }


    private void initTopChange() {

        //使头部的imageview有变化的大小
        mIvTopHieght = (int) AutoSizeUtils.mm2px(getContext(),130);
        // The cast requires llTop's parent to be a LinearLayout; any other parent type throws
        // ClassCastException here.
        mllTopParams = (LinearLayout.LayoutParams) llTop.getLayoutParams();
        // Waits for the first layout pass, forces the header to its full height, then removes
        // itself so this runs only once.
        llTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mllTopParams.height = mIvTopHieght;
                llTop.setLayoutParams(mllTopParams);
                llTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        appBar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener(){
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                offsetChanged(appBarLayout,offset);
            }
        });

    }


    /**
     * Last grab result; sharing refuses to proceed while it is null.
     */
    private LinearLayout.LayoutParams mllTopParams;
    private GrabWebBean mGrabWebBean;
    private GrabWebUtil mGrabWebUtil;

    @Override
    public void onGrabWeb(GrabWebBean mGrabWebBean) {
        // Stored before the null check, so a null result also clears an earlier one and makes
        // sharing show its empty-data toast.
        this.mGrabWebBean = mGrabWebBean;

        if(mGrabWebBean == null)return;
        tvWebtitle.setText(mGrabWebBean.title);
        tvSubheading.setText(mGrabWebBean.subheading);
        String span = mGrabWebBean.context;
        // An empty body only shows a toast; the title and subheading set above stay visible.
        if (TextUtils.isEmpty(span)){
            ToastUitl.showShort("获取网页内容为空");
        }else{
            // Any parse or render failure in showWeb is caught here and reported with a toast
            // instead of crashing.
            try {
                showWeb(span);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUitl.showShort("页面加载错误");
            }

        }
    }

    /**
     * Wraps the body in a leading line break and a custom myfont tag of 45px. For example,
     * "<p>a</p>" becomes "<br/><myfont size='45px'><p>a</p></myfont>". Html.fromHtml then loads
     * each img source through MImageGetter and passes the myfont tag to MyHtmlTagHandler.
     */
    public void showWeb(String span) throws Exception {
        span = "<br/><myfont size='45px'>" + span + "</myfont>";

        Spanned spanned = Html.fromHtml(span,
                new MImageGetter(mTextWeb, getApplicationContext()),
                new MyHtmlTagHandler("myfont"));



        mTextWeb.setText(spanned);

        // Receives tap messages from LinkMovementMethodExt; for what 200 the code expects obj to
        // be a MessageSpan wrapping an Object[] of the spans under the tap.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                //得到被点击的字符串
                if (message.what == 200) {
                    LinkMovementMethodExt.MessageSpan messageSpan = (LinkMovementMethodExt.MessageSpan) message.obj;

                    Object[] objSpan = (Object[]) messageSpan.getObj();

                    final List<String> imgs = new ArrayList<>();
                    // Keeps the source URL of each ImageSpan in the tapped spans; spans of other
                    // kinds are skipped.
                    for (int i = 0; i < objSpan.length; i++) {
                        Object span = objSpan[i];
                        /*获取url,即图片地址*/
                        if (span instanceof ImageSpan) {
                            ImageSpan imageSpan = (ImageSpan) span;
                            final String picUrl = imageSpan.getSource();
                            Log.i("picUrl==",picUrl);
                            imgs.add(picUrl);
                        }
                    }

                }
            }
        };

        // Replaces the default movement method so taps on ImageSpan text are sent to the handler
        // above.
        mTextWeb.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));

    }

    /**
     * Over the first half of the scroll, only the floating view fades in. Over the second half,
     * only the header height shrinks. Example: range 400, half 200. Offset -100 gives alpha 0.5.
     * Offset -300 gives height (400-300)/200 = 0.5 of full. At -400 the height is 0.
     * AppBarLayout also calls this in each of its layouts: the header is set again only when its height changes, as
     * setting it asks for another layout.
     */
    private void offsetChanged(AppBarLayout appBarLayout, int offset) {

        // The offset is 0 when fully expanded and negative when scrolled, so its absolute value is
        // the scrolled distance.
        int i = Math.abs(offset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();

        int halfTotalScrollRange = totalScrollRange/2;

        // With a scroll range below 2, half is 0, and at offset 0 this float division gives NaN,
        // which the i==0 branch below overwrites with 0.
        if(i<=halfTotalScrollRange){
            float alpha = (float) i/(float) halfTotalScrollRange;
            if (mEnFloatingView !=null)
            mEnFloatingView.setAlpha(alpha);
        }else{
            float heightScale = (float) (totalScrollRange-i)/(float)halfTotalScrollRange;
            // The cast truncates; with range 400 and offset -250 the scale is 150/200 = 0.75, so
            // the height is three quarters of mIvTopHieght, rounded down.
            mllTopParams.height = (int) (heightScale*mIvTopHieght);
            if (llTop.getHeight() != mllTopParams.height)
            llTop.setLayoutParams(mllTopParams);
        }

        // Pins both ends exactly, so rounding in the branches above never leaves the header short
        // when expanded.
        if(i==0){
            mllTopParams.height = mIvTopHieght;
            if (llTop.getHeight() != mllTopParams.height)
            llTop.setLayoutParams(mllTopParams);
            if (mEnFloatingView !=null)
            mEnFloatingView.setAlpha(0);
        }

        // At full collapse the alpha is forced to 1; the second-half branch never touches alpha,
        // so it would otherwise keep its last first-half value.
        if(i == totalScrollRange){
            if (mEnFloatingView !=null)
            mEnFloatingView.setAlpha(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        // Attached on each start and removed in onStop, so mEnFloatingView always refers to the
        // view added in the latest start, and its listener is set again each time.
        super.onStart();
        //在启动时，添加浮窗试图
        FloatingView.get().attach(this);
        FloatingView.get().add(1);
        mEnFloatingView = FloatingView.get().getView();

        mEnFloatingView.setOnEnFloatingListener(new EnFloatingView.OnEnFloatingListener() {
            @Override
            public void onEnFloatingListener(int view) {

                // Sharing needs both a grab result and a logged-in user; each missing condition
                // shows its own toast.
                if(view == R.id.iv_sharenews){

                    if(mGrabWebBean == null){
                        ToastUitl.showShort("分享数据为空");
                        return;
                    }

                    if(isLogin()){
                        // Shares the article URL, picture, title and subheading; the success
                        // callback is where points are claimed.
                        getAppComponent().shareUtil().share(NewsWebTxtActivity.this, mUrl, mPicUrl, mGrabWebBean.title, mGrabWebBean.subheading, new ShareUtil.ShareCallBack() {
                            @Override
                            public void success(SHARE_MEDIA platform) {
                                // Calls workJf with the user id and SCOREID on an IO thread and
                                // observes on the main thread; loading shows on subscribe and
                                // hides on termination, whether the call succeeds or fails.
                                getAppComponent().repositoryManager()
                                        .obtainRetrofitService(ServerApiService.class)
                                        .workJf(getLoginData().getUserid(),SCOREID)
                                        .compose(RxScheduler.Obs_io_main())
                                        .doOnSubscribe(new Consumer<Disposable>() {
                                            @Override
                                            public void accept(Disposable disposable) throws Exception {
                                                showLoading("获取积分");
                                            }
                                        })
                                        .doOnTerminate(new Action() {
                                            @Override
                                            public void run() throws Exception {
                                                stopLoading();
                                            }
                                        })
                                        .subscribe(new ErrorHandleSubscriber<ShareBean>(getAppComponent().rxErrorHandler()) {
                                            @Override
                                            public void onNext(ShareBean shareBean) {
                                                // Shows a toast only when messageid is "0" and
                                                // message is not "0"; message is shown as the number
                                                // of points gained.
                                                if("0".equals(shareBean.messageid) && !"0".equals(shareBean.message)){
                                                    ToastUtils.showShort("分享文章成功获取"+shareBean.message+"积分");
                                                }
                                            }
                                        });
                            }
                        });
                    }else{
                        ToastUtils.showShort("用户未登录");
                    }
                }else if(view == R.id.iv_backnews){
                    finish();
                }
            }
        });
    }

    @Override
    public void trainVisitVisit(ConvenientVisitResponse data) {

    }

    /**
     * Builds a JSON body such as {"train_id":"5","userId":"u1"}; userId is left out when no login
     * data is present, and the presenter sends the body.
     */
    private void trainVisitData(String trainId) {
        Map<String,String> params = new HashMap<>();
        params.put("train_id",trainId);
        if(mLoginData != null){
            params.put("userId",mLoginData.getUserid());
        }
        String body = GsonUtils.toJson(params);
        mPresenter.trainVisitData(body);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the floating view and detaches it from this activity, undoing the attach and add
        // done in onStart.
        FloatingView.get().remove();
        FloatingView.get().detach(this);
    }
}
