/*
 * Activity-scoped Dagger module for data reporting. It holds one of two view types, chosen by the
 * constructor used, and binds DataReportModel to the contract's Model interface. Only the view
 * passed in is set, and the other field stays null.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.DataReportContract;
import com.newland.yirongshe.mvp.model.DataReportModel;

import dagger.Provides;

/**
 * 数据上报
 */
@dagger.Module
public class DataReportModule {

    private DataReportContract.DataReView dataReView;
    private DataReportContract.RegionDataReportView regionDataReportView;

    public DataReportModule(DataReportContract.DataReView dataReView) {
        this.dataReView = dataReView;
    }

    public DataReportModule(DataReportContract.RegionDataReportView regionDataReportView) {
        this.regionDataReportView = regionDataReportView;
    }


    @ActivityScoped
    @Provides
    DataReportContract.DataReView provideDataReView() {
        return dataReView;
    }

    @ActivityScoped
    @Provides
    DataReportContract.RegionDataReportView provideRegionDataReportView() {
        // Returns null when the module was built with the DataReView constructor; the provider
        // around this method then throws NullPointerException.
        return regionDataReportView;
    }

    @ActivityScoped
    @Provides
    DataReportContract.Model provideDataReportModel(DataReportModel model) {
        return model;
    }
}
