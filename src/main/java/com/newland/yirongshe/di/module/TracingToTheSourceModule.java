/*
 * Binds TracingToTheSourceContract.View, passed in at construction, and
 * TracingToTheSourceContract.Model, backed by the TracingToTheSourceModel the graph builds, as
 * ActivityScoped bindings so a scoped component reuses one of each.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.TracingToTheSourceContract;
import com.newland.yirongshe.mvp.model.TracingToTheSourceModel;

import dagger.Module;
import dagger.Provides;

@Module
public class TracingToTheSourceModule {

    private TracingToTheSourceContract.View view;

    public TracingToTheSourceModule(TracingToTheSourceContract.View view) {
        this.view = view;
    }

    @ActivityScoped
    @Provides
    TracingToTheSourceContract.View providerView() {
        return view;
    }

    @ActivityScoped
    @Provides
    TracingToTheSourceContract.Model providerModel(TracingToTheSourceModel model) {
        return model;
    }
}
