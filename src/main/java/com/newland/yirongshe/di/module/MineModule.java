/*
 * Dagger module that binds the MineContract.View passed in at construction and an injected
 * MineModel to the MineContract interfaces. Each binding is ActivityScoped, giving one instance
 * per scoped component.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.MineContract;
import com.newland.yirongshe.mvp.model.MineModel;

import dagger.Provides;

@dagger.Module
public class MineModule {
    private MineContract.View view;

    public MineModule(MineContract.View view) {
        this.view = view;
    }

    @ActivityScoped
    @Provides
    MineContract.View provideMineView() {
        return view;
    }

    @ActivityScoped
    @Provides
    MineContract.Model provideMineModel(MineModel model) {
        return model;
    }
}
