/*
 * Declares an activity-scoped Dagger component shared by the login and welcome activities,
 * resolving their fields from LoginModule and from the bindings ApplicationComponent exposes.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.LoginModule;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.activity.LoginActivity;
import com.newland.yirongshe.mvp.ui.activity.WelcomeActivity;

import dagger.Component;

@ActivityScoped
@Component(
        modules = LoginModule.class,
        dependencies = ApplicationComponent.class)
public interface LoginComponent {

    void inject(LoginActivity loginActivity);

    void inject(WelcomeActivity welcomeActivity);
}
