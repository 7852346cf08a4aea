/*
 * Supplies the MainContract.View held by a MainModule to the dependency graph: get() forwards to
 * the static provideMainView, which calls the module's method and rejects a null result.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvideMainViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    return provideMainView(module);
  }

  public static MainModule_ProvideMainViewFactory create(MainModule module) {
    return new MainModule_ProvideMainViewFactory(module);
  }

  /**
   * If the module's view is null, Preconditions.checkNotNull throws a NullPointerException with
   * this message at injection time, so no caller receives a null view.
   */
  public static MainContract.View provideMainView(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
