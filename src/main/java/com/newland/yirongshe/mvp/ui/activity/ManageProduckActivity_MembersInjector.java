/*
 * Fills the presenter field and the common map field of a ManageProduckActivity from the two
 * providers it was built with, delegating each assignment to BaseActivity_MembersInjector.
 * injectMembers calls get() on each provider every time, so whether the instances are shared
 * depends on the providers.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.ManageProduckPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class ManageProduckActivity_MembersInjector implements MembersInjector<ManageProduckActivity> {
  private final Provider<ManageProduckPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public ManageProduckActivity_MembersInjector(
      Provider<ManageProduckPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<ManageProduckActivity> create(
      Provider<ManageProduckPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new ManageProduckActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(ManageProduckActivity instance) {
    // The presenter is injected before the common map.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
