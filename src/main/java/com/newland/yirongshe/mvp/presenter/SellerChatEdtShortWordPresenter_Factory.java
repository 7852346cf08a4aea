/*
 * Dagger factory for SellerChatEdtShortWordPresenter that holds only view and model providers,
 * because that presenter takes no error handler. Each get() reads both providers and returns a new
 * presenter.
 */
package com.newland.yirongshe.mvp.presenter;

import com.newland.yirongshe.mvp.contract.SellerChatEdtShortWordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellerChatEdtShortWordPresenter_Factory implements Factory<SellerChatEdtShortWordPresenter> {
  private final Provider<SellerChatEdtShortWordContract.View> viewProvider;

  private final Provider<SellerChatEdtShortWordContract.Model> modelProvider;

  public SellerChatEdtShortWordPresenter_Factory(
      Provider<SellerChatEdtShortWordContract.View> viewProvider,
      Provider<SellerChatEdtShortWordContract.Model> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Reads the view provider first, then the model provider, once per call.
   */
  @Override
  public SellerChatEdtShortWordPresenter get() {
    return new SellerChatEdtShortWordPresenter(viewProvider.get(), modelProvider.get());
  }

  /**
   * Static constructor for the factory; it stores the providers and reads neither of them yet.
   */
  public static SellerChatEdtShortWordPresenter_Factory create(
      Provider<SellerChatEdtShortWordContract.View> viewProvider,
      Provider<SellerChatEdtShortWordContract.Model> modelProvider) {
    return new SellerChatEdtShortWordPresenter_Factory(viewProvider, modelProvider);
  }

  /**
   * Builds the presenter directly from the given view and model, without providers.
   */
  public static SellerChatEdtShortWordPresenter newInstance(
      SellerChatEdtShortWordContract.View view, SellerChatEdtShortWordContract.Model model) {
    return new SellerChatEdtShortWordPresenter(view, model);
  }
}
