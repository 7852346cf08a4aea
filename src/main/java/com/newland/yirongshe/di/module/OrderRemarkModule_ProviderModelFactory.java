/*
 * Produces OrderRemarkContract.Model by drawing an OrderRemarkModel from modelProvider and routing
 * it through OrderRemarkModule.providerModel. create wires the factory, and the static
 * providerModel runs the binding directly. Each get() resolves the provider again because nothing
 * is cached here.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.OrderRemarkContract;
import com.newland.yirongshe.mvp.model.OrderRemarkModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderRemarkModule_ProviderModelFactory
    implements Factory<OrderRemarkContract.Model> {
  private final OrderRemarkModule module;

  private final Provider<OrderRemarkModel> modelProvider;

  public OrderRemarkModule_ProviderModelFactory(
      OrderRemarkModule module, Provider<OrderRemarkModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderRemarkContract.Model get() {
    // Resolves the provider before calling the module, so the returned model is exactly the
    // instance the provider yields.
    return providerModel(module, modelProvider.get());
  }

  public static OrderRemarkModule_ProviderModelFactory create(
      OrderRemarkModule module, Provider<OrderRemarkModel> modelProvider) {
    return new OrderRemarkModule_ProviderModelFactory(module, modelProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException with the message below rather
   * than being passed on.
   */
  public static OrderRemarkContract.Model providerModel(
      OrderRemarkModule instance, OrderRemarkModel model) {
    return Preconditions.checkNotNull(
        instance.providerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
