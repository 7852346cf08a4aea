/*
 * Supplies LoginContract.View by delegating get() to the static provideMainView, which returns the
 * module's view after a null check.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideMainViewFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvideMainViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    return provideMainView(module);
  }

  public static LoginModule_ProvideMainViewFactory create(LoginModule module) {
    return new LoginModule_ProvideMainViewFactory(module);
  }

  /**
   * A module built with a null view makes get() throw NullPointerException here rather than inject
   * null.
   */
  public static LoginContract.View provideMainView(LoginModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
