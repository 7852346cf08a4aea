/*
 * Supplies IntegralContract.Model by fetching an IntegralModel from its provider and handing it to
 * IntegralModule.provideModule, whose result must not be null.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.IntegralContract;
import com.newland.yirongshe.mvp.model.IntegralModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegralModule_ProvideModuleFactory implements Factory<IntegralContract.Model> {
  private final IntegralModule module;

  private final Provider<IntegralModel> modelProvider;

  public IntegralModule_ProvideModuleFactory(
      IntegralModule module, Provider<IntegralModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IntegralContract.Model get() {
    // Asks modelProvider for a model on each call and stores nothing itself, so reuse depends on
    // that provider.
    return provideModule(module, modelProvider.get());
  }

  public static IntegralModule_ProvideModuleFactory create(
      IntegralModule module, Provider<IntegralModel> modelProvider) {
    return new IntegralModule_ProvideModuleFactory(module, modelProvider);
  }

  /**
   * Static path for a caller already holding the model; a null return from the module becomes a
   * NullPointerException with this message.
   */
  public static IntegralContract.Model provideModule(
      IntegralModule instance, IntegralModel model) {
    return Preconditions.checkNotNull(
        instance.provideModule(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
