/*
 * Declares an activity-scoped Dagger component that injects ManageProduckActivity from
 * ManageProduckModule plus the bindings ApplicationComponent exposes to dependent components.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.ManageProduckModule;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.activity.ManageProduckActivity;

import dagger.Component;

@ActivityScoped
@Component(
        modules = ManageProduckModule.class,
        dependencies = ApplicationComponent.class)
public interface ManageProduckComponent {
    void inject(ManageProduckActivity manageProduckActivity);
}
