/*
 * Declares an activity-scoped Dagger component that injects ReleaseProduckActivity from
 * ReleaseProduckModule plus the bindings ApplicationComponent exposes to dependent components.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.ReleaseProduckModule;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.activity.ReleaseProduckActivity;

import dagger.Component;

@ActivityScoped
@Component(
        modules = ReleaseProduckModule.class,
        dependencies = ApplicationComponent.class)
public interface ReleaseProduckComponent {
    void inject(ReleaseProduckActivity releaseProduckActivity);
}
