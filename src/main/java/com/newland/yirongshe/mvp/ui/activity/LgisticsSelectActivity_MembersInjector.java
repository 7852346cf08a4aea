/*
 * Fills the two fields that LgisticsSelectActivity inherits from BaseActivity: the presenter and
 * the common map. Each injectMembers call takes a value from each provider and passes it to
 * BaseActivity_MembersInjector's static setters; create is a factory that does the same as the
 * constructor.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.OrderDetailsPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class LgisticsSelectActivity_MembersInjector implements MembersInjector<LgisticsSelectActivity> {
  private final Provider<OrderDetailsPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public LgisticsSelectActivity_MembersInjector(
      Provider<OrderDetailsPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<LgisticsSelectActivity> create(
      Provider<OrderDetailsPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new LgisticsSelectActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(LgisticsSelectActivity instance) {
    // The values are fetched from the providers on each call, so whether two activities share a
    // presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
