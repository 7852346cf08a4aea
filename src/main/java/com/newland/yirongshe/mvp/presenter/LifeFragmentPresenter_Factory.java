/*
 * Supplies LifeFragmentPresenter for Dagger from providers of the view, the model and the
 * RxErrorHandler. Each get() pulls all three and calls the constructor, so every call yields a new
 * presenter, and the factory itself holds only the providers. create is the static way to build
 * the factory, and newInstance constructs a presenter from direct arguments.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.LifeFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LifeFragmentPresenter_Factory
    implements Factory<LifeFragmentPresenter> {
  private final Provider<LifeFragmentContract.View> viewProvider;

  private final Provider<LifeFragmentContract.Model> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LifeFragmentPresenter_Factory(
      Provider<LifeFragmentContract.View> viewProvider,
      Provider<LifeFragmentContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * The providers are consulted on every call, not once, so each new presenter gets the values
   * current at that moment.
   */
  @Override
  public LifeFragmentPresenter get() {
    return new LifeFragmentPresenter(viewProvider.get(), modelProvider.get(), errorHandlerProvider.get());
  }

  public static LifeFragmentPresenter_Factory create(
      Provider<LifeFragmentContract.View> viewProvider,
      Provider<LifeFragmentContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new LifeFragmentPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider);
  }

  public static LifeFragmentPresenter newInstance(LifeFragmentContract.View view,
      LifeFragmentContract.Model model, RxErrorHandler errorHandler) {
    return new LifeFragmentPresenter(view, model, errorHandler);
  }
}
