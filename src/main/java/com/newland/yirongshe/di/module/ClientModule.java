/*
 * Dagger module that builds the HTTP stack. Unscoped builder providers feed singleton providers
 * for the client and the two Retrofits. The client combines an optional list of global
 * interceptors, the required request interceptor and an optional configuration hook. Both
 * Retrofits reuse that client and the base url and differ in their converter. The module also
 * builds the RxErrorHandler from the Application and a response error listener.
 */
package com.newland.yirongshe.di.module;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The network layer: one OkHttpClient and two Retrofits on the base url, "json" (Gson) and
 * "string" (plain text bodies). Each Retrofit gets a builder of its own.
 */
@Module
public class ClientModule {

    /**
     * Unscoped, so each injection gets a fresh builder; if one builder were shared, both converter
     * factories and both hook runs would stack on it.
     */
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    OkHttpClient.Builder provideClientBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * The interceptors of the GlobalConfigModule run first (they still see the Domain-Name header),
     * then the RequestInterceptor, which sends the request to its domain.
     */
    @Singleton
    @Provides
    OkHttpClient provideClient(Application application, @Nullable OkhttpConfiguration configuration,
                               OkHttpClient.Builder builder, Interceptor intercept,
                               @Nullable List<Interceptor> interceptors) {
        // A null list is skipped, and an empty list adds nothing.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        builder.addInterceptor(intercept);
        // The hook runs after all interceptors are in place, so it can append more or change any
        // other builder setting before build.
        if (configuration != null) {
            configuration.configOkhttp(application, builder);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    @Named("json")
    Retrofit provideJsonRetrofit(Application application, @Nullable RetrofitConfiguration configuration,
                                 Retrofit.Builder builder, OkHttpClient client, Gson gson,
                                 @Named("base_url") String baseUrl) {
        // The RxJava2 call adapter lets service methods return Rx types, and Gson (the injected
        // instance) parses response bodies.
        builder.baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        // Runs after the defaults so it can override them; the same hook also runs on the "string"
        // Retrofit's builder.
        if (configuration != null) {
            configuration.configRetrofit(application, builder);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    @Named("string")
    Retrofit provideStringRetrofit(Application application, @Nullable RetrofitConfiguration configuration,
                                   Retrofit.Builder builder, OkHttpClient client,
                                   @Named("base_url") String baseUrl) {
        // Same client and base url as the "json" Retrofit, but ScalarsConverterFactory turns
        // bodies into String and primitive values.
        builder.baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create());
        if (configuration != null) {
            configuration.configRetrofit(application, builder);
        }
        return builder.build();
    }

    /**
     * Binds the RequestInterceptor singleton as the unqualified Interceptor that provideClient
     * takes.
     */
    @Singleton
    @Provides
    Interceptor provideInterceptor(RequestInterceptor intercept) {
        return intercept;
    }

    @Singleton
    @Provides
    RxErrorHandler proRxErrorHandler(Application application, ResponseErrorListener listener) {
        return RxErrorHandler
                .builder()
                .with(application)
                .responseErrorListener(listener)
                .build();
    }

    /**
     * Called with the Retrofit builder after its defaults are set, just before build.
     */
    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }
}
