/*
 * Provider for FarmersFilesContract.Model: get() takes the model class from the mvp.model package
 * out of its provider and passes it to the module, which returns it as the contract type; a null
 * result throws NullPointerException.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.FarmersFilesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FarmersFilesModel_ProviderModelFactory
        implements
        Factory<FarmersFilesContract.Model> {
    private
    final FarmersFilesModel module;
    /**
     * Uses the fully qualified name because the module class in this package has the same simple
     * name.
     */
    private final Provider<com.newland.yirongshe.mvp.model.FarmersFilesModel> modelProvider;

    public FarmersFilesModel_ProviderModelFactory(
            FarmersFilesModel module,
            Provider<com.newland.yirongshe.mvp.model.FarmersFilesModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public FarmersFilesContract.Model get() {
        // Resolved on every call, so whether the model is reused is up to the provider.
        return providerModel(module, modelProvider.get());
    }

    public static FarmersFilesModel_ProviderModelFactory create(
            FarmersFilesModel module,
            Provider<com.newland.yirongshe.mvp.model.FarmersFilesModel> modelProvider) {
        return new FarmersFilesModel_ProviderModelFactory(module, modelProvider);
    }

    public static FarmersFilesContract.Model providerModel(
            FarmersFilesModel instance, com.newland.yirongshe.mvp.model.FarmersFilesModel model) {
        return Preconditions.checkNotNull(
                instance.providerModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
