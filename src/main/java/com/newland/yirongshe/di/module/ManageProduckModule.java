/*
 * Dagger module that binds the view given to its constructor and an injected ManageProduckModel to
 * the two ManageProduckContract interfaces. Both bindings are ActivityScoped, so a component of
 * that scope hands out one instance of each.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.ManageProduckContract;
import com.newland.yirongshe.mvp.model.ManageProduckModel;

import dagger.Provides;

@dagger.Module
public class ManageProduckModule {

    private ManageProduckContract.View view;


    public ManageProduckModule(ManageProduckContract.View view) {
        this.view = view;
    }

    @ActivityScoped
    @Provides
    ManageProduckContract.View provideView() {
        return view;
    }

    @ActivityScoped
    @Provides
    ManageProduckContract.Model provideModule(ManageProduckModel model) {
        return model;
    }
}
