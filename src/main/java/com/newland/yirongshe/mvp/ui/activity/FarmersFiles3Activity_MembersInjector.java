/*
 * Fills FarmersFiles3Activity's presenter and common map from two providers, delegating to
 * BaseActivity's static injection helpers.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.FarmersFilesPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class FarmersFiles3Activity_MembersInjector implements MembersInjector<FarmersFiles3Activity> {
  private final Provider<FarmersFilesPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public FarmersFiles3Activity_MembersInjector(
      Provider<FarmersFilesPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<FarmersFiles3Activity> create(
      Provider<FarmersFilesPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new FarmersFiles3Activity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(FarmersFiles3Activity instance) {
    // Each injection calls get() on both providers; whether that returns a shared or a fresh
    // instance depends on how the providers are scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
