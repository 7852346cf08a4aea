/*
 * Supplies HomeFragmentPresenter instances for Dagger. It keeps one Provider per constructor
 * argument, and each get() pulls a view, a model and an error handler from them to call the
 * presenter's constructor. Nothing is cached here, so each get() returns a new presenter. The
 * static create wraps providers into a factory, while newInstance takes ready-made arguments.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.HomeFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  private final Provider<HomeFragmentContract.View> viewProvider;

  private final Provider<HomeFragmentContract.Model> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HomeFragmentPresenter_Factory(
      Provider<HomeFragmentContract.View> viewProvider,
      Provider<HomeFragmentContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Providers are read at call time rather than at construction, so each call uses whatever the
   * providers return at that moment.
   */
  @Override
  public HomeFragmentPresenter get() {
    return new HomeFragmentPresenter(viewProvider.get(), modelProvider.get(), errorHandlerProvider.get());
  }

  public static HomeFragmentPresenter_Factory create(
      Provider<HomeFragmentContract.View> viewProvider,
      Provider<HomeFragmentContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new HomeFragmentPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider);
  }

  public static HomeFragmentPresenter newInstance(HomeFragmentContract.View view,
      HomeFragmentContract.Model model, RxErrorHandler errorHandler) {
    return new HomeFragmentPresenter(view, model, errorHandler);
  }
}
