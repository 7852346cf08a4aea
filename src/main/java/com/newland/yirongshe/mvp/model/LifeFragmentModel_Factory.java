/*
 * Dagger factory for LifeFragmentModel. It holds a Provider of IRepositoryManager, resolves it on
 * each get and hands the manager to newInstance, which calls the @Inject constructor. create wraps
 * a provider in a new factory.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.mvp.model.api.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LifeFragmentModel_Factory implements Factory<LifeFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LifeFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LifeFragmentModel get() {
    // Each call asks the provider again and returns a new LifeFragmentModel, so nothing is shared
    // between results here.
    return newInstance(repositoryManagerProvider.get());
  }

  public static LifeFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LifeFragmentModel_Factory(repositoryManagerProvider);
  }

  public static LifeFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new LifeFragmentModel(repositoryManager);
  }
}
