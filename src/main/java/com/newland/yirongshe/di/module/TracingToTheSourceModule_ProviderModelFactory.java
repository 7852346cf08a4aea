/*
 * Supplies TracingToTheSourceContract.Model by taking a TracingToTheSourceModel from modelProvider
 * and passing it through TracingToTheSourceModule.providerModel, so callers receive the concrete
 * model typed as the contract.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.TracingToTheSourceContract;
import com.newland.yirongshe.mvp.model.TracingToTheSourceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TracingToTheSourceModule_ProviderModelFactory implements Factory<TracingToTheSourceContract.Model> {
  private final TracingToTheSourceModule module;

  private final Provider<TracingToTheSourceModel> modelProvider;

  public TracingToTheSourceModule_ProviderModelFactory(TracingToTheSourceModule module, Provider<TracingToTheSourceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TracingToTheSourceContract.Model get() {
    // modelProvider.get() runs on every call and this factory keeps no instance, so whether a
    // fresh or a shared model comes back depends on how that provider is bound.
    return providerModel(module, modelProvider.get());
  }

  public static TracingToTheSourceModule_ProviderModelFactory create(
      TracingToTheSourceModule module, Provider<TracingToTheSourceModel> modelProvider) {
    return new TracingToTheSourceModule_ProviderModelFactory(module, modelProvider);
  }

  /**
   * A null from the module is turned into NullPointerException with the message below.
   */
  public static TracingToTheSourceContract.Model providerModel(TracingToTheSourceModule instance, TracingToTheSourceModel model) {
    return Preconditions.checkNotNull(
        instance.providerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
