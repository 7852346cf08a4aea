/*
 * Fills an OrderDetailsActivity's presenter and shared map from two providers, handing each field
 * write to the BaseActivity helper methods; create builds the same injector as the constructor.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.OrderDetailsPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class OrderDetailsActivity_MembersInjector implements MembersInjector<OrderDetailsActivity> {
  private final Provider<OrderDetailsPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public OrderDetailsActivity_MembersInjector(
      Provider<OrderDetailsPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<OrderDetailsActivity> create(
      Provider<OrderDetailsPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new OrderDetailsActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(OrderDetailsActivity instance) {
    // Each injectMembers call asks both providers for a value, so whether instances are shared
    // depends on how those providers are scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
