/*
 * Builds MainPresenter instances from three providers: one for the view, one for the model and one
 * for the error handler. get() takes one value from each provider per call and passes them to the
 * presenter's injected constructor. create wires up a factory, and newInstance builds a presenter
 * directly from values already at hand.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainContract.View> viewProvider;

  private final Provider<MainContract.Model> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MainPresenter_Factory(
      Provider<MainContract.View> viewProvider,
      Provider<MainContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MainPresenter get() {
    // Each call yields a new presenter; this class keeps no instance of its own.
    return new MainPresenter(viewProvider.get(), modelProvider.get(), errorHandlerProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<MainContract.View> viewProvider,
      Provider<MainContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MainPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider);
  }

  public static MainPresenter newInstance(
      MainContract.View rootView, MainContract.Model model, RxErrorHandler rxErrorHandler) {
    return new MainPresenter(rootView, model, rxErrorHandler);
  }
}
