/*
 * Dagger factory that builds FarmersFilesPresenter from three providers. get() reads the view,
 * model and error-handler providers each time it is called and passes them to the constructor in
 * that order. create() wraps a set of providers in a new factory, while newInstance() builds a
 * presenter directly from values that are already resolved.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.FarmersFilesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FarmersFilesPresenter_Factory implements Factory<FarmersFilesPresenter> {
  /**
   * Providers are kept rather than their values, so nothing is looked up until get() runs.
   */
  private final Provider<FarmersFilesContract.View> viewProvider;

  private final Provider<FarmersFilesContract.Model> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FarmersFilesPresenter_Factory(
      Provider<FarmersFilesContract.View> viewProvider,
      Provider<FarmersFilesContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FarmersFilesPresenter get() {
    // Each call constructs a new presenter from whatever the providers return at that moment.
    return new FarmersFilesPresenter(viewProvider.get(), modelProvider.get(), errorHandlerProvider.get());
  }

  public static FarmersFilesPresenter_Factory create(
      Provider<FarmersFilesContract.View> viewProvider,
      Provider<FarmersFilesContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new FarmersFilesPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider);
  }

  public static FarmersFilesPresenter newInstance(FarmersFilesContract.View tasksView,
      FarmersFilesContract.Model model, RxErrorHandler errorHandler) {
    return new FarmersFilesPresenter(tasksView, model, errorHandler);
  }
}
