/*
 * Exposes the view held by a MineModule: get() calls the static provideMineView, which returns the
 * module's view and throws if it is null.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineModule_ProvideMineViewFactory implements Factory<MineContract.View> {
  private final MineModule module;

  public MineModule_ProvideMineViewFactory(MineModule module) {
    this.module = module;
  }

  @Override
  public MineContract.View get() {
    return provideMineView(module);
  }

  public static MineModule_ProvideMineViewFactory create(MineModule module) {
    return new MineModule_ProvideMineViewFactory(module);
  }

  /**
   * A null view passed to the MineModule constructor is caught here with this message.
   */
  public static MineContract.View provideMineView(MineModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
