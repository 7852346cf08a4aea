/*
 * Builds IntegralPresenter for Dagger from three providers: view, model and error handler. get()
 * reads each provider anew and constructs a fresh presenter every time, keeping no instance.
 * create wraps providers into a factory, and newInstance builds a presenter directly from
 * ready-made arguments.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.IntegralContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralPresenter_Factory implements Factory<IntegralPresenter> {
  private final Provider<IntegralContract.View> viewProvider;

  private final Provider<IntegralContract.Model> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public IntegralPresenter_Factory(
      Provider<IntegralContract.View> viewProvider,
      Provider<IntegralContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Calls each provider in constructor-argument order on every invocation.
   */
  @Override
  public IntegralPresenter get() {
    return new IntegralPresenter(viewProvider.get(), modelProvider.get(), errorHandlerProvider.get());
  }

  public static IntegralPresenter_Factory create(Provider<IntegralContract.View> viewProvider,
      Provider<IntegralContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new IntegralPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider);
  }

  public static IntegralPresenter newInstance(IntegralContract.View view,
      IntegralContract.Model model, RxErrorHandler errorHandler) {
    return new IntegralPresenter(view, model, errorHandler);
  }
}
