/*
 * Supplies YNCurrencyContract.Model by taking a YNCurrencyModel from modelProvider and passing it
 * through YNCurrencyModule.provideModule, which returns it as the contract type.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.YNCurrencyContract;
import com.newland.yirongshe.mvp.model.YNCurrencyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YNCurrencyModule_ProvideModuleFactory implements Factory<YNCurrencyContract.Model> {
  private final YNCurrencyModule module;

  private final Provider<YNCurrencyModel> modelProvider;

  public YNCurrencyModule_ProvideModuleFactory(YNCurrencyModule module, Provider<YNCurrencyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public YNCurrencyContract.Model get() {
    // modelProvider.get() is called on every get(); this factory keeps no instance, so any sharing
    // depends on how the provider is bound.
    return provideModule(module, modelProvider.get());
  }

  public static YNCurrencyModule_ProvideModuleFactory create(
      YNCurrencyModule module, Provider<YNCurrencyModel> modelProvider) {
    return new YNCurrencyModule_ProvideModuleFactory(module, modelProvider);
  }

  /**
   * A null from the module is turned into NullPointerException with the message below.
   */
  public static YNCurrencyContract.Model provideModule(YNCurrencyModule instance, YNCurrencyModel model) {
    return Preconditions.checkNotNull(
        instance.provideModule(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
