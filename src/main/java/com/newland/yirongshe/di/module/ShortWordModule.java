/*
 * Dagger module for the short-word editing screen. It returns the view given to its constructor
 * and binds SellerChatEdtShortWordModel as the contract's Model.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.SellerChatEdtShortWordContract;
import com.newland.yirongshe.mvp.model.SellerChatEdtShortWordModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ShortWordModule {

    private SellerChatEdtShortWordContract.View view;

    /**
     * The view is fixed at construction, so each screen needs its own module instance.
     */
    public ShortWordModule(SellerChatEdtShortWordContract.View view) {
        this.view = view;
    }

    @ActivityScoped
    @Provides
    SellerChatEdtShortWordContract.View provideMainView() {
        return view;
    }

    @ActivityScoped
    @Provides
    SellerChatEdtShortWordContract.Model provideMainModel(SellerChatEdtShortWordModel model) {
        return model;
    }
}
