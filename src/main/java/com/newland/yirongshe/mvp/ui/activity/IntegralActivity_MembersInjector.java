/*
 * Injects an IntegralActivity's presenter and common map by taking one instance from each provider
 * and handing it to the base-activity injection helpers. create and the constructor only store the
 * providers; nothing is fetched until injectMembers runs.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.IntegralPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class IntegralActivity_MembersInjector implements MembersInjector<IntegralActivity> {
  private final Provider<IntegralPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public IntegralActivity_MembersInjector(Provider<IntegralPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<IntegralActivity> create(
      Provider<IntegralPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new IntegralActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(IntegralActivity instance) {
    // get is called on every injection, so whether the activity receives a new or a shared
    // instance depends on the binding behind each provider, not on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
