/*
 * Declares an activity-scoped Dagger component that fills the injected fields of the data review
 * and regional data report fragments, resolving them from DataReportModule and from what
 * ApplicationComponent exposes.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.DataReportModule;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.fragment.DataReviewFragment;
import com.newland.yirongshe.mvp.ui.fragment.RegionDataReportFragment;

import dagger.Component;

@ActivityScoped
@Component(
        modules = DataReportModule.class,
        dependencies = ApplicationComponent.class)
public interface DataReportComponent {

    void inject(DataReviewFragment dataReviewFragment);

    void inject(RegionDataReportFragment regionDataReportFragment);
}
