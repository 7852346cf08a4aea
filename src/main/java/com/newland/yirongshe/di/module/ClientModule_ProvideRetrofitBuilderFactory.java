package com.newland.yirongshe.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit.Builder type that both Retrofit factories request through their builder
 * providers.
 */
public final class ClientModule_ProvideRetrofitBuilderFactory
        implements Factory<Retrofit.Builder> {
    private
    final ClientModule module;

    public ClientModule_ProvideRetrofitBuilderFactory(ClientModule module) {
        this.module = module;
    }

    @Override
    public Retrofit.Builder get() {
        return provideRetrofitBuilder(module);
    }

    public static ClientModule_ProvideRetrofitBuilderFactory create(
            ClientModule module) {
        return new ClientModule_ProvideRetrofitBuilderFactory(module);
    }

    /**
     * A null builder from the module throws NullPointerException.
     */
    public static Retrofit.Builder provideRetrofitBuilder(ClientModule instance) {
        return Preconditions.checkNotNull(
                instance.provideRetrofitBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
