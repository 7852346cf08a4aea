/*
 * Sets up the shared HTTP stack through GlobalConfigModule.Builder: a base URL, several named
 * extra domains, a token interceptor, a logging interceptor and a global error listener. The
 * listener turns a failed request into one short toast, or, for a 403 error body, into a
 * token_error event posted on RxBus. A helper reads a single Domain-Name value from a request's
 * headers. The two lifecycle hooks add nothing.
 */
package com.newland.yirongshe.app.config;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.stream.MalformedJsonException;
import com.lqm.android.library.baseapp.BaseApplication;
import com.lqm.android.library.basebean.ErrorResposeBean;
import com.lqm.android.library.baserx.RxBus;
import com.lqm.android.library.baserx.ServerException;
import com.lqm.android.library.commonutils.JsonUtils;
import com.lqm.android.library.commonutils.NetWorkUtils;
import com.newland.yirongshe.di.module.GlobalConfigModule;
import com.newland.yirongshe.mvp.model.api.Constants;
import com.newland.yirongshe.mvp.model.api.GlobalHttpHandler;
import com.newland.yirongshe.mvp.model.api.TokenInterceptor;
import com.newland.yirongshe.mvp.model.entity.MsgEvent;

import java.net.SocketTimeoutException;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.HttpException;

/**
 * {@link ConfigModule} 的实现, 配置网络请求与全局错误处理
 */

public class GlobalConfiguration implements ConfigModule {

    /**
     * Name of the request header that obtainDomainNameFromHeaders reads.
     */
    public static final String DOMAIN_NAME = "Domain-Name";

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Level NONE is set further down, so this interceptor writes nothing until the level is
        // raised.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        TokenInterceptor tokenInterceptor = new TokenInterceptor(context);
        // Registers the base URL plus alternate domains keyed by name. Two of the addresses come
        // from Constants rather than from literals here.
        builder.baseurl("http://www.main-site.example")
                .putDomain("seller", "http://shop-backend.example/")
                .putDomain("buyer", "http://mobile-store.example")
                .putDomain("dorrenia", Constants.DORRENIA)
                .putDomain("weather_url", Constants.WEATHER_URL)
                .putDomain("pesticide", "http://192.168.0.165:8080/")
                .addInterceptor(tokenInterceptor)
                .globalHttpHandler(GlobalHttpHandler.EMPTY)
                .addInterceptor(logging.setLevel(HttpLoggingInterceptor.Level.NONE))
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        // Connectivity is checked first, so while the device is offline every
                        // error, whatever its type, shows only the network-unavailable toast.
                        if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
                            ToastUtils.showShort("网络不可用,请检查你的网络");
                        } else if (t instanceof MalformedJsonException) {
                            ToastUtils.showShort("网络异常");
                            Log.v("json aaa====", (((MalformedJsonException) t).getMessage() + ""));
                        } else if (t instanceof ServerException) {
                            ToastUtils.showShort("服务器异常");
                        } else if (t instanceof SocketTimeoutException) {
                            ToastUtils.showShort("系统访问超时");
                        } else if (t instanceof HttpException) {
                            ErrorResposeBean errorResposeBean = null;
                            // A missing error body raises NullPointerException. That, an I/O
                            // failure or unreadable JSON is caught here, leaving the bean null,
                            // which leads to the generic server-error toast.
                            try {
                                String errorMSg = ((HttpException) t).response().errorBody().string();
                                errorResposeBean = JsonUtils.fromJson(errorMSg, ErrorResposeBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (errorResposeBean != null) {
                                // A non-empty code takes priority over status. When either equals
                                // "403", a token_error MsgEvent is posted on RxBus instead of
                                // showing a toast.
                                if (!TextUtils.isEmpty(errorResposeBean.code)) {

                                    if (errorResposeBean.code.equals("403")) {
                                        RxBus.getInstance().post(new MsgEvent("token_error"));
                                    } else {
                                        // Concatenating with "" turns a null message into the text
                                        // null instead of passing null on.
                                        ToastUtils.showShort(errorResposeBean.message + "");
                                    }
                                } else if (!TextUtils.isEmpty(errorResposeBean.status)) {

                                    if (errorResposeBean.status.equals("403")) {
                                        RxBus.getInstance().post(new MsgEvent("token_error"));
                                    } else {
                                        ToastUtils.showShort(errorResposeBean.message + "");
                                    }
                                } else {
                                    ToastUtils.showShort(errorResposeBean.message + "");
                                }

                            } else {
                                ToastUtils.showShort("服务器错误");
                            }
                        } else {
                            // Any other throwable, such as an IOException that is not a timeout,
                            // ends up here.
                            ToastUtils.showShort("网络访问错误，请稍后再试");
                        }
                    }
                });
    }


    /**
     * 从请求头中取出 Domain-Name 的值, 没有时返回 null, 多于一个时抛出异常
     */
    private String obtainDomainNameFromHeaders(Request request) {
        // headers returns every value of the header. When exactly one is present, header returns
        // that same value.
        List<String> headers = request.headers(DOMAIN_NAME);
        if (headers == null || headers.size() == 0)
            return null;
        if (headers.size() > 1)
            throw new IllegalArgumentException("Only one Domain-Name in the headers");
        return request.header(DOMAIN_NAME);
    }


    /**
     * Adds no callbacks, so the lists passed in are left unchanged.
     */
    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
