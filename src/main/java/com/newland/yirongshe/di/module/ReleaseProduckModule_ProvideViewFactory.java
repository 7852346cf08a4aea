/*
 * Hands out the ReleaseProduckContract.View stored in a ReleaseProduckModule. get() delegates to
 * the static provideView, which reads the module's view on each call and refuses null.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.ReleaseProduckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReleaseProduckModule_ProvideViewFactory
    implements Factory<ReleaseProduckContract.View> {
  private final ReleaseProduckModule module;

  public ReleaseProduckModule_ProvideViewFactory(ReleaseProduckModule module) {
    this.module = module;
  }

  @Override
  public ReleaseProduckContract.View get() {
    return provideView(module);
  }

  public static ReleaseProduckModule_ProvideViewFactory create(ReleaseProduckModule module) {
    return new ReleaseProduckModule_ProvideViewFactory(module);
  }

  /**
   * The view comes straight from the module's constructor argument, so passing null there fails
   * here with this message.
   */
  public static ReleaseProduckContract.View provideView(ReleaseProduckModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
