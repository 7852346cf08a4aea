/*
 * A Dagger Factory for OrderDetailsPresenter, holding one Provider per constructor argument. Each
 * get() pulls a value from every provider and calls the constructor, so sharing of instances is
 * decided by the scope around this factory. create only wraps providers, and newInstance calls the
 * constructor with ready values.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.OrderDetailsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private final Provider<OrderDetailsContract.View> rootViewProvider;

  private final Provider<OrderDetailsContract.Model> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public OrderDetailsPresenter_Factory(Provider<OrderDetailsContract.View> rootViewProvider,
      Provider<OrderDetailsContract.Model> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    // The provider order must match the constructor: view, model, then error handler.
    return new OrderDetailsPresenter(rootViewProvider.get(), modelProvider.get(), rxErrorHandlerProvider.get());
  }

  public static OrderDetailsPresenter_Factory create(Provider<OrderDetailsContract.View> rootViewProvider,
      Provider<OrderDetailsContract.Model> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new OrderDetailsPresenter_Factory(rootViewProvider, modelProvider, rxErrorHandlerProvider);
  }

  /**
   * Builds a presenter directly from values and skips the providers entirely.
   */
  public static OrderDetailsPresenter newInstance(OrderDetailsContract.View rootView,
      OrderDetailsContract.Model model, RxErrorHandler rxErrorHandler) {
    return new OrderDetailsPresenter(rootView, model, rxErrorHandler);
  }
}
