/*
 * Dagger module that binds the OrderRemarkContract.View passed in and an injected OrderRemarkModel
 * to the OrderRemarkContract interfaces. Both are ActivityScoped, giving one instance per scoped
 * component.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.OrderRemarkContract;
import com.newland.yirongshe.mvp.model.OrderRemarkModel;

import dagger.Provides;

@dagger.Module
public class OrderRemarkModule {
    OrderRemarkContract.View mView;

    public OrderRemarkModule(OrderRemarkContract.View mView) {
        this.mView = mView;
    }

    @ActivityScoped
    @Provides
    OrderRemarkContract.View providerView(){
        return mView;
    }

    @ActivityScoped
    @Provides
    OrderRemarkContract.Model providerModel(OrderRemarkModel model){
        return model;
    }
}
