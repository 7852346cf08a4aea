/*
 * Supplies AddOrderActivity's injected members from two Dagger providers, a
 * TracingToTheSourcePresenter and a string-keyed map. It writes them in through
 * BaseActivity_MembersInjector's static setters.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class AddOrderActivity_MembersInjector implements MembersInjector<AddOrderActivity> {
  private final Provider<TracingToTheSourcePresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public AddOrderActivity_MembersInjector(Provider<TracingToTheSourcePresenter> mPresenterProvider, Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<AddOrderActivity> create(Provider<TracingToTheSourcePresenter> mPresenterProvider, Provider<Map<String, Object>> commonMapProvider) {
      return new AddOrderActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(AddOrderActivity instance) {
    // Each call asks both providers again, presenter first and then the map. Whether the activity
    // gets a shared or a new object therefore depends on how those providers are scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
