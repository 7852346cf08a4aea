/*
 * Provider for an OkHttpClient.Builder from ClientModule; get() and the static helper both call
 * the module's provideClientBuilder and throw NullPointerException if it returns null.
 */
package com.newland.yirongshe.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ClientModule_ProvideClientBuilderFactory
        implements Factory<OkHttpClient.Builder> {
    private
    final ClientModule module;

    public ClientModule_ProvideClientBuilderFactory(ClientModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient.Builder get() {
        return provideClientBuilder(module);
    }

    public static ClientModule_ProvideClientBuilderFactory create(
            ClientModule module) {
        return new ClientModule_ProvideClientBuilderFactory(module);
    }

    /**
     * Nothing is cached here; each call goes back to the module.
     */
    public static OkHttpClient.Builder provideClientBuilder(ClientModule instance) {
        return Preconditions.checkNotNull(
                instance.provideClientBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
