/*
 * Provider for the DataReView held by DataReportModule; get() reads it through the module and
 * throws NullPointerException when the module was built with the RegionDataReportView constructor,
 * because the DataReView field is then null.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.DataReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataReportModule_ProvideDataReViewFactory
        implements
        Factory<DataReportContract.DataReView> {
    private
    final DataReportModule module;

    public DataReportModule_ProvideDataReViewFactory(DataReportModule module) {
        this.module = module;
    }

    @Override
    public DataReportContract.DataReView get() {
        return provideDataReView(module);
    }

    public static DataReportModule_ProvideDataReViewFactory create(
            DataReportModule module) {
        return new DataReportModule_ProvideDataReViewFactory(module);
    }

    /**
     * Same lookup and null check without a factory instance.
     */
    public static DataReportContract.DataReView provideDataReView(
            DataReportModule instance) {
        return Preconditions.checkNotNull(
                instance.provideDataReView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
