/*
 * Gives Dagger a way to fill in a LabelRecordFragment. create wraps a presenter provider, and
 * injectMembers asks that provider for a presenter on each call, then stores it through the base
 * fragment's injector.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import com.newland.yirongshe.app.base.BaseFragment_MembersInjector;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabelRecordFragment_MembersInjector implements MembersInjector<LabelRecordFragment> {
  private final Provider<TracingToTheSourcePresenter> mPresenterProvider;

  public LabelRecordFragment_MembersInjector(
      Provider<TracingToTheSourcePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LabelRecordFragment> create(
      Provider<TracingToTheSourcePresenter> mPresenterProvider) {
    return new LabelRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LabelRecordFragment instance) {
    // Provider.get() runs on every injection, so whether two fragments share a presenter depends
    // on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
