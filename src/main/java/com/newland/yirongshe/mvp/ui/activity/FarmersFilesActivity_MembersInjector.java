/*
 * Dagger member injector for FarmersFilesActivity. It holds providers for the presenter and the
 * shared request map, and on each injectMembers call sets both on the activity through the
 * BaseActivity injection helpers.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.FarmersFilesPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class FarmersFilesActivity_MembersInjector
    implements MembersInjector<FarmersFilesActivity> {
  private final Provider<FarmersFilesPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public FarmersFilesActivity_MembersInjector(
      Provider<FarmersFilesPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<FarmersFilesActivity> create(
      Provider<FarmersFilesPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new FarmersFilesActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(FarmersFilesActivity instance) {
    // Each injection calls get() on both providers, presenter first and then the common map.
    // Whether get() returns a shared or a new instance depends on how the component binds it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
