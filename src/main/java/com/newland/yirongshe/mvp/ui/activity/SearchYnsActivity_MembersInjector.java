/*
 * Fills SearchYnsActivity's injected fields by taking one instance from each provider and handing
 * it to BaseActivity's injector methods. Each injectMembers call asks both providers again, so
 * their scope decides whether instances are shared between activities.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.HomeFragmentPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class SearchYnsActivity_MembersInjector implements MembersInjector<SearchYnsActivity> {
  private final Provider<HomeFragmentPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public SearchYnsActivity_MembersInjector(
      Provider<HomeFragmentPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<SearchYnsActivity> create(
      Provider<HomeFragmentPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new SearchYnsActivity_MembersInjector(mPresenterProvider, commonMapProvider
    );
  }

  @Override
  public void injectMembers(SearchYnsActivity instance) {
    // The presenter is set first and the common map second, both through BaseActivity's static
    // setters.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
