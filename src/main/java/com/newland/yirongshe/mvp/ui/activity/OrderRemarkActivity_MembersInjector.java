/*
 * Dagger members injector for OrderRemarkActivity. For each instance passed in, it asks each of
 * its two providers for a value and hands the values to the base activity's injection helpers.
 * This sets the presenter and the common map that BaseActivity declares. create is the static
 * factory that builds the injector from the two providers.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.OrderRemarkPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class OrderRemarkActivity_MembersInjector implements MembersInjector<OrderRemarkActivity> {
  private final Provider<OrderRemarkPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public OrderRemarkActivity_MembersInjector(
      Provider<OrderRemarkPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<OrderRemarkActivity> create(
      Provider<OrderRemarkPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new OrderRemarkActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(OrderRemarkActivity instance) {
    // The presenter is set first, then the common map; both fields belong to BaseActivity, which
    // is why its helpers do the assignment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
