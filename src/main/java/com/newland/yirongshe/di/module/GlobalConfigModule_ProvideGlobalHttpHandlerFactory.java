/*
 * Dagger factory that fetches the GlobalHttpHandler from GlobalConfigModule on each get. Unlike
 * the Gson factory, it has no null check, so a null handler reaches RequestInterceptor, which then
 * skips its before-request and after-response hooks.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.model.api.GlobalHttpHandler;

import dagger.internal.Factory;

public final class GlobalConfigModule_ProvideGlobalHttpHandlerFactory implements Factory<GlobalHttpHandler> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideGlobalHttpHandlerFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public GlobalHttpHandler get() {
    return provideGlobalHttpHandler(module);
  }

  public static GlobalConfigModule_ProvideGlobalHttpHandlerFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideGlobalHttpHandlerFactory(module);
  }

  /**
   * Returns the module's value directly, whatever it is.
   */
  public static GlobalHttpHandler provideGlobalHttpHandler(GlobalConfigModule instance) {
    return instance.provideGlobalHttpHandler();
  }
}
