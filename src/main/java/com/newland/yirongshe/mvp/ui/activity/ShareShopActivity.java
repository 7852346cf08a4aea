/*
 * Shows the seller's shop code, built locally from the cached seller record: the shop URL is the
 * fixed prefix plus shop_id, rendered into ivShopCode, with shop_name as the title. There is no
 * network request. If no record is cached under seller_user_data, the name and code stay empty and
 * both the long-press and share actions do nothing. Long-press opens the URL through ACTION_VIEW,
 * and share opens a bottom sheet that saves a snapshot of the card on a worker thread or sends it
 * through Umeng. The Handler carries save progress back to the UI thread for the loading dialog.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.BitmapUtil;
import com.newland.yirongshe.app.util.CommonsUtils;
import com.newland.yirongshe.mvp.model.entity.LoginBean;
import com.newland.yirongshe.mvp.ui.dialog.CYPLoadingDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareShopActivity extends BaseActivity {
    @BindView(R.id.back)

    ImageView back;
    /**
     * Saving progress dialog; the handler shows and dismisses it.
     */
    CYPLoadingDialog dialog;
    @BindView(R.id.iv_shopCode)
    ImageView ivShopCode;
    @BindView(R.id.ll_SaveShop)
    LinearLayout llSaveShop;
    private BitmapUtil mBitmapUtil;
    /**
     * Cached seller record; when it is null, every action on this screen is disabled.
     */
    private LoginBean mLoginBean;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    /**
     * Bound to the main looper because the activity is built on the UI thread. Codes 1, 2 and 3
     * mean save started, succeeded and failed; other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int i = msg.what;
            if (i == 1) {
                ShareShopActivity.this.dialog.show();
            } else if (i == 2) {
                ShareShopActivity.this.dialog.dismiss();
                ShareShopActivity.this.showShortToast("保存成功");
            } else if (i == 3) {
                ShareShopActivity.this.dialog.dismiss();
                ShareShopActivity.this.showShortToast("保存失败");
            }
        }
    };

    @Override // com.newland.yirongshe.app.base.BaseActivity
    public int getLayoutId() {
        return R.layout.activity_share_shop;
    }

    @Override // com.newland.yirongshe.app.base.BaseActivity
    protected void initInjector() {
    }

    @Override // com.newland.yirongshe.app.base.BaseActivity
    protected void initView() {
        // 8 equals View.GONE; the screen's own title views are set up in inittitle.
        setHeadVisibility(8);
        inittitle();
        this.dialog = new CYPLoadingDialog(this, "正在保存");
        this.mBitmapUtil = new BitmapUtil();
        // Must be loaded before initListener and initData, which both read it.
        this.mLoginBean = (LoginBean) ACache.get().getAsObject("seller_user_data");
        initListener();
        initData();
    }

    private void inittitle() {
        this.titleName.setText("店铺二维码");
        this.back.setVisibility(View.VISIBLE);
        this.back.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ShareShopActivity.this.finish();
            }
        });
    }


    private void initListener() {
        this.llSaveShop.setOnLongClickListener(new View.OnLongClickListener() {
            @Override // android.view.View.OnLongClickListener
            public boolean onLongClick(View view) {
                if (ShareShopActivity.this.mLoginBean != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // Example: shop_id 57 yields the prefix followed by 57. initData renders the
                    // same string, so the page opened here matches the code shown.
                    intent.setData(Uri.parse("http://m.buyer.example/farmers/shop/" + ShareShopActivity.this.mLoginBean.shop_id));
                    ShareShopActivity.this.startActivity(intent);
                }
                // Consumes the long press even when nothing is opened.
                return true;
            }
        });
        this.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (ShareShopActivity.this.mLoginBean != null) {
                    ShareShopActivity.this.selectShare();
                }
            }
        });
    }

    private void initData() {
        LoginBean loginBean = this.mLoginBean;
        if (loginBean != null) {
            this.tvShopName.setText(loginBean.shop_name);
            try {
                // The last argument is the ARGB int 0xFF000000 (opaque black). A failure is only
                // logged, leaving the image empty while the shop name stays set.
                Bitmap cretaeBitmapRe = this.mBitmapUtil.cretaeBitmapRe("http://m.buyer.example/farmers/shop/" + this.mLoginBean.shop_id, null, -16777216);
                this.ivShopCode.setImageBitmap(cretaeBitmapRe);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    @Override // android.app.Activity
    protected void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
    }


    /**
     * Bottom sheet with save, WEIXIN, WEIXIN_CIRCLE and close options. Each option dismisses the
     * sheet before acting, and a tap on the coordinator view also dismisses it.
     */
    private void selectShare() {
        View inflate = View.inflate(this, R.layout.pop_share, null);

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(inflate);
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(R.color.transparent);
        bottomSheetDialog.getWindow().findViewById(R.id.coordinator).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_savePic);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.ll_wx);
        LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.ll_wxpyq);
        LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.ll_clode);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                ShareShopActivity.this.savePic();
            }
        });
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                ShareShopActivity.this.share(SHARE_MEDIA.WEIXIN);
            }
        });
        linearLayout3.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                ShareShopActivity.this.share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        linearLayout4.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Shares a snapshot of llSaveShop with icon_sharesj as the thumbnail; only onError gives
     * feedback, by logging and toasting the message.
     */
    private void share(SHARE_MEDIA share_media) {
        Bitmap viewScreenShot = viewScreenShot(this.llSaveShop);
        if (viewScreenShot != null) {
            UMImage uMImage = new UMImage(this.context, viewScreenShot);
            uMImage.setThumb(new UMImage(this.context, R.drawable.icon_sharesj));
            new ShareAction((Activity) this.context).setPlatform(share_media).withMedia(uMImage).setCallback(new UMShareListener() {
                @Override // com.umeng.socialize.UMShareListener
                public void onCancel(SHARE_MEDIA share_media2) {
                }

                @Override // com.umeng.socialize.UMShareListener
                public void onResult(SHARE_MEDIA share_media2) {
                }

                @Override // com.umeng.socialize.UMShareListener
                public void onStart(SHARE_MEDIA share_media2) {
                }

                @Override // com.umeng.socialize.UMShareListener
                public void onError(SHARE_MEDIA share_media2, Throwable th) {
                    if (th != null) {
                        Log.d("throw", "throw:" + th.getMessage());
                    }
                    ToastUitl.showShort(th.getMessage());
                }
            }).share();
        } else {
            ToastUitl.showShort("生成分享图片失败");
        }
    }


    /**
     * The snapshot is drawn on the UI thread; only the image write runs on the new thread, which
     * reports 1 and then 2 or 3 through handler.
     */
    private void savePic() {
        final Bitmap viewScreenShot = viewScreenShot(this.llSaveShop);
        new Thread() {
            @Override // java.lang.Thread, java.lang.Runnable
            public void run() {
                ShareShopActivity.this.handler.sendEmptyMessage(1);
                // The null branch and an exception both send 3, so the dialog opened by code 1 is
                // always dismissed.
                if (viewScreenShot != null) {
                    try {
                        CommonsUtils.saveImage(viewScreenShot);
                        ShareShopActivity.this.handler.sendEmptyMessage(2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ShareShopActivity.this.handler.sendEmptyMessage(3);
                    }
                } else {
                    ShareShopActivity.this.handler.sendEmptyMessage(3);
                }
            }
        }.start();
    }


    /**
     * Renders the view at its current size onto a white background in an ARGB_8888 bitmap. It
     * needs a laid-out view inside a LinearLayout, since createBitmap rejects zero sizes and the
     * params are cast below.
     */
    private static Bitmap viewScreenShot(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(-1);
        view.layout(0, 0, width, height);
        view.draw(canvas);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // 1 is Gravity.CENTER_HORIZONTAL. setLayoutParams requests a new layout, letting the
        // parent place the view again after layout(0, 0, ...) moved it to the origin.
        layoutParams.gravity = 1;
        view.setLayoutParams(layoutParams);
        return createBitmap;
    }
}
