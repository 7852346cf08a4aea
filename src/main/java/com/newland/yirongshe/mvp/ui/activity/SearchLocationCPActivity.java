/*
 * Lets the user pick a place. On start it gets one high-accuracy AMap location fix, shows the
 * city, POI name and address, and then runs a POI search around that fix. A typed keyword runs a
 * search by city instead, and both searches fill the same list through mPois and mAdapter. Tapping
 * a row returns its PoiItem under POIITEM, and tapping the current-location text returns the
 * AMapLocation under AMAPLOCATION; each uses RESULT_CODE and then finishes the activity. The
 * location client is built in initView and released in onDestroy.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.ui.adapter.RcySearchLocationAdapter;

import java.util.ArrayList;

public class SearchLocationCPActivity extends BaseActivity {

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.ed_keyword)
    EditText edKeyword;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_resetLocation)
    TextView tvResetLocation;
    @BindView(R.id.iv_resetLocation)
    ImageView ivResetLocation;
    @BindView(R.id.tv_getLocation)
    TextView tvGetLocation;
    @BindView(R.id.tv_getLocationDes)
    TextView tvGetLocationDes;
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;

    /**
     * Extra keys and the result code given to setResult. Both outcomes share RESULT_CODE, so which
     * extra is set is what tells a row pick (POIITEM) from a current-location pick (AMAPLOCATION).
     */
    public static final String POIITEM = "PoiItem_cp";
    public static final String AMAPLOCATION = "amaplocation_cp";
    public static final int RESULT_CODE = 3021;

    /**
     * Stays empty until the first successful fix, so a keyword search made before then passes an
     * empty city to the query.
     */
    private String mCity = "";
    /**
     * Holds the last successful POI result and is the same list given to the adapter, so a row
     * position indexes straight into it.
     */
    private ArrayList<PoiItem> mPois;
    private RcySearchLocationAdapter mAdapter;

    /**
     * Set only when a fix has error code 0. mLatitude stays 0.0 until then, and onViewClicked
     * treats that as no fix yet.
     */
    private AMapLocation mAmapLocation;
    private double mLatitude,mLongitude;

    /*声明AMapLocationClient类对象*/
    public AMapLocationClient mLocationClient = null;

    /*声明定位监听*/
    public AMapLocationListener mLocationListener = null;

    /*声明AMapLocationClientOption对象*/
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_locationcp;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("定位地址");

        rcyView.setLayoutManager(new LinearLayoutManager(SearchLocationCPActivity.this));
        mAdapter = new RcySearchLocationAdapter(R.layout.item_rcy_serach_location);
        rcyView.setAdapter(mAdapter);

        // The location callback writes to the bound views and to mAdapter, so this call must stay
        // after the adapter setup above.
        initLocation();

        initListener();

    }

    /**
     * Builds a one-shot location client and starts it; the fix arrives in mLocationListener.
     * Privacy consent is set before the client is constructed. If the constructor throws, a toast
     * is shown and the method returns with no client, so the relocate buttons do nothing later.
     */
    private void initLocation() {
        /*初始化定位*/
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("定位初始化错误");
        }
        // Null here means the constructor threw; onViewClicked and onDestroy check for the same
        // case.
        if (mLocationClient == null) {
            return;
        }
        mLocationOption = new AMapLocationClientOption();

        /*设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。*/
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        /*设置只定位一次*/
        mLocationOption.setOnceLocation(true);

        /*设置单次定位时获取最新的定位结果*/
        mLocationOption.setOnceLocationLatest(true);

        /*设置返回地址信息*/
        mLocationOption.setNeedAddress(true);

        /*设置http访问超时时间为30000毫秒*/
        mLocationOption.setHttpTimeOut(30000);

        /*关闭缓存机制*/
        mLocationOption.setLocationCacheEnable(false);

        /*创建定位监听*/
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Error code 0 means success. Any other code is only logged and leaves the
                // previous position, city, header texts and list unchanged.
                if (null != amapLocation) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功
                        //定位位置信息
                        mLatitude = amapLocation.getLatitude();
                        mLongitude = amapLocation.getLongitude();
                        mCity = amapLocation.getCity();//获取当前城市信息

                        // Kept whole so a tap on the current-location text can return it as a
                        // Parcelable extra.
                        mAmapLocation = amapLocation;

                        // The header texts are set before the search starts, and that search is
                        // bounded to a 10 km radius around the new coordinates.
                        tvLocation.setText(mCity);
                        tvGetLocation.setText(amapLocation.getPoiName());
                        tvGetLocationDes.setText(amapLocation.getAddress());

                        //开始查询
                        getPoiLocation(mLatitude,mLongitude,"",mCity);

                    } else {
                        //定位失败
                        Log.e("AmapError======", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
                // Reached on success, on error and on a null result, so each callback closes the
                // loading dialog opened with startLocation.
                stopLoading();
            }
        };

        /*为客户端设置定位监听*/
        mLocationClient.setLocationListener(mLocationListener);

        /*为客户端设置定位参数*/
        mLocationClient.setLocationOption(mLocationOption);
        /*启动定位*/
        mLocationClient.startLocation();
        showLoading("定位中");
    }

    /**
     * Four ids re-run the one-shot fix, the search icon runs a keyword search, and the two
     * current-location texts return the last fix.
     */
    @OnClick({R.id.tv_location, R.id.iv_location, R.id.tv_resetLocation,R.id.iv_resetLocation, R.id.iv_search,R.id.tv_getLocation,R.id.tv_getLocationDes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
            case R.id.iv_location:
            case R.id.tv_resetLocation:
            case R.id.iv_resetLocation://重新定位
                if (mLocationClient != null) {
                    // With setOnceLocation(true), each start yields one fresh fix, which again
                    // starts a nearby search and replaces the list.
                    mLocationClient.startLocation();
                    showLoading("定位中");
                }
                break;
            case R.id.iv_search:
                getSearch();
                break;
            case R.id.tv_getLocation:
            case R.id.tv_getLocationDes://点击当前定位
                // A latitude of 0.0 marks that no fix has succeeded yet, so nothing is returned
                // and a toast asks the user to locate again.
                if(mLatitude != 0.0 && mLatitude != 0.0){
                    Intent intent = new Intent();
                    intent.putExtra(AMAPLOCATION,mAmapLocation);
                    setResult(RESULT_CODE,intent);
                    finish();
                }else{
                    ToastUtils.showShort("定位失败请重新定位");
                }
                break;
        }
    }

    /**
     * Empty or whitespace-only input only shows a toast. Otherwise it passes 0,0 as the
     * coordinates, so getPoiLocation sets no radius and searches within mCity.
     */
    private void getSearch() {
        String keyword = edKeyword.getText().toString().trim();
        if(TextUtils.isEmpty(keyword)){
            ToastUtils.showShort("请输入搜索关键字");
            return;
        }
        getPoiLocation(0,0,keyword,mCity); //搜索
    }

    /**
     * The keyboard's search action hides the keyboard and runs the same path as the search icon.
     * Other actions return false so the editor's default handling still applies.
     */
    private void initListener() {
        edKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(edKeyword);
                    getSearch();
                    return true;
                }
                return false;
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mPois, the same list last given to setNewData, so the row and
                // the returned item match.
                PoiItem poiItem = mPois.get(position);
                Intent intent = new Intent();
                intent.putExtra(POIITEM,poiItem);
                setResult(RESULT_CODE,intent);
                finish();
            }
        });

    }

    /**
     * 获取定位列表信息
     * @param latitude
     * @param longitude
     * @param keyWord
     * @param city
     */
    private void getPoiLocation(double latitude,double longitude,String keyWord,String city) {
        // The query carries the keyword (empty for the nearby search), no category filter and the
        // city. The page size caps one page at 80 items.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);
        query.setPageSize(80);// 设置每页最多返回多少条poiitem
        PoiSearch poiSearch = null;//创建 poiSearch 对象
        try {
            poiSearch = new PoiSearch(SearchLocationCPActivity.this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if(poiSearch == null){
            ToastUtils.showShort("搜索引擎初始化错误");
            return;
        }
        // A radius bound is set only when both coordinates are nonzero. For example, after a fix
        // at 26.07, 119.30 the search covers 10000 m around that point, while the keyword path
        // passes 0,0 and so gets no bound.
        if(latitude != 0.0 && longitude != 0.0){
            LatLonPoint lp = new LatLonPoint(latitude, longitude);//获取当前定位中心位置
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 10000));
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // On a non-success code or a null result the list keeps its previous contents and
                // no message is shown.
                if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
                    return;
                }
                // mPois and the adapter data are replaced together so row clicks keep pointing at
                // the shown items.
                mPois = poiResult.getPois();
                mAdapter.setNewData(mPois);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }

        });
        // The search runs asynchronously, and its result reaches the listener set above.
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void onDestroy() {
        // The client is stopped and destroyed before super.onDestroy. The null check covers a
        // constructor that threw in initLocation.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    public void hideKeyboard(View view) {
        // Asks the input method service to hide the soft keyboard for the window that holds view;
        // the flags value 0 adds no extra conditions.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
