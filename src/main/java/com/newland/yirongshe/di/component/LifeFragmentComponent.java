/*
 * Declares an activity-scoped Dagger component that injects LifeFragment, resolving its fields
 * from LifeFragmentModule and from the bindings ApplicationComponent exposes.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.LifeFragmentModule;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.fragment.LifeFragment;

import dagger.Component;

@ActivityScoped
@Component(
        modules = LifeFragmentModule.class,
        dependencies = ApplicationComponent.class)
public interface LifeFragmentComponent {


    void inject(LifeFragment lifeFragment);
}
