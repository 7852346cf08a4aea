/*
 * Builds LoginPresenter instances from five providers. get() calls the four-argument constructor
 * and then sets sp through LoginPresenter_MembersInjector.injectSp, because sp is a field rather
 * than a constructor parameter. Every get() asks each provider again and returns a new presenter.
 */
package com.newland.yirongshe.mvp.presenter;

import android.content.SharedPreferences;

import com.newland.yirongshe.mvp.contract.LoginContract;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.View> viewProvider;

  private final Provider<LoginContract.Model> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Map<String, Object>> extrasProvider;

  private final Provider<SharedPreferences> spProvider;

  public LoginPresenter_Factory(
      Provider<LoginContract.View> viewProvider,
      Provider<LoginContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Map<String, Object>> extrasProvider,
      Provider<SharedPreferences> spProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.extrasProvider = extrasProvider;
    this.spProvider = spProvider;
  }

  /**
   * Order matters: sp is set only after construction, so the constructor body must not use it.
   */
  @Override
  public LoginPresenter get() {
    LoginPresenter instance =
        new LoginPresenter(
            viewProvider.get(),
            modelProvider.get(),
            errorHandlerProvider.get(),
            extrasProvider.get());
    // Reuses the members injector's static setter, so this factory and the injector set sp the
    // same way.
    LoginPresenter_MembersInjector.injectSp(instance, spProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static LoginPresenter_Factory create(
      Provider<LoginContract.View> viewProvider,
      Provider<LoginContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Map<String, Object>> extrasProvider,
      Provider<SharedPreferences> spProvider) {
    return new LoginPresenter_Factory(
        viewProvider, modelProvider, errorHandlerProvider, extrasProvider, spProvider);
  }

  /**
   * Builds the presenter without sp; a caller must set sp, for example with injectSp, before
   * onSuccess runs, since onSuccess writes to it.
   */
  public static LoginPresenter newInstance(
      LoginContract.View view,
      LoginContract.Model model,
      RxErrorHandler errorHandler,
      Map<String, Object> extras) {
    return new LoginPresenter(view, model, errorHandler, extras);
  }
}
