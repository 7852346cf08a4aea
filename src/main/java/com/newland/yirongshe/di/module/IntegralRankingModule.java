/*
 * Binds the IntegralRankingContract view passed to the constructor and a Model backed by the
 * injected IntegralRankingModel, each once per ActivityScoped component.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.IntegralRankingContract;
import com.newland.yirongshe.mvp.model.IntegralRankingModel;

import dagger.Module;
import dagger.Provides;

@Module
public class IntegralRankingModule {

    /**
     * Written with the fully qualified name, but it is the same type as the imported
     * IntegralRankingContract.View.
     */
    private com.newland.yirongshe.mvp.contract.IntegralRankingContract.View view;

    public IntegralRankingModule(com.newland.yirongshe.mvp.contract.IntegralRankingContract.View view) {
        this.view = view;
    }

    @ActivityScoped
    @Provides
    IntegralRankingContract.View provideView() {
        return view;
    }

    /**
     * Passes the injected IntegralRankingModel through unchanged as the contract's Model.
     */
    @ActivityScoped
    @Provides
    IntegralRankingContract.Model provideModule(IntegralRankingModel model) {
        return model;
    }
}
