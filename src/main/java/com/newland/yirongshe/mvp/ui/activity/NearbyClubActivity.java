/*
 * Shows two lists of NearbyYnsResponse entries: rcyView holds those near the device's position,
 * and rcyMore holds a list requested once at startup with empty coordinates. The injected
 * HomeFragmentPresenter performs both requests and calls back into getNearbyYnsSuccess and
 * getHomeYnsSuccess, which fill the two adapters. The nearby request waits for location
 * permission: onPermissionGranted runs initLocation, which creates the AMap client, and the
 * client's one-shot fix arrives in its listener. The last fix is kept in mLatitude and mLongitude
 * for the search screen, with zero meaning no usable fix.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerHomeFragmentComponent;
import com.newland.yirongshe.di.module.HomeFragmentModule;
import com.newland.yirongshe.mvp.contract.HomeFragmentContract;
import com.newland.yirongshe.mvp.model.entity.NearbyYnsResponse;
import com.newland.yirongshe.mvp.presenter.HomeFragmentPresenter;
import com.newland.yirongshe.mvp.ui.adapter.RcyHomeYnsAdapter;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbyClubActivity extends BaseActivity<HomeFragmentPresenter> implements HomeFragmentContract.View {
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.rcy_more)
    RecyclerView rcyMore;
    /**
     * initPermission is given both entries, and onActivityResult checks the same array.
     */
    private String[] mPermission = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * A zero in either coordinate is treated as no fix by the search click and by the location
     * listener.
     */
    private double mLatitude;//纬度
    private double mLongitude;//经度
    private RcyHomeYnsAdapter mAdapter;
    private RcyHomeYnsAdapter mAdapterMore;
    /**
     * Stays null until initLocation succeeds, so the relocate click and onDestroy check for null.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void initInjector() {
        // Builds the component with a HomeFragmentModule around this view, which injects the
        // mPresenter used by both list requests.
        DaggerHomeFragmentComponent.builder()
                .applicationComponent(getAppComponent())
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("附近益农社");
        // Adapters exist before any request starts, so the callbacks always find them; the general
        // list is requested at once, while the nearby list waits for permission and a fix.
        initRcyView();
        initPermission(mPermission);
        initMoreData();
    }

    private void initRcyView() {
        // Scrolling is turned off in both layout managers, so neither list scrolls by itself.
        rcyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcyView.setNestedScrollingEnabled(false);
        mAdapter = new RcyHomeYnsAdapter(R.layout.item_rcy_homeyns);
        // Only the nearby list gets an empty view; an empty general list simply shows no rows.
        mAdapter.setEmptyView(R.layout.view_no_datatxt, rcyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goXuanChuan(adapter, position);
            }
        });
        rcyView.setAdapter(mAdapter);

        rcyMore.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapterMore = new RcyHomeYnsAdapter(R.layout.item_rcy_homeyns);
        mAdapterMore.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goXuanChuan(adapter, position);
            }
        });
        rcyMore.setAdapter(mAdapterMore);
    }

    /**
     * Both adapters hold NearbyYnsResponse.ResultListBean rows, so one handler serves both; the
     * row's ynsxxbls_id is passed to XuanchuanActivity under the key qy_id.
     */
    private void goXuanChuan(BaseQuickAdapter adapter, int position) {
        Bundle bundle = new Bundle();
        NearbyYnsResponse.ResultListBean resultListBean = (NearbyYnsResponse.ResultListBean) adapter.getData().get(position);
        bundle.putString("qy_id", resultListBean.ynsxxbls_id);
        startActivity(XuanchuanActivity.class, bundle);
    }

    @OnClick({R.id.iv_resetLocation, R.id.tv_resetLocation, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_resetLocation:
            case R.id.tv_resetLocation:
                // Restarts the client built by initLocation, whose listener sends a new nearby
                // request when the fix arrives; without a client the click does nothing.
                if (mLocationClient != null) {
                    mLocationClient.startLocation();
                    showLoading("定位中");
                }
                break;
            case R.id.ll_search:
                // Search needs a fix, and it passes longitude as jd and latitude as wd in the same
                // string form the nearby request uses.
                if (mLatitude != 0 && mLongitude != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("jd", mLongitude + "");
                    bundle.putString("wd", mLatitude + "");
                    startActivity(SearchYnsActivity.class, bundle);
                } else {
                    ToastUitl.showShort("请重新定位");
                }
                break;
        }
    }

    @Override
    protected void onPermissionGranted() {
        initLocation();
    }

    private void initLocation() {
        // The privacy flags are set before the client is constructed.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("定位初始化错误");
        }
        // If construction failed, the error toast has already shown and no location is taken; the
        // general list is unaffected.
        if (mLocationClient == null) {
            return;
        }
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //使用单次定位
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setOnceLocation(true);
        // Each startLocation yields one fix, taking the latest result with caching off, so a
        // relocate click gets a fresh position rather than a cached one.
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        // HTTP timeout in milliseconds, here 30 seconds.
        mLocationOption.setHttpTimeOut(30000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        // 设置定位回调监听
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Every callback closes the loading dialog opened by initLocation or the relocate
                // click, whether or not the fix succeeded.
                stopLoading();
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        mLatitude = amapLocation.getLatitude();//获取纬度
                        mLongitude = amapLocation.getLongitude();//获取经度
                        if (mLatitude != 0 && mLongitude != 0) {
                            //获取附近益农社
                            Map<String, String> putMap = new HashMap<>();
                            // Example: a fix at latitude 26.08 and longitude 119.3 sends jd 119.3
                            // and wd 26.08 as strings, with an empty keywords value.
                            putMap.put("jd", mLongitude + "");
                            putMap.put("wd", mLatitude + "");
                            putMap.put("keywords", "");
                            String jsonStr = GsonUtils.toJson(putMap);
                            mPresenter.getNearbyYns(jsonStr);
                        } else {
                            ToastUitl.showShort("请重新定位");
                        }

                    } else {
                        // On an error code the stored coordinates keep their earlier values, so
                        // search still uses any earlier fix.
                        ToastUitl.showShort("定位失败");
                        Log.e("AmapError======", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        };
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        showLoading("定位中");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2048 is handled: location starts if both permissions are now held,
        // otherwise permission is requested again.
        if (requestCode == 2048) {
            if (AndPermission.hasPermissions(this, mPermission)) {
                initLocation();
            } else {
                initPermission(mPermission);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nearbyclub;
    }

    @Override
    public void getNearbyYnsSuccess(NearbyYnsResponse response) {
        // A successful but empty or null list sets null data, which makes the adapter show its
        // empty view; on failure the old rows stay and the server message is shown.
        if (response.success) {
            List<NearbyYnsResponse.ResultListBean> resultListBeans = response.resultList;
            if (resultListBeans != null && resultListBeans.size() != 0) {
                mAdapter.setNewData(resultListBeans);
            } else {
                mAdapter.setNewData(null);
            }
        } else {
            ToastUitl.showShort("提示:" + response.message);
        }
    }

    /**
     * Requests the general list with empty jd and wd during initView, independent of permission or
     * location.
     */
    private void initMoreData() {
        Map<String, String> putMap = new HashMap<>();
        putMap.put("jd", "");//经度
        putMap.put("wd", "");//纬度
        String jsonStr = GsonUtils.toJson(putMap);
        mPresenter.getHomeYns(jsonStr);
    }

    @Override
    public void getHomeYnsSuccess(NearbyYnsResponse response) {
        // Same handling as getNearbyYnsSuccess, but for mAdapterMore, which has no empty view.
        if (response.success) {
            List<NearbyYnsResponse.ResultListBean> resultListBeans = response.resultList;
            if (resultListBeans != null && resultListBeans.size() != 0) {
                mAdapterMore.setNewData(resultListBeans);
            } else {
                mAdapterMore.setNewData(null);
            }
        } else {
            ToastUitl.showShort("提示:" + response.message);
        }
    }

    @Override
    protected void onDestroy() {
        // The client exists only if permission was granted and construction succeeded; stopping
        // and destroying it ends any pending fix before the activity goes.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
