/*
 * Supplies a FarmersFiles1Activity with its presenter and common parameter map. create wraps the
 * two providers. injectMembers then takes one value from each provider and writes it into the
 * fields declared by BaseActivity, using that class's static injection helpers.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.FarmersFilesPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class FarmersFiles1Activity_MembersInjector implements MembersInjector<FarmersFiles1Activity> {
  private final Provider<FarmersFilesPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public FarmersFiles1Activity_MembersInjector(
      Provider<FarmersFilesPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<FarmersFiles1Activity> create(
      Provider<FarmersFilesPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new FarmersFiles1Activity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(FarmersFiles1Activity instance) {
    // Both fields are assigned on every call, replacing any earlier presenter or map.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
