/*
 * Produces ReleaseProduckContract.Model by asking modelProvider for a ReleaseProduckModel and
 * passing it to ReleaseProduckModule.provideModule. create builds the factory from a module and a
 * provider. The static provideModule lets a caller apply the binding to a model it already holds.
 * Nothing is cached, so each get() consults the provider again.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.ReleaseProduckContract;
import com.newland.yirongshe.mvp.model.ReleaseProduckModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseProduckModule_ProvideModuleFactory
    implements Factory<ReleaseProduckContract.Model> {
  private final ReleaseProduckModule module;

  private final Provider<ReleaseProduckModel> modelProvider;

  public ReleaseProduckModule_ProvideModuleFactory(
      ReleaseProduckModule module, Provider<ReleaseProduckModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReleaseProduckContract.Model get() {
    // The provider runs first, so any failure building the model is raised before the module
    // method is reached.
    return provideModule(module, modelProvider.get());
  }

  public static ReleaseProduckModule_ProvideModuleFactory create(
      ReleaseProduckModule module, Provider<ReleaseProduckModel> modelProvider) {
    return new ReleaseProduckModule_ProvideModuleFactory(module, modelProvider);
  }

  /**
   * A null return from the module raises a NullPointerException with the message below, so the
   * binding never produces null.
   */
  public static ReleaseProduckContract.Model provideModule(
      ReleaseProduckModule instance, ReleaseProduckModel model) {
    return Preconditions.checkNotNull(
        instance.provideModule(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
