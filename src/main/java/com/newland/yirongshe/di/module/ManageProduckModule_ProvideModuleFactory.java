/*
 * Produces ManageProduckContract.Model by taking a ManageProduckModel from modelProvider and
 * passing it to ManageProduckModule.provideModule. create builds the factory from a module and a
 * provider. The static provideModule lets callers run the binding directly with an already
 * obtained model. The factory caches nothing, so every get() asks the provider again.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.ManageProduckContract;
import com.newland.yirongshe.mvp.model.ManageProduckModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManageProduckModule_ProvideModuleFactory
    implements Factory<ManageProduckContract.Model> {
  private final ManageProduckModule module;

  private final Provider<ManageProduckModel> modelProvider;

  public ManageProduckModule_ProvideModuleFactory(
      ManageProduckModule module, Provider<ManageProduckModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ManageProduckContract.Model get() {
    // The provider is resolved before the module method runs, so an error while building the model
    // is raised here, not inside the module.
    return provideModule(module, modelProvider.get());
  }

  public static ManageProduckModule_ProvideModuleFactory create(
      ManageProduckModule module, Provider<ManageProduckModel> modelProvider) {
    return new ManageProduckModule_ProvideModuleFactory(module, modelProvider);
  }

  /**
   * A null return from the module becomes an immediate NullPointerException carrying the message
   * below instead of a later failure.
   */
  public static ManageProduckContract.Model provideModule(
      ManageProduckModule instance, ManageProduckModel model) {
    return Preconditions.checkNotNull(
        instance.provideModule(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
