/*
 * Fills FacilitateActivity's inherited presenter and common map from two providers, each assigned
 * through BaseActivity_MembersInjector's static setters.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.HomeFragmentPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class FacilitateActivity_MembersInjector implements MembersInjector<FacilitateActivity> {
  private final Provider<HomeFragmentPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  /**
   * Holds the providers for later; nothing is created until injectMembers runs.
   */
  public FacilitateActivity_MembersInjector(
      Provider<HomeFragmentPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<FacilitateActivity> create(
      Provider<HomeFragmentPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new FacilitateActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(FacilitateActivity instance) {
    // get() is called on every injection, so whether instances are shared between activities
    // depends on each provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
