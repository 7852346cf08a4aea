/*
 * Fills the two members of BaseActivity that OrderDetailActivity inherits: the presenter and the
 * common map. It delegates both to BaseActivity_MembersInjector and takes each value from its
 * stored Provider at injection time.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<TracingToTheSourcePresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public OrderDetailActivity_MembersInjector(
      Provider<TracingToTheSourcePresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  /**
   * Static factory used by the Dagger component; it just wraps both providers.
   */
  public static MembersInjector<OrderDetailActivity> create(
      Provider<TracingToTheSourcePresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new OrderDetailActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // Presenter first, then the map; each call asks the providers anew, so a repeat injection may
    // receive new instances.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
