/*
 * Runs the first step of building a family record. The user photographs both sides of an ID card
 * with an OCR capture screen; the recognized fields fill five text inputs, and each image is
 * compressed to a local file. When the screen is opened with a page-origin extra, it first asks
 * the presenter for the saved record and shows its fields and image URLs. On "next" it validates
 * the inputs, uploads only the locally captured images through OSSUtils, then sends the form and
 * image paths to the presenter. A successful save opens FarmersFiles2Activity with the returned
 * record id, and mIdCardMap is the state shared by capture, echo and upload.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrenia.seller.im.message.provider.BitmapUtils;
import com.idcard.CardInfo;
import com.idcard.TFieldID;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.config.Config;
import com.newland.yirongshe.app.util.CommonsUtils;
import com.newland.yirongshe.app.util.OSSUtils;
import com.newland.yirongshe.di.component.DaggerFarmersFilesComponent;
import com.newland.yirongshe.di.module.FarmersFilesModel;
import com.newland.yirongshe.mvp.contract.FarmersFilesContract;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.NhparentDetailResponse;
import com.newland.yirongshe.mvp.model.entity.SaveNhResponse;
import com.newland.yirongshe.mvp.model.entity.UpToOSSBean;
import com.newland.yirongshe.mvp.presenter.FarmersFilesPresenter;
import com.turui.bank.ocr.CaptureActivity;
import com.ui.card.TRCardScan;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * 家庭建档第一个页面
 */

public class FarmersFiles1Activity extends BaseActivity<FarmersFilesPresenter> implements FarmersFilesContract.View {

    @BindView(R.id.rl_add_z)
    RelativeLayout rlAddZ;
    @BindView(R.id.iv_add_idcard_z)
    ImageView ivAddIdcardZ;
    @BindView(R.id.rl_add_f)
    RelativeLayout rlAddF;
    @BindView(R.id.iv_add_idcard_f)
    ImageView ivAddIdcardF;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_idLocation)
    EditText edIdLocation;
    @BindView(R.id.ed_idcard)
    EditText edIdcard;
    @BindView(R.id.ed_issue)
    EditText edIssue;
    @BindView(R.id.ed_period)
    EditText edPeriod;
    /**
     * OCR engine that is started before each capture, passed to the capture screen and released in
     * onDestroy.
     */
    private TRECAPIImpl engineDemo = new TRECAPIImpl();
    /**
     * These two codes serve as capture request codes, as keys in mIdCardMap and as picture types
     * in uploads, so they must stay distinct.
     */
    private final static int IDCARD_Z = 1011;
    private final static int IDCARD_F = 2022;
    private AppUserInfo mLoginData;
    /**
     * Maps each side's code to its current image: a local compressed file path after a scan, or a
     * server URL after echo. A later scan of the same side overwrites the entry.
     */
    private HashMap<Integer, String> mIdCardMap = new HashMap<>();
    /**
     * Rebuilt on every submit, and holds only the images that still need uploading.
     */
    private List<UpToOSSBean> mPicList = new ArrayList<>();

    private String mNhxxbsonId = "";
    private OSSUtils mOSSUtils;
    public static final String NHXXBSON_ID = "nhxxbson_id";
    /**
     * True when no page-origin extra arrived. In that case nothing is loaded, and the origin
     * marker is not forwarded to the next page.
     */
    private boolean isJump = false;//是否不需要回显数据(直接就新建)
    public static final String PAGE_COME = "page_come";

    @Override
    protected void initInjector() {
        DaggerFarmersFilesComponent.builder()
                .applicationComponent(getAppComponent())
                .farmersFilesModel(new FarmersFilesModel(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("家庭建档");
        // May be null for a new record; upToSystem then leaves the id out of the save request.
        mNhxxbsonId = getIntent().getStringExtra(NHXXBSON_ID);
        mLoginData = getLoginData();
        mOSSUtils = new OSSUtils(FarmersFiles1Activity.this);
        String pageCome = getIntent().getStringExtra(PAGE_COME);
        if (TextUtils.isEmpty(pageCome)) {//直接就是去添加档案的
            isJump = true;
        } else {
            isJump = false;
            initData();
        }
    }

    /**
     * 请求当前页面的接口(回显数据用)
     */
    private void initData() {
        // The detail request is JSON holding type 1 and the current record id.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("nhxxbson_id", mNhxxbsonId);
        String jsonString = GsonUtils.toJson(map);
        mPresenter.getNhxxbparentDetail(jsonString);
    }

    @Override
    public void getNhxxbparentDetailSuccess(NhparentDetailResponse response) {
        if (response.success) {//请求数据成功，回显数据
            NhparentDetailResponse.ReturnMapBean returnMap = response.returnMap;
            if (returnMap != null) {
                //开始回显数据
                edPeriod.setText(returnMap.period_1);//有效期
                edIssue.setText(returnMap.issue_1);//签发机关
                edIdcard.setText(returnMap.ownerid_1);//身份证号
                edName.setText(returnMap.ownername_1);//姓名
                edIdLocation.setText(returnMap.address_1);//住址
                String path_Z = returnMap.icpA_1;
                String path_F = returnMap.icpB_1;
                ImageLoaderUtils.display(ivAddIdcardZ, path_Z);
                ImageLoaderUtils.display(ivAddIdcardF, path_F);
                // Storing the returned URLs lets the user submit without rescanning; upPic
                // recognizes these entries by their "http" prefix.
                mIdCardMap.put(IDCARD_Z, path_Z);
                mIdCardMap.put(IDCARD_F, path_F);
                // Hides the add-image overlays, since both sides now show a picture.
                rlAddF.setVisibility(View.GONE);
                rlAddZ.setVisibility(View.GONE);
            }
        } else {
            ToastUitl.showShort("提示:" + response.message);
        }
    }

    @Override
    public void getNhxxbparentDetailError() {
        ToastUitl.showShort("获取当前页数据失败");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_farmers_files1;
    }

    /**
     * Each image view starts a capture with its side's code as the request code; the next button
     * runs validation and upload.
     */
    @OnClick({R.id.iv_add_idcard_z, R.id.iv_add_idcard_f, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_idcard_f://身份证反面
                takeIdCardMsg(IDCARD_F);
                break;
            case R.id.iv_add_idcard_z://身份证正面
                takeIdCardMsg(IDCARD_Z);
                break;
            case R.id.tv_next://下一步 包含提交图片到OSS
                upPic();
                break;
        }
    }

    /**
     * 上传图片到OSS
     */
    private void upPic() {
        // upToSystem reads the user id from the login data, so submission stops here when that
        // data is missing.
        if (mLoginData == null) {
            ToastUitl.showShort("登录信息为空");
            return;
        }
        String period = edPeriod.getText().toString().trim();//有效期
        String issue = edIssue.getText().toString().trim();//签发机关
        String idCard = edIdcard.getText().toString().trim();//身份证
        String name = edName.getText().toString().trim();//姓名
        String address = edIdLocation.getText().toString().trim();//住址
        if (TextUtils.isEmpty(period) || TextUtils.isEmpty(issue) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
            ToastUitl.showShort("身份证信息未完善");
            return;
        }
        // Only an 18-character ID number passes, and this check runs before any upload.
        if (!RegexUtils.isIDCard18Exact(idCard)) {
            ToastUitl.showShort("请输入正确的身份证");
            return;
        }
        mPicList.clear();
        // Empty paths are skipped, so a side that was never scanned or echoed adds nothing.
        for (Map.Entry<Integer, String> entry : mIdCardMap.entrySet()) {
            int picType = entry.getKey();
            String path = entry.getValue();
            if (!TextUtils.isEmpty(path)) {
                UpToOSSBean upToOSSBean = new UpToOSSBean();
                upToOSSBean.setPicType(picType);
                upToOSSBean.setPath(path);
                // A path starting with "http" is an image already on the server. Flagged entries
                // are counted and then removed below, so they are not uploaded again.
                if (path.startsWith("http")) {//说明是之前传的网络图片
                    upToOSSBean.setOffline(true);
                }
                mPicList.add(upToOSSBean);
            }
        }

        //判断是否存在网络图片
        int isExistOffline = 0;//是否存在需要转变的网络地址图片
        for (UpToOSSBean upToOSSBean : mPicList) {
            if (upToOSSBean.isOffline()) {
                isExistOffline++;
            }
        }
        if (isExistOffline != 0) {//说明mPicList中存在网络地址路径数据,得把他给移除掉
            ListIterator<UpToOSSBean> iterator = mPicList.listIterator();
            while (iterator.hasNext()) {
                UpToOSSBean next = iterator.next();
                boolean offline = next.isOffline();
                if (offline) {
                    iterator.remove();
                }
            }
        }

        //网络图片与本地图片合计小于2张，提示下
        if (isExistOffline + mPicList.size() < 2) {
            ToastUitl.showShort("请添加扫描身份证正反两张图片");
            return;
        }

        // Both sides are server URLs, so the stored URLs go straight into the save request.
        if (mPicList.size() == 0) {//说明图片都是网络地址，直接提交审核即可
            upToSystem(address, name, idCard, issue, period, mIdCardMap.get(IDCARD_Z), mIdCardMap.get(IDCARD_F));
        } else {
            mOSSUtils.submitToOSS(mPicList);
            mOSSUtils.setOnUpToOSSListener(new OSSUtils.OnUpToOSSListener() {
                @Override
                public void onUpToOss(List<UpToOSSBean> bean) {
                    // Results are matched by picture type rather than position, so the iteration
                    // order of the HashMap does not matter.
                    if (bean != null && bean.size() != 0) {
                        String ZPath = "";
                        String FPath = "";
                        for (int i = 0; i < bean.size(); i++) {
                            UpToOSSBean upToOSSBean = bean.get(i);
                            if (upToOSSBean.getPicType() == IDCARD_Z) {
                                ZPath = upToOSSBean.getOssPath();
                            } else if (upToOSSBean.getPicType() == IDCARD_F) {
                                FPath = upToOSSBean.getOssPath();
                            }
                        }
                        // A side not uploaded this time falls back to its stored path, which in
                        // the mixed case is the server URL kept in mIdCardMap.
                        ZPath = TextUtils.isEmpty(ZPath) ? mIdCardMap.get(IDCARD_Z) : ZPath;
                        FPath = TextUtils.isEmpty(FPath) ? mIdCardMap.get(IDCARD_F) : FPath;
                        upToSystem(address, name, idCard, issue, period, ZPath, FPath);
                    } else {
                        ToastUtils.showShort("上传身份证失败！");
                    }
                }
            });
        }
    }

    /**
     * 上传资料到系统
     */
    private void upToSystem(String address, String name, String idCard, String issue, String period,
                            String ZPath, String QPath) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        // The id is present after an echo or an earlier successful save on this page.
        if (!TextUtils.isEmpty(mNhxxbsonId)) {//农户xxb主键id，有就传
            map.put("nhxxbson_id", mNhxxbsonId);
        }
        map.put("ynsxxb_id", mLoginData.getUserid());
        map.put("icp_a", ZPath);//正面路径
        map.put("icp_b", QPath);//反面路径
        map.put("ownername", name);//姓名
        map.put("address", address);//地址
        map.put("ownerid", idCard);//身份证
        map.put("issue", issue);//签发机关
        map.put("period", period);//有效期
        String jsonString = GsonUtils.toJson(map);
        mPresenter.saveNhxxbparent(jsonString);
    }

    @Override
    public void saveNhxxbparentSuccess(SaveNhResponse response) {
        if (response.success) {
            // The returned id replaces the field, so a later submit from this page includes it.
            mNhxxbsonId = response.data;
            if (TextUtils.isEmpty(mNhxxbsonId)) {
                ToastUitl.showShort("返回档案id为空!");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(NHXXBSON_ID, mNhxxbsonId);
                // Forwarding the origin marker makes the next page load its saved data too,
                // matching how this page was opened.
                if (!isJump) {//需要回显数据，所以需要传值
                    bundle.putString(PAGE_COME, "PAGE_COME");
                }
                startActivity(FarmersFiles2Activity.class, bundle);
            }
        } else {
            ToastUitl.showShort("提示:" + response.message);
        }
    }

    @Override
    public void saveNhxxbparentError() {
        ToastUitl.showShort("提交失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The capture screen can return without an intent; nothing changes then.
        if (data == null) {
            return;
        }
        Intent resultIntent;
        CardInfo cardInfo = null;
        resultIntent = data;
        cardInfo = (CardInfo) resultIntent.getSerializableExtra("cardinfo");
        // Only a successful scan updates the images and fields, and the request code picks the
        // side. The front fills name, number and address; the back fills issuing authority and
        // validity period.
        if (resultCode == CaptureActivity.RESULT_SCAN_IDCAD_OK) {
            if (requestCode == IDCARD_Z) {
                // The captured image comes from a static field of the capture screen, not from the
                // result intent.
                setTakeImg(IDCARD_Z, CaptureActivity.TakeBitmap);
                //回显数据
                String name = cardInfo.getFieldString(TFieldID.NAME);//姓名
                String idCard = cardInfo.getFieldString(TFieldID.NUM);//身份证
                String location = cardInfo.getFieldString(TFieldID.ADDRESS);//住址
                edName.setText(name);//姓名
                edIdcard.setText(idCard);//身份证号
                edIdLocation.setText(location);//住址
            } else if (requestCode == IDCARD_F) {
                setTakeImg(IDCARD_F, CaptureActivity.TakeBitmap);
                //回显数据
                String issue = cardInfo.getFieldString(TFieldID.ISSUE);//签发机关
                String period = cardInfo.getFieldString(TFieldID.PERIOD);//有效期
                edIssue.setText(issue);//签发机关
                edPeriod.setText(period);//有效期
            }
        } else if (resultCode == TRCardScan.RESULT_GET_CARD_CANCLE) {
            Log.v("aaa======", "= 拍照点击返回或者引擎过期");
        }
    }

    /**
     * 拍摄身份证取信息
     */
    private void takeIdCardMsg(int requestCode) {
        // The engine is started with its time key on every tap. An expired or failed start shows a
        // toast and opens no capture screen.
        TStatus easaStatus = engineDemo.TR_StartUP(FarmersFiles1Activity.this,
                engineDemo.TR_GetEngineTimeKey());
        if (easaStatus == TStatus.TR_TIME_OUT) {
            ToastUitl.showShort("引擎过期");
        } else if (easaStatus == TStatus.TR_FAIL) {
            ToastUitl.showShort("引擎初始化失败");
        } else {
            CaptureActivity.tengineID = TengineID.TIDCARD2;
            CaptureActivity.ShowCopyRightTxt = "由图睿信息提供技术支持";
            Intent it = new Intent(FarmersFiles1Activity.this,
                    CaptureActivity.class);
            it.putExtra("engine", engineDemo);
            startActivityForResult(it, requestCode);
        }
    }

    /**
     * 将拍摄图片设置到View上，并记录压缩后的图片路径
     */
    private void setTakeImg(int type, Bitmap TakeBitmap) {
        String path;
        // A missing bitmap leaves the image view, the overlay and mIdCardMap unchanged.
        if (TakeBitmap == null) {
            ToastUitl.showShort("获取照片失败");
            return;
        }
        if (type == IDCARD_Z) {
            ImageLoaderUtils.display(ivAddIdcardZ, TakeBitmap);
            rlAddZ.setVisibility(View.GONE);
        } else if (type == IDCARD_F) {
            ImageLoaderUtils.display(ivAddIdcardF, TakeBitmap);
            rlAddF.setVisibility(View.GONE);
        }
        try {
            // The file name includes the side code, for example idcard1011.png for the front, so
            // each side overwrites only its own earlier capture. The compressed copy goes to the
            // zipPic directory.
            File file = BitmapUtils.saveBitmap(Config.PIC_PATH + "idcard" + type + ".png", TakeBitmap);
            File file1 = new Compressor(FarmersFiles1Activity.this)
                    .setDestinationDirectoryPath(CommonsUtils.getFilePath(getApplicationContext(), "zipPic"))
                    .compressToFile(file);
            // mIdCardMap changes only when compression produced a file; if it fails, the side
            // keeps its previous path.
            if (file1 != null) {
                path = file1.getAbsolutePath();
                mIdCardMap.put(type, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the engine before the activity is torn down.
        engineDemo.TR_ClearUP();
        super.onDestroy();
    }

}
