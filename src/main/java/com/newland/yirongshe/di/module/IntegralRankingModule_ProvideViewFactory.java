/*
 * Supplies IntegralRankingContract.View by delegating get() to the static provideView, which
 * returns the module's view after checking it is not null.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.IntegralRankingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegralRankingModule_ProvideViewFactory
    implements Factory<IntegralRankingContract.View> {
  private final IntegralRankingModule module;

  public IntegralRankingModule_ProvideViewFactory(IntegralRankingModule module) {
    this.module = module;
  }

  @Override
  public IntegralRankingContract.View get() {
    return provideView(module);
  }

  public static IntegralRankingModule_ProvideViewFactory create(IntegralRankingModule module) {
    return new IntegralRankingModule_ProvideViewFactory(module);
  }

  /**
   * With a module constructed from a null view, get() throws NullPointerException here instead of
   * handing null to the consumer.
   */
  public static IntegralRankingContract.View provideView(IntegralRankingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
