/*
 * Supplies WithdrawContract.Model: get() fetches a WithdrawModel from modelProvider and hands it
 * to WithdrawModule.provideModule, which returns it unchanged under the contract type.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.WithdrawContract;
import com.newland.yirongshe.mvp.model.WithdrawModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawModule_ProvideModuleFactory implements Factory<WithdrawContract.Model> {
  private final WithdrawModule module;

  private final Provider<WithdrawModel> modelProvider;

  public WithdrawModule_ProvideModuleFactory(WithdrawModule module, Provider<WithdrawModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WithdrawContract.Model get() {
    // The provider is queried on every get() and nothing is kept here, so any reuse of one model
    // instance comes from how that provider is bound.
    return provideModule(module, modelProvider.get());
  }

  public static WithdrawModule_ProvideModuleFactory create(
      WithdrawModule module, Provider<WithdrawModel> modelProvider) {
    return new WithdrawModule_ProvideModuleFactory(module, modelProvider);
  }

  /**
   * A null from the module raises NullPointerException with the message below.
   */
  public static WithdrawContract.Model provideModule(WithdrawModule instance, WithdrawModel model) {
    return Preconditions.checkNotNull(
        instance.provideModule(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
