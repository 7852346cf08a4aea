/*
 * Dagger factory that supplies FarmersFilesModel instances. get resolves the IRepositoryManager
 * provider and hands the result to newInstance, which calls the @Inject constructor. The static
 * create method wraps a provider in a new factory.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.mvp.model.api.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FarmersFilesModel_Factory implements Factory<FarmersFilesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FarmersFilesModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FarmersFilesModel get() {
    // The provider is queried on every get, so each returned model holds whatever manager the
    // provider yields at that moment.
    return newInstance(repositoryManagerProvider.get());
  }

  public static FarmersFilesModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FarmersFilesModel_Factory(repositoryManagerProvider);
  }

  public static FarmersFilesModel newInstance(IRepositoryManager repositoryManager) {
    return new FarmersFilesModel(repositoryManager);
  }
}
