/*
 * Dagger factory that returns the settings view held by SettingModel on each get. A module built
 * with a null view fails here with NullPointerException at injection time, not when the module is
 * constructed.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModel_ProviderViewFactory implements Factory<SettingContract.View> {
  private final SettingModel module;

  public SettingModel_ProviderViewFactory(SettingModel module) {
    this.module = module;
  }

  @Override
  public SettingContract.View get() {
    return providerView(module);
  }

  public static SettingModel_ProviderViewFactory create(SettingModel module) {
    return new SettingModel_ProviderViewFactory(module);
  }

  public static SettingContract.View providerView(SettingModel instance) {
    // The check is made on every get, not cached.
    return Preconditions.checkNotNull(
        instance.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
