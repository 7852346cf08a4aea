/*
 * Dagger factory for the OkHttpClient. It holds the module plus one provider per parameter of
 * ClientModule.provideClient. On each get it resolves every provider in parameter order and calls
 * the module, rejecting a null client. The factory caches nothing, so each get builds a new
 * client.
 */
package com.newland.yirongshe.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
    private final ClientModule module;
    private final Provider<Application> applicationProvider;
    /**
     * May yield null, which is passed on as is; the module then skips its configuration hook.
     */
    private final Provider<ClientModule.OkhttpConfiguration> configurationProvider;
    private final Provider<OkHttpClient.Builder> builderProvider;
    private final Provider<Interceptor> interceptProvider;
    /**
     * May yield null, which is passed on as is; the module then adds no global interceptors.
     */
    private final Provider<List<Interceptor>> interceptorsProvider;

    public ClientModule_ProvideClientFactory(
            ClientModule module,
            Provider<Application> applicationProvider,
            Provider<ClientModule.OkhttpConfiguration> configurationProvider,
            Provider<OkHttpClient.Builder> builderProvider,
            Provider<Interceptor> interceptProvider,
            Provider<List<Interceptor>> interceptorsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.configurationProvider = configurationProvider;
        this.builderProvider = builderProvider;
        this.interceptProvider = interceptProvider;
        this.interceptorsProvider = interceptorsProvider;
    }

    /**
     * Every provider is asked again on each call, so the unscoped builder provider supplies a
     * fresh builder for each client.
     */
    @Override
    public OkHttpClient get() {
        return provideClient(
                module,
                applicationProvider.get(),
                configurationProvider.get(),
                builderProvider.get(),
                interceptProvider.get(),
                interceptorsProvider.get());
    }

    public static ClientModule_ProvideClientFactory create(
            ClientModule module,
            Provider<Application> applicationProvider,
            Provider<ClientModule.OkhttpConfiguration> configurationProvider,
            Provider<OkHttpClient.Builder> builderProvider,
            Provider<Interceptor> interceptProvider,
            Provider<List<Interceptor>> interceptorsProvider) {
        return new ClientModule_ProvideClientFactory(
                module,
                applicationProvider,
                configurationProvider,
                builderProvider,
                interceptProvider,
                interceptorsProvider);
    }

    /**
     * Only the result is null-checked; a null configuration or interceptor list reaches the module
     * unchanged, and the module tests both.
     */
    public static OkHttpClient provideClient(
            ClientModule instance,
            Application application,
            ClientModule.OkhttpConfiguration configuration,
            OkHttpClient.Builder builder,
            Interceptor intercept,
            List<Interceptor> interceptors) {
        return Preconditions.checkNotNull(
                instance.provideClient(application, configuration, builder, intercept, interceptors),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
