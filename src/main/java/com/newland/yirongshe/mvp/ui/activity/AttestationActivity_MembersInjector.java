/*
 * Fills an AttestationActivity's injected members through Dagger. The two providers are stored at
 * construction and read each time injectMembers runs. Their values go into the presenter and
 * common-map fields through BaseActivity_MembersInjector's static setters.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class AttestationActivity_MembersInjector implements MembersInjector<AttestationActivity> {
  private final Provider<TracingToTheSourcePresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public AttestationActivity_MembersInjector(
      Provider<TracingToTheSourcePresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<AttestationActivity> create(
      Provider<TracingToTheSourcePresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new AttestationActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(AttestationActivity instance) {
    // get() is called on every injection, so each activity receives whatever the provider yields
    // at that moment; the presenter is set before the common map.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
