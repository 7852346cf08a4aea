/*
 * Fills in UserOrderActivity's injected members: the presenter and a shared map, both declared in
 * BaseActivity, are taken from their providers and written through BaseActivity_MembersInjector.
 * create is the factory entry point. injectMembers asks each provider for a value on every call,
 * so whether instances are shared depends on the provider's scope.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.OrderPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class UserOrderActivity_MembersInjector implements MembersInjector<UserOrderActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public UserOrderActivity_MembersInjector(
      Provider<OrderPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<UserOrderActivity> create(
      Provider<OrderPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new UserOrderActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(UserOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
