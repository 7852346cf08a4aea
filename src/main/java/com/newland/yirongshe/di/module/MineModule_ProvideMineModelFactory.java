/*
 * Builds MineContract.Model for the graph. get() pulls a MineModel from modelProvider and hands it
 * to MineModule.provideMineModel through the static method of the same name. The factory stores no
 * result, so scoping must come from whatever wraps it.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.MineContract;
import com.newland.yirongshe.mvp.model.MineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideMineModelFactory implements Factory<MineContract.Model> {
  private final MineModule module;

  private final Provider<MineModel> modelProvider;

  public MineModule_ProvideMineModelFactory(
      MineModule module, Provider<MineModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineContract.Model get() {
    // Each call obtains a model from the provider first, then lets the module return it.
    return provideMineModel(module, modelProvider.get());
  }

  public static MineModule_ProvideMineModelFactory create(
      MineModule module, Provider<MineModel> modelProvider) {
    return new MineModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Rejects a null from the module with a NullPointerException and the message shown, so the
   * binding never yields null.
   */
  public static MineContract.Model provideMineModel(MineModule instance, MineModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
