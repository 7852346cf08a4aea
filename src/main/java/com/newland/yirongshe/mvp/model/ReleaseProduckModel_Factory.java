/*
 * Dagger Factory for ReleaseProduckModel. get resolves an IRepositoryManager from its provider
 * each time and passes it to newInstance, so every get returns a new model. create wraps a
 * provider, and newInstance constructs a model from a manager that is already resolved.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.mvp.model.api.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseProduckModel_Factory implements Factory<ReleaseProduckModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ReleaseProduckModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ReleaseProduckModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static ReleaseProduckModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ReleaseProduckModel_Factory(repositoryManagerProvider);
  }

  public static ReleaseProduckModel newInstance(IRepositoryManager repositoryManager) {
    return new ReleaseProduckModel(repositoryManager);
  }
}
