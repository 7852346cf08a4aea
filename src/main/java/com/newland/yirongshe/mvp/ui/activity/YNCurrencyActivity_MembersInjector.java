/*
 * Fills the activity's presenter and common map from two providers, delegating each field
 * assignment to BaseActivity_MembersInjector. create is a static factory equal to the constructor.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.YNCurrencyPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class YNCurrencyActivity_MembersInjector
    implements MembersInjector<YNCurrencyActivity> {
  private final Provider<YNCurrencyPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public YNCurrencyActivity_MembersInjector(
      Provider<YNCurrencyPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<YNCurrencyActivity> create(
      Provider<YNCurrencyPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new YNCurrencyActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(YNCurrencyActivity instance) {
    // Each injection calls get on both providers, so whether the activity shares a presenter
    // instance depends on how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
