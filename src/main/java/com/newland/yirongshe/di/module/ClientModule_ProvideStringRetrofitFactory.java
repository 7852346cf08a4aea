/*
 * Provider for the Retrofit instance from ClientModule.provideStringRetrofit. It works like the
 * JSON variant but takes no Gson: it holds providers for the Application, a RetrofitConfiguration,
 * a Retrofit.Builder, the OkHttpClient and a base URL, and get() resolves those five in that order
 * before calling the module. A null result throws NullPointerException.
 */
package com.newland.yirongshe.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ClientModule_ProvideStringRetrofitFactory
        implements Factory<Retrofit> {
    private
    final ClientModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<ClientModule.RetrofitConfiguration> configurationProvider;
    private final Provider<Retrofit.Builder> builderProvider;
    private final Provider<OkHttpClient> clientProvider;
    /**
     * Supplies the string the module receives as base_url.
     */
    private final Provider<String> base_urlProvider;

    public ClientModule_ProvideStringRetrofitFactory(
            ClientModule module,
            Provider<Application> applicationProvider,
            Provider<ClientModule.RetrofitConfiguration> configurationProvider,
            Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider,
            Provider<String> base_urlProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.configurationProvider = configurationProvider;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
        this.base_urlProvider = base_urlProvider;
    }

    @Override
    public Retrofit get() {
        // Order matters when providers have side effects: the Application is fetched first and the
        // URL last, and if any provider throws, the ones after it are skipped.
        return provideStringRetrofit(
                module,
                applicationProvider.get(),
                configurationProvider.get(),
                builderProvider.get(),
                clientProvider.get(),
                base_urlProvider.get());
    }

    public static ClientModule_ProvideStringRetrofitFactory create(
            ClientModule module,
            Provider<Application> applicationProvider,
            Provider<ClientModule.RetrofitConfiguration> configurationProvider,
            Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider,
            Provider<String> base_urlProvider) {
        return new ClientModule_ProvideStringRetrofitFactory(
                module,
                applicationProvider,
                configurationProvider,
                builderProvider,
                clientProvider,
                base_urlProvider);
    }

    /**
     * Static entry for callers that already hold the five values; it adds only the null check
     * around the module call.
     */
    public static Retrofit provideStringRetrofit(
            ClientModule instance,
            Application application,
            ClientModule.RetrofitConfiguration configuration,
            Retrofit.Builder builder,
            OkHttpClient client,
            String base_url) {
        return Preconditions.checkNotNull(
                instance.provideStringRetrofit(
                        application,
                        configuration,
                        builder,
                        client,
                        base_url),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
