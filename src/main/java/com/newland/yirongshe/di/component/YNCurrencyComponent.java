/*
 * Declares the activity-scoped component that DaggerYNCurrencyComponent implements, injecting
 * YNCurrencyActivity from YNCurrencyModule and ApplicationComponent.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.YNCurrencyModule;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.activity.YNCurrencyActivity;

import dagger.Component;

@ActivityScoped
@Component(
        modules = YNCurrencyModule.class,
        dependencies = ApplicationComponent.class)
public interface YNCurrencyComponent {

    void inject(YNCurrencyActivity ynCurrencyActivity);
}
