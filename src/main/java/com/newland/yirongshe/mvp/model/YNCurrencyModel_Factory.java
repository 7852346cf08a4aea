/*
 * Supplies YNCurrencyModel to Dagger. On each get() it takes an IRepositoryManager from the held
 * provider and constructs a new model; create wraps a provider in a factory, and newInstance
 * builds a model from a manager directly.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.mvp.model.api.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YNCurrencyModel_Factory implements Factory<YNCurrencyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public YNCurrencyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public YNCurrencyModel get() {
    // Each call reads the provider again, so the model receives whatever manager the provider
    // returns at that moment.
    return new YNCurrencyModel(repositoryManagerProvider.get());
  }

  public static YNCurrencyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new YNCurrencyModel_Factory(repositoryManagerProvider);
  }

  public static YNCurrencyModel newInstance(IRepositoryManager repositoryManager) {
    return new YNCurrencyModel(repositoryManager);
  }
}
