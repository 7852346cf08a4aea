/*
 * Declares an activity-scoped Dagger component that injects SellerChatEdtShortWordActivity from
 * ShortWordModule and the bindings ApplicationComponent exposes to dependent components.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.ShortWordModule;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.activity.SellerChatEdtShortWordActivity;

import dagger.Component;

@ActivityScoped
@Component(
        modules = ShortWordModule.class,
        dependencies = ApplicationComponent.class)
public interface ShortWordComponent {

    void inject(SellerChatEdtShortWordActivity sellerChatEdtShortWordActivity);
}
