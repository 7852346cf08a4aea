/*
 * Binds the HomeFragmentContract view handed to the constructor, and a Model that is the injected
 * HomeFragmentModel, once per ActivityScoped component.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.HomeFragmentContract;
import com.newland.yirongshe.mvp.model.HomeFragmentModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeFragmentModule {

    HomeFragmentContract.View mView;

    public HomeFragmentModule(HomeFragmentContract.View view) {
        mView = view;
    }

    @ActivityScoped
    @Provides
    HomeFragmentContract.View providerView(){
        return mView;
    }

    /**
     * Only widens the injected HomeFragmentModel to the contract interface, so Dagger must be able
     * to construct that class.
     */
    @ActivityScoped
    @Provides
    HomeFragmentContract.Model providerModel(HomeFragmentModel model){
        return model;
    }

}
