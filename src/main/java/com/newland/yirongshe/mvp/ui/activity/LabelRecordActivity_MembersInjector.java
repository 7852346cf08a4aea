/*
 * Fills a LabelRecordActivity's presenter and common map. It takes one value from each provider
 * per call and passes them to BaseActivity's injector methods, because both fields are declared in
 * BaseActivity.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class LabelRecordActivity_MembersInjector implements MembersInjector<LabelRecordActivity> {
  private final Provider<TracingToTheSourcePresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public LabelRecordActivity_MembersInjector(
      Provider<TracingToTheSourcePresenter> mPresenterProvider, Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<LabelRecordActivity> create(
      Provider<TracingToTheSourcePresenter> mPresenterProvider, Provider<Map<String, Object>> commonMapProvider) {
    return new LabelRecordActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  /**
   * Sets the presenter first, then the map. Each call pulls fresh values from the providers, so
   * what is shared between injections depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(LabelRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
