/*
 * Declares an activity-scoped Dagger component that injects IntegralActivity using IntegralModule
 * and the bindings ApplicationComponent exposes to dependent components.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.IntegralModule;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.activity.IntegralActivity;

import dagger.Component;

@ActivityScoped
@Component(
        modules = IntegralModule.class,
        dependencies = ApplicationComponent.class)
public interface IntegralComponent {
    void inject(IntegralActivity integralActivity);
}
