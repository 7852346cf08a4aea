/*
 * Supplies WithdrawModel to Dagger. get() pulls an IRepositoryManager from the held provider and
 * constructs a new model each time; create wraps a provider, and newInstance builds a model
 * straight from a manager.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.mvp.model.api.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawModel_Factory implements Factory<WithdrawModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WithdrawModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WithdrawModel get() {
    // Makes a new model on each call; any reuse depends on the component's scoping, not on this
    // factory.
    return new WithdrawModel(repositoryManagerProvider.get());
  }

  public static WithdrawModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WithdrawModel_Factory(repositoryManagerProvider);
  }

  public static WithdrawModel newInstance(IRepositoryManager repositoryManager) {
    return new WithdrawModel(repositoryManager);
  }
}
