/*
 * Fills a SendGoodsActivity's presenter and common map from two providers, handing the field
 * writes to BaseActivity_MembersInjector.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.OrderDetailsPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class SendGoodsActivity_MembersInjector implements MembersInjector<SendGoodsActivity> {
  private final Provider<OrderDetailsPresenter> mPresenterProvider;
  private final Provider<Map<String, Object>> commonMapProvider;

  public SendGoodsActivity_MembersInjector(
      Provider<OrderDetailsPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commonMapProvider = commonMapProvider;
  }

  /**
   * Static factory taking the same two providers as the constructor.
   */
  public static MembersInjector<SendGoodsActivity> create(
      Provider<OrderDetailsPresenter> mPresenterProvider,
      Provider<Map<String, Object>> commonMapProvider) {
    return new SendGoodsActivity_MembersInjector(mPresenterProvider, commonMapProvider);
  }

  @Override
  public void injectMembers(SendGoodsActivity instance) {
    // Each injection calls get() on both providers, so whether instances are shared between
    // screens depends on the providers passed in.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
  }
}
