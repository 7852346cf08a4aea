/*
 * Fills in a PxjyFragment's dependencies. Each injectMembers call takes a NewsPresenter from the
 * provider and sets it as the fragment's presenter through BaseFragment_MembersInjector.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import com.newland.yirongshe.app.base.BaseFragment_MembersInjector;
import com.newland.yirongshe.mvp.presenter.NewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PxjyFragment_MembersInjector implements MembersInjector<PxjyFragment> {
  private final Provider<NewsPresenter> mPresenterProvider;

  public PxjyFragment_MembersInjector(Provider<NewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PxjyFragment> create(Provider<NewsPresenter> mPresenterProvider) {
    return new PxjyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PxjyFragment instance) {
    // get is called on every injection, so whether instances are shared depends on the provider's
    // scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
