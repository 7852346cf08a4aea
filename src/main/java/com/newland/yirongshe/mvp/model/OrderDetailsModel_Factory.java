/*
 * Dagger Factory for OrderDetailsModel. get resolves an IRepositoryManager from its provider on
 * every call and passes it to newInstance, so each get returns a new model. create wraps a
 * provider, and newInstance constructs a model directly from a manager that is already resolved.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.mvp.model.api.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsModel_Factory implements Factory<OrderDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderDetailsModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static OrderDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderDetailsModel_Factory(repositoryManagerProvider);
  }

  public static OrderDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderDetailsModel(repositoryManager);
  }
}
