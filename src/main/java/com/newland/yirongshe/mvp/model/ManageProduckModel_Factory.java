/*
 * Dagger Factory for ManageProduckModel. get resolves an IRepositoryManager from the stored
 * provider on each call and passes it to newInstance, so every get returns a new model. create
 * wraps a provider, and newInstance builds a model from a manager that is already resolved.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.mvp.model.api.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageProduckModel_Factory implements Factory<ManageProduckModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ManageProduckModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ManageProduckModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static ManageProduckModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ManageProduckModel_Factory(repositoryManagerProvider);
  }

  public static ManageProduckModel newInstance(IRepositoryManager repositoryManager) {
    return new ManageProduckModel(repositoryManager);
  }
}
