/*
 * Supplies the base URL string by delegating get() to the static provideBaseUrl, which asks the
 * held GlobalConfigModule and turns a null result into a NullPointerException. The module falls
 * back to a default URL, so a Builder left unconfigured does not trip this check.
 */
package com.newland.yirongshe.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalConfigModule_ProvideBaseUrlFactory implements Factory<String> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideBaseUrlFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static GlobalConfigModule_ProvideBaseUrlFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(GlobalConfigModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
