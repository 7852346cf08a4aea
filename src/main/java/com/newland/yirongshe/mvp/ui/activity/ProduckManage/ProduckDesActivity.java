/*
 * A rich-text editor for a product description, mixing text blocks and images, that returns its
 * result as HTML. `initView` sets up the status bar, a global image loader, the upload client and
 * the dialogs. When `flag` is 1, it also parses the incoming `data` HTML on an IO thread into
 * editor blocks. Picking images runs in stages: gallery, then compression on an IO thread, then
 * `OSSUtils` upload, then its listener inserts the uploaded paths into the editor. Completing
 * serialises the editor back into `<p>` and `<img>` markup, posts it as a `ProduckDes` on EventBus
 * and finishes. `onDestroy` cancels the stored subscriptions and closes the dialogs.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.CommonsUtils;
import com.newland.yirongshe.app.util.ImageUtils;
import com.newland.yirongshe.app.util.OSSUtils;
import com.newland.yirongshe.app.util.StringUtils;
import com.newland.yirongshe.mvp.model.entity.ProduckDes;
import com.newland.yirongshe.mvp.model.entity.UpToOSSBean;
import com.newland.yirongshe.mvp.ui.widget.GlideSimpleLoader;
import com.newland.yirongshe.mvp.ui.widget.TransformationScale;
import com.sendtion.xrichtext.IImageLoader;
import com.sendtion.xrichtext.RichTextEditor;
import com.sendtion.xrichtext.XRichText;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.newland.yirongshe.R;

public class ProduckDesActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_topbg)
    RelativeLayout rlTopbg;
    @BindView(R.id.et_new_content)
    RichTextEditor etNewContent;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.ly_add)
    LinearLayout lyAdd;
    @BindView(R.id.v_bar)
    View vBar;
    /**
     * Holds a request code value of 23.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private ImageWatcherHelper iwHelper;
    /**
     * A value of 1 means edit existing content taken from the "data" extra; any other value,
     * including a missing extra, starts with an empty editor.
     */
    private int flag;//判断标志
    /**
     * The incoming HTML, in the same `<p>`/`<img>` form that `getEditData` produces.
     */
    private String data;
    /**
     * Refreshed on each image click so the preview list matches the current editor state.
     */
    private String myContent;
    private ProgressDialog loadingDialog;
    private ProgressDialog insertDialog;
    /**
     * Each of these three subscriptions is stored when its stream starts, so `onDestroy` can
     * cancel work that is still running.
     */
    private Disposable subsLoading;
    private Disposable subsInsert;
    private Disposable subsZip;
    private int screenWidth;
    private int screenHeight;
    /**
     * Returns the default display's width in physical pixels, read from fresh DisplayMetrics on
     * each call.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 截取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the `@BindView` fields and the `@OnClick` handler. The views must already be in
        // the window at this point, or the required-view lookup fails.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_produck_des;

    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        setHeadVisibility(View.GONE);

        // `titleBar(R.id.v_bar)` lets ImmersionBar offset that view by the status bar height.
        // `keyboardEnable(true)` keeps the editor from being covered by the soft keyboard.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(R.id.v_bar)
                .statusBarColor(R.color.white_color)
                .keyboardEnable(true)
                .init();
        // The loader has to be installed before any content is added, because the editor renders
        // every image block through this global loader.
        initXt();
        // Registers the upload listener once, so every later `submitToOSS` call ends in
        // `insertImagesSync`.
        initOSS();
        screenWidth = getScreenWidth(this);
        screenHeight = getScreenHeight(this);
        iwHelper =ImageWatcherHelper.with(this, new GlideSimpleLoader());
        insertDialog=new ProgressDialog(this);
        insertDialog.setMessage("正在插入图片...");
        insertDialog.setCanceledOnTouchOutside(false);
        openSoftKeyInput();
        try {
            Intent intent1 = getIntent();

            // If the intent has no extras, this line throws. The catch below absorbs it, leaving
            // `flag` at 0 and the editor empty.
            flag = intent1.getExtras().getInt("flag", 0);
            if (flag == 1) {
                data = intent1.getExtras().getString("data");
                if (data != null) {
                    loadingDialog = new ProgressDialog(this);
                    loadingDialog.setMessage("数据加载中...");
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.show();

                    // Parsing is deferred through `post` so it starts only after the editor has
                    // been attached and laid out.
                    etNewContent.post(new Runnable() {
                        @Override
                        public void run() {
                            dealWithContent();

                        }
                    });

                }
            }
        }catch (Exception e){
         e.printStackTrace();
        }

    }
    /**
     * Installs an image loader on the XRichText singleton, and `onDestroy` clears it again. A
     * positive `imageHeight` gives a full-width view of that height, a 10 px bottom margin and
     * centre-crop scaling. Otherwise the image is loaded into a `TransformationScale` target that
     * sizes the view from the bitmap. Remote URLs are first fetched as a bitmap, and only when
     * that succeeds is the real load into the view issued.
     */
    private void initXt(){
        XRichText.getInstance().setImageLoader(new IImageLoader() {
            @Override
            public void loadImage(final String imagePath,final ImageView imageView,final int  imageHeight) {
                Log.e("---","imageHeight: "+imageHeight);
                // For http or https paths, the first request acts as a gate. The second request,
                // made inside `onResourceReady`, loads the same URL into the view.
                if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(imagePath)
                            .dontAnimate()
                            .into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    // For example, an `imageHeight` of 300 produces a view that is
                                    // `MATCH_PARENT` wide and 300 px tall, with the bitmap
                                    // centre-cropped to fill it.
                                    if (imageHeight>0){
                                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                                                (ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
                                        layoutParams.bottomMargin = 10;
                                        imageView.setLayoutParams(layoutParams);
                                        Glide.with(getApplicationContext())
                                                .asBitmap()
                                                .load(imagePath)
                                                .centerCrop()
                                                .placeholder(R.drawable.ic_error_default)
                                                .error(R.drawable.ic_error_default)
                                                .into(imageView);
                                    }else {
                                        Glide.with(getApplicationContext())
                                                .asBitmap()
                                                .load(imagePath)
                                                .placeholder(R.drawable.ic_error_default)
                                                .error(R.drawable.ic_error_default)
                                                .into(new TransformationScale(imageView));

                                    }

                                }
                            });

                } else {
                    // Local file paths take the same two layouts but skip the pre-fetch, since no
                    // network round trip is needed to check them.
                    if (imageHeight>0){
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
                        layoutParams.bottomMargin = 10;
                        imageView.setLayoutParams(layoutParams);
                        Glide.with(getApplicationContext())
                                .asBitmap()
                                .load(imagePath)
                                .centerCrop()
                                .placeholder(R.drawable.ic_error_default)
                                .error(R.drawable.ic_error_default)
                                .into(imageView);
                    }else {
                        Glide.with(getApplicationContext())
                                .asBitmap()
                                .load(imagePath)
                                .placeholder(R.drawable.ic_error_default)
                                .error(R.drawable.ic_error_default)
                                .into(new TransformationScale(imageView));

                    }

                }
            }


        });
    }
    /**
     * Clears the editor first so that existing blocks are not duplicated. Parsing runs only when
     * `data` is non-empty, but the delete and click listeners are installed in every case.
     */
    private void dealWithContent() {
        etNewContent.clearAllLayout();
        if (!data.isEmpty()) {
            showDataSync();

        }
        etNewContent.setOnRtImageDeleteListener(new RichTextEditor.OnRtImageDeleteListener() {
            @Override
            public void onRtImageDelete(String url) {
                if (!TextUtils.isEmpty(url)) {
                    ToastUitl.showShort("删除成功");
                }
            }
        });

        // Opens a full-screen viewer over every image currently in the editor, starting at the
        // tapped one. For example, tapping the second of three images serialises the content and
        // extracts three paths, so `index` is 1. All three are converted to Uris in document order
        // and shown.
        etNewContent.setOnRtImageClickListener(new RichTextEditor.OnRtImageClickListener() {
            @Override
            public void onRtImageClick(View view, String imagePath) {
                try {
                    myContent=getEditData();
                    if (!TextUtils.isEmpty(myContent)){
                        List<String> listPath = StringUtils.getTextFromHtml(myContent, true);
                        if (!TextUtils.isEmpty(imagePath)) {
                            int index =listPath.indexOf(imagePath);
                            List<Uri> imgList=new ArrayList<>();
                            for (int i=0;i<listPath.size();i++){
                                imgList.add(ImageUtils.getUriFromPath(listPath.get(i)));

                            }

                            iwHelper.show(imgList,index);

                        }
                    }


                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Strips the `<p>` tags, then splits the HTML into segments on an IO thread. The segments are
     * appended to the editor on the main thread in their original order. The loading dialog closes
     * on both completion and error.
     */
    private void showDataSync() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {

                // `getEditData` wraps each text block in `<p>...</p>`. Removing those tags here
                // lets saved content load back as plain text segments.
                String  html= data.replaceAll("<p>","").replaceAll("</p>","");

                showEditData(emitter, html);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subsLoading = d;
                    }

                    @Override
                    public void onNext(String text) {
                        try {
                            // The bindings may already be gone by the time a segment arrives, so
                            // the null check guards against a finished activity.
                            if (etNewContent != null) {
                                // A segment containing both `<img` and `src=` becomes an image
                                // block, using the path `getImgSrc` extracts. Everything else
                                // becomes a text block.
                                if (text.contains("<img") && text.contains("src=")) {//imagePath
                                    String imagePath = StringUtils.getImgSrc(text);
                                    // Inserting at `getLastIndex()` each time keeps the blocks in
                                    // the same order as the source HTML.
                                    etNewContent.addImageViewAtIndex(etNewContent.getLastIndex(), imagePath);
                                } else {//文字
                                    etNewContent.addEditTextAtIndex(etNewContent.getLastIndex(), text);
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUitl.showShort("解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onComplete() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
    @Override
    protected void onDestroy() {
        // Disposing the streams before `super.onDestroy()` stops their main-thread callbacks from
        // touching the editor or the dialogs after destruction.
        if (subsLoading != null) subsLoading.dispose();
        if (subsInsert != null) subsInsert.dispose();
        if (subsZip != null) subsZip.dispose();
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        if (insertDialog != null && insertDialog.isShowing()) insertDialog.dismiss();
        // The loader lives on a global singleton. Clearing it stops that singleton from holding
        // this activity through the anonymous loader class.
        XRichText.getInstance().setImageLoader(null);
        super.onDestroy();

    }
    /**
     * Runs on the IO thread. `cutStringByImgTag` splits the HTML at image tags, and each piece is
     * trimmed and emitted in order. Any exception is reported through `onError`, which closes the
     * dialog and shows the parse-error toast.
     */
    protected void showEditData(final ObservableEmitter<String> emitter, final String html) {
        try {
            List<String> textList = StringUtils.cutStringByImgTag(html);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                emitter.onNext(text.trim());
            }
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }
    /**
     * Converts the editor blocks into HTML. A text block becomes `<p>text</p>` and an image block
     * becomes `<img src="path"/>`; a block with neither is skipped. For example, the text "abc"
     * followed by the image a.jpg gives `<p>abc</p><img src="a.jpg"/>`. If building the blocks
     * throws, whatever was appended so far is returned.
     */
    private String getEditData() {
        StringBuilder content = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = etNewContent.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    content.append("<p>"+itemData.inputStr+"</p>");

                } else if (itemData.imagePath != null) {
                    content.append("<img src=\"");
                    content.append(itemData.imagePath);
                    content.append("\"/>");

                }
            }
        }catch (Exception e){
            e.printStackTrace();

        }

        return content.toString();
    }

    /**
     * Hides the keyboard only when an input method is active and some view holds focus, because
     * the window token comes from that focused view.
     */
    private void closeSoftKeyInput() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null && inputMgr.isActive() && getCurrentFocus() != null) {

            inputMgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Focuses the editor and asks for the keyboard only when no input method is active yet.
     * `SHOW_IMPLICIT` lets the system decline the request.
     */
    private void openSoftKeyInput() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null && !inputMgr.isActive() && etNewContent != null){
            etNewContent.requestFocus();
            inputMgr.showSoftInput(etNewContent, InputMethodManager.SHOW_IMPLICIT);

        }
    }
    /**
     * The result is delivered through EventBus rather than an activity result, so the caller must
     * be subscribed to `ProduckDes` before this screen closes. An empty editor posts an empty
     * string.
     */
    private void saveNoteData() {

        ProduckDes produckDes=new ProduckDes();
        String myContent = getEditData();
        produckDes.setDes(myContent);
        EventBus.getDefault().post(produckDes);
        finish();

        Log.e(TAG, myContent + "----------------");

    }
    /**
     * Opens a multi-select picker with a camera entry, three columns and a limit of three images.
     * A non-empty selection goes to `zipPics`; an empty one shows a failure toast, and cancelling
     * only logs.
     */
    private void callGallery() {
        Album.image(ProduckDesActivity.this)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(3)
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        if (result != null && result.size() != 0) {
                            zipPics(result);

                        } else {
                            ToastUtils.showShort("选择图片失败");
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        Log.e(TAG, result);
                    }
                })
                .start();
    }

    /**
     * Compresses each selected image into the "zipPic" directory on an IO thread, then passes the
     * new paths to `submitOss` on the main thread. A file with an empty path, or one that fails to
     * compress, is skipped. The list can therefore be shorter than the selection, for example two
     * paths from three picks.
     */
    private void zipPics(final ArrayList<AlbumFile> result) {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) {
        List<String> fileList = new ArrayList<>();
        for (AlbumFile file : result) {
            try {
                String filePath = file.getPath();
                if (!TextUtils.isEmpty(filePath)) {
                    File actualImage = new Compressor(ProduckDesActivity.this)
                            .setDestinationDirectoryPath(CommonsUtils.getFilePath(getApplicationContext(), "zipPic"))
                            .compressToFile(new File(filePath));
                    String newFilePath = actualImage.getAbsolutePath();
                    fileList.add(newFilePath);
                }
            }catch (Exception e){
                e.printStackTrace();

            }
        }

                // The whole list is emitted once, after the loop, so the upload starts only when
                // every file has been processed.
                emitter.onNext(fileList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subsZip = d;
                    }

                    @Override
                    public void onNext(List<String> fileList) {
                        // Runs on the main thread and starts the upload. The uploaded images reach
                        // the editor later, through the listener set up in `initOSS`.
                        submitOss(fileList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Created in `initOSS`. Its single listener carries uploaded results back into
     * `insertImagesSync`.
     */
    OSSUtils mOSSUtils;
    private void initOSS() {
        mOSSUtils = new OSSUtils(this);
        mOSSUtils.setOnUpToOSSListener(new OSSUtils.OnUpToOSSListener() {
            @Override
            public void onUpToOss(final List<UpToOSSBean> upOSSPicList) {
                // Logs each uploaded path, then inserts all of them. A null list is ignored.
                if (upOSSPicList != null) {
                    for (int i = 0; i < upOSSPicList.size(); i++) {
                        Log.e(TAG, upOSSPicList.get(i).getOssPath() + "-------");
                    }
                    insertImagesSync(upOSSPicList);
                }
            }
        });
    }

    /**
     * Wraps each compressed path in an upload bean. An empty list uploads nothing, so the insert
     * dialog never opens.
     */
    private void submitOss(List<String> list) {
        List<UpToOSSBean> up = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            up.add(YnypUpPicToUpTOSSBean(list.get(index)));
        }
        if (up.size() > 0) {
            mOSSUtils.submitToOSS(up);
        }
    }

    private UpToOSSBean YnypUpPicToUpTOSSBean(String path) {
        UpToOSSBean upOSSPicAll = new UpToOSSBean();
        upOSSPicAll.setPath(path);
        upOSSPicAll.setType(0);
        return upOSSPicAll;

    }
    /**
     * Shows the insert dialog, then emits each uploaded path from an IO thread. On the main thread
     * each path is handed to the editor in list order. The dialog closes on both completion and
     * error, with a matching toast.
     */
    private void insertImagesSync(final List<UpToOSSBean> upOSSPicList) {

        insertDialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    etNewContent.measure(0, 0);
                    for (UpToOSSBean path : upOSSPicList) {
                        emitter.onNext(path.getOssPath());
                    }
                    emitter.onComplete();

                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subsInsert = d;
                    }

                    @Override
                    public void onNext(String imagePath) {
                        // Runs once per uploaded image, so three uploads add three image blocks.
                        etNewContent.insertImage(imagePath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        ToastUitl.showShort("图片插入失败:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        ToastUitl.showShort("图片插入成功");
                    }
                });


    }

    /**
     * Bound by ButterKnife. Back closes the screen without posting anything, which discards the
     * edits. Complete saves and closes. The picture button hides the keyboard before opening the
     * gallery.
     */
    @OnClick({R.id.back, R.id.tv_complete, R.id.tv_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_complete:
                saveNoteData();
                break;
            case R.id.tv_picture:
                closeSoftKeyInput();
                callGallery();
                break;
        }
    }

}
