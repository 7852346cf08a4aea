/*
 * Shows a weather detail screen for the city passed in the launching intent. initView binds the
 * views, wires the back button and pull-to-refresh, then asks the presenter for weather by city
 * name. The presenter answers through getWeatherSuccess or getWeatherError. Both stop the refresh
 * spinner. A successful, non-empty answer fills the multi-day list from every day and fills the
 * header, hourly list, wind and index texts from the first day only.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerHomeFragmentComponent;
import com.newland.yirongshe.di.module.HomeFragmentModule;
import com.newland.yirongshe.mvp.contract.HomeFragmentContract;
import com.newland.yirongshe.mvp.model.entity.WeatherResponse;
import com.newland.yirongshe.mvp.presenter.HomeFragmentPresenter;
import com.newland.yirongshe.mvp.ui.adapter.RcyWeatherFutureAdapter;
import com.newland.yirongshe.mvp.ui.adapter.RcyWeatherHoursAdapter;
import com.q42.android.scrollingimageview.ScrollingImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * des:天气详情
 */
public class WeatherActivity extends BaseActivity<HomeFragmentPresenter> implements HomeFragmentContract.View, View.OnClickListener {


    //滚动背景图
    private ScrollingImageView mScrollingBackground;
    private SmartRefreshLayout mRefreshLayout;
    private TextView mTvLocation2;
    private TextView mTvYun;
    private TextView mTvTem;
    private TextView mTvWeek;
    private TextView mTvWin;
    private TextView mTvIndexCy;
    private TextView mTvIndexZwx;
    private TextView mTvTem2;
    private TextView mTvTem1;
    private LinearLayout mLlBack;

    private String mCityData;
    private String mCityName;
    private RecyclerView mRcyView;
    private RcyWeatherHoursAdapter mWeatherHoursAdapter;
    private RcyWeatherFutureAdapter mWeatherFutureAdapter;
    private RecyclerView mRcyViewFutrue;
    private TextView mTvIndexKqwr;

    public static final String CITY_NAME = "city_name";
    public static final String CITY_DATA = "city_data";

    /**
     * WEATHER_IMG, WEATHER_INDEX and WEATHER_INDEXTXT are parallel by position, with 13 entries
     * each, so position i in one matches position i in the others. Keep all three in step when
     * adding or reordering. The last key, "lei", reuses the leizhenyu image.
     */
    public static final int[] WEATHER_IMG = new int[]
            {
                    R.mipmap.daxue,
                    R.mipmap.dayu,
                    R.mipmap.leizhenyu,
                    R.mipmap.mai,
                    R.mipmap.qing,
                    R.mipmap.shachenbao,
                    R.mipmap.wu,
                    R.mipmap.xiaoyu,
                    R.mipmap.yin,
                    R.mipmap.yujiaxue,
                    R.mipmap.yun,
                    R.mipmap.zhongyu,
                    R.mipmap.leizhenyu
            };
    public static final String[] WEATHER_INDEX = new String[]
            {
                    "daxue",
                    "dayu",
                    "leizhenyu",
                    "mai",
                    "qing",
                    "shachenbao",
                    "wu",
                    "xiaoyu",
                    "yin",
                    "yujiaxue",
                    "yun",
                    "zhongyu",
                    "lei"
            };


    public static final String[] WEATHER_INDEXTXT = new String[]
            {
                    "大雪",
                    "大雨",
                    "雷阵雨",
                    "霾",
                    "晴",
                    "沙尘暴",
                    "雾",
                    "小雨",
                    "阴",
                    "雨夹雪",
                    "云",
                    "中雨",
                    "雷",
            };


    /**
     * Builds the component from the application component and a module holding this activity as
     * the contract view, then injects this activity so mPresenter is set before initView runs.
     */
    @Override
    protected void initInjector() {
        DaggerHomeFragmentComponent.builder().applicationComponent(getAppComponent()).homeFragmentModule(new HomeFragmentModule(this)).build().inject(this);
    }

    /**
     * Order matters: views and the city extras must be bound before the listeners and the first
     * request use them.
     */
    @Override
    protected void initView() {
        initViews();

        initListener();

        initWeatherData();
    }

    private void initViews() {
        setHeadVisibility(View.GONE);

        // The top margin below is set to the status bar height so the content starts under the
        // status bar rather than behind it.
        int topHeight = ImmersionBar.getStatusBarHeight(WeatherActivity.this);

        RelativeLayout rlContent = findViewById(R.id.rl_content);
        // The cast requires rl_content's parent in activity_weather to be a LinearLayout; any
        // other parent throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlContent.getLayoutParams();
        layoutParams.topMargin = topHeight;
        rlContent.setLayoutParams(layoutParams);

        // The city name is what the presenter queries, while the city data string is only what the
        // location label shows; either may be null if the intent lacks the extra.
        mCityName = getIntent().getStringExtra(CITY_NAME);
        mCityData = getIntent().getStringExtra(CITY_DATA);

        mLlBack = findViewById(R.id.ll_back);
        mScrollingBackground = findViewById(R.id.scrolling_background);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mTvLocation2 = findViewById(R.id.tv_location_2);
        mTvYun = findViewById(R.id.tv_yun);
        mTvTem = findViewById(R.id.tv_tem);
        mTvWeek = findViewById(R.id.tv_week);
        mTvTem2 = findViewById(R.id.tv_tem_2);
        mTvTem1 = findViewById(R.id.tv_tem_1);
        mRcyView = findViewById(R.id.rcy_view);
        mRcyViewFutrue = findViewById(R.id.rcy_viewFutrue);
        mTvWin = findViewById(R.id.tv_win);
        mTvIndexCy = findViewById(R.id.tv_index_cy);
        mTvIndexZwx = findViewById(R.id.tv_index_zwx);
        mTvIndexKqwr = findViewById(R.id.tv_index_kqwr);

        mScrollingBackground.start();
        mTvLocation2.setText(mCityData);
        // Only pull-to-refresh is used; load-more is turned off because there is nothing to page.
        mRefreshLayout.setEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcyView.setLayoutManager(linearLayoutManager);
        mWeatherHoursAdapter = new RcyWeatherHoursAdapter(R.layout.item_rcy_weather_hour);
        mRcyView.setAdapter(mWeatherHoursAdapter);


        // Returning false stops this list from scrolling vertically on its own, so every forecast
        // row is laid out at full height.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };


        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRcyViewFutrue.setLayoutManager(linearLayoutManager1);
        mWeatherFutureAdapter = new RcyWeatherFutureAdapter(R.layout.item_rcy_weather_future);
        mRcyViewFutrue.setAdapter(mWeatherFutureAdapter);

    }


    private void initListener() {
        mLlBack.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initWeatherData();
            }
        });
    }

    /**
     * Called once at start and again on every pull-to-refresh; each call reloads everything from
     * the presenter's reply.
     */
    private void initWeatherData() {
        mPresenter.getWeatherData(mCityName);
    }


    @Override
    public void getWeatherSuccess(WeatherResponse response) {
        // The refresh is finished before the empty check, so the spinner stops even when no data
        // arrives.
        mRefreshLayout.finishRefresh();
        List<WeatherResponse.DataBean> data = response.data;
        // On a null or empty list only a toast is shown, and every view keeps its previous
        // content.
        if (data == null || data.size() == 0) {
            ToastUtils.showLong("三方天气数据获取为空!");
            return;
        }
        mWeatherFutureAdapter.setNewData(data);
        initWeatherView(data);
    }

    @Override
    public void getWeatherError() {
        mRefreshLayout.finishRefresh();
        ToastUtils.showShort("获取天气失败");
    }

    /**
     * The caller guarantees data has at least one element, so get(0) is safe here.
     */
    private void initWeatherView(List<WeatherResponse.DataBean> data) {
        WeatherResponse.DataBean dataBean = data.get(0);

        mTvYun.setText(dataBean.wea);
        mTvTem.setText(dataBean.tem);
        mTvTem1.setText(dataBean.tem1);
        mTvTem2.setText(dataBean.tem2);

        mTvWeek.setText(dataBean.week);

        List<WeatherResponse.DataBean.HoursBean> hours = dataBean.hours;
        // Missing hourly data only shows a toast; the rest of the first day is still displayed,
        // and the hourly list keeps its old rows.
        if (hours == null || hours.size() == 0) {
            ToastUtils.showLong("小时天气数据为空");
        } else {
            mWeatherHoursAdapter.setNewData(hours);
        }

        //风向
        List<String> windList = dataBean.win;
        String winText = "";
        // Only a value equal to the one directly before it is skipped, so ["A","A","B"] gives "A
        // B" but ["A","B","A"] gives "A B A". A null or empty list leaves winText empty, and the
        // label then shows " " followed by the wind speed.
        if (windList != null && windList.size() != 0) {
            for (int i = 0; i < windList.size(); i++) {
                String s = windList.get(i);
                if (i > 0) {
                    //判断前一个和当前是否为同一数据，相等则不取值
                    String s1 = windList.get(i - 1);
                    if (s.equals(s1)) {
                        continue;
                    } else {
                        winText += " " + s;
                    }
                } else {
                    winText += s;
                }
            }
        }
        mTvWin.setText(winText + " " + dataBean.win_speed);


        //指数
        List<WeatherResponse.DataBean.IndexBean> indexBeen = dataBean.index;
        // With no index entries the index labels keep their previous text.
        if (indexBeen == null || indexBeen.size() == 0) {
            return;
        }
        // The labels read fixed positions 3, 0 and 5 and are set in this order. With only four
        // entries, the first two labels update, then get(5) throws, and the catch leaves the third
        // label unchanged.
        try {
            mTvIndexCy.setText(indexBeen.get(3).desc);
            mTvIndexZwx.setText(indexBeen.get(0).desc);
            mTvIndexKqwr.setText(indexBeen.get(5).desc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather;
    }

    /**
     * Only the back row is registered with this listener, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        }
    }
}
