/*
 * Dagger module that binds the NewsContract.View given at construction and an injected model to
 * the NewsContract interfaces. Both bindings are ActivityScoped.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.NewsContract;

import dagger.Provides;

@dagger.Module
public class NewsModel {

    NewsContract.View mView;

    public NewsModel(NewsContract.View mView) {
        this.mView = mView;
    }

    @ActivityScoped
    @Provides
    NewsContract.View providerView(){
        return mView;
    }

    @ActivityScoped
    @Provides
    NewsContract.Model providerModel(com.newland.yirongshe.mvp.model.NewsModel model){
        return model;
    }
}
