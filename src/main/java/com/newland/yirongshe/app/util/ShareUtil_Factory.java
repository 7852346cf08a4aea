/*
 * Dagger factory for ShareUtil: get() builds a new object through the empty constructor and then
 * field-injects the RxErrorHandler taken from the provider, so each get returns a fresh instance.
 */
package com.newland.yirongshe.app.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShareUtil_Factory implements Factory<ShareUtil> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public ShareUtil_Factory(Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public ShareUtil get() {
    ShareUtil instance = newInstance();
    ShareUtil_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static ShareUtil_Factory create(Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new ShareUtil_Factory(rxErrorHandlerProvider);
  }

  /**
   * Builds the object without injection; the caller must inject rxErrorHandler itself, as
   * injectShareUtil in DaggerApplicationComponent does.
   */
  public static ShareUtil newInstance() {
    return new ShareUtil();
  }
}
