/*
 * Supplies ReleaseProduckActivity with its presenter and common map from two Dagger providers.
 * create builds the injector from the providers. Each injectMembers call takes one value from each
 * provider, presenter first, and passes it to the base activity's static field setters.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.ReleaseProduckPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class ReleaseProduckActivity_MembersInjector
    implements MembersInjector<ReleaseProduckActivity> {
  /**
   * Whether get returns a new presenter or a shared one depends on how this provider is scoped.
   */
  private final Provider<ReleaseProduckPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public ReleaseProduckActivity_MembersInjector(
      Provider<ReleaseProduckPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<ReleaseProduckActivity> create(
      Provider<ReleaseProduckPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new ReleaseProduckActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(ReleaseProduckActivity instance) {
    // Both values are set through the base activity's setters, so the activity class itself
    // declares no injected fields.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
