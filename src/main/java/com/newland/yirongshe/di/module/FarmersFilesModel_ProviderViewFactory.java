/*
 * Provider for the FarmersFilesContract.View stored in the module; get() returns it through the
 * static helper, which throws NullPointerException if the module was constructed with a null view.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.FarmersFilesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FarmersFilesModel_ProviderViewFactory
        implements
        Factory<FarmersFilesContract.View> {
    private
    final FarmersFilesModel module;

    public FarmersFilesModel_ProviderViewFactory(FarmersFilesModel module) {
        this.module = module;
    }

    @Override
    public FarmersFilesContract.View get() {
        return providerView(module);
    }

    public static FarmersFilesModel_ProviderViewFactory create(
            FarmersFilesModel module) {
        return new FarmersFilesModel_ProviderViewFactory(module);
    }

    /**
     * Nothing is cached; each call reads the module's current mView field, which is
     * package-visible and not final.
     */
    public static FarmersFilesContract.View providerView(FarmersFilesModel instance) {
        return Preconditions.checkNotNull(
                instance.providerView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
