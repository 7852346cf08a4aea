/*
 * Supplies IntegralRankingContract.Model by getting an IntegralRankingModel from its provider and
 * running it through IntegralRankingModule.provideModule, rejecting a null result.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.IntegralRankingContract;
import com.newland.yirongshe.mvp.model.IntegralRankingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegralRankingModule_ProvideModuleFactory implements Factory<IntegralRankingContract.Model> {
  private final IntegralRankingModule module;

  private final Provider<IntegralRankingModel> modelProvider;

  public IntegralRankingModule_ProvideModuleFactory(
      IntegralRankingModule module, Provider<IntegralRankingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IntegralRankingContract.Model get() {
    // Requests a fresh model from modelProvider on every call and caches nothing here, so whether
    // calls share one instance depends on that provider.
    return provideModule(module, modelProvider.get());
  }

  public static IntegralRankingModule_ProvideModuleFactory create(
      IntegralRankingModule module, Provider<IntegralRankingModel> modelProvider) {
    return new IntegralRankingModule_ProvideModuleFactory(module, modelProvider);
  }

  /**
   * Static form for a caller that already has the model; a null from the module throws
   * NullPointerException carrying this message.
   */
  public static IntegralRankingContract.Model provideModule(
      IntegralRankingModule instance, IntegralRankingModel model) {
    return Preconditions.checkNotNull(
        instance.provideModule(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
