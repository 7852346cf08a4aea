/*
 * Shows an ETC application page with a QR code built from a fixed address plus the user id. The
 * rule text opens a web page whose address comes from the login data. A long press on the content
 * offers to save a screenshot of the scroll view to the gallery. The screenshot is taken on the
 * main thread, then saved on a worker thread that reports to handler with codes 1 (show dialog), 2
 * (saved) and 3 (failed). Because handler is created when the activity is constructed, on the main
 * thread, the dialog and toasts are touched only there.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mylhyl.circledialog.CircleDialog;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.BitmapUtil;
import com.newland.yirongshe.app.util.CommonsUtils;
import com.newland.yirongshe.mvp.ui.dialog.CYPLoadingDialog;

public class EtcActivity extends BaseActivity {

    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    private BitmapUtil mBitmapUtil;
    /**
     * Created in initView. handler assumes it exists whenever it receives codes 1 to 3.
     */
    CYPLoadingDialog dialog;

    @Override
    protected void initInjector() {

    }
    /**
     * Message codes: 1 shows the saving dialog, 2 dismisses it and reports success, and 3
     * dismisses it and reports failure. Any other code is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    dialog.show();
                    break;
                case 2:
                    dialog.dismiss();
                    showShortToast("保存成功");
                    break;
                case 3:
                    dialog.dismiss();
                    showShortToast("保存失败");
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to the fields through EtcActivity_ViewBinding, using the decor
        // view as the root.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("ETC申请");
        dialog = new CYPLoadingDialog(this,"正在保存");
        mBitmapUtil = new BitmapUtil();
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startToWebView(getLoginData().getEtcUrl());
            }
        });
        // If QR creation throws, the stack trace is printed and the image view is simply left
        // without a bitmap.
        try {
            Bitmap bitmap = mBitmapUtil.createImageViewQRBitmap(R.mipmap.ic_launcher,
                    "http://www.portal.example/h5/#/etc?userID=" + getLoginData().getUserid(),
                    getResources(), Color.BLACK);
            iv_qr_code.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rl_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new CircleDialog.Builder()
                        .setWidth(0.8f)
                        .setTitle("提示")
                        .setText("是否保存到相册")
                        .setPositive("保存", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The capture happens here on the click's thread, before the
                                // worker starts, because it draws views. The worker only writes
                                // the finished bitmap.
                                final Bitmap scrollViewBitmap = scrollViewScreenShot(scrollView);
                                new Thread(){
                                    @Override
                                    public void run() {
                                        handler.sendEmptyMessage(1);
                                        // A null bitmap is reported as a failure, the same as an
                                        // exception from saveImage.
                                        if(scrollViewBitmap!=null) {
                                            try {
                                                CommonsUtils.saveImage(scrollViewBitmap);
                                                handler.sendEmptyMessage(2);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                                handler.sendEmptyMessage(3);
                                            }
                                        }else {
                                            handler.sendEmptyMessage(3);
                                        }
                                    }
                                }.start();

                            }
                        })
                        .setNegative("取消", null)
                        .show(getSupportFragmentManager());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

    }
    /**
     * Captures the full scroll content rather than only the visible part. The height is the sum of
     * the child heights, e.g. children of 300 and 1200 px give a bitmap 1500 px tall at the scroll
     * view's width. Each child's background is set to white, permanently, because RGB_565 has no
     * alpha channel. A zero width or total height makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap scrollViewScreenShot(ScrollView scrollView) {
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(
                    Color.parseColor("#ffffff"));
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_etc;
    }
}
