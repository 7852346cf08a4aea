/*
 * Provider that exposes a RequestInterceptor as an OkHttp Interceptor: get() obtains the
 * RequestInterceptor from its provider and passes it to the module's provideInterceptor, whose
 * result must not be null.
 */
package com.newland.yirongshe.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ClientModule_ProvideInterceptorFactory
        implements Factory<Interceptor> {
    private
    final ClientModule module;
    /**
     * RequestInterceptor is used without an import, so it lives in this same package.
     */
    private final Provider<RequestInterceptor> interceptProvider;

    public ClientModule_ProvideInterceptorFactory(
            ClientModule module, Provider<RequestInterceptor> interceptProvider) {
        this.module = module;
        this.interceptProvider = interceptProvider;
    }

    @Override
    public Interceptor get() {
        return provideInterceptor(module, interceptProvider.get());
    }

    public static ClientModule_ProvideInterceptorFactory create(
            ClientModule module, Provider<RequestInterceptor> interceptProvider) {
        return new ClientModule_ProvideInterceptorFactory(
                module,
                interceptProvider);
    }

    public static Interceptor provideInterceptor(
            ClientModule instance, RequestInterceptor intercept) {
        // A null return from the module throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideInterceptor(intercept),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
