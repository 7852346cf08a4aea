/*
 * Hands out the ManageProduckContract.View stored in a ManageProduckModule. get() delegates to the
 * static provideView, which reads the module's view on every call and refuses null.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.ManageProduckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageProduckModule_ProvideViewFactory
    implements Factory<ManageProduckContract.View> {
  private final ManageProduckModule module;

  public ManageProduckModule_ProvideViewFactory(ManageProduckModule module) {
    this.module = module;
  }

  @Override
  public ManageProduckContract.View get() {
    return provideView(module);
  }

  public static ManageProduckModule_ProvideViewFactory create(ManageProduckModule module) {
    return new ManageProduckModule_ProvideViewFactory(module);
  }

  /**
   * The view originates in the module's constructor, so passing null there fails here with this
   * message.
   */
  public static ManageProduckContract.View provideView(ManageProduckModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
