/*
 * Supplies ReturnGoodsDialogActivity with a TracingToTheSourcePresenter and the common map from
 * two Dagger providers. create builds the injector. Each injectMembers call pulls one value from
 * each provider, presenter first, and stores it through the base activity's static setters.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class ReturnGoodsDialogActivity_MembersInjector
    implements MembersInjector<ReturnGoodsDialogActivity> {
  /**
   * Whether get yields a new presenter or a shared one depends on this provider's scope.
   */
  private final Provider<TracingToTheSourcePresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public ReturnGoodsDialogActivity_MembersInjector(
      Provider<TracingToTheSourcePresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<ReturnGoodsDialogActivity> create(
      Provider<TracingToTheSourcePresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new ReturnGoodsDialogActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(ReturnGoodsDialogActivity instance) {
    // The presenter must be set before the activity's click handlers run, since doReturn calls it
    // directly.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
