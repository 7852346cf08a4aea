/*
 * Supplies SellerChatEdtShortWordModel instances to Dagger. It holds a provider of
 * IRepositoryManager, and each get() asks that provider for a manager and passes it to the model's
 * constructor. create wraps a provider in a new factory, while newInstance builds a model directly
 * from a manager.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.mvp.model.api.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellerChatEdtShortWordModel_Factory implements Factory<SellerChatEdtShortWordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SellerChatEdtShortWordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SellerChatEdtShortWordModel get() {
    // Builds a new model on each call, because the factory keeps no instance; any single-instance
    // scope must come from the component that uses it.
    return new SellerChatEdtShortWordModel(repositoryManagerProvider.get());
  }

  public static SellerChatEdtShortWordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SellerChatEdtShortWordModel_Factory(repositoryManagerProvider);
  }

  public static SellerChatEdtShortWordModel newInstance(IRepositoryManager repositoryManager) {
    return new SellerChatEdtShortWordModel(repositoryManager);
  }
}
