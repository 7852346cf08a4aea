/*
 * Lets a user publish a new goods listing or edit an existing one. It gathers location, category,
 * name, spec, price, phone, display range, description and up to three pictures, then posts them
 * as JSON through the injected presenter. Whether a goods record arrives in the intent decides the
 * mode: new listings start an AMap location fix, while edits fill the form from the record. The
 * picture grid is backed by mUpPicBeanList, whose last entry serves as the add cell. Submitting
 * runs submitOss; OSSUtils then calls back onUpToOss, submit validates the form and builds the
 * request, and the presenter reports through sumbitProduckBack or alterProduckBack.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.Base64Coder;
import com.newland.yirongshe.app.util.CommonsUtils;
import com.newland.yirongshe.app.util.MediaLoader;
import com.newland.yirongshe.app.util.OSSUtils;
import com.newland.yirongshe.di.component.DaggerReleaseProduckComponent;
import com.newland.yirongshe.di.module.ReleaseProduckModule;
import com.newland.yirongshe.mvp.contract.ReleaseProduckContract;
import com.newland.yirongshe.mvp.model.entity.UpToOSSBean;
import com.newland.yirongshe.mvp.model.entity.YnypMyGoodsBean;
import com.newland.yirongshe.mvp.model.entity.YnypTypeBean;
import com.newland.yirongshe.mvp.model.entity.YnypUpBean;
import com.newland.yirongshe.mvp.model.entity.YnypUpPicBean;
import com.newland.yirongshe.mvp.presenter.ReleaseProduckPresenter;
import com.newland.yirongshe.mvp.ui.adapter.RcyYnypUpPicAdapter;
import com.newland.yirongshe.mvp.ui.dialog.CYPLoadingDialog;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布商品页面
 */
public class ReleaseProduckActivity extends BaseActivity<ReleaseProduckPresenter> implements View.OnClickListener, OSSUtils.OnUpToOSSListener, ReleaseProduckContract.View, AMapLocationListener {
    /**
     * Intent extra key for the goods record to edit; its presence switches the page into edit
     * mode.
     */
    public static final String YNYP_BEAN = "ynyp_bean";
    private LinearLayout mLlLocation;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = null;
    public AMapLocationClientOption mLocationOption = null;
    private TextView mTvDistance;
    private RelativeLayout mRlTypename;
    private TextView mTvTypename;
    private TextView mEtName;
    private EditText mEtGg;
    private EditText mEdPrice;
    private TextView mEtPhone;
    private RelativeLayout mRlFar;
    private TextView mTvFar;
    private EditText mEdDescribe;
    private RecyclerView mRcyImg;
    private TextView mBtSubmit;
    private OptionsPickerView mPvOptions;
    private OptionsPickerView mFarOptions;
    private List<String> mFarList;
    private double mLongitude;
    private double mLatitude;
    private String mAddress;
    private List<YnypTypeBean.ResultBean> mResultType;
    private String mTypeId;
    /**
     * Picture grid data: picked or existing pictures first, then a trailing placeholder shown as
     * the add cell, so a size of 4 means three pictures are in place.
     */
    private List<YnypUpPicBean> mUpPicBeanList;
    private RcyYnypUpPicAdapter mUpPicAdapter;
    Uri uritempFile;
    private CYPLoadingDialog mLoadingDialog;
    /**
     * Last album selection in new mode, reversed in zipPic so its indices line up with
     * mUpPicBeanList for delPic.
     */
    private ArrayList<AlbumFile> mAlbumFiles;
    OSSUtils mOSSUtils;
    /**
     * True in edit mode; it changes picture handling, which request submit builds, and whether
     * tapping the location row relocates.
     */
    private boolean isChange = false;
    /**
     * Goods record taken from the intent; null in new mode.
     */
    private YnypMyGoodsBean.ResultBean mResultBean;
    /**
     * Result code returned to the caller after a successful edit.
     */
    public final static int CHANGE_CODE = 2002;

    @Override
    protected void initInjector() {
        // Builds the Dagger component with this activity as the view for ReleaseProduckModule, so
        // mPresenter is set before initView uses it.
        DaggerReleaseProduckComponent
                .builder()
                .applicationComponent(getAppComponent())
                .releaseProduckModule(new ReleaseProduckModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_commodity;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.ly_bar).keyboardEnable(true).init();
        // Album is initialized with the loader here so that selectPic can open the picker later.
        Album.initialize(AlbumConfig.newBuilder(this).setAlbumLoader(new MediaLoader()).build());
        setHeadVisibility(View.GONE);
        setTittle();
        mOSSUtils = new OSSUtils(this);
        mOSSUtils.setOnUpToOSSListener(this);
        mLlLocation = findViewById(R.id.ll_location);
        mTvDistance = findViewById(R.id.tv_distance);
        mRlTypename = findViewById(R.id.rl_typename);
        mTvTypename = findViewById(R.id.tv_typename);
        mEtName = findViewById(R.id.et_name);
        mEtGg = findViewById(R.id.et_gg);
        mEdPrice = findViewById(R.id.ed_price);
        mEtPhone = findViewById(R.id.et_phone);
        mRlFar = findViewById(R.id.rl_far);
        mTvFar = findViewById(R.id.tv_far);
        mEdDescribe = findViewById(R.id.ed_describe);
        mRcyImg = findViewById(R.id.rcy_img);
        mBtSubmit = findViewById(R.id.bt_submit);
        // Display-range choices; the "公里" suffix is stripped again when the request is built, so
        // "10公里" is sent as "10".
        mFarList = new ArrayList<>();
        mFarList.add("5公里");
        mFarList.add("10公里");
        mFarList.add("20公里");
        mTvFar.setText(mFarList.get(0));
        // Must run before initDataView, which inserts into the list created here, and before
        // initListener, which uses the adapter.
        initUpPic();

        mResultBean = getIntent().getParcelableExtra(YNYP_BEAN);
        if (mResultBean == null) {
            mBtSubmit.setText("确认上传");
            isChange = false;
            initLocation();
        } else {
            isChange = true;
            mBtSubmit.setText("确认修改上传");
            initDataView();
        }
        initListener();
        // The category list is fetched in both modes; setProduckType reads isChange to pick a
        // default or restore the edited category, so isChange must already be set.
        mPresenter.getProduckType();
    }

    protected void initListener() {
        mLlLocation.setOnClickListener(this);
        mRlTypename.setOnClickListener(this);
        mRlFar.setOnClickListener(this);
        mBtSubmit.setOnClickListener(this);
        mTvDistance.setOnClickListener(this);
        //图片列表子项点击事件
        mUpPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_pic || view.getId() == R.id.iv_add) {//选择图片
                    // Only the last cell, the add placeholder, opens the picker; taps on existing
                    // pictures do nothing.
                    if (mUpPicBeanList.size() - 1 == position)
                        selectPic();
                } else if (view.getId() == R.id.iv_del) {//删除图片
                    delPic(position);
                }
            }
        });
    }

    private void initDataView() {
        mTvDistance.setText(mResultBean.getLOCATION());
        mEtName.setText(mResultBean.getGOODSNAME() + "");
        mEtGg.setText(mResultBean.getSPECIFICATION() + "");
        mEdPrice.setText(mResultBean.getPRICE() + "");
        mEtPhone.setText(mResultBean.getPHONE() + "");
        mTvFar.setText(mResultBean.getSHOWRANGE() + "");
        mEdDescribe.setText(mResultBean.getDESCRIPTION() + "");
        // The range is stored as a bare number, so the unit is appended to match the picker
        // strings.
        mTvFar.setText(mResultBean.getSHOWRANGE() + "公里");
        mAddress = mResultBean.getLOCATION();
        // A coordinate that fails to parse stays 0.0, which submit rejects as a missing location.
        try {
            mLongitude = Double.parseDouble(mResultBean.getLONGITUDE());
            mLatitude = Double.parseDouble(mResultBean.getLATITUDE());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String pics = mResultBean.getPICS();
        if (!TextUtils.isEmpty(pics)) {
            String[] split = pics.split(",");
            if (split.length > 0) {
                // Arrays.asList writes through to split, so this reverses the array itself;
                // inserting each item at index 0 then restores the server order, e.g. "a,b,c"
                // becomes a, b, c, then the add cell.
                Collections.reverse(Arrays.asList(split));
                for (String pic : split) {
                    if (!TextUtils.isEmpty(pic)) {
                        // Server pictures carry an empty first argument, so in edit mode submitOss
                        // leaves them out of the upload.
                        YnypUpPicBean bean = new YnypUpPicBean("", pic);
                        mUpPicBeanList.add(0, bean);
                    }
                }
            }
        }
        mUpPicAdapter.setNewData(mUpPicBeanList);
    }

    /**
     * 设置标题头
     */
    private void setTittle() {
        TextView title = findViewById(R.id.title_name);
        title.setText("发布商品");
        ImageView head_back = findViewById(R.id.back);
        head_back.setVisibility(View.VISIBLE);
        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initUpPic() {
        mUpPicBeanList = new ArrayList<>();
        // Four columns fit three pictures plus the add cell on one row.
        mRcyImg.setLayoutManager(new GridLayoutManager(this, 4));
        mUpPicAdapter = new RcyYnypUpPicAdapter(R.layout.item_rcy_ynyp_uppic);
        mRcyImg.setAdapter(mUpPicAdapter);
        // Placeholder that becomes the add cell; pictures are inserted ahead of it.
        YnypUpPicBean bean = new YnypUpPicBean("", "");
        mUpPicBeanList.add(bean);
        mUpPicAdapter.setNewData(mUpPicBeanList);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // The privacy flags are set before the client is built because the AMap client constructor
        // can throw without them; a failure there leaves mLocationClient null and the method
        // returns.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        // A repeated call reuses the existing client and just starts another fix.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
            return;
        }
        try {
            //初始化client
            mLocationClient = new AMapLocationClient(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("定位初始化错误");
        }
        if (mLocationClient == null)
            return;
        // 设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(30000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        // 设置定位监听
        mLocationListener = this;
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 商品类目选择器
     */
    private void showTyptPicker() {
        // mResultType comes from setProduckType; until that reply arrives, or when it is empty,
        // the picker cannot open.
        if (mResultType == null || mResultType.size() == 0) {
            ToastUtils.showShort("返回类目为空");
            return;
        }
        //条件选择器
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                // Only the first column is used, and options1 indexes mResultType directly.
                final String typename = mResultType.get(options1).getTypename();
                mTypeId = mResultType.get(options1).getType_id();
                mTvTypename.setText(typename);
            }
        }).setContentTextSize(20).build();
        mPvOptions.setPicker((List) mResultType);
        mPvOptions.show();
    }

    /**
     * 展示范围选择器
     */
    private void showFarPicker() {
        //条件选择器
        mFarOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                String s = mFarList.get(options1);
                mTvFar.setText(s);
            }
        }).setContentTextSize(20).build();
        mFarOptions.setPicker(mFarList);
        mFarOptions.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_location:
                // In edit mode the stored location is kept, and the client only exists once
                // initLocation has run, so this row does nothing then.
                if (!isChange && mLocationClient != null)
                    mLocationClient.startLocation();
                break;
            case R.id.rl_far:
                showFarPicker();
                break;
            case R.id.rl_typename:
                showTyptPicker();
                break;
            case R.id.tv_distance:
                // Unlike the row above, this builds the client if needed, so it also works in edit
                // mode and answers the "点击重新定位" prompt.
                initLocation();
                break;
            case R.id.bt_submit:
                // Submission starts with the picture upload; the form is only checked in submit,
                // after OSSUtils reports back.
                submitOss();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit(List<UpToOSSBean> uptTOSSList) {
        String name = mEtName.getText().toString().trim();
        String gg = mEtGg.getText().toString().trim();
        String price = mEdPrice.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String far = mTvFar.getText().toString().trim();
        String describe = mEdDescribe.getText().toString().trim();
        //检查
        if (mLongitude == 0.0 || mLatitude == 0.0 || TextUtils.isEmpty(mAddress)) {
            ToastUtils.showShort("地址定位为空");
            return;
        }
        if (TextUtils.isEmpty(mTypeId)) {
            ToastUtils.showShort("类目为空");
            return;
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(gg) || TextUtils.isEmpty(price) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(far) || TextUtils.isEmpty(describe)) {
            ToastUtils.showShort("请完善信息");
            return;
        }
        if (!CommonsUtils.isMobile(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        // The limit counts Java chars after trimming.
        if (describe.length() > 300) {
            ToastUtils.showShort("描述请不要超过300字");
            return;
        }
        //修改或新增商品
        if (isChange)
            alterProduck(name, gg, price, phone, far, describe,uptTOSSList);
        else
            sumbitProduck(name, gg, price, phone, far, describe, uptTOSSList);
    }

    /**
     * 提交
     */
    private void sumbitProduck(String name, String gg, String price, String phone, String far, String describe, List<UpToOSSBean> uptTOSSList) {
        String picPath = "";
        // Joins the OSS paths with commas and no trailing one: three uploads give "p1,p2,p3", and
        // null (nothing uploaded) leaves "".
        if (uptTOSSList != null) {
            for (int i = 0; i < uptTOSSList.size(); i++) {
                UpToOSSBean bean = uptTOSSList.get(i);
                if (i == uptTOSSList.size() - 1)
                    picPath += bean.getOssPath();
                else
                    picPath += bean.getOssPath() + ",";
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getLoginData().getUserid());
        map.put("ecommercetypeId", mTypeId);
        map.put("goodsname", name);
        map.put("specification", gg);
        map.put("price", price);
        map.put("phone", phone);
        map.put("description", describe);
        map.put("location", mAddress);
        map.put("showRange", far.replace("公里", ""));
        map.put("pics", picPath);
        map.put("longItude", mLongitude + "");
        map.put("latItude", mLatitude + "");
        String postJson = GsonUtils.toJson(map);
        mPresenter.sumbitProduck(postJson);
    }

    /**
     * 修改
     */
    private void alterProduck(String name, String gg, String price, String phone, String far, String describe, List<UpToOSSBean> uptTOSSList) {
        //合并oss返回的list
        if (uptTOSSList != null) {
            // Swaps the local path of each newly uploaded picture for its OSS path by matching the
            // path given to OSS; server pictures keep their stored paths.
            for (UpToOSSBean ossBean : uptTOSSList) {
                for (YnypUpPicBean bean : mUpPicBeanList) {
                    if (ossBean.getPath().equals(bean.getPicPath())) {
                        bean.setPicPath(ossBean.getOssPath());
                        break;
                    }
                }
            }
        }
        String picPath = "";
        if (mUpPicBeanList != null) {
            // Stops before the trailing add cell; for [a, b, c, add] it emits "a,b,c", the entry
            // at size-2 getting no comma.
            for (int i = 0; i < mUpPicBeanList.size() - 1; i++) {
                YnypUpPicBean bean = mUpPicBeanList.get(i);
                if (i == mUpPicBeanList.size() - 2)
                    picPath += bean.getPicPath();
                else
                    picPath += bean.getPicPath() + ",";
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", mResultBean.getGOODS_ID());
        map.put("ecommercetypeId", mTypeId);
        map.put("goodsName", name);
        map.put("specification", gg);
        map.put("price", price);
        map.put("phone", phone);
        map.put("description", describe);
        map.put("location", mAddress);
        map.put("showRange", far.replace("公里", ""));
        map.put("pics", picPath);
        map.put("longitude", mLongitude + "");
        map.put("latItude", mLatitude + "");
        String postJson = GsonUtils.toJson(map);
        mPresenter.alterProduck(postJson);
    }


    /**
     * 选择图片
     */
    private void selectPic() {
        // Four entries are three pictures plus the add cell, the limit the toast names.
        if (mUpPicBeanList.size() == 4) {
            ToastUtils.showShort("最多选择三张");
            return;
        }
        Album.image(this)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(3)
                .checkedList(isChange ? null : mAlbumFiles)
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // Stored before zipPic runs, because zipPic reverses it in place.
                        mAlbumFiles = result;
                        if (result != null && result.size() != 0) {
                            zipPic(result);
                        } else {
                            ToastUtils.showShort("选择图片失败");
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                    }
                })
                .start();
    }

    /**
     * 压缩并转码图片
     */
    private void zipPic(ArrayList<AlbumFile> result) {
        // New mode discards the earlier grid and restarts with a fresh trailing placeholder, since
        // result already contains every picked image.
        if (!isChange) {
            mUpPicBeanList.clear();
            YnypUpPicBean testBean = new YnypUpPicBean("test", "test");// test测试位置
            mUpPicBeanList.add(testBean);
        }
        for (AlbumFile albumFile : result) {
            // Once three pictures and the add cell are present, any further picks are skipped
            // without notice.
            if (mUpPicBeanList.size() >= 4)
                continue;
            try {
                String path = albumFile.getPath();
                if (!TextUtils.isEmpty(path)) {
                    // The compressed copy goes to the "zipPic" folder; its path is what OSS
                    // uploads and what delPic deletes.
                    File zipFile = new Compressor(this)
                            .setDestinationDirectoryPath(CommonsUtils.getFilePath(getApplicationContext(), "zipPic"))
                            .compressToFile(new File(path));
                    String zipPath = zipFile.getAbsolutePath();
                    uritempFile = Uri.parse("file:///" + zipPath);
                    //转码base64
                    InputStream is = getContentResolver().openInputStream(uritempFile);
                    Bitmap bit;
                    // The stream is closed even if decoding throws.
                    try {
                        bit = BitmapFactory.decodeStream(is);
                    } finally {
                        is.close();
                    }
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // The image is re-encoded at JPEG quality 60 and Base64 text is made from it;
                    // any failure for one image is printed and only that image is skipped.
                    bit.compress(Bitmap.CompressFormat.JPEG, 60, bos);//参数 图像质量0-100
                    byte[] bytes = bos.toByteArray();
                    String s1 = new String(Base64Coder.encodeLines(bytes));
                    YnypUpPicBean bean = new YnypUpPicBean(s1, zipPath);
                    // Inserting at 0 reverses the pick order: picks A, B, C give C, B, A, then the
                    // add cell.
                    mUpPicBeanList.add(0, bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!isChange)
            Collections.reverse(mAlbumFiles);
        mUpPicAdapter.setNewData(mUpPicBeanList);
    }

    private void delPic(int position) {
        try {
            // Removes the compressed copy; a failure is only printed.
            new File(mUpPicBeanList.get(position).getPicPath()).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In new mode both lists drop the same index, so the next picker opening pre-checks only
        // the remaining picks.
        if (!isChange)
            mAlbumFiles.remove(position);
        mUpPicBeanList.remove(position);
        mUpPicAdapter.setNewData(mUpPicBeanList);
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the client so no location callback reaches the finished activity.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();//停止定位
            mLocationClient.onDestroy();//销毁定位客户端
        }
        super.onDestroy();
    }

    @Override
    public void onUpToOss(List<UpToOSSBean> bean) {
        submit(bean);
    }

    /**
     * 提交图片到OSS
     */
    private void submitOss() {
        // Edit mode uploads only entries with non-empty encoded data, i.e. pictures added in this
        // session; server pictures and the add cell have "" there.
        if (isChange) {
            List<UpToOSSBean> uptTOSSList = new ArrayList<>();
            for (YnypUpPicBean ynypUpPicBean : mUpPicBeanList) {
                if (!"".equals(ynypUpPicBean.getPic()))
                    uptTOSSList.add(YnypUpPicToUpTOSSBean(ynypUpPicBean));
            }
            // With nothing to upload, submit runs directly with null.
            if (uptTOSSList.size() > 0)
                mOSSUtils.submitToOSS(uptTOSSList);
            else
                submit(null);
        } else {
            List<UpToOSSBean> uptTOSSList = new ArrayList<>();
            // New mode uploads every entry except the trailing add cell.
            for (int i = 0; i < mUpPicBeanList.size() - 1; i++) {
                YnypUpPicBean ynypUpPicBean = mUpPicBeanList.get(i);
                uptTOSSList.add(YnypUpPicToUpTOSSBean(ynypUpPicBean));
            }
            if (uptTOSSList.size() > 0)
                mOSSUtils.submitToOSS(uptTOSSList);
            else
                submit(null);
        }
    }

    /**
     * Builds the upload request for one picture from its local path, with type 0.
     */
    private UpToOSSBean YnypUpPicToUpTOSSBean(YnypUpPicBean ynypUpPicBean) {
        UpToOSSBean bean = new UpToOSSBean();
        bean.setPath(ynypUpPicBean.getPicPath());
        bean.setType(0);
        return bean;
    }

    private YnypUpPicBean UpTOSSBeanToYnypUpPic(UpToOSSBean upToOSSBean) {
        YnypUpPicBean bean = new YnypUpPicBean("", upToOSSBean.getOssPath());
        return bean;
    }

    @Override
    public void setProduckType(YnypTypeBean bean) {
        if (bean != null) {
            // A messageid of "0" marks success here and in both submit callbacks.
            if ("0".equals(bean.getMessageid())) {
                mResultType = bean.getResult();
                if (mResultType == null || mResultType.size() == 0) {
                    ToastUtils.showShort("返回类目为空");
                    return;
                }
                // Edit mode restores the record's category and shows its name if it is in the
                // list; new mode defaults to the first category.
                if (isChange) {
                    mTypeId = mResultBean.getECOMMERCETYPE_ID();
                    for (YnypTypeBean.ResultBean resultBean : mResultType) {
                        if (mTypeId.equals(resultBean.getType_id())) {
                            mTvTypename.setText(resultBean.getTypename());
                        }
                    }
                } else {
                    mTypeId = mResultType.get(0).getType_id();
                    mTvTypename.setText(mResultType.get(0).getTypename());
                }
            } else {
                ToastUtils.showShort(bean.getMessage());
            }
        }
    }

    @Override
    public void sumbitProduckBack(YnypUpBean bean) {
        if (bean != null) {
            if ("0".equals(bean.getMessageid())) {
                ToastUtils.showShort("上传商品成功");
                // A new listing closes without a result code, unlike an edit.
                finish();
            } else {
                ToastUtils.showShort(bean.getMessage());
            }
        } else {
            ToastUtils.showShort("服务器出错了");
        }
    }

    @Override
    public void alterProduckBack(YnypUpBean bean) {
        if (bean != null) {
            if ("0".equals(bean.getMessageid())) {
                ToastUtils.showShort("修改商品成功");
                // Tells the caller the goods changed so it can react to CHANGE_CODE.
                setResult(CHANGE_CODE);
                finish();
            } else {
                ToastUtils.showShort(bean.getMessage());
            }
        } else {
            ToastUtils.showShort("服务器出错了");
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (null != aMapLocation) {
            // Error code 0 is a successful fix; otherwise the error is only logged and the
            // previous values stay.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                mLatitude = aMapLocation.getLatitude();
                mLongitude = aMapLocation.getLongitude();
                mAddress = aMapLocation.getAddress();
                if (TextUtils.isEmpty(mAddress)) {
                    // An empty address leaves a retry prompt, and submit still refuses until a fix
                    // with an address arrives.
                    mTvDistance.setText("点击重新定位");
                } else {
                    mTvDistance.setText(mAddress);
                }
            } else {
                //显示错误信息，ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError======","location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    }
}
