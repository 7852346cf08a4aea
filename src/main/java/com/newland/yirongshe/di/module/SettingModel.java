/*
 * Dagger module for the settings screen that hands back the view passed to its constructor and
 * binds the mvp SettingModel as the contract's Model. The fully qualified name avoids a clash with
 * this module's own simple name.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.SettingContract;

import dagger.Module;
import dagger.Provides;

/**
 * The view is fixed at construction, so each screen instance needs a module of its own.
 */
@Module
public class SettingModel {

    private SettingContract.View view;

    public SettingModel(SettingContract.View view) {
        this.view = view;
    }

    @ActivityScoped
    @Provides
    SettingContract.View providerView() {
        return view;
    }

    @ActivityScoped
    @Provides
    SettingContract.Model providerModel(com.newland.yirongshe.mvp.model.SettingModel model) {
        return model;
    }
}
