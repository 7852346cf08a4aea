/*
 * Dagger factory for IntegralRankingModel. It stores a Provider of IRepositoryManager, and each
 * get resolves that provider and passes the manager to newInstance. create builds the factory from
 * a provider, and newInstance builds a model from a manager.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.mvp.model.api.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralRankingModel_Factory implements Factory<IntegralRankingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public IntegralRankingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public IntegralRankingModel get() {
    // No instance is kept between calls; each get constructs a fresh IntegralRankingModel.
    return newInstance(repositoryManagerProvider.get());
  }

  public static IntegralRankingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new IntegralRankingModel_Factory(repositoryManagerProvider);
  }

  public static IntegralRankingModel newInstance(IRepositoryManager repositoryManager) {
    return new IntegralRankingModel(repositoryManager);
  }
}
