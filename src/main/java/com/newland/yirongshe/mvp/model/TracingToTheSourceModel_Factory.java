/*
 * Supplies TracingToTheSourceModel to Dagger. On every get() it asks its IRepositoryManager
 * provider for a manager and constructs a new model with it. create wraps a provider, and
 * newInstance skips the provider when a manager is already at hand.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.mvp.model.api.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TracingToTheSourceModel_Factory implements Factory<TracingToTheSourceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TracingToTheSourceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TracingToTheSourceModel get() {
    // Nothing is cached here: two get() calls yield two models, though both may hold one manager
    // if the provider returns the same one.
    return new TracingToTheSourceModel(repositoryManagerProvider.get());
  }

  public static TracingToTheSourceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TracingToTheSourceModel_Factory(repositoryManagerProvider);
  }

  public static TracingToTheSourceModel newInstance(IRepositoryManager repositoryManager) {
    return new TracingToTheSourceModel(repositoryManager);
  }
}
