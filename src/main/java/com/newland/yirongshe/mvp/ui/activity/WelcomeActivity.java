/*
 * Launch screen that walks the user through consent, storage permission, a version check and an
 * optional self-update before leaving for the main or login screen. initView clears a leftover APK
 * and calls showPrivacy, which either requests permissions at once or first shows the agreement
 * dialog and then a rationale dialog. Once permission is granted, or declined from the rationale
 * dialog, loadData fetches the server version. A higher version opens UpdateDialog, otherwise
 * autoLogin runs. Download callbacks reach the dialog only through progressHandler, which runs on
 * the main thread.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.transition.Fade;
import android.util.Log;
import android.view.View;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.ApkUtil;
import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baseapp.AppManager;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonutils.SPUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerLoginComponent;
import com.newland.yirongshe.di.module.LoginModule;
import com.newland.yirongshe.mvp.contract.LoginContract;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.GetVersionResponse;
import com.newland.yirongshe.mvp.model.entity.MsgEvent;
import com.newland.yirongshe.mvp.presenter.LoginPresenter;
import com.newland.yirongshe.mvp.ui.dialog.CustomNotTitleDialog;
import com.newland.yirongshe.mvp.ui.dialog.PrivacyDialog;
import com.newland.yirongshe.mvp.ui.dialog.UpdateDialog;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 启动页
 */
public class WelcomeActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Held so onDestroy can release the download; stays null until the update button is pressed.
     */
    private DownloadManager downManager;
    /**
     * Passed to the download manager as the file provider authority for the downloaded APK.
     */
    public static final String AUTHORITIES = "com.newland.yirongshe.provider";
    /**
     * Directory on external storage that the download manager writes the APK into.
     */
    public  final String downloadPath = Environment.getExternalStorageDirectory() + "/AppUpdate";
    private UpdateDialog updateDialog;
    /**
     * Set by the listener's done callback before it posts message 3, so the handler can read it on
     * the main thread.
     */
    File apkFile;
    /**
     * Storage read and write permissions, requested before the version check and checked again on
     * return from request code 2048.
     */
    private String[] mPermission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Main-thread handler that turns download callbacks into dialog updates: what 1 starts the
     * progress display, 2 carries max in arg1 and progress in arg2, and 3 hands apkFile to the
     * dialog for install.
     */
    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updateDialog.startDownload();
            } else if (msg.what == 2) {
                int total = msg.arg1;
                int progress = msg.arg2;
                // Divided as doubles before the cast, so progress 512 of total 2048 gives 25;
                // integer division would give 0 for every value below total.
                updateDialog.setProgress((int) (((double) progress / (double) total) * 100));
            } else if (msg.what == 3) {
                // Nothing is installed unless done() has stored the file first.
                if (apkFile != null) {
                    //安装
                    updateDialog.updateComplete(apkFile);
                }
            }
        }
    };
    @Override
    protected void initInjector() {
        // Builds the login component from the app-wide component and this view, so mPresenter is
        // filled in before autoLogin can use it.
        DaggerLoginComponent
                .builder()
                .applicationComponent(getAppComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).init();
        // Hides the base header and fades the window in and out over one second.
        setHeadVisibility(View.GONE);
        getWindow().setEnterTransition(new Fade().setDuration(1000));
        getWindow().setExitTransition(new Fade().setDuration(1000));

        // Asks ApkUtil to clear a leftover APK at the same path and name the download manager
        // writes to.
        ApkUtil.deleteOldApk(this,  Environment.getExternalStorageDirectory() + "/AppUpdate/粤益农.apk");
        showPrivacy();
    }

    @Override
    protected void onPermissionGranted() {
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 2048, the version check runs if the permissions are now held; otherwise
        // they are requested again.
        if (requestCode == 2048) {
            if (AndPermission.hasPermissions(this, mPermission)) {
                loadData();
            } else {
                initPermission(mPermission);
            }
        }
    }

    private void loadData() {
        // Captured here so the subscriber below compares against the installed version code.
        int curVersoncode = AppUtils.getAppVersionCode();
        String curVersonName = AppUtils.getAppVersionName();

        // The request runs on the IO scheduler and delivers on the main thread. The loading
        // indicator spans subscription to termination.
        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class)
                .getVersion().compose( RxScheduler.Obs_io_main())
                .doOnSubscribe( s -> {
                    showLoading("获取版本信息");
                }).doOnTerminate(() -> {
                    stopLoading();
                })
                .subscribe(new ErrorHandleSubscriber<GetVersionResponse>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(GetVersionResponse response) {
                        // The server sends the version as a string, parsed and compared to the
                        // installed code. Server "12" against installed 11 offers the update,
                        // while 11 or lower goes to autoLogin.
                        if (Integer.parseInt(response.getVersion()) > curVersoncode) {
                            // While the activity is finishing no dialog is built, and neither
                            // update nor login follows.
                            if (!isFinishing()) {
                                showUpdateDialog(response,false);
                            }
                        } else {
                            autoLogin();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed check does not block startup: after the base handler reports
                        // the error, login proceeds as if no update existed.
                        super.onError(t);
                        autoLogin();
                    }
                });
    }

    /*自动登录*/
    public void autoLogin() {
        // Reads the user cached under key "user". If there is one, the presenter logs in with an
        // empty second argument, the current version name and the user's role id. If there is
        // none, the main screen opens directly.
        AppUserInfo userInfo = (AppUserInfo) ACache.get().getAsObject("user");
        if (userInfo != null) {
            mPresenter.login(userInfo.getUsername(), "", "1", AppUtils.getAppVersionName(), userInfo.getRoleId());
        } else {
            startActivity(MainActivity.class);
            finish();
        }
    }

    /**
     * 是否存在最新版的Apk
     *
     * @param context     上下文
     * @param newApkPath  新版本的Apk存储路径
     * @param netVersCode 新版本的VersionCode
     */
    public boolean isExistNewApk(Context context, String newApkPath, int netVersCode) {
        // True only when an APK with the fixed name exists under newApkPath and its version code
        // equals netVersCode exactly. A missing file or any exception while reading it gives
        // false.
        boolean result = false;
        try {
            File newApkFile = new File(newApkPath + "/粤益农.apk");
            if (newApkFile.exists()) {
                int localVersCode = ApkUtil.getVersionCodeByPath(context, newApkPath + "/粤益农.apk");
                if (netVersCode == localVersCode) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void showUpdateDialog(GetVersionResponse getVersionResponse, boolean downloaded) {
        // Each call builds a new dialog and overwrites the field, so onDestroy dismisses only the
        // latest one.
        updateDialog = new UpdateDialog(this);
        updateDialog.setDes(getVersionResponse.getDESCRIPTION());
        updateDialog.setVersonName(getVersionResponse.getVersion_name());

        // With downloaded set, the dialog goes straight to its install state and no button
        // listener is attached.
        if(downloaded) {
            updateDialog.updateComplete(new File(downloadPath));
            return;
        }

        updateDialog.setBtn_updateListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Releases any earlier download manager state before reconfiguring, so a
                    // second tap starts over; failures here are only logged.
                    DownloadManager.getInstance().release();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Resumes partial downloads and leaves the library's own install jump off, since
                // completion is handled through message 3. Notifications and background toasts
                // stay on.
                UpdateConfiguration configuration = new UpdateConfiguration()
                        .setEnableLog(true)
                        .setJumpInstallPage(false)
                        .setDialogButtonTextColor(Color.WHITE)
                        .setBreakpointDownload(true)
                        .setShowNotification(true)
                        .setShowBgdToast(true)
                        .setForcedUpgrade(false)
                        .setOnDownloadListener(new OnDownloadListener() {
                            @Override
                            public void start() {
                                progressHandler.sendEmptyMessage(1);
                            }

                            @Override
                            public void downloading(int max, int progress) {
                                Log.e("lqm", "downloading:"+ progress);
                                // Progress is posted to progressHandler rather than applied to the
                                // dialog here, so the dialog is only touched on the main thread.
                                Message message = new Message();
                                message.what = 2;
                                message.arg1 = max;
                                message.arg2 = progress;
                                progressHandler.sendMessage(message);
                            }

                            @Override
                            public void done(File apk) {
                                Message message = progressHandler.obtainMessage();
                                message.what = 3;
                                // apkFile is assigned before the message is sent, so handleMessage
                                // sees it when message 3 arrives.
                                apkFile = apk;
                                progressHandler.sendMessage(message);
                            }

                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void error(Exception e) {
                                // On a download failure, the dialog is closed on the main thread
                                // and startup falls back to auto-login.
                                progressHandler.post(() -> {
                                    updateDialog.dismiss();
                                    autoLogin();
                                });
                            }
                        });

                // The file gets a fixed name under downloadPath, and its address comes from the
                // version response.
                downManager = DownloadManager.getInstance(WelcomeActivity.this);
                downManager.setApkName("粤益农.apk")
                        .setApkUrl(getVersionResponse.getAdress())
                        .setConfiguration(configuration)
                        .setAuthorities(AUTHORITIES)
                        .setDownloadPath(downloadPath)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .download();
            }
        });
    }

    @Override
    public void setPhoneCodeSend() {

    }

    @Override
    public void enterMainActivity() {
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void enterLoginActivity() {
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void enterBindActivity(Map<String, String> params, String code) {

    }

    @Override
    public void switchLogin() {

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onGetMessage(MsgEvent event) {
        // Only get_status events are handled. Content "200" stores "yes" under shop_statue and
        // anything else stores "no"; either way the main screen opens.
        if (event.eventType.equals("get_status")) {
            String result = (String) event.content;
            Log.v("aa===get_status_code", "= " + result);
            if (result.equals("200")) {
                //打开
                ACache.get().put("shop_statue", "yes");
            } else {
                //关闭
                ACache.get().put("shop_statue", "no");
            }
            enterMainActivity();
        }

    }

    @Override
    protected void onDestroy() {
        // Drops queued progress messages so none reach the dialog after destruction. It then
        // releases the download and dismisses the dialog, logging any dismissal error.
        progressHandler.removeCallbacksAndMessages(null);
        if (downManager != null) {
            downManager.release();
        }
        if(updateDialog != null) {
            try {
                updateDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    private void showPrivacy() {
        // A stored value of "1" means the agreement was accepted on an earlier launch, so
        // permissions are requested at once.
        if( "1".equals(SPUtils.getSharedStringData("show_privacy"))) {
            initPermission(mPermission);
        } else {
            // First run: two buttons open the agreement and privacy pages in WebViewActivity.
            // Accepting records the flag and shows the permission rationale; declining closes
            // every activity.
            PrivacyDialog.Builder builder1 = new PrivacyDialog.Builder(getContext());
            builder1.setFwButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "用户协议");
                    bundle.putString("url", "http://www.agri-portal.example/uploadFiles/integrationRule/userAgreement.html");
                    startActivity(WebViewActivity.class, bundle);
                }
            });
            builder1.setYsButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "隐私协议");
                    bundle.putString("url", "http://www.agri-portal.example/uploadFiles/integrationRule/userPrivacy.html");
                    startActivity(WebViewActivity.class, bundle);
                }
            });
            builder1.setPositiveButton("同意并继续", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Stored before moving on, so later launches skip the agreement dialog.
                    SPUtils.setSharedStringData("show_privacy", "1");
                    showPermission();

                    dialog.dismiss();
                }
            });

            builder1.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    AppManager.getAppManager().finishAllActivity();
                    dialog.dismiss();
                }
            });
            builder1.create().show();
        }
    }

    private void showPermission() {
        // Explains the storage request. Confirming requests the permissions, while cancelling
        // skips them and runs the version check directly.
        CustomNotTitleDialog.Builder builder = new CustomNotTitleDialog.Builder(getContext());
        builder.setMessage("为了App正常下载更新，请允许存储权限");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                initPermission(mPermission);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                loadData();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
