/*
 * Sets LoginPresenter's public sp field from a SharedPreferences provider. It works either on an
 * existing instance through injectMembers, or directly through the static injectSp, which
 * LoginPresenter_Factory calls after construction.
 */
package com.newland.yirongshe.mvp.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<SharedPreferences> spProvider;

  public LoginPresenter_MembersInjector(Provider<SharedPreferences> spProvider) {
    this.spProvider = spProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<SharedPreferences> spProvider) {
    return new LoginPresenter_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Asks the provider again on every call; whether that yields the same preferences depends on
    // how the provider is bound.
    injectSp(instance, spProvider.get());
  }

  public static void injectSp(LoginPresenter instance, SharedPreferences sp) {
    instance.sp = sp;
  }
}
