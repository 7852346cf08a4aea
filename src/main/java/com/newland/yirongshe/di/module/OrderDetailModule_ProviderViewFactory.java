/*
 * Gives out the OrderDetailsContract.View stored in an OrderDetailModule. get() calls the static
 * providerView, which returns the module's view after a null check.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.OrderDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailModule_ProviderViewFactory implements Factory<OrderDetailsContract.View> {
  private final OrderDetailModule module;

  public OrderDetailModule_ProviderViewFactory(OrderDetailModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailsContract.View get() {
    return providerView(module);
  }

  public static OrderDetailModule_ProviderViewFactory create(
      OrderDetailModule module) {
    return new OrderDetailModule_ProviderViewFactory(module);
  }

  /**
   * This fails with the message below when the module was constructed with a null view.
   */
  public static OrderDetailsContract.View providerView(
      OrderDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
