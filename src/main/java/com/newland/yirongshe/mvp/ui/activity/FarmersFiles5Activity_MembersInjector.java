/*
 * Sets a FarmersFiles5Activity's presenter and common map from two Dagger providers. create only
 * stores the providers. injectMembers calls get() once on each and passes the results to the
 * BaseActivity_MembersInjector setters, presenter first, then the map.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.FarmersFilesPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class FarmersFiles5Activity_MembersInjector
    implements MembersInjector<FarmersFiles5Activity> {
  private final Provider<FarmersFilesPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public FarmersFiles5Activity_MembersInjector(
      Provider<FarmersFilesPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<FarmersFiles5Activity> create(
      Provider<FarmersFilesPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new FarmersFiles5Activity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(FarmersFiles5Activity instance) {
    // Whether get() returns a fresh or a shared instance depends on the scope given to each
    // provider by the component that supplies it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
