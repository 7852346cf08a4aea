/*
 * Activity-scoped Dagger module that returns the FarmersFilesContract.View given to its
 * constructor and binds the mvp.model FarmersFilesModel to the contract's Model.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.FarmersFilesContract;

import dagger.Provides;

@dagger.Module
public class FarmersFilesModel {
    FarmersFilesContract.View mView;

    public FarmersFilesModel(FarmersFilesContract.View view) {
        mView = view;

    }

    @ActivityScoped
    @Provides
    FarmersFilesContract.View providerView() {
        return mView;
    }

    @ActivityScoped
    @Provides
    FarmersFilesContract.Model providerModel(com.newland.yirongshe.mvp.model.FarmersFilesModel model) {
        return model;
    }

}
