/*
 * Supplies ManageProduckPresenter instances for injection, holding providers for the view, the
 * model and the error handler. get() asks each provider for one value and calls the presenter
 * constructor with them. create builds a factory from the three providers, and newInstance skips
 * the providers and builds a presenter from values already at hand.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.ManageProduckContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ManageProduckPresenter_Factory
    implements Factory<ManageProduckPresenter> {
  private final Provider<ManageProduckContract.View> viewProvider;

  private final Provider<ManageProduckContract.Model> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public ManageProduckPresenter_Factory(Provider<ManageProduckContract.View> viewProvider,
      Provider<ManageProduckContract.Model> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public ManageProduckPresenter get() {
    // Returns a fresh presenter on every call. The arguments must follow the constructor's order:
    // view, then model, then handler.
    return new ManageProduckPresenter(
        viewProvider.get(), modelProvider.get(), rxErrorHandlerProvider.get());
  }

  public static ManageProduckPresenter_Factory create(
      Provider<ManageProduckContract.View> viewProvider,
      Provider<ManageProduckContract.Model> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new ManageProduckPresenter_Factory(viewProvider, modelProvider, rxErrorHandlerProvider);
  }

  public static ManageProduckPresenter newInstance(
      ManageProduckContract.View rootView,
      ManageProduckContract.Model model,
      RxErrorHandler rxErrorHandler) {
    return new ManageProduckPresenter(rootView, model, rxErrorHandler);
  }
}
