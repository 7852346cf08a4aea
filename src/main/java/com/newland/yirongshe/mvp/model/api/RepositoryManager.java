/*
 * Hands out Retrofit service proxies built from two injected Retrofit instances, one qualified
 * json and one string, and exposes the Application as the context. Both are Lazy, so neither is
 * built until the first call that needs it.
 */
package com.newland.yirongshe.mvp.model.api;

import android.app.Application;
import android.content.Context;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * 用于管理网络请求层
 */
@Singleton
public class RepositoryManager implements IRepositoryManager {
    @Inject
    @Named("json")
    Lazy<Retrofit> jsonRetrofit;
    @Inject
    @Named("string")
    Lazy<Retrofit> stringRetrofit;
    private final Map<String, Object> mRetrofitServiceCache = new HashMap<>();
    private Application mApplication;
    @Inject
    public RepositoryManager(Application application) {
        mApplication = application;
    }

    @Override
    public <T> T obtainRetrofitService(Class<T> service) {
        // Locking the map makes the check and the put one step, so concurrent callers asking for
        // one interface get the same proxy, keyed by its class name.
        synchronized (mRetrofitServiceCache) {
            T retrofitService = (T) mRetrofitServiceCache.get(service.getName());
            if (retrofitService == null) {
                retrofitService = jsonRetrofit.get().create(service);
                mRetrofitServiceCache.put(service.getName(), retrofitService);
            }
            return retrofitService;
        }
    }

    @Override
    public <T> T obtainStringRetrofitService(Class<T> service) {
        // Nothing is cached here: each call creates a new proxy.
        return stringRetrofit.get().create(service);
    }

    @Override
    public Context getContext() {
        return mApplication;
    }
}
