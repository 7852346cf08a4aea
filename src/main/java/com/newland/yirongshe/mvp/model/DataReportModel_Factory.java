/*
 * Dagger factory for DataReportModel. It holds a Provider of the repository manager; on each get
 * it asks that provider for a manager and passes it to the model's injected constructor. create
 * and newInstance are static entry points for wiring and for direct construction.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.mvp.model.api.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataReportModel_Factory implements Factory<DataReportModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DataReportModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DataReportModel get() {
    // Every call builds a new DataReportModel, so any reuse under ActivityScoped depends on
    // whoever caches this factory's output.
    return newInstance(repositoryManagerProvider.get());
  }

  public static DataReportModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DataReportModel_Factory(repositoryManagerProvider);
  }

  public static DataReportModel newInstance(IRepositoryManager repositoryManager) {
    return new DataReportModel(repositoryManager);
  }
}
