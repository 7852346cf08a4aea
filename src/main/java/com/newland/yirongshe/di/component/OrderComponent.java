/*
 * Declares an activity-scoped Dagger component shared by the order fragment and UserOrderActivity,
 * resolving both from OrderModule and the bindings ApplicationComponent exposes.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.OrderModule;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.activity.UserOrderActivity;
import com.newland.yirongshe.mvp.ui.fragment.OrderFragment;

import dagger.Component;

@ActivityScoped
@Component(
        modules = OrderModule.class,
        dependencies = ApplicationComponent.class)
public interface OrderComponent {
    void inject(OrderFragment orderFragment);

    void inject(UserOrderActivity userOrderActivity);
}
