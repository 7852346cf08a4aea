/*
 * Hands SellerChatEdtShortWordContract.View to the dependency graph: get() delegates to the static
 * provideMainView, which asks ShortWordModule for the view and rejects a null result.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.SellerChatEdtShortWordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShortWordModule_ProvideMainViewFactory implements Factory<SellerChatEdtShortWordContract.View> {
  private final ShortWordModule module;

  public ShortWordModule_ProvideMainViewFactory(ShortWordModule module) {
    this.module = module;
  }

  @Override
  public SellerChatEdtShortWordContract.View get() {
    return provideMainView(module);
  }

  public static ShortWordModule_ProvideMainViewFactory create(ShortWordModule module) {
    return new ShortWordModule_ProvideMainViewFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module's provideMainView returns
   * null, so a missing view fails when it is injected rather than when it is first used.
   */
  public static SellerChatEdtShortWordContract.View provideMainView(ShortWordModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
