/*
 * Lets a user compose a work record and submit it to a server. Startup loads the category list
 * through workType and preselects its first entry. Tapping the image runs a pick flow: gallery
 * (request 4) or camera (request 5), then a square crop (request 6). The cropped file is decoded
 * and shown, then uploaded to OSS, and the OSS callback fills imageUrl. The finish button checks
 * the fields and calls inDataup, which posts the record with workAdd; only when the server accepts
 * it does the screen close and a follow-up workJf request run.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.Base64Coder;
import com.newland.yirongshe.app.util.DateTimePickDialogUtil;
import com.newland.yirongshe.app.util.DateUtils;
import com.newland.yirongshe.app.util.OSSUtils;
import com.newland.yirongshe.app.util.UriTofilePath;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.GoongzuoBean;
import com.newland.yirongshe.mvp.model.entity.ShareBean;
import com.newland.yirongshe.mvp.model.entity.UpToOSSBean;
import com.newland.yirongshe.mvp.ui.dialog.CustomDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class Gongzuo_tianjiaActivity extends BaseActivity implements View.OnClickListener, OSSUtils.OnUpToOSSListener{

    private ImageView image;
    private EditText gongzuo_bt;
    private EditText text;
    private DateTimePickDialogUtil dateTimePicKDialog;
    private TextView startTime;
    private TextView endTime;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" timestamps built alongside the date pickers; the request built in
     * inDataup takes its times from the startTime and endTime text instead.
     */
    String startT;
    String endT;
    /**
     * Base64 text of the last cropped picture at JPEG quality 60; set in setPicToView.
     */
    private String tp1="";
    private ArrayAdapter<String> adapter;
    private OptionsPickerView mPvOptions;
    /**
     * Category entries from workType; stays null until that request delivers, and showTyptPicker
     * refuses to open while it is null or empty.
     */
    private List<GoongzuoBean.GongzuoOne> list;
    private TextView tv_type;
    /**
     * Category id sent as CATEGORY; set either from the first list entry on load or from the
     * picker selection.
     */
    private String typeId;
    private String typename;
    /**
     * Stays empty until onUpToOss reports an OSS path, so the finish button's photo check keeps
     * failing until that upload callback has run.
     */
    private String imageUrl = "";
    private String leixing;

    /**
     * Passed unchanged as the second argument of workJf after a record is saved.
     */
    private static String SCOREID = "10";
    @Override
    public int getLayoutId() {
        return R.layout.activity_xzgongzuo;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        setHeadVisibility(View.GONE);
        setTittle();
        setView();
    }

    /**
     * inData is called first, but its result arrives asynchronously, so tv_type being assigned a
     * few lines later is enough for the onNext callback to use it.
     */
    private void setView() {
        inData();
        text = findViewById(R.id.text);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length, while inDataup checks the untrimmed length
                // against 100; e.g. "  abc " displays "3/1500".
                tv_count_limit.setText(s.toString().trim().length()+"/1500");
            }
        });

        gongzuo_bt =findViewById(R.id.gongzuo_bt);

        TextView title_wancheng = findViewById(R.id.title_wancheng);
        image = findViewById(R.id.image);
        image.setOnClickListener(this);
        tv_count_limit = findViewById(R.id.tv_count_limit);
        title_wancheng.setOnClickListener(this);
        tv_type = (TextView)findViewById(R.id.tv_type);
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTyptPicker();
            }
        });

        // The fields hold the full current timestamp, while the views show only the date part;
        // e.g. at 14:05 on a given day the views read "yyyy-MM-dd" and the fields carry that date
        // plus " 14:05:00".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
        startTime = findViewById(R.id.startTime);
        startT = sdf.format(new Date());
        startTime.setText(sdfs.format(new Date()));
        startTime.setOnClickListener(this);
        endT = sdf.format(new Date());
        endTime = findViewById(R.id.endTime);
        endTime.setText(sdfs.format(new Date()));
        endTime.setOnClickListener(this);

        // The activity registers itself as the upload listener, so onUpToOss receives results of
        // submitToOSS calls made in setPicToView.
        mOSSUtils = new OSSUtils(this);
        mOSSUtils.setOnUpToOSSListener(this);
    }

    private void setTittle() {
        TextView tx =  findViewById(R.id.title_name);
        tx.setText("新增工作");

        ImageView back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends an empty map serialized as JSON to workType, shows a loading indicator while the
     * request is active, and preselects the first returned category so typeId is set even if the
     * user never opens the picker.
     */
    protected void inData() {

        HashMap map = new HashMap();

        String jsonObj = GsonUtils.toJson(map);



        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class)
                .workType(jsonObj)
                .compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoading("加载中");

            }
        }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                stopLoading();
            }

        }).subscribe(new ErrorHandleSubscriber<GoongzuoBean>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(GoongzuoBean data) {
                if (data == null) {
                    showShortToast("服务器出错了!");
                    return;
                }

                list = data.getResult();

                // With an empty or missing result, tv_type keeps its layout text and typeId stays
                // null, which is then sent as CATEGORY.
                if (list!=null && list.size()>0){
                    tv_type.setText(list.get(0).getNAME());
                    typename = list.get(0).getNAME();
                    typeId = list.get(0).getDICTIONARIES_ID();
                }

            }
        });

    }

    /**
     * Rejects content shorter than 100 characters and empty start or end dates; otherwise builds
     * the record map from the form, the category id, the OSS image path and the login data, and
     * posts it as JSON through workAdd.
     */
    protected void inDataup() {

        if(text.getText().toString().length()<100){
            ToastUtils.showShort("内容字数不能少于100");
            return;
        }

        HashMap map = new HashMap();
        // These are the date-only strings shown in the views, e.g. "yyyy-MM-dd", set at startup or
        // by the date dialog.
        final String string = startTime.getText().toString().trim();
        final String endstring = endTime.getText().toString().trim();
        final String str2 = endstring;
        if (!TextUtils.isEmpty(string)&&!TextUtils.isEmpty(str2)){
            map.put("START_TIME",string);
            map.put("END_TIME",endstring);
            map.put("WORK_REMARK",gongzuo_bt.getText().toString());
            map.put("CATEGORY",typeId);
            map.put("CONTENT",text.getText().toString());
            map.put("PHOTOS",imageUrl);
            map.put("YNSXXB_ID",getLoginData().getQyid());
            map.put("USER_ID",getLoginData().getUserid());

            String jsonObj = GsonUtils.toJson(map);
            getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class)
                    .workAdd(jsonObj)
                    .compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    showLoading("加载中");

                }
            }).doOnTerminate(new Action() {
                @Override
                public void run() throws Exception {
                    stopLoading();
                }

            }).subscribe(new ErrorHandleSubscriber<GoongzuoBean>(getAppComponent().rxErrorHandler()) {
                @Override
                public void onNext(GoongzuoBean data) {
                    if (data == null) {
                        showShortToast("服务器出错了!");
                        return;
                    }

                    // A message id of "0" means success: the screen is finished first, then workJf
                    // is requested from this same callback; any other id shows the server message
                    // and keeps the form open for another try.
                    if (data.getMessageid().equals("0")) {
                        finish();

                        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class)
                                .workJf(getLoginData().getUserid(),SCOREID)
                                .compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                showLoading("加载中");

                            }
                        }).doOnTerminate(new Action() {
                            @Override
                            public void run() throws Exception {
                                stopLoading();
                            }

                        }).subscribe(new ErrorHandleSubscriber<ShareBean>(getAppComponent().rxErrorHandler()) {
                            @Override
                            public void onNext(ShareBean data) {
                                if (data == null) {
                                    showShortToast("服务器出错了!");
                                    return;
                                }

                                // The points toast appears only when both calls succeed and the
                                // returned message is not "0"; e.g. message "5" produces a toast
                                // with 5 inserted into the text.
                                if ("0".equals(data.messageid)){
                                    if (!"0".equals(data.message))
                                        ToastUtils.showShort("工作记录上传成功获取"+data.message+"积分");
                                }


                            }
                        });
                    } else {
                        ToastUtils.showLong(data.getMessage());
                    }
                }
            });
        }else
            ToastUtils.showShort("开始或结束时间为空");

    }

    /**
     * Routes clicks from the image, the two date fields and the finish button; the back arrow and
     * the category label have their own listeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image:
                ShowPickDialog();
                break;
            case R.id.startTime:
                // A new dialog is built on each click and given the view to write the chosen date
                // into.
                dateTimePicKDialog = new DateTimePickDialogUtil(Gongzuo_tianjiaActivity.this,
                        DateUtils.getNowDateYYR());
                dateTimePicKDialog.dateTimePicKDialog(startTime);
                SimpleDateFormat sdfs = new SimpleDateFormat(" HH:mm:ss ");
                // Reads the view text right after the dialog is shown, combined with the current
                // clock time; note the pattern's leading and trailing spaces.
                startT = startTime.getText().toString()+ sdfs.format(new Date());
                break;
            case R.id.endTime:
                dateTimePicKDialog = new DateTimePickDialogUtil(Gongzuo_tianjiaActivity.this,
                        DateUtils.getNowDateYYR());
                dateTimePicKDialog.dateTimePicKDialog(endTime);
                SimpleDateFormat sdfse = new SimpleDateFormat(" HH:mm:ss ");
                endT = endTime.getText().toString() + sdfse.format(new Date());
                break;
            // Checks run in order (subject, content, uploaded photo) and only the first failure is
            // reported; the length and date checks happen later in inDataup.
            case R.id.title_wancheng:
                if (gongzuo_bt.getText().toString().equals("")){
                    ToastUtils.showLong("请添加主题");
                }else if (text.getText().toString().equals("")){
                    ToastUtils.showLong("请添加工作内容");
                }else if (imageUrl.equals("")){
                    ToastUtils.showLong("请添加工作照片");
                }else{
                    inDataup();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹窗，去拍摄或者去相册获取
     */
    private void ShowPickDialog() {
        // The positive button opens the gallery and the negative button the camera; each dismisses
        // the dialog before launching its request.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("请添加图片");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("相册",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        openGallery();
                    }
                });

        builder.setNegativeButton("拍照",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        takePhoto();
                    }



                });
        builder.create().show();
    }
    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Builds a 1:1, 180x180 crop request writing to a fixed file on external storage; its
        // result comes back under request code 6 like cropPhoto's.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 180);
        intent.putExtra("outputY", 180);
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/ynsgz.jpg");

        intent.putExtra("output", uritempFile);
        // 设置输出的格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 6);
    }
    Uri uritempFile;

    /**
     * 保存裁剪后的图片数据
     *
     * @param picdata
     */
    @SuppressLint("NewApi")
    private void setPicToView(Intent picdata) {
        // Reads the cropped image from mCutUri, the location set by cropPhoto before the crop
        // started, not from the intent passed in.
        try {
            InputStream in = getContentResolver().openInputStream(mCutUri);
            Bitmap bm = BitmapFactory.decodeStream(in);
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // An undecodable or empty file leaves the preview, tp1 and imageUrl untouched.
            if (bm == null) {
                return;
            }
            Drawable drawable = new BitmapDrawable(bm);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            byte[] b = baos.toByteArray();
            tp1 = new String(Base64Coder.encodeLines(b));

            image.setImageDrawable(drawable);

            // The local file path is resolved from the same URI and queued as one item of type 0;
            // imageUrl changes only when onUpToOss fires.
            String path = UriTofilePath.getFilePathByUri(this,mCutUri);
            List<UpToOSSBean> photoList = new ArrayList<>();
            UpToOSSBean upOssbean = new UpToOSSBean();
            upOssbean.setPath(path);
            upOssbean.setType(0);
            photoList.add(upOssbean);
            mOSSUtils.submitToOSS(photoList);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a single-column picker over the loaded categories; options1 indexes list directly, so
     * the picker must be filled from the same list it reads on selection.
     */
    private void showTyptPicker() {
        if (list == null || list.size() == 0) {
            ToastUtils.showShort("返回类目为空");
            return;
        };
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                typename = list.get(options1).getNAME();
                typeId = list.get(options1).getDICTIONARIES_ID();
                tv_type.setText(typename);
            }
        }).setContentTextSize(20).build();

        mPvOptions.setPicker(list);
        mPvOptions.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes tie the steps together: 4 is the gallery pick, 5 the camera capture, 6 the
        // crop.
        switch (requestCode) {
            case 4:
                // The gallery result carries its own URI, so only data and its URI are checked,
                // not resultCode.
                if (data != null && data.getData() != null){
                    cropPhoto(data.getData(), false);
                }
                break;
            case 5:
                if (resultCode == RESULT_OK) {
                    // The camera writes into imgUri set by takePhoto, so only RESULT_OK is needed
                    // here; the returned intent may be null.
                    cropPhoto(imgUri, true);
                }
                break;
            case 6:
                // Only a non-null intent triggers setPicToView; the decoded image is read from
                // mCutUri regardless of what data contains.
                if (data != null) {
                    setPicToView(data);
                }
                break;
        }    }
    /**
     * 打开相册
     */
    private void openGallery() {
        // The permission is checked against a hard-coded package name; when it is not granted, a
        // toast is shown and no request is sent.
        if (getPackageManager().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "com.newland.yirongshe") != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showShort("请先允许存储权限");
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 4);
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        if(getPackageManager().checkPermission(Manifest.permission.CAMERA, "com.newland.yirongshe") != PackageManager.PERMISSION_GRANTED){
            ToastUtils.showShort("请先允许相机权限");
        }else {
            // Names the file from the current second, e.g. "photo_20240101120000.jpeg"; two
            // captures within one second reuse the same name.
            String name = "photo_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            String path = Environment.getExternalStorageDirectory() + "/take_photo";
            File folder = new File(path);
            if (!folder.exists()) {
                // The result of mkdirs is ignored; if the folder cannot be created, the camera app
                // receives a location it may not be able to write.
                boolean mkdirs = folder.mkdirs();
            }
            imgFile = new File(folder, name + ".jpeg");
            // imgFile and imgUri must be kept in fields because onActivityResult and cropPhoto use
            // them after the camera returns.
            imgUri = getUriForFile(getApplicationContext(), imgFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            intent.putExtra("return-data", false);
            startActivityForResult(intent, 5);
        }


    }
    File imgFile;
    private Uri imgUri;
    private Uri mCutUri;

    /**
     * On API 24 and above, file URIs cannot be passed to other apps, so a FileProvider URI with
     * the app's provider authority is returned; older versions get a plain file URI.
     */
    private static Uri getUriForFile(Context context, File file) {
        // Null arguments throw a NullPointerException at once, before any URI is built.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.newland.yirongshe.yns.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 裁剪
     *
     * @param uri 裁剪的图片
     */
    private void cropPhoto(Uri uri, boolean isCamera) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 授权Uri访问权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("noFaceDetection", true);


        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);

        if (isCamera) {
            // For camera shots the crop writes over the captured file itself; gallery picks get a
            // new timestamped file in the same folder, whose parent is created if missing.
            this.mCutUri = Uri.fromFile(imgFile);
        } else {
            String name = "photo_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            File cutFile = new File(Environment.getExternalStorageDirectory() + "/take_photo/", name + ".jpeg");
            if (!cutFile.getParentFile().exists()) {
                cutFile.getParentFile().mkdirs();
            }
            this.mCutUri = Uri.fromFile(cutFile);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri); //通过intent把图片uri传递给要打开的裁剪页面
        // 扫描刷新系统图库
        Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intentBc.setData(uri);
        this.sendBroadcast(intentBc);
        startActivityForResult(intent, 6);
    }

    OSSUtils mOSSUtils;
    TextView tv_count_limit;

    @Override
    public void onUpToOss(List<UpToOSSBean> list) {

        if (list.size()>0){
            if (!TextUtils.isEmpty(list.get(0).getPath())){
                imageUrl = list.get(0).getOssPath();
            }
        }
    }
}
