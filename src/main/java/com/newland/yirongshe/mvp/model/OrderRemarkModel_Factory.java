/*
 * Dagger Factory for OrderRemarkModel. get resolves an IRepositoryManager from the stored provider
 * on each call and passes it to newInstance, so each get returns a new model. create wraps a
 * provider, and newInstance builds a model directly from a manager the caller already holds.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.mvp.model.api.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRemarkModel_Factory implements Factory<OrderRemarkModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderRemarkModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderRemarkModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static OrderRemarkModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderRemarkModel_Factory(repositoryManagerProvider);
  }

  public static OrderRemarkModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderRemarkModel(repositoryManager);
  }
}
