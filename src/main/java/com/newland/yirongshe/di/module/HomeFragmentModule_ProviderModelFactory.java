/*
 * Supplies HomeFragmentContract.Model by taking a HomeFragmentModel from its provider and passing
 * it through HomeFragmentModule.providerModel, with a null check on the result.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.HomeFragmentContract;
import com.newland.yirongshe.mvp.model.HomeFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProviderModelFactory implements Factory<HomeFragmentContract.Model> {
  private final HomeFragmentModule module;

  private final Provider<HomeFragmentModel> modelProvider;

  public HomeFragmentModule_ProviderModelFactory(
      HomeFragmentModule module, Provider<HomeFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeFragmentContract.Model get() {
    // Calls modelProvider.get() on every request and keeps no instance itself, so any reuse across
    // calls depends on what that provider returns.
    return providerModel(module, modelProvider.get());
  }

  public static HomeFragmentModule_ProviderModelFactory create(
      HomeFragmentModule module, Provider<HomeFragmentModel> modelProvider) {
    return new HomeFragmentModule_ProviderModelFactory(module, modelProvider);
  }

  /**
   * Static form for a caller that already has the model; a null from the module raises
   * NullPointerException with the message below.
   */
  public static HomeFragmentContract.Model providerModel(
      HomeFragmentModule instance, HomeFragmentModel model) {
    return Preconditions.checkNotNull(
        instance.providerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
