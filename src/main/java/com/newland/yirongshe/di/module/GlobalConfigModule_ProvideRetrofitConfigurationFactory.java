/*
 * Dagger factory for the Retrofit configuration hook, read from GlobalConfigModule on each get. A
 * null hook passes through, and both Retrofit providers then build with their defaults alone.
 */
package com.newland.yirongshe.di.module;

import dagger.internal.Factory;

public final class GlobalConfigModule_ProvideRetrofitConfigurationFactory implements Factory<ClientModule.RetrofitConfiguration> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideRetrofitConfigurationFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public ClientModule.RetrofitConfiguration get() {
    return provideRetrofitConfiguration(module);
  }

  public static GlobalConfigModule_ProvideRetrofitConfigurationFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideRetrofitConfigurationFactory(module);
  }

  public static ClientModule.RetrofitConfiguration provideRetrofitConfiguration(GlobalConfigModule instance) {
    return instance.provideRetrofitConfiguration();
  }
}
