/*
 * Binds the LifeFragmentContract view given to the constructor and a Model backed by the injected
 * LifeFragmentModel, each once per ActivityScoped component.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.LifeFragmentContract;
import com.newland.yirongshe.mvp.model.LifeFragmentModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LifeFragmentModule {

    private LifeFragmentContract.View view;

    public LifeFragmentModule(LifeFragmentContract.View view) {
        this.view = view;
    }

    @ActivityScoped
    @Provides
    LifeFragmentContract.View provideView() {
        return view;
    }

    /**
     * Returns the injected LifeFragmentModel as is, typed as the contract's Model.
     */
    @ActivityScoped
    @Provides
    LifeFragmentContract.Model provideModel(LifeFragmentModel model) {
        return model;
    }
}
