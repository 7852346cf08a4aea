/*
 * Gives Dagger a way to fill in a LifeFragment. create wraps a presenter provider, and
 * injectMembers asks that provider for a presenter on each call, then stores it through the base
 * fragment's injector.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import com.newland.yirongshe.app.base.BaseFragment_MembersInjector;
import com.newland.yirongshe.mvp.presenter.LifeFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifeFragment_MembersInjector implements MembersInjector<LifeFragment> {
  private final Provider<LifeFragmentPresenter> mPresenterProvider;

  public LifeFragment_MembersInjector(Provider<LifeFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LifeFragment> create(
      Provider<LifeFragmentPresenter> mPresenterProvider) {
    return new LifeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LifeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
