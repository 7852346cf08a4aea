/*
 * Fills the presenter and the common map of a NewsWebVideoActivity from two providers. Both
 * assignments go through BaseActivity_MembersInjector's static helpers.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.HomeFragmentPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class NewsWebVideoActivity_MembersInjector implements MembersInjector<NewsWebVideoActivity> {
  private final Provider<HomeFragmentPresenter> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  /**
   * Holds the two providers; get is called on each once for every injectMembers call.
   */
  public NewsWebVideoActivity_MembersInjector(
      Provider<HomeFragmentPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static MembersInjector<NewsWebVideoActivity> create(
      Provider<HomeFragmentPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new NewsWebVideoActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(NewsWebVideoActivity instance) {
    // The presenter is injected before the common map.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
