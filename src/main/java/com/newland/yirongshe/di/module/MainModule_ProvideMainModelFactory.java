/*
 * Supplies MainContract.Model by getting a MainModel from its provider and running it through
 * MainModule.provideMainModel, rejecting a null result.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.MainContract;
import com.newland.yirongshe.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMainModelFactory(
      MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    // Requests a model from modelProvider on every call and caches nothing here, so whether calls
    // share one instance depends on that provider.
    return provideMainModel(module, modelProvider.get());
  }

  public static MainModule_ProvideMainModelFactory create(
      MainModule module, Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * Static form for a caller that already has the model; a null from the module throws
   * NullPointerException carrying this message.
   */
  public static MainContract.Model provideMainModel(MainModule instance, MainModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
