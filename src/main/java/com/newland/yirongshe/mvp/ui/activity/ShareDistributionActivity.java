/*
 * Shows a seller's distribution code. On start it reads the logged-in user and a cached seller
 * record, then requests the code from the seller API by phone number. The returned link is kept in
 * mPath and rendered into ivShopCode. Long-pressing the card hands that link to an ACTION_VIEW
 * intent, and the share button opens a bottom sheet that either saves a snapshot of the card or
 * shares it through Umeng; both stay inert until the request has filled mPath. Saving runs on a
 * worker thread and reports back through the Handler, which drives the loading dialog on the UI
 * thread.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.BitmapUtil;
import com.newland.yirongshe.app.util.CommonsUtils;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.DistributionCodeBean;
import com.newland.yirongshe.mvp.model.entity.LoginBean;
import com.newland.yirongshe.mvp.ui.dialog.CYPLoadingDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ShareDistributionActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;

    /**
     * Progress dialog for saving; created in initView and only shown or dismissed from the
     * handler.
     */
    CYPLoadingDialog dialog;

    @BindView(R.id.iv_shopCode)
    ImageView ivShopCode;

    @BindView(R.id.ll_SaveShop)
    LinearLayout llSaveShop;
    private BitmapUtil mBitmapUtil;
    /**
     * Logged-in user; when it is null, initData stops before the network request.
     */
    private AppUserInfo mLoginData;

    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    /**
     * Link taken from find_code; it stays empty until the request succeeds, and both the
     * long-press and share listeners check it before acting.
     */
    private String mPath;
    /**
     * Built without a looper argument while the activity is constructed on the UI thread, so its
     * messages run there. The worker thread in savePic posts 1 when saving starts, 2 when it
     * succeeds and 3 when it fails, so the dialog and toasts are touched only on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        // android.os.Handler
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int i = msg.what;
            // Any code other than 1 lands here: 2 and 3 dismiss the dialog and show a result
            // toast, and other codes do nothing. Only 1 falls through to show the dialog.
            if (i != 1) {
                if (i == 2) {
                    ShareDistributionActivity.this.dialog.dismiss();
                    ShareDistributionActivity.this.showShortToast("保存成功");
                    return;
                } else if (i == 3) {
                    ShareDistributionActivity.this.dialog.dismiss();
                    ShareDistributionActivity.this.showShortToast("保存失败");
                    return;
                } else {
                    return;
                }
            }
            ShareDistributionActivity.this.dialog.show();
        }
    };
    /**
     * Seller record read from ACache under seller_user_data; it may be null, in which case the
     * name falls back to the user's real name.
     */
    private LoginBean mLoginBean;

    @Override // com.newland.yirongshe.app.base.BaseActivity
    protected void initInjector() {
    }

    @Override // com.newland.yirongshe.app.base.BaseActivity
    public int getLayoutId() {
        return R.layout.activity_share_distribution;
    }

    @Override // com.newland.yirongshe.app.base.BaseActivity
    protected void initView() {
        // 8 equals View.GONE; the title and back button are then set up in inittitle on this
        // layout's own views.
        setHeadVisibility(8);
        inittitle();
        this.dialog = new CYPLoadingDialog(this, "正在保存");
        this.mBitmapUtil = new BitmapUtil();
        // initData reads the fields set here, so initListener and initData must run after them.
        this.mLoginData = getLoginData();

        LoginBean loginBean = (LoginBean) ACache.get().getAsObject("seller_user_data");
        this.mLoginBean = loginBean;
        initListener();
        initData();
    }

    private void inittitle() {
        this.titleName.setText("分销二维码");
        this.back.setVisibility(View.VISIBLE);
        this.back.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ShareDistributionActivity.this.finish();
            }
        });
    }

    private void initListener() {
        this.llSaveShop.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Guards the period before the request fills mPath; returning true consumes the
                // long press either way.
                if (!TextUtils.isEmpty(ShareDistributionActivity.this.mPath)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(ShareDistributionActivity.this.mPath));
                    ShareDistributionActivity.this.startActivity(intent);
                }
                return true;
            }
        });
        this.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(ShareDistributionActivity.this.mPath)) {
                    ShareDistributionActivity.this.selectShare();
                }
            }
        });
    }

    private void initData() {
        // Without a logged-in user there is no phone number to query, so the screen stays empty.
        if (this.mLoginData == null) {
            ToastUitl.showShort("登录数据为空重新登录");
            return;
        }
        LoginBean loginBean = this.mLoginBean;
        // This name shows while the request is pending; a successful response replaces it with
        // goods_name.
        if (loginBean != null) {
            this.tvShopName.setText(loginBean.shop_name);
        } else {
            this.tvShopName.setText(this.mLoginData.getRealName());
        }
        // The request is keyed by the user's phone. doOnSubscribe shows the loading indicator when
        // the subscription starts, and doFinally hides it after completion, error or disposal, so
        // it is removed on every path.
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class).getDistributionCode(this.mLoginData.getPhone()).compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
            @Override // io.reactivex.functions.Consumer
            public void accept(Disposable disposable) throws Exception {
                ShareDistributionActivity.this.showLoading("正在请求");
            }
        }).doFinally(new Action() {
            @Override // io.reactivex.functions.Action
            public void run() throws Exception {
                ShareDistributionActivity.this.stopLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<DistributionCodeBean>(getAppComponent().rxErrorHandler()) {
            @Override // io.reactivex.Observer
            public void onNext(DistributionCodeBean distributionCodeBean) {
                if (distributionCodeBean != null) {
                    DistributionCodeBean.DataBean dataBean = distributionCodeBean.data;
                    if (dataBean != null) {
                        // mPath is set before the bitmap is built, so even if rendering throws
                        // below, the link still enables sharing and long-press.
                        ShareDistributionActivity.this.mPath = dataBean.find_code;
                        ShareDistributionActivity.this.tvShopName.setText(dataBean.goods_name);
                        try {
                            // Renders mPath into a bitmap through BitmapUtil, passing the ARGB int
                            // 0xFF000000 (opaque black) as the last argument. A failure is only
                            // logged and leaves ivShopCode empty.
                            Bitmap cretaeBitmapRe = ShareDistributionActivity.this.mBitmapUtil.cretaeBitmapRe(ShareDistributionActivity.this.mPath, null, -16777216);
                            ShareDistributionActivity.this.ivShopCode.setImageBitmap(cretaeBitmapRe);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    // Reached when the body arrived but its data field is null; the toast below
                    // covers a null body.
                    ToastUitl.showShort("请求数据为空!");
                    return;
                }
                ToastUitl.showShort("请求数据为空");
            }
        });
    }

    @Override // android.app.Activity
    protected void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Builds a new bottom sheet on each call; it is only reached from the share button once mPath
     * is set.
     */
    private void selectShare() {
        View inflate = View.inflate(this, R.layout.pop_share, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(inflate);
        // Clears the default background of the sheet container; a click on the coordinator view
        // then dismisses the sheet.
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
        // Each option dismisses the sheet before acting; ll_clode only dismisses it.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                ShareDistributionActivity.this.savePic();
            }
        });
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                ShareDistributionActivity.this.share(SHARE_MEDIA.WEIXIN);
            }
        });
        linearLayout3.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                ShareDistributionActivity.this.share(SHARE_MEDIA.WEIXIN_CIRCLE);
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
     * Shares a snapshot of llSaveShop rather than the link, with icon_sharesj as the thumbnail.
     * Only onError reacts, by logging and toasting the message.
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
     * The snapshot is drawn on the calling UI thread, where view drawing belongs. Only the file
     * write moves to the new thread, which signals progress through handler.
     */
    private void savePic() {
        final Bitmap viewScreenShot = viewScreenShot(this.llSaveShop);
        new Thread() {
            @Override // java.lang.Thread, java.lang.Runnable
            public void run() {
                ShareDistributionActivity.this.handler.sendEmptyMessage(1);
                // A null bitmap and a save exception both end in code 3, so the dialog that code 1
                // shows is always dismissed.
                if (viewScreenShot != null) {
                    try {
                        CommonsUtils.saveImage(viewScreenShot);
                        ShareDistributionActivity.this.handler.sendEmptyMessage(2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ShareDistributionActivity.this.handler.sendEmptyMessage(3);
                    }
                } else {
                    ShareDistributionActivity.this.handler.sendEmptyMessage(3);
                }
            }
        }.start();
    }

    /**
     * Draws the view into a new bitmap of its current size. The view must already be laid out,
     * because Bitmap.createBitmap rejects a zero width or height, and its parent must be a
     * LinearLayout for the cast below. Example: a 720x1000 view gives a 720x1000 ARGB_8888 bitmap
     * of 720*1000*4 = 2,880,000 bytes.
     */
    private static Bitmap viewScreenShot(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // -1 is opaque white in ARGB, so transparent parts of the view come out white rather than
        // transparent.
        canvas.drawColor(-1);
        // Pins the view's bounds at the origin with its current size before it is drawn onto the
        // canvas.
        view.layout(0, 0, width, height);
        view.draw(canvas);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // 1 is Gravity.CENTER_HORIZONTAL. Setting the params requests a new layout, so the parent
        // positions the view again after the layout call above.
        layoutParams.gravity = 1;
        view.setLayoutParams(layoutParams);
        return createBitmap;
    }
}
