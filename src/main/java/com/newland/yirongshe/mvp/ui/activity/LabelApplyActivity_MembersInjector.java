/*
 * Injects a LabelApplyActivity with a TracingToTheSourcePresenter and a common map, taking one
 * instance from each provider when injectMembers runs. The activity receives the presenter through
 * the same base-activity helper the other screens use, so its type is whatever this provider
 * yields.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class LabelApplyActivity_MembersInjector implements MembersInjector<LabelApplyActivity> {
  private final Provider<TracingToTheSourcePresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public LabelApplyActivity_MembersInjector(Provider<TracingToTheSourcePresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<LabelApplyActivity> create(
      Provider<TracingToTheSourcePresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new LabelApplyActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(LabelApplyActivity instance) {
    // get is called on each injection, so each activity receives whatever instance the provider's
    // binding supplies at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
