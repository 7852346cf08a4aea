/*
 * A Dagger Factory for OrderPresenter. get() reads the view, model and error-handler providers in
 * constructor order and builds a new presenter on each call. create wraps the three providers, and
 * newInstance builds a presenter from values already in hand.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.OrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final Provider<OrderContract.View> rootViewProvider;

  private final Provider<OrderContract.Model> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public OrderPresenter_Factory(Provider<OrderContract.View> rootViewProvider,
      Provider<OrderContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public OrderPresenter get() {
    // Each call asks every provider again, so any reuse of the view or model comes from how those
    // providers are scoped.
    return new OrderPresenter(rootViewProvider.get(), modelProvider.get(), errorHandlerProvider.get());
  }

  public static OrderPresenter_Factory create(Provider<OrderContract.View> rootViewProvider,
      Provider<OrderContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new OrderPresenter_Factory(rootViewProvider, modelProvider, errorHandlerProvider);
  }

  public static OrderPresenter newInstance(OrderContract.View rootView, OrderContract.Model model,
      RxErrorHandler errorHandler) {
    return new OrderPresenter(rootView, model, errorHandler);
  }
}
