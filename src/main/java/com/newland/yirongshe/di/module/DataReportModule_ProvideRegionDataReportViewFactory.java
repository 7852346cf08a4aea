/*
 * Provider for the RegionDataReportView held by DataReportModule; if the module was created with
 * the DataReView constructor, that field is null and the check throws NullPointerException.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.mvp.contract.DataReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataReportModule_ProvideRegionDataReportViewFactory
        implements
        Factory<DataReportContract.RegionDataReportView> {
    private
    final DataReportModule module;

    public DataReportModule_ProvideRegionDataReportViewFactory(
            DataReportModule module) {
        this.module = module;
    }

    @Override
    public DataReportContract.RegionDataReportView get() {
        return provideRegionDataReportView(module);
    }

    public static DataReportModule_ProvideRegionDataReportViewFactory create(
            DataReportModule module) {
        return new DataReportModule_ProvideRegionDataReportViewFactory(module);
    }

    /**
     * Static form of the same lookup, used without creating a factory.
     */
    public static DataReportContract.RegionDataReportView provideRegionDataReportView(
            DataReportModule instance) {
        return Preconditions.checkNotNull(
                instance.provideRegionDataReportView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
