/*
 * Returns the view kept by an OrderModule. get() delegates to the static providerView, which
 * null-checks it.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModule_ProviderViewFactory implements Factory<OrderContract.View> {
  private final OrderModule module;

  public OrderModule_ProviderViewFactory(OrderModule module) {
    this.module = module;
  }

  @Override
  public OrderContract.View get() {
    return providerView(module);
  }

  public static OrderModule_ProviderViewFactory create(OrderModule module) {
    return new OrderModule_ProviderViewFactory(module);
  }

  /**
   * A null view given to the OrderModule constructor is reported here with the message below.
   */
  public static OrderContract.View providerView(OrderModule instance) {
    return Preconditions.checkNotNull(
        instance.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
