/*
 * Collects app-wide networking settings through a chained Builder and exposes them to Dagger as
 * Singleton bindings, each computed at most once per component. A caller gets a Builder from
 * builder(), calls any setters, then build(), which copies the builder's fields into a new module;
 * each provide method then just returns the stored value. Only the base URL and the error listener
 * get defaults. The interceptors, global handler, Retrofit and OkHttp configuration and log level
 * reach their consumers as null when never set.
 */
package com.newland.yirongshe.di.module;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.newland.yirongshe.mvp.model.api.BaseUrl;
import com.newland.yirongshe.mvp.model.api.GlobalHttpHandler;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.Interceptor;

@Module
public class GlobalConfigModule {
    private String mApiUrl;
    private BaseUrl mBaseUrl;
    private GlobalHttpHandler mHandler;
    private List<Interceptor> mInterceptors;
    private ResponseErrorListener mErrorListener;
    private ClientModule.RetrofitConfiguration mRetrofitConfiguration;
    private ClientModule.OkhttpConfiguration mOkhttpConfiguration;
    private RequestInterceptor.Level mPrintHttpLogLevel;
    private Map<String, String> domainMap = new HashMap<>();

    /**
     * Fields are assigned by reference, so the domain map and an interceptor list that already
     * exists stay the same objects the Builder holds; putDomain or addInterceptor on that Builder
     * after build() still changes what these bindings return.
     */
    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mBaseUrl = builder.baseUrl;
        this.mHandler = builder.handler;
        this.mInterceptors = builder.interceptors;
        this.mErrorListener = builder.responseErrorListener;
        this.mRetrofitConfiguration = builder.retrofitConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
        this.mPrintHttpLogLevel = builder.printHttpLogLevel;
        this.domainMap = builder.domainMap;
    }

    /**
     * The Builder constructor is private, so this is the only way to obtain one.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Null when addInterceptor was never called, because the Builder creates the list only on its
     * first add; otherwise the interceptors come in the order they were added.
     */
    @Singleton
    @Provides
    @Nullable
    List<Interceptor> provideInterceptors() {
        return mInterceptors;
    }

    /**
     * Falls back to a default URL when no base URL was configured.
     */
    @Singleton
    @Provides
    @Named("base_url")
    String provideBaseUrl() {
        // A BaseUrl given through baseurl(BaseUrl) wins. mApiUrl is null only if baseurl(String) was
        // never called, because that setter rejects both null and empty strings.
        if (mBaseUrl != null) {
            return mBaseUrl.url().toString();
        }
        return mApiUrl == null ? "https://api.github.com/" : mApiUrl;
    }

    /**
     * Never null, as the Builder starts with an empty HashMap; putDomain called twice with the
     * same key leaves only the last URL for it.
     */
    @Singleton
    @Provides
    Map<String, String> provideDomainMap() {
        return domainMap;
    }

    @Singleton
    @Provides
    @Nullable
    GlobalHttpHandler provideGlobalHttpHandler() {
        return mHandler;
    }

    @Singleton
    @Provides
    ResponseErrorListener provideResponseErrorListener() {
        return mErrorListener == null ? ResponseErrorListener.EMPTY : mErrorListener;
    }

    @Singleton
    @Provides
    @Nullable
    ClientModule.RetrofitConfiguration provideRetrofitConfiguration() {
        return mRetrofitConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }


    /**
     * The Builder setter rejects null, so null here only means the level was never set.
     */
    @Singleton
    @Provides
    @Nullable
    RequestInterceptor.Level providePrintHttpLogLevel() {
        return mPrintHttpLogLevel;
    }


    /**
     * Every setter returns this for chaining and only stores its argument; nothing is checked
     * across settings, and calling a setter twice keeps the last value.
     */
    public static final class Builder {

        private String apiUrl;
        private BaseUrl baseUrl;
        private GlobalHttpHandler handler;
        private List<Interceptor> interceptors;
        private ResponseErrorListener responseErrorListener;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;
        private File cacheFile;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        private RequestInterceptor.Level printHttpLogLevel;
        private Map<String, String> domainMap = new HashMap<>();

        private Builder() {
        }

        /**
         * TextUtils.isEmpty treats null and an empty string alike, so both throw
         * IllegalArgumentException before any state changes.
         */
        public Builder baseurl(String apiUrl) {
            if (TextUtils.isEmpty(apiUrl)) {
                throw new IllegalArgumentException("BaseUrl can not be empty");
            }
            this.apiUrl = apiUrl;
            return this;
        }

        public Builder putDomain(String domain, String url) {
            this.domainMap.put(domain, url);
            return this;
        }

        /**
         * A BaseUrl stored here wins over the string setter in provideBaseUrl, whatever order the
         * two were called in.
         */
        public Builder baseurl(BaseUrl baseUrl) {
            if (baseUrl == null) {
                throw new IllegalArgumentException("BaseUrl can not be null");
            }
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            if (this.interceptors == null) {
                this.interceptors = new ArrayList<>();
            }
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder cacheFile(File cacheFile) {
            this.cacheFile = cacheFile;
            return this;
        }


        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration configuration) {
            this.retrofitConfiguration = configuration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration configuration) {
            this.okhttpConfiguration = configuration;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            if (printHttpLogLevel == null) {
                throw new IllegalArgumentException("printHttpLogLevel == null. Use RequestInterceptor.Level.NONE instead.");
            }
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        /**
         * No validation happens here; a Builder with no setters called still yields a module whose
         * base URL binding falls back to its default.
         */
        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }

}
