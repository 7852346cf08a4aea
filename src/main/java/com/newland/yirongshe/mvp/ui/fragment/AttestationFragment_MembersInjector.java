/*
 * Gives each AttestationFragment its presenter: on injection it takes one instance from the
 * provider and stores it through the base fragment's injector.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import com.newland.yirongshe.app.base.BaseFragment_MembersInjector;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttestationFragment_MembersInjector implements MembersInjector<AttestationFragment> {
  private final Provider<TracingToTheSourcePresenter> mPresenterProvider;

  public AttestationFragment_MembersInjector(Provider<TracingToTheSourcePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttestationFragment> create(Provider<TracingToTheSourcePresenter> mPresenterProvider) {
    return new AttestationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttestationFragment instance) {
    // Fetches a presenter from the provider on each call and sets it as the fragment's mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
