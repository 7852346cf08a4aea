/*
 * Dagger members injector for WelcomeActivity. It holds providers for the presenter and the common
 * map, and injectMembers hands a value from each to the base-activity injection helpers. create is
 * a static factory equal to calling the constructor.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public WelcomeActivity_MembersInjector(
      Provider<LoginPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<LoginPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new WelcomeActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // The presenter is set before the common map, each taken by a separate get call for this one
    // instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
