/*
 * Dagger module that binds the ReleaseProduckContract.View given at construction and an injected
 * ReleaseProduckModel to the ReleaseProduckContract interfaces. Both bindings are ActivityScoped,
 * so a scoped component reuses one instance of each.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.ReleaseProduckContract;
import com.newland.yirongshe.mvp.model.ReleaseProduckModel;

import dagger.Provides;

@dagger.Module
public class ReleaseProduckModule {

    private ReleaseProduckContract.View view;


    public ReleaseProduckModule(ReleaseProduckContract.View view) {
        this.view = view;
    }

    @ActivityScoped
    @Provides
    ReleaseProduckContract.View provideView() {
        return view;
    }

    @ActivityScoped
    @Provides
    ReleaseProduckContract.Model provideModule(ReleaseProduckModel model) {
        return model;
    }
}
