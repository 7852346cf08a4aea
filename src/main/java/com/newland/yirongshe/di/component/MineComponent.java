/*
 * Declares an activity-scoped Dagger component that injects MineFragment from MineModule and the
 * bindings ApplicationComponent exposes.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.MineModule;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.fragment.MineFragment;

import dagger.Component;

@ActivityScoped
@Component(
        modules = MineModule.class,
        dependencies = ApplicationComponent.class)
public interface MineComponent {


    void inject(MineFragment mineFragment);
}
