/*
 * Shows one enterprise's publicity page: a banner with its video and images, plus text fields such
 * as contact, address, area and equipment counts. initView decides whose page it is by comparing
 * the intent's qy_id extra with the logged-in user's enterprise id, and adds a floating edit
 * button only for the owner. initData then fetches the record, and initDataView fills the views
 * and picks pending or published material by review status before initVp builds the banner. A shop
 * button looks up the user's shop URL, and a result code of 1030 from a started screen reloads the
 * record. Players are released on pause and whenever the pager leaves position 0.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elmevio.floatingview.EnFloatingView;
import com.elmevio.floatingview.FloatingView;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.app.util.UIHelperUtils;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.GetShopUrlResponse;
import com.newland.yirongshe.mvp.model.entity.XuanChuanBannerBean;
import com.newland.yirongshe.mvp.model.entity.XuanchuanBean;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 功    能：推广宣传
 */
public class XuanchuanActivity extends BaseActivity {

    public static final String YNS_ID = "qy_id";//企业ID

    @BindView(R.id.tv_yy)
    TextView tvYy;//审核状态提示
    @BindView(R.id.xc_name)
    TextView xcName;
    @BindView(R.id.iv_close)
    ImageView ivClose;//关闭
    @BindView(R.id.tv_go_shop)
    TextView tvGoShop;//进入商铺


    /**
     * Rebuilt by initVp on every load: at most one video item comes first, then one item for each
     * non-empty image path.
     */
    private List<XuanChuanBannerBean> mBannerBeanList = new ArrayList<>();//宣传视频和图片

    @BindView(R.id.loop_viewpager)
    BannerViewPager loopViewpager;//广告轮播图
    @BindView(R.id.xc_ls)
    TextView xcLs;//类型
    @BindView(R.id.xc_xxy)
    TextView xcXxy;//信息员
    @BindView(R.id.xc_mj)
    TextView xcMj;//面积
    @BindView(R.id.xc_yw)
    TextView xcYw;//业务范围
    @BindView(R.id.xc_phone)
    TextView xcPhone;//联系方式
    @BindView(R.id.xc_adress)
    TextView xcAdress;////具体地址
    @BindView(R.id.xc_num)
    TextView xcNum;////信息员数量
    @BindView(R.id.xc_phonenum)
    TextView xcPhonenum;//配备智能手机数量
    @BindView(R.id.xc_dzp)
    TextView xcDzp;//电子屏
    @BindView(R.id.xc_ws)
    TextView xcWs;//网速
    @BindView(R.id.xc_jsjnum)
    TextView xcJsjnum;//计算机数量
    @BindView(R.id.xc_tgk)
    TextView xcTgk;
    @BindView(R.id.xc_tjj)
    TextView xcTjj;
    /**
     * Created only on the owner path, so onDestroy uses a non-null value to know the floating view
     * must be removed and detached.
     */
    private EnFloatingView mEnFloatingView;//悬浮框
    /**
     * Read by initDataView to pick pending or published material; the floating button reads the
     * status from the loaded record instead.
     */
    private int mXgstatu = 1;//1-审核中，2-审核不通过
    /**
     * Starts as the logged-in user's enterprise id, or empty if there is none, and is then
     * replaced by a non-empty qy_id extra; initData sends it as ynsxxbid.
     */
    private String mQyid = "";
    /**
     * True when no qy_id extra is given or the extra equals the user's own id; it selects pending
     * review material and enables the edit button.
     */
    private boolean isMe = false;//是否是查看本人的
    private AppUserInfo mLoginData;
    private String mVideoUrl;//视频路径
    /**
     * A comma-separated list that initVp splits into banner images.
     */
    private String mXuanchuanImg;//图片路径

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player so playback does not continue once the page leaves the foreground.
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Only the owner path attached the floating view, so other viewers skip removal.
        if (mEnFloatingView != null) {
            FloatingView.get().remove();
            FloatingView.get().detach(this);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xuanchuan;
    }

    private void setTittle() {
        // Light status bar text and navigation icons.
        ImmersionBar
                .with(this)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .init();
        // The base activity's header is hidden; this page has its own close and shop controls.
        setHeadVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        setTittle();
        String stringExtra = getIntent().getStringExtra(YNS_ID);
        mLoginData = getLoginData();
        if (mLoginData != null) {
            // A null or empty id becomes "", so the equals call below never runs on null.
            mQyid = TextUtils.isEmpty(mLoginData.getQyid()) ? "" : mLoginData.getQyid();
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvGoShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShopUrl();
            }
        });

        // This compares against the user's own id before mQyid is overwritten by the extra below.
        // In the reverse order, every viewer who passes an extra would count as the owner.
        if (TextUtils.isEmpty(stringExtra) || mQyid.equals(stringExtra)) {//是否是查看自己的
            isMe = true;
            FloatingView.get().attach(this);
            FloatingView.get().add(3);
            mEnFloatingView = FloatingView.get().getView();
            // Status 1 blocks editing with a toast. Any other status opens XcEditActivity with the
            // loaded record. A click before the first response only shows a not-ready toast.
            mEnFloatingView.setOnEnFloatingListener(new EnFloatingView.OnEnFloatingListener() {
                @Override
                public void onEnFloatingListener(int state) {
                    if (xuanchuan != null) {
                        if (xuanchuan.getXgstatu() == 1) {
                            ToastUtils.showLong("资料审核中.....");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("txt_data", xuanchuan);
                            UIHelperUtils.openActivityWithBundleForResult(XuanchuanActivity.this, XcEditActivity.class, bundle, 1002);
                        }
                    } else {
                        ToastUtils.showShort("数据未初始化完成");
                    }
                }
            });
        }
        // The extra, when given, decides whose record is fetched.
        if (!TextUtils.isEmpty(stringExtra)) {
            mQyid = stringExtra;
        }
        initData();
    }


    @Override
    protected void initInjector() {
    }

    public void onClick() {
    }


    /**
     * Null until the first response arrives, and replaced on each reload.
     */
    private XuanchuanBean.Xuanchuan xuanchuan;

    /**
     * Sends {"ynsxxbid": mQyid} as a JSON string, for example {"ynsxxbid":""} when the user has no
     * id and no extra was given. The loading dialog opens on subscribe and closes on completion or
     * error. A response stores returnMap and renders it.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("ynsxxbid", mQyid);
        String strEntity = GsonUtils.toJson(map);
        ServerApiService apiService = getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class);
        apiService
                .xuanchuan(strEntity)
                .compose(RxScheduler.<XuanchuanBean>Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("加载中");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        stopLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<XuanchuanBean>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(XuanchuanBean data) {
                xuanchuan = data.getReturnMap();
                initDataView();
            }
        });

    }


    /**
     * Expects xuanchuan to be set. Blank optional fields show their label followed by empty text.
     */
    private void initDataView() {
        xcLs.setText(xuanchuan.getLns_type());
        xcName.setText(xuanchuan.getYnsname());
        xcXxy.setText("信息员：" + xuanchuan.getName());
        xcPhone.setText("联系方式：" + (TextUtils.isEmpty(xuanchuan.getPhone()) ? "" : xuanchuan.getPhone()));
        xcAdress.setText("具体地址：" + (TextUtils.isEmpty(xuanchuan.getAddress()) ? "" : xuanchuan.getAddress()));
        xcMj.setText("场所面积：" + (TextUtils.isEmpty(xuanchuan.getSell_area()) ? "" : xuanchuan.getSell_area()));
        xcYw.setText("主营业务：" + (TextUtils.isEmpty(xuanchuan.getServicescope()) ? "" : xuanchuan.getServicescope()));
        xcNum.setText("信息员数量：" + (TextUtils.isEmpty(xuanchuan.getPersioncount()) ? "" : xuanchuan.getPersioncount()));
        xcJsjnum.setText("配备计算机数量：" + (TextUtils.isEmpty(xuanchuan.getPc_equipped()) ? "" : xuanchuan.getPc_equipped()));
        xcPhonenum.setText("配备智能手机数量：" + (TextUtils.isEmpty(xuanchuan.getPhonecount()) ? "" : xuanchuan.getPhonecount()));
        String screen = xuanchuan.getScreen();
        xcDzp.setText("电子显示屏：" + (TextUtils.isEmpty(screen) ? "" : screen));
        xcWs.setText("网速：" + (TextUtils.isEmpty(xuanchuan.getNetspeed_and_wifi()) ? "" : xuanchuan.getNetspeed_and_wifi()));
        mXgstatu = xuanchuan.getXgstatu();
        // For status 1 or 2, the owner sees the pending material (the check_ fields) and the
        // status line, while other viewers see the published material with the line hidden. Any
        // other status always shows published material.
        if (mXgstatu == 1 || mXgstatu == 2) {//审核中 访问审核视频图片否则视频图片页面
            tvYy.setText("审核中");

            if (isMe) {//显示并修改原因
                tvYy.setVisibility(View.VISIBLE);
                mVideoUrl = xuanchuan.getCheck_video_url();
                mXuanchuanImg = xuanchuan.getCheck_img();
                xcTgk.setText(xuanchuan.getCheck_bz());
                xcTjj.setText(xuanchuan.getCheck_village_profile());
                // Status 2 replaces the pending text with the failure reason, or with a generic
                // prompt when the reason is blank.
                if (mXgstatu == 2) {//审核未通过
                    String reasons_for_failure = xuanchuan.getReasons_for_failure();
                    if (TextUtils.isEmpty(reasons_for_failure)) {
                        tvYy.setText("审核不通过请修改");
                    } else {
                        tvYy.setText("审核不通过请修改：" + reasons_for_failure);
                    }
                }
            } else {
                tvYy.setVisibility(View.GONE);
                mVideoUrl = xuanchuan.getVideo_url();
                mXuanchuanImg = xuanchuan.getImg();
                xcTgk.setText(xuanchuan.getBz());
                xcTjj.setText(xuanchuan.getVillage_profile());
            }
        } else {
            tvYy.setText("");
            tvYy.setVisibility(View.GONE);
            mVideoUrl = xuanchuan.getVideo_url();
            mXuanchuanImg = xuanchuan.getImg();
            xcTgk.setText(xuanchuan.getBz());
            xcTjj.setText(xuanchuan.getVillage_profile());
        }
        // The banner is built last because it reads the mVideoUrl and mXuanchuanImg chosen above.
        initVp();
    }

    /**
     * Example: video "v.mp4" with images "a.jpg,,b.jpg" gives three items (video, a.jpg, b.jpg),
     * and the empty segment is skipped. With no video and no images, the method returns without
     * configuring the pager.
     */
    private void initVp() {
        mBannerBeanList.clear();
        XuanChuanBannerBean videoBean = new XuanChuanBannerBean();
        if (!TextUtils.isEmpty(mVideoUrl)) {
            videoBean.setVideo(mVideoUrl);
            mBannerBeanList.add(videoBean);
        }
        if (!TextUtils.isEmpty(mXuanchuanImg)) {
            String[] split = mXuanchuanImg.split(",");
            if (split != null && split.length > 0) {
                for (String img : split) {
                    if (!TextUtils.isEmpty(img)) {
                        XuanChuanBannerBean imgBean = new XuanChuanBannerBean();
                        imgBean.setPic(img);
                        mBannerBeanList.add(imgBean);
                    }
                }
            }
        }
        if (mBannerBeanList.size() == 0) {
            return;
        }
        PageBean pageBean = new PageBean.Builder<XuanChuanBannerBean>()//泛型
                .data(mBannerBeanList) //数据源 list
                .builder(); //生成 adapter
        loopViewpager.setPageListener(
                pageBean,
                R.layout.item_xc_vp,
                new PageHelperListener<XuanChuanBannerBean>() {
                    // An item with a video shows the player, with a thumbnail from
                    // loadVideoScreenshot. Otherwise the image is loaded, with the default
                    // background as both placeholder and error image.
                    @Override
                    public void getItemView(View view, XuanChuanBannerBean data) {
                        //view回调回来了，直接初始化内部 view 就可以了
                        //如果想拿到数据源做什么，data就是现在的数据
                        JzvdStd videoplayer = (JzvdStd) view.findViewById(R.id.videoplayer);
                        // This is a static flag on the player class, so it applies to all players,
                        // not just this item.
                        JzvdStd.SAVE_PROGRESS = false;
                        ImageView iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
                        String video = data.getVideo();
                        String pic = data.getPic();
                        if (TextUtils.isEmpty(video)) {//显示图片
                            iv_pic.setVisibility(View.VISIBLE);
                            videoplayer.setVisibility(View.GONE);
                            ImageLoaderUtils.display(MApplication.getContext(), iv_pic,
                                    pic, R.drawable.xuanchuanbg, R.drawable.xuanchuanbg);
                        } else {
                            iv_pic.setVisibility(View.GONE);
                            videoplayer.setVisibility(View.VISIBLE);
                            loadVideoScreenshot(XuanchuanActivity.this, video, videoplayer.thumbImageView, 2);
                            videoplayer.setUp(video, "", 0);
                        }
                    }
                });
        loopViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than position 0 stops all players; when there is a video, it is
                // added as the first item.
                if (position != 0) {
                    JzvdStd.releaseAllVideos();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Loads a still frame of the video at uri into imageView through Glide. frameTimeMicros picks
     * the time, and the banner passes 2.
     */
    public static void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        // 3 = MediaMetadataRetriever.OPTION_CLOSEST
        requestOptions.set(VideoDecoder.FRAME_OPTION, 3);
        // The transformation returns the bitmap unchanged. Its disk cache key is built from the
        // package name and a fixed string, so it is the same for every call.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Glide.with(context)
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }


    /**
     * 获取商铺地址
     */
    private void getShopUrl() {
        // Without login data, no request is made.
        if (mLoginData == null) {
            ToastUitl.showShort("登录数据为空");
            return;
        }
        String userid = mLoginData.getUserid();
        SellerApiService apiService = getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class);
        // Queries by the login's userid. Code 200 with a non-empty wapUrl opens it in a web view;
        // 200 with no data or a blank URL shows a not-opened toast; any other code shows the
        // server message.
        apiService.getShopUrl(userid)
                .compose(RxScheduler.<GetShopUrlResponse>Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("获取中");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        stopLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<GetShopUrlResponse>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(GetShopUrlResponse status) {
                if (status.code == 200) {
                    GetShopUrlResponse.DataBean data = status.data;
                    if (data != null) {
                        String wapUrl = data.wapUrl;
                        if (TextUtils.isEmpty(wapUrl)) {
                            ToastUitl.showShort("还未开通店铺");
                        } else {
                            startToWebView(wapUrl);
                        }
                    } else {
                        ToastUitl.showShort("-还未开通店铺-");
                    }
                } else {
                    ToastUitl.showShort(status.message);
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastUitl.showShort("获取是否开通店铺失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. A reload re-runs the fetch and
        // rebuilds the whole page, including the banner.
        if (1030 == resultCode) {//信息修改与详情刷新
            initData();
        }
    }
}
