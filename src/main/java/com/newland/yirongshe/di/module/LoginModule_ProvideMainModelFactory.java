/*
 * Supplies LoginContract.Model by fetching a LoginModel from its provider and handing it to
 * LoginModule.provideMainModel, whose result must not be null.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.LoginContract;
import com.newland.yirongshe.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideMainModelFactory implements Factory<LoginContract.Model> {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideMainModelFactory(
      LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {
    // Asks modelProvider for a model on each call and stores nothing itself, so reuse depends on
    // that provider.
    return provideMainModel(module, modelProvider.get());
  }

  public static LoginModule_ProvideMainModelFactory create(
      LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * Static path for a caller already holding the model; a null from the module becomes a
   * NullPointerException with this message.
   */
  public static LoginContract.Model provideMainModel(LoginModule instance, LoginModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
