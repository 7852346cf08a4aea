/*
 * Dagger member injector for ShareUtil: it keeps a Provider of RxErrorHandler and, each time
 * injectMembers runs, takes one handler from it and writes it into the instance's rxErrorHandler
 * field.
 */
package com.newland.yirongshe.app.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShareUtil_MembersInjector implements MembersInjector<ShareUtil> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public ShareUtil_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<ShareUtil> create(Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new ShareUtil_MembersInjector(rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ShareUtil instance) {
    // The provider is asked for a handler on every injection, not once at construction, so the
    // provider's scope decides whether instances share a handler.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectRxErrorHandler(ShareUtil instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
