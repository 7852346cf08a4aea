/*
 * Binds YNCurrencyContract.View, taken from the constructor, and YNCurrencyContract.Model, backed
 * by the YNCurrencyModel the graph builds, both ActivityScoped so a scoped component shares one of
 * each.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.YNCurrencyContract;
import com.newland.yirongshe.mvp.model.YNCurrencyModel;

import dagger.Module;
import dagger.Provides;

@Module
public class YNCurrencyModule {

    private YNCurrencyContract.View view;

    public YNCurrencyModule(YNCurrencyContract.View view) {
        this.view = view;
    }

    @ActivityScoped
    @Provides
    YNCurrencyContract.View provideView() {
        return view;
    }

    @ActivityScoped
    @Provides
    YNCurrencyContract.Model provideModule(YNCurrencyModel model) {
        return model;
    }
}
