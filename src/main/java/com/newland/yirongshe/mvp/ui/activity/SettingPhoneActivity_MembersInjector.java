/*
 * Injects a SettingPhoneActivity. injectMembers takes one value from each of the two providers and
 * passes them to the BaseActivity injection helpers, the presenter first and then the common map.
 * The static create method only wraps the constructor.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.SettingPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class SettingPhoneActivity_MembersInjector implements MembersInjector<SettingPhoneActivity> {
  private final Provider<SettingPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public SettingPhoneActivity_MembersInjector(
      Provider<SettingPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<SettingPhoneActivity> create(
      Provider<SettingPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new SettingPhoneActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(SettingPhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
