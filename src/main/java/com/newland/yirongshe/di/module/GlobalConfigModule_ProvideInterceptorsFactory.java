/*
 * Dagger factory that passes GlobalConfigModule's interceptor list through on each get. It has no
 * null check, so a null list reaches provideClient, which then adds no global interceptors.
 */
package com.newland.yirongshe.di.module;

import dagger.internal.Factory;

import java.util.List;

import okhttp3.Interceptor;

public final class GlobalConfigModule_ProvideInterceptorsFactory implements Factory<List<Interceptor>> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideInterceptorsFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public List<Interceptor> get() {
    return provideInterceptors(module);
  }

  public static GlobalConfigModule_ProvideInterceptorsFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideInterceptorsFactory(module);
  }

  /**
   * The list object is returned as the module gives it.
   */
  public static List<Interceptor> provideInterceptors(GlobalConfigModule instance) {
    return instance.provideInterceptors();
  }
}
