/*
 * A Dagger Factory for RegionDataReportPresenter. It keeps providers for the report view, the
 * model and the error handler, and each get() reads all three and calls the constructor. create
 * wraps providers into a factory, and newInstance builds a presenter from concrete values without
 * any provider.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.DataReportContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegionDataReportPresenter_Factory implements Factory<RegionDataReportPresenter> {
  private final Provider<DataReportContract.RegionDataReportView> rootViewProvider;

  private final Provider<DataReportContract.Model> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RegionDataReportPresenter_Factory(
      Provider<DataReportContract.RegionDataReportView> rootViewProvider,
      Provider<DataReportContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RegionDataReportPresenter get() {
    // Arguments are read in constructor order: view, model, error handler.
    return new RegionDataReportPresenter(rootViewProvider.get(), modelProvider.get(), errorHandlerProvider.get());
  }

  public static RegionDataReportPresenter_Factory create(
      Provider<DataReportContract.RegionDataReportView> rootViewProvider,
      Provider<DataReportContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RegionDataReportPresenter_Factory(rootViewProvider, modelProvider, errorHandlerProvider);
  }

  /**
   * The view argument must be the RegionDataReportView sub-type, matching the presenter's
   * constructor.
   */
  public static RegionDataReportPresenter newInstance(DataReportContract.RegionDataReportView rootView,
      DataReportContract.Model model, RxErrorHandler errorHandler) {
    return new RegionDataReportPresenter(rootView, model, errorHandler);
  }
}
