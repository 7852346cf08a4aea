/*
 * Binds the IntegralContract view given to the constructor and a Model backed by the injected
 * IntegralModel, each once per ActivityScoped component.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.IntegralContract;
import com.newland.yirongshe.mvp.model.IntegralModel;

import dagger.Module;
import dagger.Provides;

@Module
public class IntegralModule {

    private IntegralContract.View view;

    public IntegralModule(IntegralContract.View view) {
        this.view = view;
    }

    @ActivityScoped
    @Provides
    IntegralContract.View provideView() {
        return view;
    }

    /**
     * Returns the injected IntegralModel unchanged, typed as the contract's Model.
     */
    @ActivityScoped
    @Provides
    IntegralContract.Model provideModule(IntegralModel model) {
        return model;
    }
}
