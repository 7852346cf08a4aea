/*
 * Creates WithdrawPresenter for dependency injection from three providers: view, model and error
 * handler. Each get() call asks every provider for a value and builds a new presenter from them.
 * The static helpers build either the factory itself or a presenter from values the caller already
 * has.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.WithdrawContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
  private final Provider<WithdrawContract.View> viewProvider;

  private final Provider<WithdrawContract.Model> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public WithdrawPresenter_Factory(
      Provider<WithdrawContract.View> viewProvider, Provider<WithdrawContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider) {  
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * The factory caches nothing itself, so each call pulls one value from each provider and returns
   * a new WithdrawPresenter.
   */
  @Override
  public WithdrawPresenter get() {
    return new WithdrawPresenter(viewProvider.get(), modelProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Only wraps the constructor. The providers are stored and are not called until get().
   */
  public static WithdrawPresenter_Factory create(
      Provider<WithdrawContract.View> viewProvider, Provider<WithdrawContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider) {  
      return new WithdrawPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider);
  }

  /**
   * Builds a presenter straight from the given instances, without any providers.
   */
  public static WithdrawPresenter newInstance(WithdrawContract.View view, WithdrawContract.Model model, RxErrorHandler errorHandler) {
    return new WithdrawPresenter(view, model, errorHandler);
  }
}
