/*
 * Dagger factory for SettingPresenter that holds providers for the view, the model and the
 * RxErrorHandler. get() resolves all three each time it is called and builds a new presenter,
 * while create and newInstance are static shortcuts.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.SettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<SettingContract.View> viewProvider;

  private final Provider<SettingContract.Model> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SettingPresenter_Factory(
      Provider<SettingContract.View> viewProvider,
      Provider<SettingContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SettingPresenter get() {
    // Each call reads the view, model and error-handler providers once, in that order.
    return new SettingPresenter(viewProvider.get(), modelProvider.get(), errorHandlerProvider.get());
  }

  public static SettingPresenter_Factory create(
      Provider<SettingContract.View> viewProvider,
      Provider<SettingContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Wraps the providers without reading them; they are first read when get() is called.
    return new SettingPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider);
  }

  /**
   * Builds the presenter straight from supplied values and bypasses the providers.
   */
  public static SettingPresenter newInstance(
      SettingContract.View view, SettingContract.Model model, RxErrorHandler errorHandler) {
    return new SettingPresenter(view, model, errorHandler);
  }
}
