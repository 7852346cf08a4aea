/*
 * Dagger factory that builds DataReviewPresenter from three providers. get() reads the view, model
 * and error-handler providers on every call and passes the values to the constructor in that
 * order. create() wraps a set of providers in a new factory, while newInstance() builds a
 * presenter directly from values that are already resolved.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.DataReportContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DataReviewPresenter_Factory implements Factory<DataReviewPresenter> {
  /**
   * Providers are kept rather than their values, so nothing is looked up until get() runs.
   */
  private final Provider<DataReportContract.DataReView> viewProvider;

  private final Provider<DataReportContract.Model> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DataReviewPresenter_Factory(
      Provider<DataReportContract.DataReView> viewProvider,
      Provider<DataReportContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DataReviewPresenter get() {
    // Each call constructs a new presenter from whatever the providers return at that moment.
    return new DataReviewPresenter(viewProvider.get(), modelProvider.get(), errorHandlerProvider.get());
  }

  public static DataReviewPresenter_Factory create(
      Provider<DataReportContract.DataReView> viewProvider,
      Provider<DataReportContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new DataReviewPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider);
  }

  public static DataReviewPresenter newInstance(DataReportContract.DataReView rootView,
      DataReportContract.Model model, RxErrorHandler errorHandler) {
    return new DataReviewPresenter(rootView, model, errorHandler);
  }
}
