/*
 * Dagger factory for the ResponseErrorListener, read from GlobalConfigModule on each get. The
 * listener is required: proRxErrorHandler passes it into the RxErrorHandler builder. A null return
 * therefore throws NullPointerException here instead of producing a handler with no listener.
 */
package com.newland.yirongshe.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class GlobalConfigModule_ProvideResponseErrorListenerFactory implements Factory<ResponseErrorListener> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideResponseErrorListenerFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public ResponseErrorListener get() {
    return provideResponseErrorListener(module);
  }

  public static GlobalConfigModule_ProvideResponseErrorListenerFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideResponseErrorListenerFactory(module);
  }

  public static ResponseErrorListener provideResponseErrorListener(GlobalConfigModule instance) {
    return Preconditions.checkNotNull(
        instance.provideResponseErrorListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
