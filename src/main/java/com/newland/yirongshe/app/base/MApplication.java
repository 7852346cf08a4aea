/*
 * Initializes push, instant-messaging, analytics, sharing, media and dependency-injection
 * libraries at process start, and owns the two logout paths. RongIM setup, message templates,
 * connection listeners and the RxBus subscription run only in the main process; JPush, RichText,
 * the Dagger component, AutoSize, TUIKit, Umeng and Album are set up in every process. An RxBus
 * "quit" event or a TUIKit forced-offline callback calls quit, and an RxBus "token_error" event
 * calls returnLoginByTokenError. Both clear the login keys in the "config" preferences, log out of
 * both IM SDKs and start LoginActivity in a fresh task.
 */
package com.newland.yirongshe.app.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.didichuxing.doraemonkit.DoraemonKit;
import com.dorrenia.seller.im.SealAppContext;
import com.dorrenia.seller.im.SealUserInfoManager;
import com.dorrenia.seller.im.UserInfoEngine;
import com.dorrenia.seller.im.message.ProductMessage;
import com.dorrenia.seller.im.message.TestMessage;
import com.dorrenia.seller.im.message.provider.ContactNotificationMessageProvider;
import com.dorrenia.seller.im.message.provider.CustomPrivateConversationProvider;
import com.dorrenia.seller.im.message.provider.ProductMessageProvider;
import com.dorrenia.seller.im.message.provider.TestMessageProvider;
import com.dorrenia.seller.im.plugin.ShortWordPlugin;
import com.dorrenia.seller.im.server.utils.NLog;
import com.dorrenia.seller.im.utils.SharedPreferencesContext;
import com.just.agentweb.AgentWebConfig;
import com.lqm.android.library.baseapp.AppManager;
import com.lqm.android.library.baseapp.BaseApplication;
import com.lqm.android.library.baserx.RxBus;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.app.config.ConfigModule;
import com.newland.yirongshe.app.util.MediaLoader;
import com.newland.yirongshe.chat.VoiceService;
import com.newland.yirongshe.di.component.ApplicationComponent;
import com.newland.yirongshe.di.component.DaggerApplicationComponent;
import com.newland.yirongshe.di.module.ApplicationModule;
import com.newland.yirongshe.di.module.GlobalConfigModule;
import com.newland.yirongshe.jpush.TagAliasOperatorHelper;
import com.newland.yirongshe.mvp.model.entity.MsgEvent;
import com.newland.yirongshe.mvp.ui.activity.LoginActivity;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.BaseUIKitConfigs;
import com.tencent.qcloud.uikit.IMEventListener;
import com.tencent.qcloud.uikit.TUIKit;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.zzhoujay.richtext.RichText;

import io.reactivex.functions.Consumer;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.RealTimeLocationMessageProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class MApplication extends BaseApplication implements RongIMClient.ConnectionStatusListener {

    public static int isExitFlag;
    List<ConfigModule> mModules;

    private static Context context;
    /**
     * IM app ID passed to TUIKit.init in customTuikitConfig.
     */
    public static final int SDKAPPID = 1400095844;

    public static final String WECHAT_PAY_APP_ID = "YOUR_WECHAT_APP_ID";

    public static String wxPayFrom;

    /**
     * 捕获未处理的异常，并退出程序
     */
    private Thread.UncaughtExceptionHandler mhandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            // Installed as the default handler only inside the main-process branch of onCreate; it
            // logs the throwable with the thread name before AppUtils.exitApp ends the app.
            Log.e("MApplication", "Uncaught exception in thread " + thread.getName(), ex);
            AppUtils.exitApp();
        }
    };

    @Override
    public void onCreate() {
        // The static context is assigned as the last step of this method, so
        // MApplication.getContext() returns null to anything called earlier in it.
        super.onCreate();
        isExitFlag = 10;
        JPushInterface.setDebugMode(false);
        // JPush starts in every process; the block after DoraemonKit runs only when
        // getCurProcessName equals the package name, and a null process name fails that check and
        // skips the block.
        JPushInterface.init(this);

        //滴滴开发环境工具类初始化
        DoraemonKit.install(this);

        //仅在主进程初始化
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
            /**
             * 融云推送配置
             */
            RongPushClient.setPushConfig(new PushConfig.Builder()
                    .enableHWPush(true) //以接入华为推送为例
                    .enableMiPush("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY") //以接入小米推送为例
                    .build());
            //此处指定私有云IP地址,如果不是私有云，不需要此项
            RongIM.setServerInfo("nav.cn.ronghub.com", "up.qbox.me");

            /**
             * 融云初始化
             */
            RongIM.init(this);
            /**
             * 日志开关
             */
            NLog.setDebug(false);

            // Both helpers are initialized before the connection listener below calls
            // SealAppContext.getInstance().
            SealAppContext.init(this);
            SharedPreferencesContext.init(this);

            // Set here, so the exit-on-crash handler covers only the main process.
            Thread.setDefaultUncaughtExceptionHandler(mhandler);

            /**
             * 自定义消息
             */
            try {
                // Any exception in these registrations is printed and skips the rest of the try
                // block, including the user-info provider, but onCreate carries on.
                RongIM.registerMessageTemplate(new ContactNotificationMessageProvider());
                RongIM.registerMessageTemplate(new RealTimeLocationMessageProvider());
                RongIM.registerMessageType(ProductMessage.class);
                RongIM.registerMessageType(TestMessage.class);
                RongIM.registerMessageTemplate(new TestMessageProvider());
                RongIM.getInstance();
                RongIM.registerMessageTemplate(new ProductMessageProvider());
                RongIM.getInstance().registerConversationTemplate(new CustomPrivateConversationProvider());
                // 会话输入栏插件：快捷短语
                RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule() {
                    @Override
                    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
                        // For every conversation type, takes the default plugin list and appends
                        // the quick-phrase plugin to it.
                        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
                        pluginModules.add(new ShortWordPlugin());
                        return pluginModules;
                    }
                });
                // 会话列表与快捷回复要用的买家信息：缓存里没有的，向卖家服务器取来刷新融云的缓存
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String userId) {
                        // Returns null at once and fetches the user asynchronously; when the
                        // engine reports back, the listener pushes the result into RongIM's cache
                        // with refreshUserInfoCache.
                        UserInfoEngine userInfoEngine = UserInfoEngine.getInstance(MApplication.this);
                        userInfoEngine.setListener(new UserInfoEngine.UserInfoListener() {
                            @Override
                            public void onResult(UserInfo userInfo) {
                                RongIM.getInstance().refreshUserInfoCache(userInfo);
                            }
                        });
                        userInfoEngine.startEngine(userId);
                        return null;
                    }
                }, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs after the try block, so the database still opens even if a registration failed.
            openSealDBIfHasCachedToken();//打开数据库

            RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
                @Override
                public void onChanged(ConnectionStatus connectionStatus) {
                    // Only TOKEN_INCORRECT is handled: the token saved under "loginToken" in
                    // "config" is reused to reconnect; an absent value reads as "" and only logs.
                    if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT) {
                        //token过期的话，取本地sharePrefences里面的token，重新登陆融云
                        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
                        String loginToken = sp.getString("loginToken", "");
                        if (!TextUtils.isEmpty(loginToken)) {// 已经登录过的用户
                            RongIM.connect(loginToken, SealAppContext.getInstance().getConnectCallback());
                        } else {// 未登录的用户
                            Log.e("seal", "token is empty, can not reconnect");
                        }
                    }
                }
            });

            // Dispatches on eventType: "quit" calls quit(false), "token_error" calls
            // returnLoginByTokenError, and any other type is ignored.
            RxBus.getInstance().toObservable(MsgEvent.class)
                    .subscribe(new Consumer<MsgEvent>() {
                        @Override
                        public void accept(MsgEvent msgEvent) throws Exception {
                            if (msgEvent.eventType.equals("quit")) {
                                quit(false);
                            } else if (msgEvent.eventType.equals("token_error")) {
                                returnLoginByTokenError();
                            }
                        }
                    });
            RongIMClient rongIMClient = RongIMClient.getInstance();
            // Also points the RongIMClient listener at this class's onChanged, which applies the
            // same token-reconnect rule.
            rongIMClient.setConnectionStatusListener(this);
        }

        /**
         * 富文本
         */
        RichText.initCacheDir(this);
        // RichText gets its cache directory and has debug output off in every process.
        RichText.debugMode = false;
        /**
         * 初始化注入框架
         */
        mModules = new ManifestParser(this).parse();
        // Built once per process and stored statically; getApplicationComponent returns null until
        // this line has run.
        applicationComponent = DaggerApplicationComponent.builder()
                                                         .applicationModule(new ApplicationModule(this))
                                                         .globalConfigModule(getGlobalConfigModule(this, mModules))
                                                         .build();
        /**
         *  dp和sp转换为px的适配方案
         */
        AutoSizeConfig.getInstance().getUnitsManager()
                      .setSupportDP(false)
                      .setSupportSP(false)
                      .setSupportSubunits(Subunits.MM);
        // Starts TUIKit and VoiceService in every process, after AutoSize is configured.
        customTuikitConfig();

        /**
         * 统计分析
         */
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);
        /**
         * 微信分享登录支付
         */
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        /**
         * UI
         */
        Album.initialize(AlbumConfig.newBuilder(this)
                                    .setAlbumLoader(new MediaLoader())
                                    .build());
        context = getApplicationContext();
    }

    public static com.newland.yirongshe.di.component.ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    private static ApplicationComponent applicationComponent;

    /**
     * Applies each module's options in list order to one shared builder, then builds once; an
     * empty list builds with nothing applied.
     */
    private GlobalConfigModule getGlobalConfigModule(Context context, List<ConfigModule> modules) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : modules) {
            module.applyOptions(context, builder);
        }
        return builder.build();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 腾讯IM初始化并设置下线监听
     */
    private void customTuikitConfig() {
        // 1.初始化SDK
        // SDKAPPID为用户在腾讯云后台申请应用时的标识
        // configs为SDK配置参数，可以通过BaseUIKitConfigs.getDefaultConfigs()获取默认配置
        TUIKit.init(this, SDKAPPID, BaseUIKitConfigs.getDefaultConfigs());
        // 2.来电监听(音视频通话)
        startService(new Intent(this, VoiceService.class));

        // Guards against TUIKit returning no config; a forced offline calls quit(true), which
        // skips the exit flag and marks the login intent as kicked.
        if (TUIKit.getBaseConfigs() != null) {
            TUIKit.getBaseConfigs().setIMEventListener(new IMEventListener() {
                @Override
                public void onForceOffline() {
                    quit(true);
                }
            });
        }
    }


    @Override
    public void onChanged(ConnectionStatusListener.ConnectionStatus connectionStatus) {

        // The outer check excludes KICKED_OFFLINE_BY_OTHER_CLIENT, but only TOKEN_INCORRECT is
        // acted on anyway; every other status, kicked included, does nothing here.
        if (!connectionStatus.equals(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
            if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT) {
                //token过期的话，取本地sharePrefences里面的token，重新登陆融云
                SharedPreferences sp = getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE);
                // Same reconnect rule as the listener in onCreate, reading "config" through
                // getAppContext().
                String loginToken = sp.getString("loginToken", "");
                if (!TextUtils.isEmpty(loginToken)) {// 已经登录过的用户
                    RongIM.connect(loginToken, SealAppContext.getInstance().getConnectCallback());
                } else {// 未登录的用户
                    Log.e("seal", "token is empty, can not reconnect");
                }
            }

        }

    }

    /**
     * 获得当前进程的名字
     */
    public static String getCurProcessName(Context context) {
        // Finds the running process whose pid matches this one and returns its name; returns null
        // when none matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    //退出应用
    private void quit(boolean isOff) {

        // Logs out of TIM and TUIKit, commits the cleared login keys, clears the cache and the
        // user database, logs out of RongIM, finishes activities through AppManager, wipes web
        // data and the push alias, and starts LoginActivity last.
        SharedPreferences pref = getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // Example: quit(false) from the RxBus "quit" event stores exit=true; quit(true) from a
        // forced offline leaves that key as it was.
        if (!isOff) {
            editor.putBoolean("exit", true);
        }

        // logout is passed a null callback, so its result is not observed here.
        TIMManager.getInstance().logout(null);

        TUIKit.unInit();//腾讯

        editor.putString("loginToken", "");

        editor.putString("loginid", "");

        editor.putInt("getAllUserInfoState", 0);

        // commit writes synchronously, so the cleared keys are saved before the IM logouts and
        // activity teardown that follow.
        editor.commit();

        //清除缓存
        ACache.get().clear();
        SealUserInfoManager.getInstance().closeDB();
        RongIM.getInstance().logout();


        AppManager.getAppManager().finishAllActivity();

        Intent intent = new Intent();
        intent.setClass(MApplication.getAppContext(), LoginActivity.class);
        // NEW_TASK is needed because the activity is started from the application context;
        // CLEAR_TASK drops whatever task stack remains.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        //退出登录后清除AgentWeb的缓存
        AgentWebConfig.clearDiskCache(getAppContext());
        CookieManager.getInstance().removeAllCookies(null);
        CookieSyncManager.createInstance(getAppContext());
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        cm.removeSessionCookie();
        // Cookies are removed with both the current and the older CookieManager calls.
        cm.removeAllCookie();
        /**
         * 极光推送标签：清除别名
         */
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 4;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(this, 1, tagAliasBean);

        if (isOff) {
            // Set only for quit(true), so the extra marks a forced offline.
            intent.putExtra("kickedByOtherClient", true);
        }

        getAppContext().startActivity(intent);

    }

    //token失效
    private void returnLoginByTokenError() {
        // Handles an expired session: clears the same login keys as quit but leaves the exit flag
        // alone, removes only the "seller_user_data" cache entry, and neither finishes activities
        // nor touches the push alias; CLEAR_TASK still empties the task.
        SharedPreferences pref = getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("loginToken", "");

        editor.putString("loginid", "");

        editor.putInt("getAllUserInfoState", 0);

        editor.commit();

        CookieManager.getInstance().removeAllCookies(null);

        TIMManager.getInstance().logout(null);

        TUIKit.unInit();//腾讯

        ACache.get().remove("seller_user_data");

        SealUserInfoManager.getInstance().closeDB();
        RongIM.getInstance().logout();//融云退出

        Intent intent = new Intent();
        intent.setClass(MApplication.getAppContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        intent.putExtra("token_error_resaon", "登录状态已失效");

        getAppContext().startActivity(intent);
    }

    private void openSealDBIfHasCachedToken() {

        //有缓存的token时，在主进程中打开数据库
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        // An empty or missing token means no logged-in user, so the database stays closed.
        String token = sp.getString("loginToken", "");

        if (!TextUtils.isEmpty(token)) {
            // Repeats the main-process check that onCreate already applies, so a call from any
            // other process leaves the database closed.
            String current = getCurProcessName(this);
            String mainProcessName = getPackageName();
            if (mainProcessName.equals(current)) {
                SealUserInfoManager.getInstance().openDB();
            }
        }
    }

    /**
     * 获取进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // Reads the process name from the first line of /proc/<pid>/cmdline, an alternative to
            // the ActivityManager lookup in getCurProcessName.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            // cmdline separates arguments with NUL characters; trim removes trailing ones because
            // it strips every character at or below space.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
