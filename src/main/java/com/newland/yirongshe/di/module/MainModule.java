/*
 * Binds the MainContract view passed to the constructor and a Model backed by the injected
 * MainModel, each once per ActivityScoped component.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.MainContract;
import com.newland.yirongshe.mvp.model.MainModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    private MainContract.View view;

    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @ActivityScoped
    @Provides
    MainContract.View provideMainView() {
        return view;
    }

    /**
     * Passes the injected MainModel through unchanged as the contract's Model.
     */
    @ActivityScoped
    @Provides
    MainContract.Model provideMainModel(MainModel model) {
        return model;
    }
}
