/*
 * Fills a WithdrawActivity's presenter and common map from their providers, using the base
 * activity's static setters.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.WithdrawPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class WithdrawActivity_MembersInjector implements MembersInjector<WithdrawActivity> {
  private final Provider<WithdrawPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public WithdrawActivity_MembersInjector(
      Provider<WithdrawPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<WithdrawActivity> create(
      Provider<WithdrawPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new WithdrawActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(WithdrawActivity instance) {
    // Each call takes a fresh get() from each provider; whether it is a shared instance depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
