/*
 * Dagger members injector for BaseActivity. injectMembers takes one presenter and one common map
 * from its two providers and writes them into the activity's fields through the static inject
 * helpers. Those helpers can also be called alone with values that are already built.
 */
package com.newland.yirongshe.app.base;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Sets BaseActivity.mPresenter and BaseActivity.commonMap from the providers, calling get on each
 * once per injectMembers call, the presenter first.
 */
public final class BaseActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseActivity<T>> {
  private final Provider<T> mPresenterProvider;

  private final Provider<Map<String, Object>> commonMapProvider;

  public BaseActivity_MembersInjector(
      Provider<T> mPresenterProvider, Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> create(
      Provider<T> mPresenterProvider, Provider<Map<String, Object>> commonMapProvider) {
    return new BaseActivity_MembersInjector<T>(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // Each provider is asked again on every call, so whether the same objects come back depends on
    // how the providers are bound.
    injectMPresenter(instance, mPresenterProvider.get());
    injectCommonMap(instance, commonMapProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(
      BaseActivity<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Takes a raw BaseActivity, so it works for an activity of any presenter type. It writes the
   * field directly, which compiles because this class is in BaseActivity's package.
   */
  public static void injectCommonMap(BaseActivity instance, Map<String, Object> commonMap) {
    instance.commonMap = commonMap;
  }
}
