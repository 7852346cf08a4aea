/*
 * Edits a promotion record passed in as txt_data: two text fields plus a grid of pictures and a
 * single video, each grid led by an add cell at index 0. Existing server files are marked with
 * setOffline(true), and newly picked local files are not. On submit, local files are collected
 * into mUpBeans in the same order as the upload list and sent to OSS. onUpToOss then writes the
 * returned paths back into those beans before save joins every path and posts the record. The
 * submit button stays disabled from the tap until the upload fails or the save request ends.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.CommonsUtils;
import com.newland.yirongshe.app.util.OSSUtils;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.UpToOSSBean;
import com.newland.yirongshe.mvp.model.entity.XuanchuanBean;
import com.newland.yirongshe.mvp.model.entity.YnypUpPicBean;
import com.newland.yirongshe.mvp.ui.adapter.RcyXcUpPicAdapter;
import com.newland.yirongshe.mvp.ui.adapter.RcyXcUpVideoAdapter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 功    能：修改宣传资料（所在村简介、备注、图片、视频），提交后待审核
 */
public class XcEditActivity extends BaseActivity implements OSSUtils.OnUpToOSSListener {

    /**
     * Result code set when the save succeeds, just before finishing.
     */
    public static final int RESULT_CODE = 1030;
    /**
     * Upper bound on pictures, not counting the add cell.
     */
    private static final int MAX_PIC = 6;
    @BindView(R.id.et_village_profile)
    EditText etVillageProfile;
    @BindView(R.id.et_bz)
    EditText etBz;
    @BindView(R.id.rcy_pic)
    RecyclerView rcyPic;
    @BindView(R.id.rcy_video)
    RecyclerView rcyVideo;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Record being edited; initView dereferences it, so the txt_data extra must be present.
     */
    private XuanchuanBean.Xuanchuan mXuanchuan;
    private RcyXcUpPicAdapter mPicAdapter;
    private RcyXcUpVideoAdapter mVideoAdapter;
    /**
     * Uploads local files and reports back through onUpToOss, set as its listener in initView.
     */
    private OSSUtils mOSSUtils;
    /**
     * 正在上传的本地图片/视频，与上传列表一一对应
     */
    private List<YnypUpPicBean> mUpBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_xc_edit;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("修改宣传资料");
        mXuanchuan = (XuanchuanBean.Xuanchuan) getIntent().getSerializableExtra("txt_data");
        mOSSUtils = new OSSUtils(this);
        mOSSUtils.setOnUpToOSSListener(this);

        mPicAdapter = new RcyXcUpPicAdapter(R.layout.item_rcy_cp_uppic);
        rcyPic.setLayoutManager(new GridLayoutManager(this, 4));
        rcyPic.setAdapter(mPicAdapter);
        mVideoAdapter = new RcyXcUpVideoAdapter(R.layout.item_rcy_cp_uppic);
        rcyVideo.setLayoutManager(new GridLayoutManager(this, 4));
        rcyVideo.setAdapter(mVideoAdapter);

        // 审核不通过时改的是待审核的内容，否则是已发布的内容
        boolean isCheck = mXuanchuan.getXgstatu() == 2;
        etVillageProfile.setText(isCheck ? mXuanchuan.getCheck_village_profile() : mXuanchuan.getVillage_profile());
        etBz.setText(isCheck ? mXuanchuan.getCheck_bz() : mXuanchuan.getBz());
        String img = isCheck ? mXuanchuan.getCheck_img() : mXuanchuan.getImg();
        String video = isCheck ? mXuanchuan.getCheck_video_url() : mXuanchuan.getVideo_url();

        //第0个为<添加>
        List<YnypUpPicBean> picList = new ArrayList<>();
        picList.add(new YnypUpPicBean("", ""));
        if (!TextUtils.isEmpty(img)) {
            // Empty pieces are dropped, so "a,,b" yields two pictures.
            for (String s : img.split(",")) {
                if (!TextUtils.isEmpty(s)) {
                    picList.add(onlineBean(s));
                }
            }
        }
        mPicAdapter.setNewData(picList);
        List<YnypUpPicBean> videoList = new ArrayList<>();
        videoList.add(new YnypUpPicBean("", ""));
        if (!TextUtils.isEmpty(video)) {
            // The stored video string is taken whole, without splitting.
            videoList.add(onlineBean(video));
        }
        mVideoAdapter.setNewData(videoList);

        mPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete icon removes the tapped row; any other child view acts only on the
                // add cell at position 0.
                if (view.getId() == R.id.iv_del) {
                    mPicAdapter.remove(position);
                } else if (position == 0) {
                    selectPic();
                }
            }
        });
        mVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_del) {
                    mVideoAdapter.remove(position);
                } else if (position == 0) {
                    selectVideo();
                }
            }
        });
    }

    /**
     * 已在服务器上的图片/视频
     */
    private YnypUpPicBean onlineBean(String url) {
        // setOffline(true) here marks a file already on the server; collectLocal skips such beans,
        // and onUpToOss sets the same flag after uploading.
        YnypUpPicBean bean = new YnypUpPicBean("", url);
        bean.setOffline(true);
        return bean;
    }

    private void selectPic() {
        // Remaining slots are MAX_PIC minus the data size less the add cell; with the add cell and
        // four pictures that is 6 - (5 - 1) = 2.
        int count = MAX_PIC - (mPicAdapter.getData().size() - 1);
        if (count <= 0) {
            ToastUtils.showShort("最多添加" + MAX_PIC + "张图片");
            return;
        }
        Album.image(this)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(count)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        for (AlbumFile file : result) {
                            try {
                                // Each picture is compressed into the zipPic folder first; if one
                                // fails, only that picture is skipped and the rest are still
                                // added.
                                String path = new Compressor(XcEditActivity.this)
                                        .setDestinationDirectoryPath(CommonsUtils.getFilePath(getApplicationContext(), "zipPic"))
                                        .compressToFile(new File(file.getPath())).getAbsolutePath();
                                mPicAdapter.addData(new YnypUpPicBean("", path));
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort("图片处理失败，未添加");
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * 只有一个视频，新选的替换原来的
     */
    private void selectVideo() {
        Album.video(this)
                .singleChoice()
                .camera(true)
                .columnCount(3)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // The list is rebuilt with the add cell and the new video, dropping any
                        // earlier video, online or local.
                        if (result.size() > 0) {
                            List<YnypUpPicBean> videoList = new ArrayList<>();
                            videoList.add(new YnypUpPicBean("", ""));
                            videoList.add(new YnypUpPicBean("", result.get(0).getPath()));
                            mVideoAdapter.setNewData(videoList);
                        }
                    }
                })
                .start();
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        if (TextUtils.isEmpty(etVillageProfile.getText().toString().trim())) {
            ToastUtils.showShort("请输入所在村简介");
            return;
        }
        if (TextUtils.isEmpty(etBz.getText().toString().trim())) {
            ToastUtils.showShort("请输入备注");
            return;
        }
        // 先把本地的图片、视频传到OSS
        mUpBeans.clear();
        List<UpToOSSBean> upList = new ArrayList<>();
        // Type 0 marks pictures and 1 the video; pictures are collected first.
        collectLocal(mPicAdapter.getData(), 0, upList);
        collectLocal(mVideoAdapter.getData(), 1, upList);
        // Disabled to block a second submit; onUpToOss re-enables it on upload failure, and save's
        // doOnTerminate re-enables it after the request ends.
        tvSubmit.setEnabled(false);
        // With nothing local to upload, the record is saved straight away.
        if (upList.isEmpty()) {
            save();
        } else {
            showLoading("上传中");
            mOSSUtils.submitToOSS(upList);
        }
    }

    private void collectLocal(List<YnypUpPicBean> list, int type, List<UpToOSSBean> upList) {
        // Starts at 1 to skip the add cell; each local bean is appended to both upList and
        // mUpBeans.
        for (int i = 1; i < list.size(); i++) {
            if (!list.get(i).isOffline()) {
                UpToOSSBean bean = new UpToOSSBean();
                bean.setPath(list.get(i).getPicPath());
                bean.setType(type);
                upList.add(bean);
                mUpBeans.add(list.get(i));
            }
        }
    }

    @Override
    public void onUpToOss(List<UpToOSSBean> list) {
        // The returned list is read index by index against mUpBeans, so it must keep the order and
        // size of the submitted list.
        stopLoading();
        for (int i = 0; i < list.size(); i++) {
            // The first empty OSS path aborts the save; beans before it already carry their OSS
            // paths and are marked, so a retry uploads only the rest. For example, with three
            // uploads where the second fails, the next submit sends two.
            if (TextUtils.isEmpty(list.get(i).getOssPath())) {
                tvSubmit.setEnabled(true);
                ToastUtils.showShort("上传失败！");
                return;
            }
            mUpBeans.get(i).setPicPath(list.get(i).getOssPath());
            mUpBeans.get(i).setOffline(true);
        }
        save();
    }

    private void save() {
        StringBuilder img = new StringBuilder();
        List<YnypUpPicBean> pics = mPicAdapter.getData();
        // Joins picture paths after the add cell with commas: paths a and b give "a,b", and no
        // pictures give an empty string.
        for (int i = 1; i < pics.size(); i++) {
            if (img.length() > 0) {
                img.append(",");
            }
            img.append(pics.get(i).getPicPath());
        }
        List<YnypUpPicBean> videos = mVideoAdapter.getData();
        Map<String, Object> map = new HashMap<>();
        map.put("ynsxxbls_id", mXuanchuan.getYnsxxbls_id());
        map.put("village_profile", etVillageProfile.getText().toString().trim());
        map.put("bz", etBz.getText().toString().trim());
        map.put("img", img.toString());
        // Index 1 is the only video slot; without it, video_url is sent empty.
        map.put("video_url", videos.size() > 1 ? videos.get(1).getPicPath() : "");
        // The fields are sent as one JSON string built from the map.
        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class)
                .updataXc(GsonUtils.toJson(map))
                .compose(RxScheduler.<XuanchuanBean>Obs_io_main())
                .doOnSubscribe(disposable -> showLoading("提交中"))
                .doOnTerminate(() -> {
                    stopLoading();
                    tvSubmit.setEnabled(true);
                })
                .subscribe(new ErrorHandleSubscriber<XuanchuanBean>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(XuanchuanBean data) {
                        // On success the caller gets RESULT_CODE and the screen closes; otherwise
                        // the server message shows and the form stays open for another try.
                        if (data.isSuccess()) {
                            ToastUtils.showShort("提交成功，等待审核");
                            setResult(RESULT_CODE);
                            finish();
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                    }
                });
    }
}
