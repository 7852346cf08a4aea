/*
 * Fills the presenter field of a TabHomeFragment. Each injectMembers call takes a value from the
 * stored provider and passes it with the instance to
 * BaseFragment_MembersInjector.injectMPresenter. create is a static factory that wraps the given
 * provider in a new injector.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import com.newland.yirongshe.app.base.BaseFragment_MembersInjector;
import com.newland.yirongshe.mvp.presenter.NewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabHomeFragment_MembersInjector
    implements MembersInjector<TabHomeFragment> {
  private final Provider<NewsPresenter> mPresenterProvider;

  public TabHomeFragment_MembersInjector(Provider<NewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabHomeFragment> create(
      Provider<NewsPresenter> mPresenterProvider) {
    return new TabHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
