/*
 * Provides IntegralRankingPresenter for Dagger. It holds providers for the view, the model and the
 * RxErrorHandler, and each get() reads all three and constructs a new presenter. Nothing is kept
 * between calls. create builds the factory from providers, while newInstance constructs the
 * presenter from plain arguments without going through a factory.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.IntegralRankingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralRankingPresenter_Factory
    implements Factory<IntegralRankingPresenter> {
  private final Provider<IntegralRankingContract.View> viewProvider;

  private final Provider<IntegralRankingContract.Model> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public IntegralRankingPresenter_Factory(
      Provider<IntegralRankingContract.View> viewProvider,
      Provider<IntegralRankingContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Each call produces a separate presenter, because no instance is stored here.
   */
  @Override
  public IntegralRankingPresenter get() {
    return new IntegralRankingPresenter(viewProvider.get(), modelProvider.get(), errorHandlerProvider.get());
  }

  public static IntegralRankingPresenter_Factory create(
      Provider<IntegralRankingContract.View> viewProvider,
      Provider<IntegralRankingContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new IntegralRankingPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider);
  }

  public static IntegralRankingPresenter newInstance(IntegralRankingContract.View view,
      IntegralRankingContract.Model model, RxErrorHandler errorHandler) {
    return new IntegralRankingPresenter(view, model, errorHandler);
  }
}
