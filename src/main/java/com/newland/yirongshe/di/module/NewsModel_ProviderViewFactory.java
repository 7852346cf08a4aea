/*
 * Returns the NewsContract.View held by a NewsModel module. get() forwards to the static
 * providerView, which null-checks the module's result.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.NewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsModel_ProviderViewFactory implements Factory<NewsContract.View> {
  private final NewsModel module;

  public NewsModel_ProviderViewFactory(NewsModel module) {
    this.module = module;
  }

  @Override
  public NewsContract.View get() {
    return providerView(module);
  }

  public static NewsModel_ProviderViewFactory create(NewsModel module) {
    return new NewsModel_ProviderViewFactory(module);
  }

  /**
   * Because the module stores whatever view its constructor received, a null constructor argument
   * surfaces here as an exception.
   */
  public static NewsContract.View providerView(NewsModel instance) {
    return Preconditions.checkNotNull(
        instance.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
