package com.newland.yirongshe.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

/**
 * Supplies the domain-to-URL map by delegating get() to the static provideDomainMap, which calls
 * the held module and throws NullPointerException on a null result.
 */
public final class GlobalConfigModule_ProvideDomainMapFactory implements Factory<Map<String, String>> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideDomainMapFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public Map<String, String> get() {
    return provideDomainMap(module);
  }

  public static GlobalConfigModule_ProvideDomainMapFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideDomainMapFactory(module);
  }

  /**
   * The module's map starts as an empty HashMap, so with no putDomain calls this returns an empty
   * map rather than failing.
   */
  public static Map<String, String> provideDomainMap(GlobalConfigModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDomainMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
