/*
 * Supplies the WithdrawContract.View stored in WithdrawModule, reading it from the module again on
 * each get() through the static provideView.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.WithdrawContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawModule_ProvideViewFactory implements Factory<WithdrawContract.View> {
  private final WithdrawModule module;

  public WithdrawModule_ProvideViewFactory(WithdrawModule module) {
    this.module = module;
  }

  @Override
  public WithdrawContract.View get() {
    return provideView(module);
  }

  public static WithdrawModule_ProvideViewFactory create(WithdrawModule module) {
    return new WithdrawModule_ProvideViewFactory(module);
  }

  /**
   * A WithdrawModule constructed with a null view makes this throw NullPointerException at
   * injection, because provideView returns that field as it is.
   */
  public static WithdrawContract.View provideView(WithdrawModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
