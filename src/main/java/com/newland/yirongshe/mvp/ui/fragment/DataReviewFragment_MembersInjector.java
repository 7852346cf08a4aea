/*
 * Supplies a DataReviewFragment with its presenter: create wraps a Provider, and injectMembers
 * takes a value from it and passes it to the base fragment's injector, which sets the mPresenter
 * field.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import com.newland.yirongshe.app.base.BaseFragment_MembersInjector;
import com.newland.yirongshe.mvp.presenter.DataReviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataReviewFragment_MembersInjector implements MembersInjector<DataReviewFragment> {
  private final Provider<DataReviewPresenter> mPresenterProvider;

  public DataReviewFragment_MembersInjector(Provider<DataReviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DataReviewFragment> create(
      Provider<DataReviewPresenter> mPresenterProvider) {
    return new DataReviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DataReviewFragment instance) {
    // The provider is asked again at each injection, so the scope bound to it decides whether
    // presenter instances are shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
