/*
 * Supplies OrderDetailsContract.Model by resolving an OrderDetailsModel from modelProvider and
 * passing it through OrderDetailModule.providerModel. create builds the factory from a module and
 * a provider. The static providerModel applies the binding to a model already obtained.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.OrderDetailsContract;
import com.newland.yirongshe.mvp.model.OrderDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDetailModule_ProviderModelFactory
    implements Factory<OrderDetailsContract.Model> {
  private final OrderDetailModule module;

  private final Provider<OrderDetailsModel> modelProvider;

  public OrderDetailModule_ProviderModelFactory(
      OrderDetailModule module, Provider<OrderDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderDetailsContract.Model get() {
    // The provider is resolved on every call, and the module merely returns its argument, so the
    // result is whatever instance the provider supplies.
    return providerModel(module, modelProvider.get());
  }

  public static OrderDetailModule_ProviderModelFactory create(
      OrderDetailModule module, Provider<OrderDetailsModel> modelProvider) {
    return new OrderDetailModule_ProviderModelFactory(module, modelProvider);
  }

  /**
   * A null result from the module throws a NullPointerException with the message below, so callers
   * never see null.
   */
  public static OrderDetailsContract.Model providerModel(
      OrderDetailModule instance, OrderDetailsModel model) {
    return Preconditions.checkNotNull(
        instance.providerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
