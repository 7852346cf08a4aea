/*
 * Fills a LogisticsDesActivity's presenter and shared map from two providers. Each assignment is
 * passed to BaseActivity_MembersInjector's static setters. The constructor and create only store
 * the providers. get is called again on every injectMembers call, so each injection receives
 * whatever instance the provider returns at that moment.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.OrderDetailsPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class LogisticsDesActivity_MembersInjector implements MembersInjector<LogisticsDesActivity> {
  private final Provider<OrderDetailsPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public LogisticsDesActivity_MembersInjector(
      Provider<OrderDetailsPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  /**
   * Static factory that does the same thing as the constructor.
   */
  public static MembersInjector<LogisticsDesActivity> create(
      Provider<OrderDetailsPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new LogisticsDesActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(LogisticsDesActivity instance) {
    // Sets the presenter before the map; both values come from the providers given at
    // construction.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
