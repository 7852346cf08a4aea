/*
 * Dagger factory for IntegralModel. get pulls an IRepositoryManager from the stored provider and
 * constructs the model with it. create and newInstance expose the same two steps as static
 * methods.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.mvp.model.api.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralModel_Factory implements Factory<IntegralModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public IntegralModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public IntegralModel get() {
    // A new IntegralModel is created on every call. Whether the manager is shared is decided by
    // the provider.
    return newInstance(repositoryManagerProvider.get());
  }

  public static IntegralModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new IntegralModel_Factory(repositoryManagerProvider);
  }

  public static IntegralModel newInstance(IRepositoryManager repositoryManager) {
    return new IntegralModel(repositoryManager);
  }
}
