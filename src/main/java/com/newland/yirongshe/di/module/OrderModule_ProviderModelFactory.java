/*
 * Builds OrderContract.Model by taking an OrderModel from modelProvider and handing it to
 * OrderModule.providerModel. The static providerModel also serves callers that already hold a
 * model. The factory keeps no instance between get() calls.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.OrderContract;
import com.newland.yirongshe.mvp.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProviderModelFactory implements Factory<OrderContract.Model> {
  private final OrderModule module;

  private final Provider<OrderModel> modelProvider;

  public OrderModule_ProviderModelFactory(
      OrderModule module, Provider<OrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderContract.Model get() {
    // The model is obtained first, then passed through the module, so provider errors appear
    // before the module runs.
    return providerModel(module, modelProvider.get());
  }

  public static OrderModule_ProviderModelFactory create(
      OrderModule module, Provider<OrderModel> modelProvider) {
    return new OrderModule_ProviderModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with this message if the module hands back null.
   */
  public static OrderContract.Model providerModel(OrderModule instance, OrderModel model) {
    return Preconditions.checkNotNull(
        instance.providerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
