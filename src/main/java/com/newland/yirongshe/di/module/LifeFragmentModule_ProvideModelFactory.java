/*
 * Supplies LifeFragmentContract.Model by taking a LifeFragmentModel from its provider and passing
 * it through LifeFragmentModule.provideModel, with a null check on the result.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.LifeFragmentContract;
import com.newland.yirongshe.mvp.model.LifeFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LifeFragmentModule_ProvideModelFactory implements Factory<LifeFragmentContract.Model> {
  private final LifeFragmentModule module;

  private final Provider<LifeFragmentModel> modelProvider;

  public LifeFragmentModule_ProvideModelFactory(
      LifeFragmentModule module, Provider<LifeFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LifeFragmentContract.Model get() {
    // Calls modelProvider.get() on every request and keeps no instance of its own, so reuse across
    // calls depends on that provider.
    return provideModel(module, modelProvider.get());
  }

  public static LifeFragmentModule_ProvideModelFactory create(
      LifeFragmentModule module, Provider<LifeFragmentModel> modelProvider) {
    return new LifeFragmentModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Static form for a caller that already holds the model; a null from the module raises
   * NullPointerException with the message below.
   */
  public static LifeFragmentContract.Model provideModel(
      LifeFragmentModule instance, LifeFragmentModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
