/*
 * Supplies LifeFragmentContract.View by delegating get() to the static provideView, which reads
 * the module's view and null-checks it.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.LifeFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifeFragmentModule_ProvideViewFactory implements Factory<LifeFragmentContract.View> {
  private final LifeFragmentModule module;

  public LifeFragmentModule_ProvideViewFactory(LifeFragmentModule module) {
    this.module = module;
  }

  @Override
  public LifeFragmentContract.View get() {
    return provideView(module);
  }

  public static LifeFragmentModule_ProvideViewFactory create(LifeFragmentModule module) {
    return new LifeFragmentModule_ProvideViewFactory(module);
  }

  /**
   * If the module was constructed with a null view, get() throws NullPointerException here instead
   * of injecting null.
   */
  public static LifeFragmentContract.View provideView(LifeFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
