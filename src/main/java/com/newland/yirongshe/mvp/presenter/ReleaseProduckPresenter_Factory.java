/*
 * Dagger factory that builds ReleaseProduckPresenter from providers of the view, the model and the
 * RxErrorHandler. It keeps the three providers and calls each one again on every get(), so each
 * call builds a new presenter.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.ReleaseProduckContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReleaseProduckPresenter_Factory implements Factory<ReleaseProduckPresenter> {
  private final Provider<ReleaseProduckContract.View> viewProvider;

  private final Provider<ReleaseProduckContract.Model> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public ReleaseProduckPresenter_Factory(
      Provider<ReleaseProduckContract.View> viewProvider,
      Provider<ReleaseProduckContract.Model> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  /**
   * Reads the view, model and error-handler providers in that order, once per call, and passes
   * them to the presenter constructor.
   */
  @Override
  public ReleaseProduckPresenter get() {
    return new ReleaseProduckPresenter(
        viewProvider.get(), modelProvider.get(), rxErrorHandlerProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory without resolving any of
   * them yet.
   */
  public static ReleaseProduckPresenter_Factory create(
      Provider<ReleaseProduckContract.View> viewProvider,
      Provider<ReleaseProduckContract.Model> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new ReleaseProduckPresenter_Factory(
        viewProvider, modelProvider, rxErrorHandlerProvider);
  }

  /**
   * Builds a presenter straight from ready values and skips the providers entirely.
   */
  public static ReleaseProduckPresenter newInstance(
      ReleaseProduckContract.View view,
      ReleaseProduckContract.Model model,
      RxErrorHandler rxErrorHandler) {
    return new ReleaseProduckPresenter(view, model, rxErrorHandler);
  }
}
