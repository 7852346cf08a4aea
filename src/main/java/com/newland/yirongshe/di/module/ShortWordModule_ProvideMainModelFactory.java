/*
 * Dagger factory that binds SellerChatEdtShortWordContract.Model. It takes a
 * SellerChatEdtShortWordModel from its provider and runs it through the module's provideMainModel
 * on each get. A null result throws NullPointerException.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.SellerChatEdtShortWordContract;
import com.newland.yirongshe.mvp.model.SellerChatEdtShortWordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShortWordModule_ProvideMainModelFactory implements Factory<SellerChatEdtShortWordContract.Model> {
  private final ShortWordModule module;

  /**
   * Supplies the concrete model that the module passes back as the contract type.
   */
  private final Provider<SellerChatEdtShortWordModel> modelProvider;

  public ShortWordModule_ProvideMainModelFactory(ShortWordModule module, Provider<SellerChatEdtShortWordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SellerChatEdtShortWordContract.Model get() {
    // The model provider is resolved on every call, with no caching in this factory.
    return provideMainModel(module, modelProvider.get());
  }

  public static ShortWordModule_ProvideMainModelFactory create(
      ShortWordModule module, Provider<SellerChatEdtShortWordModel> modelProvider) {
    return new ShortWordModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * The module returns its argument unchanged, so this check fails when the model provider yields
   * null.
   */
  public static SellerChatEdtShortWordContract.Model provideMainModel(ShortWordModule instance, SellerChatEdtShortWordModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
