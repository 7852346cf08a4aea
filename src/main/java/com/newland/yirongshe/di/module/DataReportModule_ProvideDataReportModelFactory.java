/*
 * Provider for DataReportContract.Model: get() obtains a DataReportModel from its provider and
 * passes it to the module, which returns it unchanged as the contract type; a null result throws
 * NullPointerException.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.DataReportContract;
import com.newland.yirongshe.mvp.model.DataReportModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataReportModule_ProvideDataReportModelFactory
        implements
        Factory<DataReportContract.Model> {
    private
    final DataReportModule module;
    /**
     * Builds or supplies the concrete DataReportModel; whether it is shared across calls is up to
     * that provider.
     */
    private final Provider<DataReportModel> modelProvider;

    public DataReportModule_ProvideDataReportModelFactory(
            DataReportModule module, Provider<DataReportModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public DataReportContract.Model get() {
        // The model is resolved on every call because this factory keeps no copy.
        return provideDataReportModel(module, modelProvider.get());
    }

    public static DataReportModule_ProvideDataReportModelFactory create(
            DataReportModule module, Provider<DataReportModel> modelProvider) {
        return new DataReportModule_ProvideDataReportModelFactory(
                module,
                modelProvider);
    }

    public static DataReportContract.Model provideDataReportModel(
            DataReportModule instance, DataReportModel model) {
        return Preconditions.checkNotNull(
                instance.provideDataReportModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
