/*
 * Loads an order's details by its id, lets the user pick up to seven sampling photos, compresses
 * them, and uploads them to OSS through OSSUtils. Once every photo has an OSS path, it sends the
 * comma-joined paths to the presenter with the order id, the current time, the login username and
 * the order type. mUpPicBeanList drives the grid, with the add tile at index 0, and mAlbumFiles
 * holds the picker's selection in the same order from index 1. A submit only goes ahead after
 * getOrderDetailSuccess has stored the order type.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.commonutils.TimeUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.CommonsUtils;
import com.newland.yirongshe.app.util.OSSUtils;
import com.newland.yirongshe.di.component.DaggerTracingToTheSourceComponent;
import com.newland.yirongshe.di.module.TracingToTheSourceModule;
import com.newland.yirongshe.mvp.contract.TracingToTheSourceContract;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.OrderDetailResponse;
import com.newland.yirongshe.mvp.model.entity.OrderUpPicResponse;
import com.newland.yirongshe.mvp.model.entity.UpToOSSBean;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;
import com.newland.yirongshe.mvp.ui.adapter.AttestationUpPicAdapter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 检测订单（粤农优品、二合一溯源）上传采样图片
 */
public class AddOrderPicActivity extends BaseActivity<TracingToTheSourcePresenter> implements TracingToTheSourceContract.View {

    /**
     * Intent extra key for the order id; initView finishes the activity when this extra is missing
     * or empty.
     */
    public static final String ORDER_ID = "order_id";
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rcy_img)
    RecyclerView rcyImg;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private String mOrderId;
    /**
     * Set only by a successful getOrderDetailSuccess; while it is empty, upToOss refuses to submit
     * and requests the details again.
     */
    private String mOrderFormType;
    private AppUserInfo mLoginData;
    private AttestationUpPicAdapter mUpPicAdapter;
    /**
     * Index 0 is an empty bean shown as the add tile, and photo beans follow it, so album file i
     * appears here at index i+1.
     */
    private List<UpToOSSBean> mUpPicBeanList = new ArrayList<UpToOSSBean>();
    /**
     * Null until the first pick; it is passed back to the picker as the checked list so reopening
     * shows the current selection.
     */
    private ArrayList<AlbumFile> mAlbumFiles;
    private OSSUtils mOSSUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_order_pic;
    }

    @Override
    protected void initInjector() {
        DaggerTracingToTheSourceComponent.builder()
                .applicationComponent(getAppComponent())
                .tracingToTheSourceModule(new TracingToTheSourceModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("上传采样图片");
        mOrderId = getIntent().getStringExtra(ORDER_ID);
        if (TextUtils.isEmpty(mOrderId)) {
            ToastUtils.showShort("订单ID获取为空");
            finish();
            return;
        }
        mLoginData = getLoginData();
        if (mLoginData == null) {
            ToastUitl.showShort("登录数据为空");
            finish();
            return;
        }
        mOSSUtils = new OSSUtils(this);

        // Four-column grid of thumbnails, with the add tile first.
        rcyImg.setLayoutManager(new GridLayoutManager(this, 4));
        mUpPicAdapter = new AttestationUpPicAdapter(R.layout.item_rcy_cp_uppic);
        rcyImg.setAdapter(mUpPicAdapter);
        //第0个为<添加>占位
        mUpPicBeanList.add(new UpToOSSBean());
        mUpPicAdapter.setNewData(mUpPicBeanList);
        // Picture and add taps open the picker only at position 0, so tapping an existing photo
        // does nothing; delete taps pass the adapter position, which delePic offsets by one.
        mUpPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_pic || view.getId() == R.id.iv_add) {
                    if (position == 0) {
                        selectPic();
                    }
                } else if (view.getId() == R.id.iv_del) {
                    delePic(position);
                }
            }
        });

        // Request body is a JSON object with the single key order_form_id; upToOss builds the same
        // body when the details have not loaded yet.
        Map<String, String> map = new HashMap<String, String>();
        map.put("order_form_id", mOrderId);
        mPresenter.getOrderDetail(GsonUtils.toJson(map));
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailResponse response) {
        if (response.success) {
            mOrderFormType = response.returnMap.order_form_type;
            tvOrder.setText(response.returnMap.orderNum);
            String ncpVarieties = response.returnMap.ncpVarieties;
            // Name and variety are joined with no separator, so name "A" and variety "B" show as
            // "AB"; an empty variety adds nothing.
            tvName.setText(response.returnMap.ncpname + (TextUtils.isEmpty(ncpVarieties) ? "" : ncpVarieties));
        } else {
            ToastUtils.showLong(response.message);
        }
    }

    @Override
    public void getOrderDetailError() {
        ToastUitl.showShort("获取订单详情失败");
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        upToOss();
    }

    private void upToOss() {
        // A size of 1 means only the add placeholder is present, so no photo has been chosen.
        if (mUpPicBeanList.size() <= 1) {
            ToastUtils.showShort("你还没添加图片");
            return;
        }
        // Re-requests the details and returns, so the user must tap submit again after they
        // arrive.
        if (TextUtils.isEmpty(mOrderFormType)) {
            ToastUtils.showShort("订单详情未加载，请稍后再试");
            Map<String, String> map = new HashMap<String, String>();
            map.put("order_form_id", mOrderId);
            mPresenter.getOrderDetail(GsonUtils.toJson(map));
            return;
        }
        // A copy is taken so that dropping the placeholder does not change the list the grid is
        // showing.
        List<UpToOSSBean> list = new ArrayList<>(mUpPicBeanList);
        list.remove(0);
        // Disabled to block a second submit while uploads run; the OSS failure branch and both
        // system callbacks turn it back on.
        tvSubmit.setEnabled(false);
        // The listener is replaced on each submit, so only the latest upload batch reaches
        // upToSystem.
        mOSSUtils.setOnUpToOSSListener(new OSSUtils.OnUpToOSSListener() {
            @Override
            public void onUpToOss(List<UpToOSSBean> upToOSSBeans) {
                StringBuilder ossPaths = new StringBuilder();
                // Any bean without an OSS path aborts the whole submission; otherwise paths "a"
                // and "b" become "a,b".
                for (UpToOSSBean bean : upToOSSBeans) {
                    if (TextUtils.isEmpty(bean.getOssPath())) {
                        tvSubmit.setEnabled(true);
                        ToastUtils.showShort("上传失败！");
                        return;
                    }
                    if (ossPaths.length() > 0) {
                        ossPaths.append(",");
                    }
                    ossPaths.append(bean.getOssPath());
                }
                upToSystem(ossPaths.toString());
            }
        });
        mOSSUtils.submitToOSS(list);
    }

    //上传到系统
    private void upToSystem(String ossPaths) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("order_form_id", mOrderId);//订单id
        // Sampling time is the moment of submission, not when the photos were taken.
        map.put("acquisition_time", TimeUtils.getDayTimeFormat("yyyy-MM-dd HH:mm:ss", new Date()));//采样时间
        map.put("sampler", mLoginData.getUsername());//采样用户
        map.put("order_form_type", mOrderFormType);//订单类型
        map.put("sample_picture", ossPaths);//上传参数
        mPresenter.upPicToSystem(GsonUtils.toJson(map));
    }

    @Override
    public void upPicToSystemSuccess(OrderUpPicResponse response) {
        tvSubmit.setEnabled(true);
        if (response.success) {
            ToastUtils.showShort("上传成功");
            // RESULT_OK tells the calling screen that the upload was recorded.
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showLong("提示:" + response.message);
        }
    }

    @Override
    public void upPicToSystemError() {
        tvSubmit.setEnabled(true);
        ToastUtils.showLong("上传图片失败.");
    }

    private void selectPic() {
        // Blocks the picker at seven photos; the picker's own selectCount also caps one session at
        // seven.
        if (mAlbumFiles != null && mAlbumFiles.size() >= 7) {
            ToastUtils.showShort("最多添加7张图片");
            return;
        }
        Album.image(this)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(7)
                .checkedList(mAlbumFiles)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // The new result replaces the whole previous selection, and zipPic
                        // rebuilds the bean list from it.
                        mAlbumFiles = result;
                        zipPic(result);
                    }
                })
                .start();
    }

    private void zipPic(ArrayList<AlbumFile> result) {
        // The list is rebuilt from scratch, with the placeholder re-added first, so bean order
        // matches the order of result.
        mUpPicBeanList.clear();
        mUpPicBeanList.add(new UpToOSSBean());
        for (AlbumFile file : result) {
            try {
                // Compresses into the app's "zipPic" directory; if compression throws, the catch
                // block keeps the original file path so the photo is still uploaded.
                String absolutePath = new Compressor(this)
                        .setDestinationDirectoryPath(CommonsUtils.getFilePath(getApplicationContext(), "zipPic"))
                        .compressToFile(new File(file.getPath())).getAbsolutePath();
                UpToOSSBean bean = new UpToOSSBean();
                bean.setPath(absolutePath);
                bean.setType(0);
                mUpPicBeanList.add(bean);
            } catch (Exception e) {
                e.printStackTrace();
                //压缩失败时使用原图
                UpToOSSBean bean = new UpToOSSBean();
                bean.setPath(file.getPath());
                bean.setType(0);
                mUpPicBeanList.add(bean);
            }
        }
        mUpPicAdapter.setNewData(mUpPicBeanList);
    }

    private void delePic(int position) {
        // Subtracting one skips the placeholder and keeps both lists aligned; deleting at adapter
        // position 2 removes album file 1 and bean 2.
        mAlbumFiles.remove(position - 1);
        mUpPicBeanList.remove(position);
        mUpPicAdapter.setNewData(mUpPicBeanList);
    }
}
