/*
 * Fills AddOrderNlkcActivity's presenter and common map from the two Dagger providers it is
 * constructed with. It uses the same BaseActivity_MembersInjector setters and presenter type as
 * the AddOrderActivity injector.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class AddOrderNlkcActivity_MembersInjector implements MembersInjector<AddOrderNlkcActivity> {
  private final Provider<TracingToTheSourcePresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public AddOrderNlkcActivity_MembersInjector(Provider<TracingToTheSourcePresenter> mPresenterProvider, Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  /**
   * Equivalent to calling the constructor. Callers get the injector typed as
   * MembersInjector<AddOrderNlkcActivity>.
   */
  public static MembersInjector<AddOrderNlkcActivity> create(Provider<TracingToTheSourcePresenter> mPresenterProvider, Provider<Map<String, Object>> commonMapProvider) {
      return new AddOrderNlkcActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(AddOrderNlkcActivity instance) {
    // The providers are queried on every injectMembers call. Injecting the same activity twice may
    // therefore hand over different presenter and map objects unless the providers return a cached
    // one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
