/*
 * Sets a FarmersFiles4Activity's presenter and common map from two Dagger providers. create only
 * stores the providers, and nothing is fetched until injectMembers runs. Each injection calls
 * get() once per provider and hands the result to the BaseActivity_MembersInjector setters,
 * presenter first, then the map.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.FarmersFilesPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class FarmersFiles4Activity_MembersInjector
    implements MembersInjector<FarmersFiles4Activity> {
  private final Provider<FarmersFilesPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public FarmersFiles4Activity_MembersInjector(
      Provider<FarmersFilesPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<FarmersFiles4Activity> create(
      Provider<FarmersFilesPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new FarmersFiles4Activity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(FarmersFiles4Activity instance) {
    // Whether get() yields a new or a shared instance depends on how each provider is scoped in
    // the component that supplies it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
