/*
 * Shows a fetched news page that carries a video. The intent gives the page URL, a header picture
 * URL and an optional training id, and GrabWebUtil fetches the page and returns its title,
 * subheading, HTML body and video link through onGrabWeb. The body is drawn as HTML into a
 * TextView and the link is loaded into a JzvdStd player. As the app bar collapses, the top bar
 * shrinks. A floating view, attached in onStart and removed in onStop, offers share and back, and
 * a successful share asks the server for points. When a training id is given, a visit is reported
 * through the presenter.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.text.Html;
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

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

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

public class NewsWebVideoActivity extends BaseActivity<HomeFragmentPresenter> implements HomeFragmentContract.View, GrabWebUtil.OnGrabWebListener {
    /**
     * Intent extra keys. initView reads the header picture URL under PIC_URL and the page URL
     * under WEB_URL once, at startup.
     */
    public static final String PIC_URL = "pic_url";
    public static final String WEB_URL = "web_url";
    @BindView(R.id.iv_topbg)
    ImageView ivTopbg;
    @BindView(R.id.ll_top)
    RelativeLayout llTop;
    @BindView(R.id.tv_webtitle)
    TextView tvWebtitle;
    @BindView(R.id.tv_subheading)
    TextView tvSubheading;
    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;
    @BindView(R.id.ll_context)
    TextView mTextWeb;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    /**
     * Cached layout params of the top bar, so the layout and offset callbacks can change its
     * height in place.
     */
    private LinearLayout.LayoutParams  mllTopParams;
    /**
     * Full top bar height in pixels: 130 mm converted by AutoSizeUtils in initTopChange.
     */
    private int mIvTopHieght;
    private EnFloatingView mEnFloatingView;
    private GrabWebUtil mGrabWebUtil;
    private String mUrl;
    /**
     * Last parsed page. It stays null until onGrabWeb runs, or when parsing yields null, and the
     * share button checks it before sharing.
     */
    private GrabWebBean mGrabWebBean;
    private String mPicUrl;
    /**
     * Intent extra key for the training id; a non-empty value makes initView report a visit.
     */
    public static final String TRAIN_ID="train_id";
    /**
     * Read once in initView. When it is null, the visit report is sent without a user id.
     */
    private AppUserInfo mLoginData;

    @Override
    protected void initInjector() {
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
        // The top bar is sized and the fetch is started before the visit report, which needs
        // mLoginData read just before it.
        mUrl = getIntent().getStringExtra(WEB_URL);
        mPicUrl = getIntent().getStringExtra(PIC_URL);
        String trainId = getIntent().getStringExtra(TRAIN_ID);
        ImageLoaderUtils.display(getContext(), ivTopbg, mPicUrl, R.mipmap.bg_none, R.mipmap.bg_none);
        initTopChange();
        // The field is static, so this turns off saved playback position for every JzvdStd player
        // in the app, not only this one.
        JzvdStd.SAVE_PROGRESS = false;
        mGrabWebUtil = new GrabWebUtil(mUrl, this);
        mGrabWebUtil.getWebContext();
        mGrabWebUtil.setOnGrabWebListener(this);
        mLoginData = getLoginData();
        if(!TextUtils.isEmpty(trainId)){
            trainVisitData(trainId);
        }
    }

    /**
     * top高度计算
     */
    private void initTopChange() {
        // The global layout listener runs after the first layout, sets the top bar to its full
        // height, then unregisters itself. Later layout passes therefore cannot reset the height
        // that offsetChanged sets while scrolling.
        mIvTopHieght = AutoSizeUtils.mm2px(getContext(), 130);
        mllTopParams = (LinearLayout.LayoutParams) llTop.getLayoutParams();
        llTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mllTopParams.height = mIvTopHieght;
                llTop.setLayoutParams(mllTopParams);
                llTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });
        // Every app bar offset change goes to offsetChanged, which resizes the top bar.
        appBar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                offsetChanged(appBarLayout, i);
            }
        });
    }

    /**
     * 解析成功
     */
    @Override
    public void onGrabWeb(GrabWebBean bean) {
        // The bean is stored before the null check, so after a null result the share button also
        // sees null and shows its empty-data toast. A null result only hides the player; title and
        // body keep their previous text.
        NewsWebVideoActivity.this.mGrabWebBean = bean;
        if (mGrabWebBean == null) {
            videoplayer.setVisibility(View.GONE);
            return;
        }
        tvWebtitle.setText(mGrabWebBean.title);
        tvSubheading.setText(mGrabWebBean.subheading);
        String context = mGrabWebBean.context;
        String video = mGrabWebBean.video;
        // An empty video link shows a short toast and hides the player. Otherwise the player is
        // shown, a thumbnail taken from the video is loaded into it, and setUp loads the link with
        // an empty title.
        if(TextUtils.isEmpty(video)){
            ToastUitl.showShort("视频链接为空");
            videoplayer.setVisibility(View.GONE);
        }else{
            videoplayer.setVisibility(View.VISIBLE);
            // 视频第一帧设置为图片
            ImageLoaderUtils.loadVideoScreenshot(this, video, videoplayer.thumbImageView, (long) 2);
            videoplayer.setUp(video, "", 0);
        }
        // Rendering errors are caught and only printed, so a bad body leaves the text view as it
        // was instead of ending the activity.
        if (!TextUtils.isEmpty(context)){
            try {
                showWeb(context);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Wraps the body after a line break in a custom myfont tag at 45px. MyHtmlTagHandler handles
     * that tag, and MImageGetter loads embedded images into mTextWeb.
     */
    public void showWeb(String context) throws Exception {
        //还原字体大小用
        String text = "<br/>"+"<myfont size='45px'>"+context+"</myfont>";
        mTextWeb.setText(Html.fromHtml(text, new MImageGetter(mTextWeb,getApplicationContext()), new MyHtmlTagHandler("myfont")));
        //处理图片点击
        Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;
                // Only messages with what 200 are handled. Their obj is a MessageSpan whose object
                // is an array, and every ImageSpan in it has its source URL logged and collected.
                if (what == 200) {
                    LinkMovementMethodExt.MessageSpan messageSpan = (LinkMovementMethodExt.MessageSpan) msg.obj;
                    Object[] objects = (Object[]) messageSpan.getObj();
                    List<String> imgsList = new ArrayList<String>();
                    for (Object object : objects) {
                        if (object instanceof ImageSpan) {
                            ImageSpan imgSpan = (ImageSpan) object;
                            Log.i("picUrl==",imgSpan.getSource());
                            imgsList.add(imgSpan.getSource());
                        }
                    }
                }
            }
        };
        // LinkMovementMethodExt gets this handler and ImageSpan as the span class, which links
        // taps on the text to the handler above.
        mTextWeb.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));

    }

    /**
     * 布局偏移处理
     *
     * @param appBarLayout
     * @param offset
     */
    private void offsetChanged(AppBarLayout appBarLayout, int offset) {
        // AppBarLayout reports zero when expanded and negative values while collapsing, so the
        // absolute value is the distance scrolled.
        offset = Math.abs(offset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        int halfTotalScrollRange = totalScrollRange / 2;
        // Only the second half of the scroll range shrinks the top bar, scaling it linearly from
        // full height at halfway to zero when fully collapsed. Example: a range of 400 gives a
        // half of 200; offset 300 gives alpha (400-300)/200 = 0.5 and half height, and offset 400
        // gives 0.
        if (offset > halfTotalScrollRange) {

            float alpha = (float) (totalScrollRange - offset) / (float) halfTotalScrollRange;
            mllTopParams.height = (int) (mIvTopHieght * alpha);
            llTop.setLayoutParams(mllTopParams);

        }
        // Back at offset 0 the full height is restored. Between 0 and half the range, the bar
        // keeps whatever height was last set.
        if (offset == 0) {
            mllTopParams.height = mIvTopHieght;
            llTop.setLayoutParams(mllTopParams);

        }
    }

    /**
     * Attaching and adding here, and removing and detaching in onStop, keeps the floating view
     * paired across trips to other screens.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //浮框
        FloatingView.get().attach(this);
        FloatingView.get().add(1);
        mEnFloatingView = FloatingView.get().getView();
        mEnFloatingView.setOnEnFloatingListener(new EnFloatingView.OnEnFloatingListener() {
            @Override
            public void onEnFloatingListener(int id) {

                // The share icon shares the page URL, header picture, title and subheading, but
                // only after a page has been parsed. The back icon closes the screen.
                if (id == R.id.iv_sharenews) {
                    if (mGrabWebBean == null) {
                        ToastUitl.showShort("分享数据为空");
                    } else {
                        getAppComponent().shareUtil().share(NewsWebVideoActivity.this,
                                mUrl, mPicUrl,mGrabWebBean.title,
                                mGrabWebBean.subheading, new ShareUtil.ShareCallBack() {
                                    @Override
                                    public void success(SHARE_MEDIA share_media) {
                                        // Points are requested only for a logged-in user; without
                                        // login the share still went through but nothing more
                                        // happens.
                                        if (getLoginData() == null) {
                                            return;
                                        }
                                        // Calls workJf with the user id and
                                        // NewsWebTxtActivity.SCOREID, switched to IO and back to
                                        // the main thread by RxScheduler. A loading dialog shows
                                        // on subscribe and hides on terminate.
                                        getAppComponent().repositoryManager()
                                                .obtainRetrofitService(ServerApiService.class)
                                                .workJf(getLoginData().getUserid(), NewsWebTxtActivity.SCOREID)
                                                .compose(RxScheduler.Obs_io_main())
                                                .doOnSubscribe(new Consumer<Disposable>() {
                                                    @Override
                                                    public void accept(Disposable disposable) throws Exception {
                                                        showLoading("获取积分");
                                                    }
                                                }).doOnTerminate(new Action() {
                                            @Override
                                            public void run() throws Exception {
                                                stopLoading();

                                            }
                                        }).subscribe(new ErrorHandleSubscriber<ShareBean>(getAppComponent().rxErrorHandler()) {
                                            @Override
                                            public void onNext(ShareBean shareBean) {
                                                // A messageid of "0" means the server accepted the
                                                // share. The toast appears only when message is not
                                                // "0", and its text shows message as the number of
                                                // points.
                                                if ("0".equals(shareBean.messageid)) {
                                                    if (!"0".equals(shareBean.message)) {
                                                        ToastUtils.showShort("分享文章成功获取" + shareBean.message + "积分");
                                                    }

                                                }

                                            }
                                        });
                                    }
                                });
                    }

                } else if (id == R.id.iv_backnews) {
                    finish();
                }

            }
        });
    }
    /**
     * Sends JSON with train_id, plus userId when mLoginData is non-null, to the presenter's
     * trainVisitData.
     */
    private void trainVisitData(String trainId){
        Map<String, Object> map = new HashMap<>();
        map.put("train_id", trainId);
        if(mLoginData!=null){
            map.put("userId", mLoginData.getUserid());
        }
        String jsonDate = GsonUtils.toJson(map);
        mPresenter.trainVisitData(jsonDate);
    }

    @Override
    protected void onStop() {
        // Undoes the attach and add done in onStart.
        super.onStop();
        FloatingView.get().remove();
        FloatingView.get().detach(this);
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress consumes the press, the activity stays open; only otherwise does the
        // normal back action run.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Every player is released on pause, so the video has to be started again after the screen
        // returns.
        super.onPause();
        //释放全部视频
        JzvdStd.releaseAllVideos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_webvideo;
    }

    @Override
    public void trainVisitVisit(ConvenientVisitResponse convenientVisitResponse) {

    }
}
