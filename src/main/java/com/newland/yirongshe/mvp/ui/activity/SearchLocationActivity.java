/*
 * Lets the user pick a location and returns it to the caller. At start it runs one AMap position
 * fix and shows the city, POI name and address. It then lists nearby POIs from an asynchronous
 * search. Tapping the current location or a list item sends the choice back through setResult with
 * RESULT_CODE, then finishes. The fix listener fills the coordinate fields and starts
 * getPoiLocation; onPoiSearched stores the results in mPois, which the item click handler indexes.
 * The location client is stopped and destroyed in onDestroy.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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

/*
 *接收传参
 *location_title
 *location_des
 *latLonPoint
 *amaplocation
 * */
public class SearchLocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

  /**
   * Both return paths use this code. The current-location path puts LOCATION_DES and AMAPLOCATION;
   * the list-item path puts LOCATION_TITLE, LOCATION_DES and LATLONPOINT.
   */
  public static final int RESULT_CODE = 2001;
  public static final String LOCATION_TITLE = "location_title";
  public static final String LOCATION_DES = "location_des";
  public static final String LATLONPOINT = "latLonPoint";
  public static final String AMAPLOCATION = "amaplocation";

  @BindView(R.id.tv_location) TextView tvLocation;
  @BindView(R.id.iv_location) ImageView ivLocation;
  @BindView(R.id.ed_keyword) EditText edKeyword;
  @BindView(R.id.iv_search) ImageView ivSearch;
  @BindView(R.id.tv_resetLocation) TextView tvResetLocation;
  @BindView(R.id.iv_resetLocation) ImageView ivResetLocation;
  @BindView(R.id.tv_getLocation) TextView tvGetLocation;
  @BindView(R.id.tv_getLocationDes) TextView tvGetLocationDes;
  @BindView(R.id.rcy_view) RecyclerView rcyView;

  //声明AMapLocationClient类对象
  public AMapLocationClient mLocationClient = null;
  //声明定位回调监听器
  public AMapLocationListener mLocationListener = null;
  //声明AMapLocationClientOption对象
  public AMapLocationClientOption mLocationOption = null;

  /**
   * Both stay 0 until a successful fix, and 0 is what the click handler and getPoiLocation test as
   * "no fix yet".
   */
  private double mLatitude, mLongitude;//经纬度
  private String mCity = "";
  private AMapLocation mAmapLocation;

  private RcySearchLocationAdapter mAdapter;
  /**
   * This is the same list handed to the adapter, so a clicked position indexes straight into it;
   * it is null until the first successful search.
   */
  private ArrayList<PoiItem> mPois;

  @Override
  public int getLayoutId() {
    return R.layout.activity_search_location;
  }

  @Override
  protected void initInjector() {
  }

  @Override
  protected void initView() {
    setStatusBarStyles(true, R.color.white, true);
    setTitle("定位地址");
    rcyView.setLayoutManager(new LinearLayoutManager(this));
    // The adapter must exist before initListener attaches the item click handler to it.
    mAdapter = new RcySearchLocationAdapter(R.layout.item_rcy_serach_location);
    rcyView.setAdapter(mAdapter);
    initLocation();
    initListener();
  }

  private void initLocation() {
    // AMap needs these privacy consent flags set before a location client or POI search is
    // created.
    ServiceSettings.updatePrivacyShow(this, true, true);
    ServiceSettings.updatePrivacyAgree(this, true);

    try {
      //初始化定位
      mLocationClient = new AMapLocationClient(getApplicationContext());
    } catch (Exception e) {
      e.printStackTrace();
      ToastUtils.showShort("定位初始化错误");
    }

    // If construction threw, the client stays null and setup stops here; the relocation clicks and
    // onDestroy check for null, so the screen still opens without location.
    if (mLocationClient == null) {
      return;
    }
    //初始化定位参数
    mLocationOption = new AMapLocationClientOption();
    //设置定位模式为Hight_Accuracy，高精度模式
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    //设置只定位一次
    mLocationOption.setOnceLocation(true);
    //获取最近精度最高的一次定位结果
    mLocationOption.setOnceLocationLatest(true);
    //设置返回地址信息
    mLocationOption.setNeedAddress(true);
    //设置定位网络请求超时时间
    mLocationOption.setHttpTimeOut(30000);
    //关闭缓存机制
    mLocationOption.setLocationCacheEnable(false);

    // Only error code 0 updates the coordinates, city, stored location and labels; any other code
    // just logs.
    mLocationListener = new AMapLocationListener() {
      @Override
      public void onLocationChanged(AMapLocation aMapLocation) {
        //定位结束
        if (aMapLocation != null) {
          if (aMapLocation.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息
            mLatitude = aMapLocation.getLatitude();//获取纬度
            mLongitude = aMapLocation.getLongitude();//获取经度
            mCity = aMapLocation.getCity();

            mAmapLocation = aMapLocation;

            tvLocation.setText(mCity);
            tvGetLocation.setText(aMapLocation.getPoiName());
            tvGetLocationDes.setText(aMapLocation.getAddress());

            //范围列表查询
            getPoiLocation(mLatitude, mLongitude, "", mCity);
          } else {
            //显示错误信息ErrCode是错误码，errInfo是错误信息
            Log.e("AmapError======", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
          }
        }
        // This runs on success, error and a null result alike, so the loading dialog always closes
        // once a callback arrives.
        stopLoading();
      }
    };

    //给定位客户端对象设置定位参数
    mLocationClient.setLocationListener(mLocationListener);
    mLocationClient.setLocationOption(mLocationOption);
    //启动定位
    mLocationClient.startLocation();
    // The loading dialog stays up until the listener above calls stopLoading.
    showLoading("定位中");
  }

  @OnClick({ R.id.iv_location, R.id.tv_location, R.id.iv_search, R.id.tv_resetLocation, R.id.iv_resetLocation, R.id.tv_getLocation,
      R.id.tv_getLocationDes })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_location:
      case R.id.tv_location:
        //重新定位
        if (mLocationClient != null) {
          mLocationClient.startLocation();
          showLoading("定位中");
        }
        break;
      case R.id.iv_search:
        //范围列表查询(关键字)
        String keyword=edKeyword.getText().toString().trim();
        if(TextUtils.isEmpty(keyword)){
          ToastUtils.showShort("请输入搜索关键字");
          break;
        }
        if(mLatitude==0&&mLatitude==0){
          ToastUtils.showShort("定位失败请重新定位");
          break;
        }
        getPoiLocation(mLatitude, mLongitude, keyword, mCity);
        break;
      case R.id.tv_resetLocation:
      case R.id.iv_resetLocation:
        //重新定位
        if (mLocationClient != null) {
          mLocationClient.startLocation();
          showLoading("定位中");
        }
        break;
      case R.id.tv_getLocation:
      case R.id.tv_getLocationDes:
        //点击定位
        if(mLatitude==0&&mLatitude==0){
          ToastUtils.showShort("定位失败请重新定位");
          break;
        }
        // This path returns the on-screen description plus the whole AMapLocation object, and no
        // title or LatLonPoint.
        Intent intent = new Intent();
        intent.putExtra(LOCATION_DES, tvGetLocationDes.getText().toString().trim());
        intent.putExtra(AMAPLOCATION, mAmapLocation);
        setResult(RESULT_CODE, intent);
        finish();
        break;
      default:
        break;
    }
  }

  private void initListener() {
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //item点击
        PoiItem poi = mPois.get(position);
        //地址相关
        Intent intent = new Intent();
        // The title joins province, city, getAdName and POI title with no separator.
        intent.putExtra(LOCATION_TITLE, poi.getProvinceName()+poi.getCityName()+poi.getAdName()+poi.getTitle());
        intent.putExtra(LOCATION_DES, poi.getSnippet());
        intent.putExtra(LATLONPOINT, poi.getLatLonPoint());

        setResult(RESULT_CODE, intent);
        finish();
      }
    });
  }

  //范围搜索
  private void getPoiLocation(double lat, double lon, String keyword, String cityCode) {
    PoiSearch poiSearch = null;
    //keyWord表示搜索字符串，第二个参数表示POI搜索类型或者POI类型，工业商业、交通设施、道路附属设施、公共设施等.cityCode表示POI搜索区域(这里可以是中文、也可以是区号)
    PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityCode);
    // At most 60 items come back, since only the first page is requested.
    query.setPageSize(60);//设置每页最多返回多少条数据
    try {
      poiSearch = new PoiSearch(this, query);
    } catch (AMapException e) {
      e.printStackTrace();
    }
    if (poiSearch == null) {
      ToastUtils.showShort("搜索引擎初始化错误");
      return;
    }

    // If either coordinate is 0, no bound is set and the search covers only the given city.
    if (lat == 0 || lon == 0) {

    } else {
      //设置搜索区域
      poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 10000));
    }

    poiSearch.setOnPoiSearchListener(this);
    // Results arrive later in onPoiSearched through the listener set above.
    poiSearch.searchPOIAsyn();
  }

  @Override
  public void onPoiSearched(PoiResult poiResult, int i) {
    // On a failure code or a null result the previous list stays shown and mPois is not changed.
    if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
      return;
    }
    mPois = poiResult.getPois();
    mAdapter.setNewData(mPois);
  }

  @Override
  public void onPoiItemSearched(PoiItem poiItem, int i) {

  }

  @Override
  protected void onDestroy() {
    // The client is stopped before being destroyed; it is null when construction failed in
    // initLocation.
    if (mLocationClient != null) {
      mLocationClient.stopLocation();
      //销毁定位客户端，同时销毁本地定位服务。
      mLocationClient.onDestroy();
    }
    super.onDestroy();
  }
}
