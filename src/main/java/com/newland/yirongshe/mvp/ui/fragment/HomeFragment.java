/*
 * Runs the home tab inside MainActivity. initView sets up the lists, banners and collapsing
 * header, then lazyLoad asks the presenter for the home data and a link list. Results come back
 * through the contract's View callbacks, which fill the adapters and keep each list in a field so
 * click handlers can look items up by position. A department-service click runs a chain:
 * convenientVisitData posts a visit, convenientVisit then calls startWeb, and startWeb matches the
 * remembered name against links from getYnsAppLinkSuccess. The AppBar offset listener resizes and
 * fades the header from a height measured once after the first layout, and the host activity
 * supplies the location and address for getYns and initWeather.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.app.util.MarketUtils;
import com.newland.yirongshe.di.component.DaggerHomeFragmentComponent;
import com.newland.yirongshe.di.module.HomeFragmentModule;
import com.newland.yirongshe.mvp.contract.HomeFragmentContract;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.ConvenientVisitResponse;
import com.newland.yirongshe.mvp.model.entity.CurrencyBean;
import com.newland.yirongshe.mvp.model.entity.GetTokenResponse;
import com.newland.yirongshe.mvp.model.entity.GetTrainlistResponse;
import com.newland.yirongshe.mvp.model.entity.GetWebUrlResponse;
import com.newland.yirongshe.mvp.model.entity.HomeDataResponse;
import com.newland.yirongshe.mvp.model.entity.NearbyYnsResponse;
import com.newland.yirongshe.mvp.model.entity.TypeModel;
import com.newland.yirongshe.mvp.model.entity.WeatherResponse;
import com.newland.yirongshe.mvp.presenter.HomeFragmentPresenter;
import com.newland.yirongshe.mvp.ui.activity.AttestationYNYPActivity;
import com.newland.yirongshe.mvp.ui.activity.EtcActivity;
import com.newland.yirongshe.mvp.ui.activity.ExpertActivity;
import com.newland.yirongshe.mvp.ui.activity.FacilitateActivity;
import com.newland.yirongshe.mvp.ui.activity.FarmQuizActivity;
import com.newland.yirongshe.mvp.ui.activity.InformationDataActivity;
import com.newland.yirongshe.mvp.ui.activity.LoginActivity;
import com.newland.yirongshe.mvp.ui.activity.MainActivity;
import com.newland.yirongshe.mvp.ui.activity.NearbyClubActivity;
import com.newland.yirongshe.mvp.ui.activity.NewsWebTxtActivity;
import com.newland.yirongshe.mvp.ui.activity.NewsWebVideoActivity;
import com.newland.yirongshe.mvp.ui.activity.PersonCentralActivity;
import com.newland.yirongshe.mvp.ui.activity.PublicWelfareActivity;
import com.newland.yirongshe.mvp.ui.activity.PxjyActivity;
import com.newland.yirongshe.mvp.ui.activity.RegisterSupplyActivity;
import com.newland.yirongshe.mvp.ui.activity.WeatherActivity;
import com.newland.yirongshe.mvp.ui.activity.XinwenActivity;
import com.newland.yirongshe.mvp.ui.activity.XuanchuanActivity;
import com.newland.yirongshe.mvp.ui.adapter.RcyHomeBmAdapter;
import com.newland.yirongshe.mvp.ui.adapter.RcyHomeJhAdapter;
import com.newland.yirongshe.mvp.ui.adapter.RcyHomeTabAdapter;
import com.newland.yirongshe.mvp.ui.adapter.RcyHomeYnsAdapter;
import com.newland.yirongshe.mvp.ui.adapter.RcyHomeYnzxAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <pre>
 *     desc   : 主页的Fragment
 * </pre>
 */
public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements HomeFragmentContract.View {

    /**
     * Butter Knife fills these fields by binding against the fragment_home layout, so they are
     * usable only once that binding has run.
     */
    @BindView(R.id.rl_topbg)
    RelativeLayout mRlTopbg;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.ll_topbg)
    LinearLayout llTopbg;
    @BindView(R.id.xTablayout)
    XTabLayout mTabLayout;
    @BindView(R.id.new_recycler_view)
    RecyclerView newRecyclerView;
    @BindView(R.id.rcy_bmView)
    RecyclerView mRcyBmView;
    @BindView(R.id.xbanner)
    XBanner mXBanner;
    @BindView(R.id.rcy_ynzx)
    RecyclerView rcyYnzx;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rcy_yns)
    RecyclerView rcyYns;
    @BindView(R.id.tv_top_bannerTitle)
    TextView tvTopBannerTitle;
    @BindView(R.id.tv_top_bannerTitle2)
    TextView tvTopBannerTitle2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_qsb)
    TextView tvQsb;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.rl_home_weather)
    RelativeLayout rlHomeWeather;
    @BindView(R.id.iv_tq)
    ImageView ivTq;
    @BindView(R.id.ll_xxfw)
    LinearLayout llXxfw;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.iv_ynsc)
    ImageView iv_ynsc;
    @BindView(R.id.iv_nzsc)
    ImageView iv_nzsc;
    @BindView(R.id.iv_xdd)
    ImageView iv_xdd;
    @BindView(R.id.jh_viewpager)
    BannerViewPager jhViewpager;
    @BindView(R.id.ll_jh)
    LinearLayout llJh;
    @BindView(R.id.jh_bottom_layout)
    TransIndicator jhBottomLayout;
    @BindView(R.id.iv_jh_jr)
    ImageView ivJhJr;
    @BindView(R.id.ll_pxjy_more)
    LinearLayout llPxjyMore;
    @BindView(R.id.ll_topright)
    LinearLayout llTopright;
    @BindView(R.id.ll_ynzx_more)
    LinearLayout llYnzxMore;

    /**
     * Adapters are created by the init methods and refreshed by the success callbacks;
     * mHomeTabAdapter is built anew on every initXTabLayout call rather than once in initView.
     */
    private RcyHomeTabAdapter mHomeTabAdapter;
    private RcyHomeBmAdapter mHomeBmAdater;
    private RcyHomeYnzxAdapter mHomeYnzxAdapter;
    private RcyHomeYnsAdapter mHomeYnsAdapter;

    /**
     * Each list holds what its adapter or banner currently shows, so click handlers read items by
     * the same position the view reports.
     */
    private List<HomeDataResponse.YnsappsytpdzListBean> mYnsappsytpdzList;
    private List<HomeDataResponse.YnzxListBean> mYnzxList;
    private List<HomeDataResponse.TrainType> mTrainTypeList;
    private List<HomeDataResponse.JhListBean> mJhhzList;
    /**
     * Holds the same list object as the static FacilitateActivity.mBmPicList, so the
     * dictionaries_id values written into its items by getYnsAppLinkSuccess are seen through that
     * static field as well.
     */
    private List<GetWebUrlResponse.ResultListBean> mPicList = FacilitateActivity.mBmPicList;
    /**
     * Stays null until getYnsAppLinkSuccess runs, and startWeb shows a toast instead of opening
     * anything while it is null or empty.
     */
    private List<GetWebUrlResponse.ResultListBean> mWebResultList;
    //培训列表为空时显示的布局
    private View trainEmptyView;
    //已添加选中监听的TabLayout
    private XTabLayout mListenedTabLayout;
    //是否需要切换状态栏字体颜色
    private boolean change = false;

    /**
     * Both are in pixels: mRlTitleH is 80 units converted by AutoSizeUtils.mm2px plus the
     * status-bar height, and mRlTopbgHeight is the header height measured once after the first
     * layout.
     */
    private float mRlTitleH;          //标题栏本身高度
    private int mRlTopbgHeight;       //顶部布局的总高度
    /**
     * One params object is reused and mutated by both the layout listener and offsetChanged, then
     * set back on mRlTopbg each time.
     */
    private LinearLayout.LayoutParams mRlTopbgParams;

    /**
     * Set by initWeather and passed on to WeatherActivity when the weather area is tapped.
     */
    private String mCity;             //定位得到的城市名称
    private MainActivity mActivity;   //Home所在的页面
    /**
     * Remembers the tapped department-service name between the click and the later convenientVisit
     * callback, which reads it to choose the page to open.
     */
    private String mBmFwName;         //部门服务名称

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    protected void initInjector() {
        // Connects this fragment as the contract view through HomeFragmentModule and injects its
        // dependencies from the application component.
        DaggerHomeFragmentComponent
                .builder()
                .applicationComponent(getAppComponent())
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    //登录信息
    private AppUserInfo mLoginData;

    @Override
    protected void initView() {
        // The cast means this fragment only works inside MainActivity; any other host throws
        // ClassCastException here.
        mActivity = (MainActivity) getActivity();
        // The listeners and the header measurement are registered before any data arrives, so the
        // first refresh and the first scroll already find them in place.
        initListener();
        initTopAnimation();
        // Login data is read only here, so every later check against mLoginData sees the state as
        // it was when the view was created.
        mLoginData = getLoginData();
        initTopBannerView();    //初始化导航栏下的轮播展示图
        initYnsRcyView();       //初始化已认证页面的View
        initBmView();           //初始化部门服务的View
        initYnzxView();         //初始化农业资讯页面的View
        ImageLoaderUtils.display(getContext(), iv_ynsc, R.drawable.img_product_supply);
        ImageLoaderUtils.display(getContext(), iv_nzsc, R.drawable.img_product_purchase);
        ImageLoaderUtils.display(getContext(), iv_xdd, R.drawable.img_yn_shop);
    }

    /***
     * 描述：初始化已认证的View
     */
    private void initYnsRcyView() {
        // Turning off the list's own vertical scrolling, together with nested scrolling, lets the
        // list lay out at full height and leaves scrolling to the outer AppBar and refresh layout.
        rcyYns.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcyYns.setNestedScrollingEnabled(false);
        mHomeYnsAdapter = new RcyHomeYnsAdapter(R.layout.item_rcy_homeyns);
        mHomeYnsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked item's ynsxxbls_id is passed under the key "qy_id", read straight
                // from the adapter's data at that position.
                bundle.putString("qy_id", ((NearbyYnsResponse.ResultListBean) adapter.getData().get(position)).ynsxxbls_id);
                startActivity(XuanchuanActivity.class, bundle);
            }
        });
        rcyYns.setAdapter(mHomeYnsAdapter);
    }

    /***
     * 描述：初始化资讯页面的View
     */
    private void initYnzxView() {
        // Same non-scrolling setup as the list above, so the news list grows to full height inside
        // the outer scroll.
        rcyYnzx.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcyYnzx.setNestedScrollingEnabled(false);
        mHomeYnzxAdapter = new RcyHomeYnzxAdapter(R.layout.item_rcy_homeynzx);
        rcyYnzx.setAdapter(mHomeYnzxAdapter);
        mHomeYnzxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads from mYnzxList rather than the adapter; the two match because initYnzxData
                // hands this same list to the adapter.
                bundle.putString("web_url", mYnzxList.get(position).url);
                bundle.putString("pic_url", mYnzxList.get(position).photos);
                startActivity(NewsWebTxtActivity.class, bundle);
            }
        });
    }

    /***
     * 描述：初始化顶部轮播的跳转和Item点击事件
     */
    private void initTopBannerView() {
        //设置轮播图片的加载
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each model is an element of mYnsappsytpdzList, handed to the banner by
                // setBannerData, so the cast holds for every page.
                HomeDataResponse.YnsappsytpdzListBean listBean = (HomeDataResponse.YnsappsytpdzListBean) model;
                ImageLoaderUtils.display(getContext(), (ImageView) view, listBean.PATH,
                        R.mipmap.bg_none, R.mipmap.bg_none);
            }
        });
        //设置ViewPager滑动的监听,当滑动页面，里面的标题文字也滑动
        mXBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the overlay title and subtitle in step with the page now shown.
                iniText(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //设置Item点击事件
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomeDataResponse.YnsappsytpdzListBean listBean = (HomeDataResponse.YnsappsytpdzListBean) model;
                // A CHECKPATH of "order" opens AttestationYNYPActivity only for a logged-in user
                // with role id "1": cooperation 2 sends order_type "3", anything else sends "1",
                // and other users get no reaction. Every other CHECKPATH is treated as a web
                // address.
                String checkUrl = listBean.CHECKPATH;
                if ("order".equals(checkUrl)) {
                    Bundle bundle = new Bundle();
                    if (mLoginData != null && "1".equals(mLoginData.getRoleId())) {
                        if (mLoginData.getCooperation() == 2) {
                            bundle.putString("order_type", "3");
                        } else {
                            bundle.putString("order_type", "1");
                        }
                        startActivity(AttestationYNYPActivity.class, bundle);
                    }
                } else {
                    startToWebView(checkUrl);
                }
            }
        });
    }

    /***
     * 描述：初始化顶部轮播的文字内容
     *
     * @param position 页面下标
     */
    private void iniText(int position) {
        // Skips work before the first banner data arrives or after the views are unbound. The
        // position must be a valid index into mYnsappsytpdzList.
        if (mYnsappsytpdzList != null && tvTopBannerTitle != null) {
            HomeDataResponse.YnsappsytpdzListBean listBean = mYnsappsytpdzList.get(position);
            tvTopBannerTitle.setText(listBean.TITLE);
            tvTopBannerTitle2.setText(listBean.SUBTITLE);
            // BZ holds a color string in a format Color.parseColor accepts, such as "#RRGGBB"; an
            // empty value falls back to white text.
            String color = listBean.BZ;
            if (!TextUtils.isEmpty(color)) {
                int parseColor = Color.parseColor(color);
                tvTopBannerTitle.setTextColor(parseColor);
                tvTopBannerTitle2.setTextColor(parseColor);
            } else {
                tvTopBannerTitle.setTextColor(Color.WHITE);
                tvTopBannerTitle2.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Checks whether the given package is installed, then finds its launcher activity and starts
     * it by explicit component. If the package is missing, a toast is shown and the app market is
     * opened for a fixed package name.
     */
    public void doStartApplicationWithPackageName(String packagename) {

        // 通过包名获取此APP详细信息，包括Activities、services、versioncode、name等等
        PackageInfo packageinfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed; the
            // catch leaves packageinfo null, which the next check turns into the market path.
            packageinfo = getActivity().getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            ToastUtils.showShort("您没安装应用请先下载");
            MarketUtils.getTools().startMarket(getActivity(), "cn.mattoo.customer");
            return;
        }

        // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageinfo.packageName);

        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveinfoList = getActivity().getPackageManager()
                .queryIntentActivities(resolveIntent, 0);

        // Only the first matching launcher activity is used; if the package declares none, the
        // method ends without starting anything.
        ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            String packageName = resolveinfo.activityInfo.packageName;
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
            String className = resolveinfo.activityInfo.name;
            // LAUNCHER Intent
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            // 设置ComponentName参数1:packagename参数2:MainActivity路径
            ComponentName cn = new ComponentName(packageName, className);

            intent.setComponent(cn);
            startActivity(intent);
        }
    }

    /***
     * 描述：初始化部门服务的View
     */
    private void initBmView() {
        // Horizontal strip whose items overlap through the decoration added below.
        mRcyBmView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRcyBmView.setNestedScrollingEnabled(false);
        mHomeBmAdater = new RcyHomeBmAdapter(R.layout.item_rcy_home_bm);
        mHomeBmAdater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The visit is posted first and the name is stored; the web page itself opens
                // later in convenientVisit. Position 0 also launches an external app at once.
                convenientVisitData(mPicList.get(position).dictionaries_id);
                mBmFwName = mPicList.get(position).name;
                if (position == 0) {
                    doStartApplicationWithPackageName("cn.mattoo.customer");
                }
            }
        });
        mRcyBmView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item except the last gets a negative right offset of 35 units, so it
                // overlaps the next one; with four items, positions 0 to 2 overlap and position 3
                // keeps its full width.
                if (parent.getChildAdapterPosition(view) != mPicList.size() - 1) {
                    outRect.right = -AutoSizeUtils.mm2px(getContext(), 35);
                }
            }
        });
        mRcyBmView.setAdapter(mHomeBmAdater);
        // Shows the static list at once, before any network data; getYnsAppLinkSuccess later fills
        // in ids on the same item objects.
        mHomeBmAdater.setNewData(mPicList);
    }

    /**
     * Searches the link list for the first entry whose name equals the given name and opens its bz
     * value. An empty name never matches, and if nothing matches nothing opens.
     */
    private void startWeb(String name) {
        if (mWebResultList == null || mWebResultList.size() == 0) {
            ToastUtils.showShort("链接未初始化完成");
            return;
        }
        for (GetWebUrlResponse.ResultListBean item : mWebResultList) {
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            if (name.equals(item.name)) {
                startToWebView(item.bz);
                break;
            }
        }
    }

    private void initListener() {
        // Every AppBar move is routed to offsetChanged, which drives the header fade and the
        // status-bar font color.
        appBar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                offsetChanged(appBarLayout, verticalOffset);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reruns the same two requests as the first load; the success and
                // error callbacks end the refresh animation.
                lazyLoad();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Loads the home data and the app links; the link request body is the JSON of
        // {"type":"1"}. Nearby places and weather are not requested here.
        mPresenter.getHomeData();
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "1");
        String json = GsonUtils.toJson(params);
        mPresenter.getYnsAppLink(json);
    }

    @Override
    public void getHomeDataSuccess(HomeDataResponse responseBean) {
        // Stopping the refresh first ends the spinner whether or not the response reports success.
        refreshLayout.finishRefresh();
        if (responseBean.success) {
            //顶部轮播图
            mYnsappsytpdzList = responseBean.ynsappsytpdzList;
            if (mYnsappsytpdzList == null || mYnsappsytpdzList.size() == 0) {
                ToastUitl.showShort("顶部轮播数据为空");
            } else {
                // The banner is rebuilt only when data exists; an empty list leaves the old banner
                // in place and shows a toast.
                initBannerData();
            }
            //精华展示
            mJhhzList = responseBean.jhhzList;
            if (mJhhzList == null || mJhhzList.size() == 0) {
                // The featured block is hidden entirely when there is nothing to show.
                llJh.setVisibility(View.GONE);
            } else {
                llJh.setVisibility(View.VISIBLE);
                initJhData();
            }
            //农业资讯
            mYnzxList = responseBean.ynzxList;
            if (mYnzxList == null || mYnzxList.size() == 0) {
                ToastUitl.showShort("益农资讯数据为空");
            } else {
                initYnzxData();
            }
            // Stores xwkList in ACache under "xwkList"; this class writes the value but never
            // reads it back.
            ACache.get().put("xwkList", (Serializable) responseBean.xwkList);
            //培训教育的数据
            mTrainTypeList = responseBean.trainTypeList;
            if (mTrainTypeList == null || mTrainTypeList.size() == 0) {
                ToastUitl.showShort("教育资讯为空");
            } else {
                // The training types are cached before the tabs are built from the same list.
                ACache.get().put("traintypelist", (Serializable) mTrainTypeList);
                initXTabLayout();       //XTAbLayout
            }
        } else {
            ToastUitl.showShort("提示:" + responseBean.message);
        }
    }

    /**
     * Shows the first featured item on its own in ivJhJr and splits the rest into pages of four
     * for the pager. For example, 10 items leave 9 for the pager, giving 3 pages of 4, 4 and 1.
     */
    private void initJhData() {
        // Clears the old indicator dots so a refresh does not add a second set.
        jhBottomLayout.removeAllViews();
        ImageLoaderUtils.displayRound(getContext(), ivJhJr,mJhhzList.get(0).PATH,R.mipmap.bg_none);
        //本集合中存放展示的集合数据
        List<HomeDataResponse.JhListBean> familys = new ArrayList();
        //1.先把第一条数据remove掉,第一条单独展示
        familys.addAll(mJhhzList);
        // Works on a copy, so mJhhzList keeps its first item for the iv_jh_jr click handler.
        familys.remove(0);
        //2.把剩余数据作为分页的总数据分页，设置pageSize每页展示4条数据
        int datasize = familys.size();
        // With only one featured item there is nothing to page, and the pager is left untouched.
        if (datasize == 0) {
            return;
        }
        //3.把分页的结果数据放在tabDatas里面
        List<CurrencyBean> tabDatas = new ArrayList();
        int pageSize = 4;
        // Rounds up: 9 items at 4 per page gives 9 / 4 = 2 plus 1 for the remainder, so 3 pages.
        int pageSum = (datasize % pageSize == 0) ? datasize / pageSize : datasize / pageSize + 1;
        // Page numbers start at 1, as page() expects.
        for (int pageIndex = 1; pageIndex < pageSum + 1; pageIndex++) {
            List<HomeDataResponse.JhListBean> pagePosterArray = page(familys, pageSize, pageIndex);//page（）是调用下面分页 静态方法
            List<CurrencyBean> pageImgArray = new ArrayList();
            for (HomeDataResponse.JhListBean bean : pagePosterArray) {
                CurrencyBean homeBean = new CurrencyBean();
                homeBean.stringClick = bean.CHECKPATH;
                homeBean.picPath = bean.PATH;
                homeBean.name = bean.TITLE;
                pageImgArray.add(homeBean);
            }
            // A page that comes back empty adds no tab entry, so the indicator count matches the
            // real pages.
            if (pageImgArray.size() > 0) {
                CurrencyBean tabFamily = new CurrencyBean();
                tabFamily.list = pageImgArray;
                tabDatas.add(tabFamily);
            }
        }
        //4.创建PageBean对象
        PageBean bean = new PageBean.Builder<CurrencyBean>()
                .data(tabDatas)                       //数据集合，List集合
                .indicator(jhBottomLayout)           //指示器所在布局
                .builder();
        //5.设置ViewPager展示精华的数据
        jhViewpager.setPageListener(bean, R.layout.item_viewpage_jh, new PageHelperListener<CurrencyBean>() {
            @Override
            public void getItemView(View view, CurrencyBean data) {
                RecyclerView rcyView = view.findViewById(R.id.rcy_view);
                // A four-column grid matches the page size of four, so each page fills one row.
                // Both scroll directions are disabled so swipes reach the pager.
                rcyView.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }

                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                });
                rcyView.setNestedScrollingEnabled(false);
                RcyHomeJhAdapter jhAdapter = new RcyHomeJhAdapter(R.layout.item_rcy_home_jh);
                rcyView.setAdapter(jhAdapter);
                jhAdapter.setNewData(data.list);
                jhAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // An empty link shows a toast, "etc" in either of the two spellings opens
                        // EtcActivity, and any other value opens as a web page.
                        String checkUrl = ((CurrencyBean) adapter.getData().get(position)).stringClick;
                        if (TextUtils.isEmpty(checkUrl)) {
                            ToastUitl.showShort("配置链接为空");
                        } else if ("etc".equals(checkUrl) || "ETC".equals(checkUrl)) {
                            startActivity(EtcActivity.class);
                        } else {
                            startToWebView(checkUrl);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getHomeDataError() {
        // On failure only the refresh animation stops; everything already on screen is kept.
        refreshLayout.finishRefresh();
    }

    /*********************
     * 以下代码为top渐变动画
     *****************/
    //动画
    private void initTopAnimation() {
        //获取状态栏高度，
        int statusB = ImmersionBar.getStatusBarHeight(this);
        //标题栏本身高度
        mRlTitleH = AutoSizeUtils.mm2px(getContext(), 80) + statusB;
        //获得顶部布局的参数
        mRlTopbgParams = (LinearLayout.LayoutParams) mRlTopbg.getLayoutParams();
        //监听顶部布局控件
        mRlTopbg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The height is read after the first layout pass and written back as a fixed
                // height, so offsetChanged can scale it. The listener is then removed, so later
                // size changes made by offsetChanged do not overwrite the measured value.
                mRlTopbgHeight = mRlTopbg.getHeight();
                //把测量到的高度固定到顶部布局上
                mRlTopbgParams.height = mRlTopbgHeight;
                mRlTopbg.setLayoutParams(mRlTopbgParams);
                //只需测量一次,移除监听
                mRlTopbg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    /***
     * 描述：初始化Banner轮播的数据
     */
    private void initBannerData() {
        // Sets the first page's title before handing over the data, so the text is correct before
        // any page-change event fires.
        iniText(0);
        mXBanner.setBannerData(mYnsappsytpdzList);
    }

    /**
     * 描述：更新益农资讯的数据
     */
    private void initYnzxData() {
        mHomeYnzxAdapter.setNewData(mYnzxList);
    }

    /***
     * 描述：初始化TabLayout
     */
    private void initXTabLayout() {
        // Removing the old tabs keeps a refresh from adding a second set; the empty view is
        // inflated again each time.
        mTabLayout.removeAllTabs();
        trainEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_train_view, null);
        //添加View到TabLayout
        for (int index = 0; index < mTrainTypeList.size(); index++) {
            String tabName = mTrainTypeList.get(index).NAME;
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(getTabView(tabName));
            mTabLayout.addTab(tab);
        }
        //设置第一个Item选中状态
        mTabLayout.getTabAt(0).getCustomView().setSelected(true);
        //获取第一个Item的培训信息
        getTrainList(mTrainTypeList.get(0).DICTIONARIES_ID);

        //滑动监听
        if (mListenedTabLayout != mTabLayout) {
        // The listener is added only once for a given TabLayout. Without this guard, each refresh
        // would add another listener, and one tab switch would then send several train-list
        // requests.
        mListenedTabLayout = mTabLayout;
        mTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Selection state lives on the custom tab view, so switching tabs toggles
                // setSelected there, and tab_item_view can restyle itself from that state.
                if (tab != null && tab.getCustomView() != null) {
                    tab.getCustomView().setSelected(true);
                }
                //获取资讯数据
                getTrainList(mTrainTypeList.get(tab.getPosition()).DICTIONARIES_ID);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    tab.getCustomView().setSelected(false);
                }
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        }

        //设置培训资讯的
        mHomeTabAdapter = new RcyHomeTabAdapter(R.layout.item_rcy_tab_home);
        // A type of 1 opens the video screen and any other value opens the text screen. Both
        // receive the same three extras.
        mHomeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetTrainlistResponse.TrainlistBean listBean = (GetTrainlistResponse.TrainlistBean) adapter.getData().get(position);
                //1:视频   其他：文字
                int type = listBean.type;
                Bundle bundle = new Bundle();
                if (type == 1) {
                    bundle.putString("web_url", listBean.url);
                    bundle.putString("train_id", listBean.train_id);
                    bundle.putString("pic_url", listBean.photo);
                    startActivity(NewsWebVideoActivity.class, bundle);
                } else {
                    bundle.putString("web_url", listBean.url);
                    bundle.putString("train_id", listBean.train_id);
                    bundle.putString("pic_url", listBean.photo);
                    startActivity(NewsWebTxtActivity.class, bundle);
                }
            }
        });
        newRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        newRecyclerView.setNestedScrollingEnabled(false);
        newRecyclerView.setAdapter(mHomeTabAdapter);
    }

    /***
     * 描述：得到Tab的View
     *
     * @param title
     * @return
     */
    public View getTabView(String title) {
        // Both text views get the same title; which one shows is left to the layout's selected
        // state, which the tab listener toggles.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_view, null);
        TextView tvTitleB = (TextView) view.findViewById(R.id.tv_titleB);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitleB.setText(title);
        tvTitle.setText(title);
        return view;
    }

    /***
     * 描述：获取教育培训信息
     *
     * @param trainId 培训类型的ID
     */
    private void getTrainList(String trainId) {
        // Asks for the first page of three items of the given training type, calling the Retrofit
        // service directly instead of going through the presenter.
        Map<String, String> params = new HashMap<>();
        params.put("toGoPage", "1");
        params.put("type", trainId);
        params.put("showCount", "3");
        String json = GsonUtils.toJson(params);
        this.getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class).getTrainlist(json)
                .compose(RxScheduler.<GetTrainlistResponse>Obs_io_main())
                .subscribe(new ErrorHandleSubscriber<GetTrainlistResponse>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(GetTrainlistResponse getTrainlistCommonalityResponse) {
                        // A response whose success flag is false leaves the current list
                        // unchanged. Transport errors go to the shared rxErrorHandler.
                        if (getTrainlistCommonalityResponse.success) {
                            if (getTrainlistCommonalityResponse.resultList != null && getTrainlistCommonalityResponse.resultList.size() > 0) {
                                mHomeTabAdapter.setNewData(getTrainlistCommonalityResponse.resultList);
                            } else {
                                // Clearing the data before setting the empty view makes the empty
                                // layout appear instead of the previous type's items.
                                mHomeTabAdapter.setNewData(null);
                                mHomeTabAdapter.setEmptyView(trainEmptyView);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.rl_zxwy, R.id.rl_ynssbtj, R.id.ll_xxscz_more, R.id.ll_bmfw_more,
            R.id.ll_pxjy_more, R.id.ll_gyfu_more, R.id.rl_rx, R.id.ll_ynzx_more, R.id.rl_ynzx, R.id.rl_nywd,
            R.id.ll_lookyns, R.id.rl_home_weather, R.id.rl_jxsrz, R.id.rl_dzsw, R.id.iv_jh_jr,R.id.tv_qsb, R.id.iv_ynsc, R.id.iv_nzsc, R.id.iv_xdd})
    public void onViewClicked(View view) {
        // Login is checked here only for the expert and recommendation entries; the other
        // destinations open without it.
        switch (view.getId()) {
            case R.id.rl_zxwy:     //农业专家
                if (mLoginData != null) {
                    startActivity(ExpertActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_ynssbtj:  //益农社申报推荐
                ynssbtj();
                break;
            case R.id.ll_xxscz_more:  //信息生产资料
                startActivity(InformationDataActivity.class);
                break;
            case R.id.ll_bmfw_more:   //部门服务
                startActivity(FacilitateActivity.class);
                break;
            case R.id.rl_nywd:        //农业问答
                startActivity(FarmQuizActivity.class);
                break;
            case R.id.ll_pxjy_more:   //培训教育
                startActivity(PxjyActivity.class);
                break;
            case R.id.ll_gyfu_more:   //公益服务
                startActivity(PublicWelfareActivity.class);
                break;
            case R.id.rl_rx:          //热线 12316
                try {
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call. Any exception, such as no app handling the intent, is printed and
                    // ignored.
                    Intent intentRx = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:12316"));
                    intentRx.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentRx);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_lookyns:     //查看更多益农社
                startActivity(NearbyClubActivity.class);
                break;
            case R.id.ll_ynzx_more:   //农业资讯更多
            case R.id.rl_ynzx:
                startActivity(XinwenActivity.class);
                break;
            case R.id.rl_home_weather: //天气
                checkLocationWeather();
                break;
            case R.id.rl_dzsw:         //电子商务
                ToastUitl.showShort("功能升级中，暂未开放");
                break;
            case R.id.rl_jxsrz:        //金融
                ToastUitl.showShort("功能升级中，暂未开放");
                break;
            case R.id.iv_jh_jr:        //精华汇总今日
                // Opens the link of the first featured item, which is the one initJhData loaded
                // into this image.
                if(mJhhzList != null && mJhhzList.size() > 0){
                    String checkPath = mJhhzList.get(0).CHECKPATH;
                    if (TextUtils.isEmpty(checkPath)) {
                        ToastUitl.showShort("配置链接为空");
                    } else {
                        startToWebView(checkPath);
                    }
                }
                break;
            case R.id.tv_qsb:          //青少保
                startToWebView("http://www.portal.example/#/security/login");
                break;
            case R.id.iv_ynsc:         //益农商城
                Bundle bundle1 = new Bundle();
                // RegisterSupplyActivity receives type 1 or 2 to tell the two store entries apart.
                bundle1.putInt("type", 1);
                startActivity(RegisterSupplyActivity.class, bundle1);
                break;
            case R.id.iv_nzsc:         //农资商城
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 2);
                startActivity(RegisterSupplyActivity.class, bundle2);
                break;
            case R.id.iv_xdd:         //小店商城
                // goToshop picks the shop address, depending on login state and a token request.
                goToshop();
                break;
            default:
                break;
        }
    }

    /**
     * Logged-in users with role id "1" or "6" reach PersonCentralActivity, other roles get a
     * toast, and users who are not logged in are sent to LoginActivity.
     */
    private void ynssbtj() {
        if (mLoginData != null) {
            String roleType = mLoginData.getRoleId();
            if ("1".equals(roleType) || "6".equals(roleType)) {
                startActivity(PersonCentralActivity.class);
            } else {
                ToastUtils.showShort("您沒有权限进入模块");
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /***
     * 得到附近的益农社
     */
    public void getYns() {
        // Does nothing until the host activity is attached.
        if (mActivity == null) {
            return;
        }
        double longitude = mActivity.getLongitude();
        double latitude = mActivity.getLatitude();
        Map<String, String> parmas = new HashMap<>();
        // A coordinate of exactly 0 is sent as an empty string rather than "0.0"; for example, a
        // longitude of 119.3 becomes "119.3", while 0.0 becomes "".
        parmas.put("jd", "" + (longitude == 0 ? "" : longitude) + "");
        parmas.put("wd", "" + (latitude == 0 ? "" : latitude) + "");
        String json = GsonUtils.toJson(parmas);
        mPresenter.getHomeYns(json);
    }

    @Override
    public void getHomeYnsSuccess(NearbyYnsResponse responseBean) {
        // An empty or missing result clears the list instead of keeping the previous places.
        if (responseBean.success) {
            List<NearbyYnsResponse.ResultListBean> resultLis = responseBean.resultList;
            if (resultLis == null || resultLis.size() == 0) {
                mHomeYnsAdapter.setNewData(null);
            } else {
                mHomeYnsAdapter.setNewData(resultLis);
            }
        } else {
            ToastUitl.showShort("提示:" + responseBean.message);
        }
    }

    /***
     * 描述：初始化天气
     */
    public void initWeather() {
        if (mActivity == null) {
            return;
        }
        // The address is read as comma-separated parts: for "A,B,C" the city is "C". If the last
        // part is empty, the second-to-last is used.
        String address = mActivity.getAddress();
        if (!TextUtils.isEmpty(address)) {
            String[] split = address.split(",");
            mCity = "";
            if (!TextUtils.isEmpty(split[split.length - 1])) {
                mCity = split[split.length - 1];
                mPresenter.getWeatherData(mCity);
            } else if (!TextUtils.isEmpty(split[split.length - 2])) {
                mCity = split[split.length - 2];
                mPresenter.getWeatherData(mCity);
            } else {
                // The text "重定位" is also a state flag: checkLocationWeather reads it and asks the
                // host to locate again.
                tvWeather.setText("重定位");
            }
        } else {
            tvWeather.setText("重定位");
        }
    }

    @Override
    public void getWeatherSuccess(WeatherResponse responseBean) {
        // Only the first forecast entry is shown. An empty result sets the "重获取" text, which
        // checkLocationWeather treats as a request to fetch again.
        List<WeatherResponse.DataBean> data = responseBean.data;
        if (data == null || data.size() == 0) {
            tvWeather.setText("重获取");
            ToastUtils.showShort("三方天气数据获取为空!");
        } else {
            WeatherResponse.DataBean dataBean = data.get(0);
            if (dataBean != null) {
                // A missing temperature shows as empty text rather than the previous value.
                String tempFrom = TextUtils.isEmpty(dataBean.tem) ? "" : dataBean.tem;
                tvWeather.setText(tempFrom);
            }
            String wea_img = dataBean.wea_img;
            if (mActivity != null) {
                if (!TextUtils.isEmpty(wea_img)) {
                    // The icon code is matched against WeatherActivity.WEATHER_INDEX, and the
                    // image at the same index of WEATHER_IMG is loaded. A code with no match
                    // leaves the current icon unchanged.
                    for (int index = 0; index < WeatherActivity.WEATHER_INDEX.length; index++) {
                        //判断相当
                        if (WeatherActivity.WEATHER_INDEX[index].equals(wea_img)) {
                            Glide.with(mActivity)
                                    .load(WeatherActivity.WEATHER_IMG[index])
                                    .into(ivTq);
                            break;
                        }
                    }
                } else {
                    // An empty icon code loads the default R.mipmap.yun image.
                    Glide.with(mActivity)
                            .load(R.mipmap.yun)
                            .into(ivTq);
                }
            }
        }
    }

    @Override
    public void getWeatherError() {
        // Marks the weather area so the next tap retries through initWeather.
        tvWeather.setText("重获取");
    }

    /**
     * 描述：根据定位的城市，来重新定位或者重获取天气
     */
    private void checkLocationWeather() {
        // The label doubles as state: "重获取" fetches again, "重定位" asks the host activity to locate
        // again, and any other text, meaning a real temperature, opens the weather screen.
        String text = tvWeather.getText().toString().trim();
        if ("重获取".equals(text)) {
            initWeather();
        } else if ("重定位".equals(text)) {
            if (mActivity != null) {
                mActivity.locationReset();
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("city_name", mCity);
            bundle.putString("city_data", mActivity.getAddress());
            startActivity(WeatherActivity.class, bundle);
        }
    }

    @Override
    public void getYnsAppLinkSuccess(GetWebUrlResponse responseBean) {
        // Copies each link's dictionaries_id onto the department-service item with the same name,
        // so that clicks in initBmView post the right id. Items with no matching name keep
        // whatever id they had before.
        if (responseBean.success) {
            mWebResultList = responseBean.resultList;
            if(mWebResultList != null && mWebResultList.size() > 0){
                for(GetWebUrlResponse.ResultListBean listBean1 : mWebResultList){
                    for(GetWebUrlResponse.ResultListBean listBean2:mPicList){
                        if(listBean2.name.equals(listBean1.name)){
                            listBean2.dictionaries_id = listBean1.dictionaries_id;
                        }
                    }
                }
            }

        } else {
            ToastUitl.showShort(responseBean.message);
        }
    }

    /***
     * 监听顶部标题栏的滑动位置,根据位置改变标题颜色以及顶部布局的渐变
     *
     * @param appBarLayout
     * @param verticalOffset
     */
    private void offsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //处理顶部渐变布局
        verticalOffset = Math.abs(verticalOffset);
        // offsetChanged is fed the raw AppBar offset, which is negative or zero; the code works
        // with its absolute value.
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        //滑过标题栏一半时,标记需要切换状态栏字体颜色
        if (verticalOffset > mRlTitleH / 2 && verticalOffset < mRlTitleH + 10) {
            change = true;
        }

        //滑过一半滚动范围后,顶部布局逐渐缩小并变透明
        int mRlTopbgH2 = totalScrollRange / 2;
        // Past half the scroll range, the header shrinks and fades in proportion. With a range of
        // 400 and an offset of 300, value is (400 - 300) / 200 = 0.5, giving half the measured
        // height, banner alpha 0.5 and top-right alpha 0.125.
        if (verticalOffset > mRlTopbgH2) {
            float value = (float) (totalScrollRange - verticalOffset) / mRlTopbgH2;
            mRlTopbgParams.height = (int) (mRlTopbgHeight * value);
            mRlTopbg.setLayoutParams(mRlTopbgParams);
            mXBanner.setAlpha(value);
            // Cubing the factor makes the top-right controls fade faster than the banner.
            llTopright.setAlpha(value * value * value);
        }

        //当布局的偏移高度大于当前Title的时候,去控制进行改变字体颜色操作
        if (change && verticalOffset > mRlTitleH) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init();
            change = false;
        }

        // At full expansion the light font, the measured height and full opacity all come back,
        // undoing any partial fade left by the last scroll.
        if (verticalOffset == 0) {        //刚展开
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(false)
                    .init();
            mRlTopbgParams.height = mRlTopbgHeight;
            mRlTopbg.setLayoutParams(mRlTopbgParams);
            mXBanner.setAlpha(1);  //banner完全显示
            llTopright.setAlpha(1);
        }
    }

    //根据可见状态开始或停止轮播
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before the view is bound, which is why mXBanner is checked for null.
        if (isVisibleToUser) {
            if (mXBanner != null) {
                mXBanner.startAutoPlay();
            }
        } else {
            if (mXBanner != null) {
                mXBanner.stopAutoPlay();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 描述：开始轮播
     */
    @Override
    public void onResume() {
        // Autoplay runs from resume to stop, paired with the visibility hint above, so the banner
        // does not keep cycling while off screen.
        if (mXBanner != null) {
            mXBanner.startAutoPlay();
        }
        super.onResume();
    }

    /***
     * 停止轮播
     */
    @Override
    public void onStop() {
        if (mXBanner != null) {
            mXBanner.stopAutoPlay();
        }
        super.onStop();
    }

    /**
     * A logged-in user's phone, user id and name are sent to get a token, and the returned data is
     * opened as the shop address. A response that reports failure, or a user who is not logged in,
     * gets the fixed shop page instead.
     */
    public void goToshop() {
        if (mLoginData != null) {
            TypeModel mTypeModel = new TypeModel();
            mTypeModel.phone = mLoginData.getPhone();
            mTypeModel.userid = mLoginData.getUserid();
            mTypeModel.username = mLoginData.getUsername();
            String json = GsonUtils.toJson(mTypeModel);
            this.getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class).getToken(json)
                    .compose(RxScheduler.<GetTokenResponse>Obs_io_main())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        // These doOnSubscribe and doOnNext hooks have empty bodies and do not
                        // change the stream.
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .doOnNext(new Consumer<GetTokenResponse>() {
                        @Override
                        public void accept(GetTokenResponse getTokenResponse) throws Exception {
                        }
                    })
                    .subscribe(new ErrorHandleSubscriber<GetTokenResponse>(getAppComponent().rxErrorHandler()) {
                        @Override
                        public void onNext(GetTokenResponse getTokenResponse) {
                            // Transport errors go to rxErrorHandler and open no page at all; only
                            // a received response reaches this branch.
                            if (getTokenResponse.success) {
                                startToWebView(getTokenResponse.data);
                            } else {
                                startToWebView("http://m.shop.example/");
                            }
                        }
                    });
        } else {
            startToWebView("http://m.shop.example/");
        }
    }

    /***
     * 描述：得到便民统计
     * @param dictionariesId
     */
    private void convenientVisitData(String dictionariesId) {
        // The user id is added only when someone is logged in, so anonymous visits send just the
        // dictionary id.
        Map<String, String> params = new HashMap<>();
        params.put("dictionaries_id", dictionariesId);
        if (mLoginData != null) {
            params.put("userId", mLoginData.getUserid());
        }
        String json = GsonUtils.toJson(params);
        mPresenter.convenientVisitData(json);
    }

    /**
     * The response content is not inspected: once the call returns, the page for the name stored
     * at click time opens.
     */
    @Override
    public void convenientVisit(ConvenientVisitResponse responseBean) {
        // Relies on mBmFwName still holding the tapped item's name; a second tap before this runs
        // replaces it.
        startWeb(mBmFwName);
    }

    /**
     * 描述：分页算法
     * @param list
     * @param pageSize
     * @param pageNum
     * @return
     */
    public static List<HomeDataResponse.JhListBean> page(List<HomeDataResponse.JhListBean> list, int pageSize, int pageNum) {
        // Returns the items of a 1-based page, and any page number of 1 or less counts as the
        // first. For 9 items at 4 per page, page 3 starts at index 8 and the loop stops after one
        // item; a page past the end returns an empty list, as does a null or empty input.
        List<HomeDataResponse.JhListBean> pageList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            int startIndex = (pageNum > 1) ? (pageNum - 1) * pageSize : 0;
            for (int i = 0; i < pageSize && i < (list.size() - startIndex); i++) {
                pageList.add(list.get(startIndex + i));
            }
        }
        return pageList;
    }
}
