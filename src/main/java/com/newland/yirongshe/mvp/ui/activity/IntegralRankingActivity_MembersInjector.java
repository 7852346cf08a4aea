/*
 * Injects an IntegralRankingActivity's presenter and common map, fetching one instance from each
 * stored provider at injection time and setting it through the base-activity injection helpers.
 * The static create only wraps the constructor.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.IntegralRankingPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class IntegralRankingActivity_MembersInjector implements MembersInjector<IntegralRankingActivity> {
  private final Provider<IntegralRankingPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public IntegralRankingActivity_MembersInjector(
      Provider<IntegralRankingPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<IntegralRankingActivity> create(
      Provider<IntegralRankingPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new IntegralRankingActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(IntegralRankingActivity instance) {
    // Both values go through the base activity's helpers, so this class only decides which
    // providers feed them and calls get once for each on every injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
