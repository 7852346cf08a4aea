/*
 * Declares an activity-scoped Dagger component that injects OrderRemarkActivity from
 * OrderRemarkModule and the bindings ApplicationComponent exposes.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.OrderRemarkModule;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.activity.OrderRemarkActivity;

import dagger.Component;

@ActivityScoped
@Component(
        modules = OrderRemarkModule.class,
        dependencies = ApplicationComponent.class)
public interface OrderRemarkComponent {
    void inject(OrderRemarkActivity orderRemarkActivity);
}
