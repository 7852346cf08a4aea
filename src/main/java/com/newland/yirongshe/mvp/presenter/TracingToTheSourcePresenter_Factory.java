/*
 * Dagger Factory that builds TracingToTheSourcePresenter from three providers for the view, the
 * model and the RxErrorHandler. Each get() pulls a fresh value from every provider and constructs
 * a new presenter. create only wraps providers, while newInstance builds directly from values
 * already in hand.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.TracingToTheSourceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TracingToTheSourcePresenter_Factory implements Factory<TracingToTheSourcePresenter> {
  /**
   * The providers are stored but not resolved, so nothing is fetched until get() runs.
   */
  private final Provider<TracingToTheSourceContract.View> rootViewProvider;

  private final Provider<TracingToTheSourceContract.Model> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public TracingToTheSourcePresenter_Factory(
      Provider<TracingToTheSourceContract.View> rootViewProvider,
      Provider<TracingToTheSourceContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TracingToTheSourcePresenter get() {
    // The provider order matches the presenter constructor's parameters.
    return new TracingToTheSourcePresenter(rootViewProvider.get(), modelProvider.get(), errorHandlerProvider.get());
  }

  public static TracingToTheSourcePresenter_Factory create(
          Provider<TracingToTheSourceContract.View> rootViewProvider,
          Provider<TracingToTheSourceContract.Model> modelProvider,
          Provider<RxErrorHandler> errorHandlerProvider) {
    return new TracingToTheSourcePresenter_Factory(rootViewProvider, modelProvider, errorHandlerProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies ready instances.
   */
  public static TracingToTheSourcePresenter newInstance(TracingToTheSourceContract.View rootView,
                                          TracingToTheSourceContract.Model model,
                                          RxErrorHandler errorHandler) {
    return new TracingToTheSourcePresenter(rootView, model, errorHandler);
  }
}
