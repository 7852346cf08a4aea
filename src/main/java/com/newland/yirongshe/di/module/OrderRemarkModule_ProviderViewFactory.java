/*
 * Supplies the OrderRemarkContract.View held by an OrderRemarkModule. get() forwards to the static
 * providerView, which rejects a null view.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.OrderRemarkContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderRemarkModule_ProviderViewFactory implements Factory<OrderRemarkContract.View> {
  private final OrderRemarkModule module;

  public OrderRemarkModule_ProviderViewFactory(OrderRemarkModule module) {
    this.module = module;
  }

  @Override
  public OrderRemarkContract.View get() {
    return providerView(module);
  }

  public static OrderRemarkModule_ProviderViewFactory create(
      OrderRemarkModule module) {
    return new OrderRemarkModule_ProviderViewFactory(module);
  }

  /**
   * Fails with this message when the module's constructor was given null, since the module returns
   * its stored view unchanged.
   */
  public static OrderRemarkContract.View providerView(OrderRemarkModule instance) {
    return Preconditions.checkNotNull(
        instance.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
