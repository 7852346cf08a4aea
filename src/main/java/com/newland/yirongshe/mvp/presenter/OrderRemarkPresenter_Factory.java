/*
 * A Dagger Factory for OrderRemarkPresenter. It stores view, model and error-handler providers and
 * builds a presenter from them on every get(). The static create and newInstance helpers let a
 * component build the factory or call the constructor directly.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.OrderRemarkContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderRemarkPresenter_Factory implements Factory<OrderRemarkPresenter> {
  private final Provider<OrderRemarkContract.View> rootViewProvider;

  private final Provider<OrderRemarkContract.Model> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public OrderRemarkPresenter_Factory(Provider<OrderRemarkContract.View> rootViewProvider,
      Provider<OrderRemarkContract.Model> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public OrderRemarkPresenter get() {
    // Argument order follows the presenter's constructor: view, model, error handler.
    return new OrderRemarkPresenter(rootViewProvider.get(), modelProvider.get(), rxErrorHandlerProvider.get());
  }

  public static OrderRemarkPresenter_Factory create(Provider<OrderRemarkContract.View> rootViewProvider,
      Provider<OrderRemarkContract.Model> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new OrderRemarkPresenter_Factory(rootViewProvider, modelProvider, rxErrorHandlerProvider);
  }

  public static OrderRemarkPresenter newInstance(OrderRemarkContract.View rootView,
      OrderRemarkContract.Model model, RxErrorHandler rxErrorHandler) {
    return new OrderRemarkPresenter(rootView, model, rxErrorHandler);
  }
}
