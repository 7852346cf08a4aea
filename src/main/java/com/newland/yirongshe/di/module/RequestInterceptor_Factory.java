/*
 * Dagger factory that builds a new RequestInterceptor on each get from the handler provider and
 * the domain-map provider. Neither value is null-checked, since the constructor takes a @Nullable
 * handler, and a null domain map would fail only when a request carries the Domain-Name header.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.model.api.GlobalHttpHandler;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  private final Provider<GlobalHttpHandler> handlerProvider;

  private final Provider<Map<String, String>> domainMapProvider;

  public RequestInterceptor_Factory(
      Provider<GlobalHttpHandler> handlerProvider, Provider<Map<String, String>> domainMapProvider) {
    this.handlerProvider = handlerProvider;
    this.domainMapProvider = domainMapProvider;
  }

  @Override
  public RequestInterceptor get() {
    // Both providers are resolved on every call, so a changed domain map is seen by the next
    // interceptor built.
    return newInstance(handlerProvider.get(), domainMapProvider.get());
  }

  public static RequestInterceptor_Factory create(
      Provider<GlobalHttpHandler> handlerProvider, Provider<Map<String, String>> domainMapProvider) {
    return new RequestInterceptor_Factory(handlerProvider, domainMapProvider);
  }

  /**
   * Static so a caller that already has both values can construct the interceptor without a
   * factory.
   */
  public static RequestInterceptor newInstance(
      GlobalHttpHandler handler, Map<String, String> domainMap) {
    return new RequestInterceptor(handler, domainMap);
  }
}
