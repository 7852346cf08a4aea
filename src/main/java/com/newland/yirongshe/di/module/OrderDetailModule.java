/*
 * Dagger module that binds the view supplied at construction and an injected OrderDetailsModel to
 * the OrderDetailsContract interfaces. Both are ActivityScoped, so one instance of each is kept
 * per scoped component.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.OrderDetailsContract;
import com.newland.yirongshe.mvp.model.OrderDetailsModel;

import dagger.Provides;

@dagger.Module
public class OrderDetailModule {
    OrderDetailsContract.View mView;

    public OrderDetailModule(OrderDetailsContract.View mView) {
        this.mView = mView;
    }

    @ActivityScoped
    @Provides
    OrderDetailsContract.View providerView(){
        return mView;
    }

    @ActivityScoped
    @Provides
    OrderDetailsContract.Model providerModel(OrderDetailsModel model){
        return model;
    }

}
