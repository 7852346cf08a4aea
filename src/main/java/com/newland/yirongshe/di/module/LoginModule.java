/*
 * Binds the LoginContract view handed to the constructor and a Model backed by the injected
 * LoginModel, each once per ActivityScoped component.
 */
package com.newland.yirongshe.di.module;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.LoginContract;
import com.newland.yirongshe.mvp.model.LoginModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScoped
    @Provides
    LoginContract.View provideMainView() {
        return view;
    }

    /**
     * Returns the injected LoginModel unchanged, typed as the contract's Model.
     */
    @ActivityScoped
    @Provides
    LoginContract.Model provideMainModel(LoginModel model) {
        return model;
    }
}
