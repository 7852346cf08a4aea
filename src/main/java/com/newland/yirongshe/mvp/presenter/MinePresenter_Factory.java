/*
 * Creates MinePresenter objects for injection from providers of the view, the model and the error
 * handler. get() draws one value from each provider and builds a new presenter. create assembles a
 * factory from the providers, and newInstance builds a presenter from values passed directly.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.MineContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<MineContract.View> viewProvider;

  private final Provider<MineContract.Model> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MinePresenter_Factory(
      Provider<MineContract.View> viewProvider,
      Provider<MineContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MinePresenter get() {
    // Returns a new presenter on each call; nothing is cached here.
    return new MinePresenter(viewProvider.get(), modelProvider.get(), errorHandlerProvider.get());
  }

  public static MinePresenter_Factory create(
      Provider<MineContract.View> viewProvider,
      Provider<MineContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MinePresenter_Factory(viewProvider, modelProvider, errorHandlerProvider);
  }

  public static MinePresenter newInstance(
      MineContract.View rootView, MineContract.Model model, RxErrorHandler rxErrorHandler) {
    return new MinePresenter(rootView, model, rxErrorHandler);
  }
}
