/*
 * Provider for the Retrofit instance from ClientModule.provideJsonRetrofit. It holds six
 * providers, for the Application, a RetrofitConfiguration, a Retrofit.Builder, the OkHttpClient,
 * Gson and a base URL string, and get() resolves them in that order before calling the module with
 * the six values. The static helper rejects a null Retrofit with NullPointerException. Resolved
 * values are not stored, so each get() resolves all six again and asks the module for a Retrofit.
 */
package com.newland.yirongshe.di.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ClientModule_ProvideJsonRetrofitFactory
        implements Factory<Retrofit> {
    private
    final ClientModule module;
    private final Provider<Application> applicationProvider;
    /**
     * The configuration type is nested in ClientModule and is passed to the module unchanged.
     */
    private final Provider<ClientModule.RetrofitConfiguration> configurationProvider;
    private final Provider<Retrofit.Builder> builderProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<String> base_urlProvider;

    public ClientModule_ProvideJsonRetrofitFactory(
            ClientModule module,
            Provider<Application> applicationProvider,
            Provider<ClientModule.RetrofitConfiguration> configurationProvider,
            Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider,
            Provider<Gson> gsonProvider,
            Provider<String> base_urlProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.configurationProvider = configurationProvider;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
        this.base_urlProvider = base_urlProvider;
    }

    @Override
    public Retrofit get() {
        // Arguments are evaluated left to right, so if the Application provider throws, the
        // configuration, builder, client, Gson and URL providers are never touched.
        return provideJsonRetrofit(
                module,
                applicationProvider.get(),
                configurationProvider.get(),
                builderProvider.get(),
                clientProvider.get(),
                gsonProvider.get(),
                base_urlProvider.get());
    }

    public static ClientModule_ProvideJsonRetrofitFactory create(
            ClientModule module,
            Provider<Application> applicationProvider,
            Provider<ClientModule.RetrofitConfiguration> configurationProvider,
            Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider,
            Provider<Gson> gsonProvider,
            Provider<String> base_urlProvider) {
        return new ClientModule_ProvideJsonRetrofitFactory(
                module,
                applicationProvider,
                configurationProvider,
                builderProvider,
                clientProvider,
                gsonProvider,
                base_urlProvider);
    }

    /**
     * Lets a caller that already holds the six values get the Retrofit without creating a factory;
     * the arguments follow the module method's parameter order.
     */
    public static Retrofit provideJsonRetrofit(
            ClientModule instance,
            Application application,
            ClientModule.RetrofitConfiguration configuration,
            Retrofit.Builder builder,
            OkHttpClient client,
            Gson gson,
            String base_url) {
        return Preconditions.checkNotNull(
                instance.provideJsonRetrofit(
                        application,
                        configuration,
                        builder,
                        client,
                        gson,
                        base_url),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
