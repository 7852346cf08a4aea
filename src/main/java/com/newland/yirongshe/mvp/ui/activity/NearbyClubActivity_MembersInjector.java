/*
 * Fills a NearbyClubActivity's presenter and commonMap fields, which it inherits from
 * BaseActivity, through static setters in BaseActivity_MembersInjector. Each injectMembers call
 * takes a value from each provider at that moment, so the provider's own scope decides whether the
 * activity gets a shared or a new instance. create is a static factory equivalent to the
 * constructor.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.HomeFragmentPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class NearbyClubActivity_MembersInjector
    implements MembersInjector<NearbyClubActivity> {
  private final Provider<HomeFragmentPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public NearbyClubActivity_MembersInjector(
      Provider<HomeFragmentPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<NearbyClubActivity> create(
      Provider<HomeFragmentPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new NearbyClubActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(NearbyClubActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
