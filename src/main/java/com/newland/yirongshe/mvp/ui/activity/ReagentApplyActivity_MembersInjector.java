/*
 * Injects the presenter and common map that ReagentApplyActivity inherits from BaseActivity. Each
 * injectMembers call takes a value from each provider and hands it to
 * BaseActivity_MembersInjector's static helpers.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class ReagentApplyActivity_MembersInjector implements MembersInjector<ReagentApplyActivity> {
  /**
   * Supplies a TracingToTheSourcePresenter for the presenter field declared in the base activity.
   */
  private final Provider<TracingToTheSourcePresenter> mPresenterProvider;

  /**
   * Supplies the map for the base activity's commonMap field.
   */
  private final Provider<Map<String, Object>> commonMapProvider;

  public ReagentApplyActivity_MembersInjector(Provider<TracingToTheSourcePresenter> mPresenterProvider, Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  /**
   * Static factory that is equivalent to calling the constructor.
   */
  public static MembersInjector<ReagentApplyActivity> create(
      Provider<TracingToTheSourcePresenter> mPresenterProvider, Provider<Map<String, Object>> commonMapProvider) {
    return new ReagentApplyActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(ReagentApplyActivity instance) {
    // The presenter is set first, then the map. Values come from get() on every call, so whether
    // instances are shared depends on the providers' scopes.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
