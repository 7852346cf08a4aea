/*
 * Supplies the YNCurrencyContract.View stored in YNCurrencyModule; get() calls the static
 * provideView each time and keeps nothing itself.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.YNCurrencyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YNCurrencyModule_ProvideViewFactory implements Factory<YNCurrencyContract.View> {
  private final YNCurrencyModule module;

  public YNCurrencyModule_ProvideViewFactory(YNCurrencyModule module) {
    this.module = module;
  }

  @Override
  public YNCurrencyContract.View get() {
    return provideView(module);
  }

  public static YNCurrencyModule_ProvideViewFactory create(YNCurrencyModule module) {
    return new YNCurrencyModule_ProvideViewFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module was built with a null view,
   * as provideView returns the constructor value unchanged.
   */
  public static YNCurrencyContract.View provideView(YNCurrencyModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
