/*
 * Dagger module that binds the OrderContract.View given to its constructor and an injected
 * OrderModel to the OrderContract interfaces. Both bindings are ActivityScoped.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.OrderContract;
import com.newland.yirongshe.mvp.model.OrderModel;

import dagger.Provides;

@dagger.Module
public class OrderModule {
    OrderContract.View mView;

    public OrderModule(OrderContract.View mView) {
        this.mView = mView;
    }

    @ActivityScoped
    @Provides
    OrderContract.View providerView(){
        return mView;
    }

    @ActivityScoped
    @Provides
    OrderContract.Model providerModel(OrderModel model){
        return model;
    }

}
