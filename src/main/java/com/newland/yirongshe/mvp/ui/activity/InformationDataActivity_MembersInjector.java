/*
 * Supplies an InformationDataActivity with its presenter and common map by asking two providers
 * and handing each value to BaseActivity_MembersInjector.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.HomeFragmentPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class InformationDataActivity_MembersInjector implements MembersInjector<InformationDataActivity> {
  private final Provider<HomeFragmentPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public InformationDataActivity_MembersInjector(
      Provider<HomeFragmentPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<InformationDataActivity> create(
      Provider<HomeFragmentPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new InformationDataActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  /**
   * Each call fetches fresh values from both providers, so whether screens share a presenter
   * depends only on how those providers are scoped.
   */
  @Override
  public void injectMembers(InformationDataActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
