/*
 * Dagger factory that binds SettingContract.Model. It fetches an mvp SettingModel from its
 * provider and passes it through the module's providerModel on each get. A null result throws
 * NullPointerException.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModel_ProviderModelFactory implements Factory<SettingContract.Model> {
  private final SettingModel module;

  /**
   * Fully qualified because this package's module class is also named SettingModel.
   */
  private final Provider<com.newland.yirongshe.mvp.model.SettingModel> modelProvider;

  public SettingModel_ProviderModelFactory(SettingModel module, Provider<com.newland.yirongshe.mvp.model.SettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingContract.Model get() {
    // The model provider is asked on every call, so scoping is whatever that provider and the
    // component's wrapping give.
    return providerModel(module, modelProvider.get());
  }

  public static SettingModel_ProviderModelFactory create(
      SettingModel module, Provider<com.newland.yirongshe.mvp.model.SettingModel> modelProvider) {
    return new SettingModel_ProviderModelFactory(module, modelProvider);
  }

  /**
   * The module returns its argument, so the null check catches a null model from the model
   * provider.
   */
  public static SettingContract.Model providerModel(SettingModel instance, com.newland.yirongshe.mvp.model.SettingModel model) {
    return Preconditions.checkNotNull(
        instance.providerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
