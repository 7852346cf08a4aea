/*
 * Declares an activity-scoped Dagger component that injects SettingPhoneActivity, using the
 * SettingModel module and the bindings ApplicationComponent exposes.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.SettingModel;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.activity.SettingPhoneActivity;

import dagger.Component;

@ActivityScoped
@Component(
        modules = SettingModel.class,
        dependencies = ApplicationComponent.class)
public interface SettingComponent {

    void inject(SettingPhoneActivity settingPhoneActivity);
}
