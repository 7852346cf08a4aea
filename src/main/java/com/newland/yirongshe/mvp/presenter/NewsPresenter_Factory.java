package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.NewsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies NewsPresenter instances for injection from providers of the view, the model and the
 * error handler. get() takes one value from each provider and calls the presenter constructor.
 * create builds a factory from the three providers, and newInstance constructs a presenter from
 * values given directly.
 */
public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<NewsContract.View> viewProvider;

  private final Provider<NewsContract.Model> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public NewsPresenter_Factory(
      Provider<NewsContract.View> viewProvider,
      Provider<NewsContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public NewsPresenter get() {
    // Returns a new presenter per call; the arguments follow the constructor's order of view,
    // model, handler.
    return new NewsPresenter(viewProvider.get(), modelProvider.get(), errorHandlerProvider.get());
  }

  public static NewsPresenter_Factory create(
      Provider<NewsContract.View> viewProvider,
      Provider<NewsContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new NewsPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider);
  }

  public static NewsPresenter newInstance(
      NewsContract.View rootView, NewsContract.Model model, RxErrorHandler rxErrorHandler) {
    return new NewsPresenter(rootView, model, rxErrorHandler);
  }
}
