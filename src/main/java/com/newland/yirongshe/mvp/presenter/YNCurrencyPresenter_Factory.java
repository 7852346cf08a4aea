/*
 * Creates YNCurrencyPresenter for dependency injection from providers for its view, model and
 * error handler. get() reads each provider and constructs a new presenter, and the two static
 * methods cover building the factory or building a presenter directly.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.YNCurrencyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class YNCurrencyPresenter_Factory implements Factory<YNCurrencyPresenter> {
  private final Provider<YNCurrencyContract.View> viewProvider;
  private final Provider<YNCurrencyContract.Model> modelProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public YNCurrencyPresenter_Factory(
      Provider<YNCurrencyContract.View> viewProvider, 
      Provider<YNCurrencyContract.Model> modelProvider, 
      Provider<RxErrorHandler> errorHandlerProvider) {  
      this.viewProvider = viewProvider;
      this.modelProvider = modelProvider;
      this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Nothing is cached here. Every call reads each of the three providers once and creates a new
   * presenter from the results.
   */
  @Override
  public YNCurrencyPresenter get() {
    return new YNCurrencyPresenter(viewProvider.get(), modelProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Just stores the providers in a new factory. None of them is invoked until get() runs.
   */
  public static YNCurrencyPresenter_Factory create(
      Provider<YNCurrencyContract.View> viewProvider, 
      Provider<YNCurrencyContract.Model> modelProvider, 
      Provider<RxErrorHandler> errorHandlerProvider) {  
    return new YNCurrencyPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider);
  }

  /**
   * Skips the providers entirely and passes the given instances to the constructor.
   */
  public static YNCurrencyPresenter newInstance(YNCurrencyContract.View view, YNCurrencyContract.Model model, RxErrorHandler errorHandler) {
    return new YNCurrencyPresenter(view, model, errorHandler);
  }
}
