/*
 * Contract for a module that feeds options into the global HTTP configuration builder and adds
 * activity and fragment lifecycle callbacks to the lists it is given.
 */
package com.newland.yirongshe.app.config;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.newland.yirongshe.di.module.GlobalConfigModule;

import java.util.List;

public interface ConfigModule {

    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list);

    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list);
}
