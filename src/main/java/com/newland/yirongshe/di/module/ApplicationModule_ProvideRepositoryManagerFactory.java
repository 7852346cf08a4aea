/*
 * Provider for IRepositoryManager: get() first asks the injected provider for a RepositoryManager,
 * then passes it to the module, which returns it unchanged as the interface type; a null result
 * throws NullPointerException.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRepositoryManagerFactory
        implements Factory<IRepositoryManager> {
    private
    final ApplicationModule module;
    /**
     * Supplies the concrete RepositoryManager; how it is built and whether it is reused is up to
     * that provider, not this class.
     */
    private final Provider<RepositoryManager> repositoryManagerProvider;

    public ApplicationModule_ProvideRepositoryManagerFactory(
            ApplicationModule module,
            Provider<RepositoryManager> repositoryManagerProvider) {
        this.module = module;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public IRepositoryManager get() {
        // The dependency is resolved before the module call, so a failure while building
        // RepositoryManager surfaces here, before the module method runs.
        return provideRepositoryManager(module, repositoryManagerProvider.get());
    }

    public static ApplicationModule_ProvideRepositoryManagerFactory create(
            ApplicationModule module,
            Provider<RepositoryManager> repositoryManagerProvider) {
        return new ApplicationModule_ProvideRepositoryManagerFactory(
                module,
                repositoryManagerProvider);
    }

    public static IRepositoryManager provideRepositoryManager(
            ApplicationModule instance, RepositoryManager repositoryManager) {
        return Preconditions.checkNotNull(
                instance.provideRepositoryManager(repositoryManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
