/*
 * Edits an existing work record handed in through the "details" intent extra: setView fills the
 * form from it, and tapping the image lets the user pick a gallery picture or take a photo. The
 * picture goes through the system crop screen, and setPicToView then decodes it, shows it and
 * uploads it through OSSUtils. onActivityResult moves each step along by request code: 4 for
 * gallery, 5 for camera and 6 for crop, while imgFile, imgUri and mCutUri carry the files between
 * steps. onUpToOss stores the uploaded path in tp1, and inDataupdate sends it with the edited
 * title and content. A reply whose messageid is "0" closes the screen.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.app.util.OSSUtils;
import com.newland.yirongshe.app.util.UriTofilePath;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.GoongzuoBean;
import com.newland.yirongshe.mvp.model.entity.UpToOSSBean;
import com.newland.yirongshe.mvp.ui.dialog.CustomDialog;

import io.reactivex.annotations.NonNull;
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

public class GongzuoxiugaiActivity extends BaseActivity implements View.OnClickListener, OSSUtils.OnUpToOSSListener {

    private ImageView img;
    /**
     * Uri handed to the camera in takePhoto; on request code 5 it is passed to cropPhoto as the
     * crop source.
     */
    private Uri imgUri;
    /**
     * File Uri that the crop screen writes into. cropPhoto sets it, and setPicToView reads the
     * cropped image back from it, so it must be set before result 6 arrives.
     */
    private Uri mCutUri ;
    /**
     * Record received from the previous screen; it supplies the values shown here and the
     * LONGGING_ID sent in the update.
     */
    private GoongzuoBean.GongzuoOne list;
    private EditText title;
    private EditText contents;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gongzuoxiugai;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        setHeadVisibility(View.GONE);
        setTittle();
        setView();
        // Finished uploads are reported back through onUpToOss. The helper must exist before
        // setPicToView calls submitToOSS, which can only happen after the user taps the image.
        mOSSUtils = new OSSUtils(this);
        mOSSUtils.setOnUpToOSSListener(this);

    }

    private void setView() {
        list = (GoongzuoBean.GongzuoOne) getIntent().getSerializableExtra("details");
        title = findViewById(R.id.title);
        TextView startTime = findViewById(R.id.startTime);
        TextView endTime = findViewById(R.id.endTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The start and end values are turned into long millisecond timestamps and printed as
        // yyyy-MM-dd in the device's default time zone.
        long start = new Long(list.getSTART_TIME());
        long end = new Long(list.getEND_TIME());
        Date startd = new Date(start);
        Date endd = new Date(end);
        startTime.setText(format.format(startd));
        endTime.setText(format.format(endd));
        TextView laiyuan = findViewById(R.id.laiyuan);
        laiyuan.setText(list.getNAME());
        title.setText(list.getWORK_REMARK());
        img = findViewById(R.id.img);
        img.setOnClickListener(this);
        // The add icon is both the placeholder and the error image, so a record with no usable
        // PHOTOS shows the add prompt.
        ImageLoaderUtils.display(this, img, list.getPHOTOS(), R.drawable.ic_add_gongzuo, R.drawable.ic_add_gongzuo);
        contents = findViewById(R.id.content);
        // The six-space indent stays in the field. It counts toward the 100-character minimum in
        // inDataupdate; CONTENT is sent trimmed.
        contents.setText("      "+list.getCONTENT());
        TextView xiugai = findViewById(R.id.xiugai);
        xiugai.setOnClickListener(this);
    }

    private void setTittle() {
        TextView title = findViewById(R.id.title_name);
        title.setText("修改工作详情");
        ImageView back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GongzuoxiugaiActivity.this.finish();
            }
        });
    }

    /**
     * Offers two sources: the positive button opens the gallery (request 4) and the negative
     * button opens the camera (request 5).
     */
    private void ShowPickDialog() {

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("请选择图片");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("相册",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        openGallery();

                    }
                });

        builder.setNegativeButton("拍照",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        takePhoto();
                    }
                });

        builder.create().show();
    }

    /**
     * Creates take_photo/photo_<yyyyMMddHHmmss>.jpeg under external storage and keeps it in
     * imgFile, so cropPhoto can reuse that file as the crop output for a camera shot.
     */
    private void takePhoto() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String filename = "photo_" + format.format(new Date());
        String path = Environment.getExternalStorageDirectory() + "/take_photo";
        File destDir = new File(path);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // 创建文件对象用来保存拍照后的图片
        imgFile = new File(destDir, filename + ".jpeg");
        // 将文件对象转换为Uri
        imgUri = getUriForFile(getApplicationContext(), imgFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lets the camera app open the Uri it was given, which matters when the Uri is a
        // FileProvider content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        // 不通过返回数据取图片，而是从输出文件读取
        intent.putExtra("return-data", false);
        GongzuoxiugaiActivity.this.startActivityForResult(intent, 5);
    }

    private static Uri getUriForFile(Context context, File file) {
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
    Uri uritempFile ;
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        //以下两句表示最后的头像分辨率为180x180
        intent.putExtra("outputX", 180);
        intent.putExtra("outputY", 180);

        //裁剪完的图片所保存的地址
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/ynsgzxg.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());  //定义输出文件的格式
        //启动裁剪程序
        startActivityForResult(intent, 6);
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */
    @SuppressLint("NewApi")
    private void setPicToView(Intent picdata) {

        // The intent argument is ignored; the cropped image is read from mCutUri. The stream is
        // closed in finally even when decoding throws.
        try {
            InputStream in = getContentResolver().openInputStream(mCutUri);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            // decodeStream returns null for data it cannot decode; the user sees the same toast as
            // for an I/O failure and nothing is uploaded.
            if (bitmap == null) {
                ToastUtils.showShort("图片读取失败");
                return;
            }
            Drawable drawable = new BitmapDrawable(bitmap);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            baos.toByteArray();
            img.setImageDrawable(drawable);
            // The upload bean takes a filesystem path, so the crop Uri is resolved to one before a
            // single type 0 entry is submitted.
            String filePathByUri = UriTofilePath.getFilePathByUri(this, mCutUri);
            List<UpToOSSBean> list = new ArrayList<>();
            UpToOSSBean bean = new UpToOSSBean();
            bean.setPath(filePathByUri);
            bean.setType(0);
            list.add(bean);
            mOSSUtils.submitToOSS(list);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("图片读取失败");
        }

    }

    /**
     * 处理回调结果
     * 回调有三处：相册选择图片、拍照完成、裁剪完成
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled gallery pick returns null data, so code 4 checks the intent. The camera
        // writes into imgUri and may return no intent, so code 5 checks RESULT_OK instead. Code 6
        // needs a non-null intent before the cropped file is read.
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 4://相册中选择图片跳转而来的结果，此时需要裁剪图片，获得裁剪融合图，并且更新
                if (null != intent) {
                    Uri uri = intent.getData();
                    cropPhoto(uri,false);
                }
                break;
            case 5://拍照完成之后跳转而来的结果，此时需要裁剪图片，获得裁剪融合图,并且更新
                if (resultCode == RESULT_OK) {
                    cropPhoto(imgUri,true);
                }
                break;
            case 6://裁剪融合之后得到的图片数据，需要上传并更新
                if (null != intent) {
                    setPicToView(intent);
                }
                break;
        }
    }

    protected void inDataupdate() {
        // Length is measured before trimming. For example, 94 typed characters plus the six-space
        // indent give 100, which passes. A shorter text only shows a toast and sends nothing.
        if (contents.getText().toString().length()<100){
            ToastUtils.showShort("内容字数不能少于100");
        }else {
            Map<String, Object> params = new HashMap<>();
            params.put("LONGGING_ID", list.getLONGGING_ID());
            params.put("WORK_REMARK", title.getText().toString());
            params.put("CONTENT", contents.getText().toString().trim());
            // Stays an empty string unless an upload reported a path during this screen's
            // lifetime.
            params.put("PHOTOS", tp1);
            String s = GsonUtils.toJson(params);
            Log.i("del农户", s);
            // The loading indicator appears on subscribe and is removed on terminate, which runs
            // on both completion and error. Errors go to the application's shared error handler.
            MApplication.getApplicationComponent().repositoryManager().obtainRetrofitService(ServerApiService.class)
                    .workUpdata(s)
                    .compose(RxScheduler.Obs_io_main())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                            showLoading("加载中");
                        }
                    })
                    .doOnTerminate(new Action() {
                        @Override
                        public void run() throws Exception {
                            stopLoading();
                        }
                    })
                    .subscribe(new ErrorHandleSubscriber<GoongzuoBean>(MApplication.getApplicationComponent().rxErrorHandler()) {
                        @Override
                        public void onNext(@NonNull GoongzuoBean register) {
                            if (register != null) {
                                // A messageid of "0" means success; any other value shows the
                                // server's message and keeps the screen open for another try.
                                if (register.getMessageid().equals("0")) {
                                    finish();
                                    ToastUtils.showLong("修改成功");
                                } else {
                                    ToastUtils.showLong(register.getMessage());
                                }
                            } else {
                                ToastUtils.showLong("服务器出错了!");
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.xiugai:
                inDataupdate();
                break;
            case R.id.img:
                ShowPickDialog();

                break;
        }
    }
    OSSUtils mOSSUtils;
    /**
     * OSS path of the most recently uploaded image, sent as PHOTOS.
     */
    private String tp1 ="";
    /**
     * 图片回调
     *
     * @param list
     */
    @Override
    public void onUpToOss(List<UpToOSSBean> list) {
        // Only the first entry is used. An empty list or an empty path leaves the previous tp1
        // value unchanged.
        if (list.size() > 0 && !TextUtils.isEmpty(list.get(0).getOssPath())) {
            tp1 = list.get(0).getOssPath();
        }
    }

    //从相册中获取图片
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 4);
    }

    File imgFile ;

    /**
     * 裁剪图片
     */
    private void cropPhoto(Uri fileUri, boolean isCamera) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(fileUri, "image/*");
        //可以裁剪
        intent.putExtra("crop", "true");
        //给目标应用一个临时的授权
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The crop app needs read access to the source and write access to the output, so both
        // grants are added.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("scale", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片的宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // 去除人脸检测
        intent.putExtra("noFaceDetection", true);
        // 输出为图片
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        if (isCamera) {
            // 将拍照的文件赋值给mCutUri，同时将文件Uri赋值给intent的输出参数
            mCutUri = Uri.fromFile(imgFile);
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            String filename = "photo_" + format.format(new Date());
            File file = new File(Environment.getExternalStorageDirectory() + "/take_photo/", filename + ".jpeg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // 创建文件Uri，并赋值给mCutUri
            mCutUri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri);
        // Asks the media scanner to index the source image before cropping starts.
        Intent obs = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        obs.setData(fileUri);
        sendBroadcast(obs);
        startActivityForResult(intent, 6);
    }
}
