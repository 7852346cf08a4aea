/*
 * Produces NewsContract.Model by fetching the model class from modelProvider and passing it to
 * this package's NewsModel module. create wires the factory. The static providerModel runs the
 * binding with an instance already in hand.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.NewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsModel_ProviderModelFactory implements Factory<NewsContract.Model> {
  private final NewsModel module;

  /**
   * The generic type is written with its full package because NewsModel in this package names the
   * module, not the model.
   */
  private final Provider<com.newland.yirongshe.mvp.model.NewsModel> modelProvider;

  public NewsModel_ProviderModelFactory(
      NewsModel module, Provider<com.newland.yirongshe.mvp.model.NewsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsContract.Model get() {
    return providerModel(module, modelProvider.get());
  }

  public static NewsModel_ProviderModelFactory create(
      NewsModel module, Provider<com.newland.yirongshe.mvp.model.NewsModel> modelProvider) {
    return new NewsModel_ProviderModelFactory(module, modelProvider);
  }

  /**
   * The instance parameter is the module and model is the model class. If the module returns null,
   * a NullPointerException with the message below is thrown.
   */
  public static NewsContract.Model providerModel(
      NewsModel instance, com.newland.yirongshe.mvp.model.NewsModel model) {
    return Preconditions.checkNotNull(
        instance.providerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
