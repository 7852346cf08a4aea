/*
 * Fills the presenter and common-map fields that ReagentRecordActivity inherits from BaseActivity.
 * injectMembers takes one value from each provider per call and hands both to
 * BaseActivity_MembersInjector, presenter first; create only wraps the constructor.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class ReagentRecordActivity_MembersInjector implements MembersInjector<ReagentRecordActivity> {
  private final Provider<TracingToTheSourcePresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public ReagentRecordActivity_MembersInjector(
      Provider<TracingToTheSourcePresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<ReagentRecordActivity> create(
      Provider<TracingToTheSourcePresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new ReagentRecordActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(ReagentRecordActivity instance) {
    // Whether get returns a new or a shared instance is up to the provider, not this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
