/*
 * Binds WithdrawContract.View, passed in at construction, and WithdrawContract.Model, backed by
 * the WithdrawModel the graph builds, as ActivityScoped bindings so each scoped component reuses
 * one of each.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.WithdrawContract;
import com.newland.yirongshe.mvp.model.WithdrawModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawModule {

    private WithdrawContract.View view;

    public WithdrawModule(WithdrawContract.View view) {
        this.view = view;
    }

    @ActivityScoped
    @Provides
    WithdrawContract.View provideView() {
        return view;
    }

    @ActivityScoped
    @Provides
    WithdrawContract.Model provideModule(WithdrawModel model) {
        return model;
    }
}
