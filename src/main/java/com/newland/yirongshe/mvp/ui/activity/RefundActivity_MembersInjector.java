/*
 * Fills the presenter and common-map fields that RefundActivity inherits from BaseActivity.
 * injectMembers takes one value from each provider per call and passes both to
 * BaseActivity_MembersInjector; create only wraps the constructor.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.OrderDetailsPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class RefundActivity_MembersInjector implements MembersInjector<RefundActivity> {
  private final Provider<OrderDetailsPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public RefundActivity_MembersInjector(
      Provider<OrderDetailsPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<RefundActivity> create(
      Provider<OrderDetailsPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new RefundActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(RefundActivity instance) {
    // Each provider's get decides whether a new or a shared instance is handed over; this class
    // keeps no instance itself.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
