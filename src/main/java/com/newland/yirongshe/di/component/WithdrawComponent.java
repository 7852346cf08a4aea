/*
 * Declares an activity-scoped Dagger component that injects WithdrawActivity from WithdrawModule
 * and the bindings ApplicationComponent exposes.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.WithdrawModule;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.activity.WithdrawActivity;

import dagger.Component;

@ActivityScoped
@Component(
        modules = WithdrawModule.class,
        dependencies = ApplicationComponent.class)
public interface WithdrawComponent {
    void inject(WithdrawActivity withdrawActivity);
}
