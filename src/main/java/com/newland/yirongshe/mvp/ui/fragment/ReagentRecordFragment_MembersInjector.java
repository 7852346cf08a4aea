/*
 * Fills in a ReagentRecordFragment's dependencies. Each injectMembers call takes a
 * TracingToTheSourcePresenter from the provider and sets it as the fragment's presenter through
 * BaseFragment_MembersInjector.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import com.newland.yirongshe.app.base.BaseFragment_MembersInjector;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReagentRecordFragment_MembersInjector implements MembersInjector<ReagentRecordFragment> {
  private final Provider<TracingToTheSourcePresenter> mPresenterProvider;

  public ReagentRecordFragment_MembersInjector(
      Provider<TracingToTheSourcePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReagentRecordFragment> create(
      Provider<TracingToTheSourcePresenter> mPresenterProvider) {
    return new ReagentRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReagentRecordFragment instance) {
    // get runs on every injection, so each fragment gets whatever instance the provider's scope
    // yields, shared or new.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
