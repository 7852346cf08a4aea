/*
 * Supplies HomeFragmentContract.View by passing the module to the static providerView, which
 * returns the module's view after a null check.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.HomeFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProviderViewFactory implements Factory<HomeFragmentContract.View> {
  private final HomeFragmentModule module;

  public HomeFragmentModule_ProviderViewFactory(HomeFragmentModule module) {
    this.module = module;
  }

  @Override
  public HomeFragmentContract.View get() {
    return providerView(module);
  }

  public static HomeFragmentModule_ProviderViewFactory create(HomeFragmentModule module) {
    return new HomeFragmentModule_ProviderViewFactory(module);
  }

  /**
   * If the module was constructed with a null view, get() throws NullPointerException here instead
   * of injecting null.
   */
  public static HomeFragmentContract.View providerView(HomeFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
