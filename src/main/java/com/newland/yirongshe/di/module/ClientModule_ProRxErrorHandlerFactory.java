/*
 * Provider for the RxErrorHandler built by ClientModule. get() fetches the Application and then
 * the ResponseErrorListener from their providers and hands both to the module's proRxErrorHandler;
 * the static helper rejects a null result with NullPointerException. The factory keeps no state
 * beyond the module and the two providers, so each get() asks the module again.
 */
package com.newland.yirongshe.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class ClientModule_ProRxErrorHandlerFactory
        implements
        Factory<RxErrorHandler> {
    private
    final ClientModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<ResponseErrorListener> listenerProvider;

    public ClientModule_ProRxErrorHandlerFactory(
            ClientModule module,
            Provider<Application> applicationProvider,
            Provider<ResponseErrorListener> listenerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public RxErrorHandler get() {
        // Both providers are resolved on every call, so a listener provider that makes new objects
        // yields a new listener each time.
        return proRxErrorHandler(
                module, applicationProvider.get(), listenerProvider.get());
    }

    public static ClientModule_ProRxErrorHandlerFactory create(
            ClientModule module,
            Provider<Application> applicationProvider,
            Provider<ResponseErrorListener> listenerProvider) {
        return new ClientModule_ProRxErrorHandlerFactory(
                module, applicationProvider, listenerProvider);
    }

    public static RxErrorHandler proRxErrorHandler(
            ClientModule instance,
            Application application,
            ResponseErrorListener listener) {
        return Preconditions.checkNotNull(
                instance.proRxErrorHandler(application, listener),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
