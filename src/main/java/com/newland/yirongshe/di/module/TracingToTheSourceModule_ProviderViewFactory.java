/*
 * Supplies the TracingToTheSourceContract.View held by TracingToTheSourceModule; get() goes
 * through the static providerView each time and caches nothing itself.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.TracingToTheSourceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TracingToTheSourceModule_ProviderViewFactory implements Factory<TracingToTheSourceContract.View> {
  private final TracingToTheSourceModule module;

  public TracingToTheSourceModule_ProviderViewFactory(TracingToTheSourceModule module) {
    this.module = module;
  }

  @Override
  public TracingToTheSourceContract.View get() {
    return providerView(module);
  }

  public static TracingToTheSourceModule_ProviderViewFactory create(TracingToTheSourceModule module) {
    return new TracingToTheSourceModule_ProviderViewFactory(module);
  }

  /**
   * Fails with NullPointerException if the module was given a null view, since providerView
   * returns the constructor argument unchanged.
   */
  public static TracingToTheSourceContract.View providerView(TracingToTheSourceModule instance) {
    return Preconditions.checkNotNull(
        instance.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
