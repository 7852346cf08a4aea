/*
 * Builds a screen from one getPovertylist response: a banner pager, two image tiles and a
 * RecyclerView list. A pull-down refresh, also started automatically on entry, calls initDatas. On
 * success, the three lists and the more-link URL from the response are kept in fields and fed to
 * initBannerData, initLeftOfRight and initFpzx. The click handlers later read those same fields to
 * open pages with startToWebView, so before the first successful load the tiles do nothing and the
 * more-link only toasts. tv_morezx opens FuPinListActivity and needs no loaded data.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.FuPinHomeBean;
import com.newland.yirongshe.mvp.ui.adapter.FuPinAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhengsr.viewpagerlib.anim.ZoomOutPageTransformer;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FuPinActivity extends BaseActivity {
    @BindView(R.id.bottom_scale_layout)
    ZoomIndicator mBottomScaleLayout;
    @BindView(R.id.iv_fp_left)
    ImageView ivFpLeft;
    @BindView(R.id.cl_left)
    ConstraintLayout clLeft;
    @BindView(R.id.iv_fp_right)
    ImageView ivFpRight;
    @BindView(R.id.cl_right)
    ConstraintLayout clRight;
    @BindView(R.id.loop_viewpager)
    BannerViewPager mLoopViewpager;
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_morejx)
    TextView tvMorejx;
    @BindView(R.id.tv_morezx)
    TextView tvMorezx;

    /**
     * These three lists are replaced by each successful response and stay null before one arrives.
     * mFpzxList is the same list handed to the adapter, so an item click position indexes it
     * directly.
     */
    private List<FuPinHomeBean.FpzxListBean> mFpzxList;
    private List<FuPinHomeBean.SpzsListBean> mSpzsList;
    private List<FuPinHomeBean.SylbtListBean> mSylbtList;
    private FuPinAdapter mFuPinAdapter;
    /**
     * Link used by tv_morejx; when it is null or empty, that click shows a toast instead of
     * opening a page.
     */
    private String mGdljUrl;


    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        setStatusBarStyles(true,R.color.white,true);
        setTitle("扶贫专区");
        initViews();
    }
    protected void initViews() {
        // The Material header takes the app's colorhome color, and only pull-down refresh is on,
        // with no paging, so every refresh reloads the whole screen at once.
        refreshLayout.setRefreshHeader(new MaterialHeader(getApplicationContext()).setShowBezierWave(false).setColorSchemeColors(getApplicationContext().getResources().getColor(R.color.colorhome)));
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
        rcyView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止RecyclerView滑动
            }
        });
        mFuPinAdapter = new FuPinAdapter(R.layout.item_rcy_fupin);
        //获取数据为空的布局
        View noDataView = View.inflate(getApplicationContext(), R.layout.view_no_data, null);
        // The view_no_data layout appears whenever the adapter holds no items, including after
        // initFpzx passes null.
        mFuPinAdapter.setEmptyView(noDataView);
        rcyView.setAdapter(mFuPinAdapter);
        refreshLayout.autoRefresh();//第一次进入触发自动刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initDatas();
            }
        });
        mFuPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This lines up with the list shown because initFpzx gives mFpzxList itself to
                // setNewData.
                FuPinHomeBean.FpzxListBean fpzxBean = mFpzxList.get(position);
                String url = fpzxBean.getUrl();
                startToWebView(url);
            }
        });
    }

    /**
     * Loads the whole screen's data, with loading shown on subscribe and hidden on terminate. Both
     * onNext and onError call finishRefresh, so the pull-down header stops whether the call
     * succeeds, fails, or returns a false success flag.
     */
    private void initDatas() {
        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class).getPovertylist()
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        stopLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<FuPinHomeBean>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(FuPinHomeBean bean) {
                        refreshLayout.finishRefresh();
                        // The three fill methods run only on success. With a false flag, the
                        // previous lists and views stay as they were and the server message is
                        // toasted.
                        if (bean.isSuccess()) {
                            //获取扶贫资讯数据
                            mFpzxList = bean.getFpzxList();
                            //获取主题数据
                            mSpzsList = bean.getSpzsList();
                            //获取轮播图数据
                            mSylbtList = bean.getSylbtList();
                            mGdljUrl = bean.getGdlj();
                            initBannerData();
                            initLeftOfRight();
                            initFpzx();
                        } else {
                            ToastUtils.showLong(bean.getMessage());
                        }

                    }

                    // Overriding onError without calling super replaces the subscriber's default
                    // handling, so a failure here doesn't reach rxErrorHandler; it only stops the
                    // refresh and shows its own short toast.
                    @Override
                    public void onError(Throwable t) {
                        refreshLayout.finishRefresh();
                        ToastUitl.showShort("获取数据失败");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fupin;
    }


    @OnClick({R.id.cl_left, R.id.cl_right, R.id.tv_morejx, R.id.tv_morezx})
    public void onViewClicked(View view) {
        // cl_left and cl_right map to indices 0 and 1 of mSpzsList through clickType, and
        // tv_morejx uses the link from the last successful response.
        switch (view.getId()) {
            case R.id.cl_left:
                clickType(0);
                break;
            case R.id.cl_right:
                clickType(1);
                break;
            case R.id.tv_morejx:
                if (TextUtils.isEmpty(mGdljUrl)) {
                    ToastUtils.showLong("暂无更多");
                } else {
                    startToWebView(mGdljUrl);
                }
                break;
            case R.id.tv_morezx://查看更多资讯
                startActivity(FuPinListActivity.class);
                break;
        }
    }

    /**
     * 初始化轮播图
     */
    private void initBannerData() {
        // An empty or missing banner list only shows a toast and leaves the pager unchanged.
        // Otherwise the indicator's old children are removed first, so a refresh doesn't keep
        // views from the previous build, and then the pager gets the new data, the page layout and
        // the zoom-out transform.
        if (mSylbtList == null || mSylbtList.size() == 0) {
            ToastUtils.showLong("轮播图数据为空!");
        } else {
            if (mSylbtList != null) {
                mBottomScaleLayout.removeAllViews();
                PageBean pageBean = new PageBean.Builder<FuPinHomeBean.SylbtListBean>()
                        .data(mSylbtList)
                        .indicator(mBottomScaleLayout)
                        .builder();
                //设置动画效果
                mLoopViewpager.setPageTransformer(false, new ZoomOutPageTransformer());
                //设置数据
                mLoopViewpager.setPageListener(pageBean, R.layout.item_viewpage_home,
                                //接口回调
                                new PageHelperListener<FuPinHomeBean.SylbtListBean>() {

                                    @Override
                                    public void getItemView(View itemView, FuPinHomeBean.SylbtListBean data) {

                                        // Each page loads its image from getPATH. A tap opens
                                        // getCHECKPATH, and is skipped when that value is empty or
                                        // the literal text "null".
                                        ImageView ivPic = itemView.findViewById(R.id.iv_pic);
                                        String url = data.getPATH();
                                        if (!TextUtils.isEmpty(url)) {
                                            ImageLoaderUtils.display(MApplication.getContext(), ivPic, url, R.drawable.xuanchuanbg, R.drawable.xuanchuanbg);
                                        } else {
                                            ImageLoaderUtils.display(MApplication.getContext(), ivPic, url, R.drawable.xuanchuanbg, R.drawable.xuanchuanbg);
                                        }
                                        ivPic.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                String urlgo = data.getCHECKPATH();
                                                if (!TextUtils.isEmpty(urlgo) && !"null".equals(urlgo)) {
                                                    startToWebView(urlgo);
                                                }
                                            }
                                        });
                                    }
                                });
            } else {
                ToastUtils.showLong("轮播图数据错误!");
            }

        }
    }

    /**
     * 初始化粤农优品
     */
    private void initLeftOfRight() {
        // The first item fills the left tile, and the second fills the right tile only if present.
        // An item with an empty PATH leaves its image unchanged. Example: with a one-item list,
        // only the left tile is loaded.
        if (mSpzsList == null || mSpzsList.size() == 0) {
            ToastUtils.showLong("粤农优品为空!");
        } else {
            String url = mSpzsList.get(0).getPATH();
            if (!TextUtils.isEmpty(url)) {
                ImageLoaderUtils.displayRound(MApplication.getContext(), ivFpLeft, url, R.mipmap.icon_hot_bg);
            }

            if (mSpzsList.size() > 1) {
                String urlh = mSpzsList.get(1).getPATH();
                if (!TextUtils.isEmpty(urlh)) {
                    ImageLoaderUtils.displayRound(MApplication.getContext(), ivFpRight, urlh, R.mipmap.icon_better_bg);
                }
            }
        }
    }

    /**
     * 初始化扶贫资讯
     */
    private void initFpzx() {
        // Null and empty both leave the adapter with no items, which brings up the empty view set
        // in initViews.
        if (mFpzxList == null || mFpzxList.size() == 0) {
            mFuPinAdapter.setNewData(null);
        } else {
            mFuPinAdapter.setNewData(mFpzxList);
        }
    }


    /**
     * 点击主题时可以进入指定链接。
     */
    private void clickType(int type) {
        // Only 0 and 1 pick an item. Any other type, or 1 with a one-item list, leaves bean null
        // and returns. Example: with two items, clickType(1) opens the second item's CHECKPATH
        // unless it is empty or the text "null".
        if (mSpzsList == null || mSpzsList.size() == 0) {
            return;
        }
        FuPinHomeBean.SpzsListBean bean = null;
        if (type == 0) {
            bean = mSpzsList.get(0);
        } else if (1 == type) {
            if (mSpzsList.size() > 1) {
                bean = mSpzsList.get(1);
            }
        }
        if (bean == null) {
            return;
        }
        String url = bean.getCHECKPATH();
        if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
            startToWebView(url);
        }
    }
}
