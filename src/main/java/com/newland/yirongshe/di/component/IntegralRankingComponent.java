/*
 * Declares an activity-scoped Dagger component that injects IntegralRankingActivity from
 * IntegralRankingModule plus the bindings ApplicationComponent exposes to dependent components.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.IntegralRankingModule;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.activity.IntegralRankingActivity;

import dagger.Component;

@ActivityScoped
@Component(
        modules = IntegralRankingModule.class,
        dependencies = ApplicationComponent.class)
public interface IntegralRankingComponent {
    void inject(IntegralRankingActivity integralRankingActivity);
}
