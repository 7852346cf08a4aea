/*
 * Dagger Factory for HomeFragmentModel. It keeps an IRepositoryManager Provider; get asks that
 * provider for a manager and builds a model with newInstance. create and newInstance let wiring
 * code obtain a factory or a model directly.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.mvp.model.api.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentModel_Factory implements Factory<HomeFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HomeFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HomeFragmentModel get() {
    // Nothing is cached here, so two get calls produce two distinct HomeFragmentModel objects.
    return newInstance(repositoryManagerProvider.get());
  }

  public static HomeFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HomeFragmentModel_Factory(repositoryManagerProvider);
  }

  public static HomeFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new HomeFragmentModel(repositoryManager);
  }
}
