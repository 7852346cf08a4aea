/*
 * Declares an activity-scoped Dagger component that injects MainActivity from MainModule and the
 * bindings ApplicationComponent exposes.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.MainModule;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.activity.MainActivity;

import dagger.Component;

@ActivityScoped
@Component(
        modules = MainModule.class,
        dependencies = ApplicationComponent.class)
public interface MainComponent {
    void inject(MainActivity mainActivity);
}
