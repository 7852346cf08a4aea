/*
 * Supplies IntegralContract.View by delegating get() to the static provideView, which reads the
 * module's view and null-checks it.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.IntegralContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegralModule_ProvideViewFactory implements Factory<IntegralContract.View> {
  private final IntegralModule module;

  public IntegralModule_ProvideViewFactory(IntegralModule module) {
    this.module = module;
  }

  @Override
  public IntegralContract.View get() {
    return provideView(module);
  }

  public static IntegralModule_ProvideViewFactory create(IntegralModule module) {
    return new IntegralModule_ProvideViewFactory(module);
  }

  /**
   * A module built with a null view makes get() throw NullPointerException here rather than inject
   * null.
   */
  public static IntegralContract.View provideView(IntegralModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
