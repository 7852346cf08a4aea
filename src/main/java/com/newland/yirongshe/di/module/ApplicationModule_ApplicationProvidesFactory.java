/*
 * Provider that returns the Application held by an ApplicationModule; get() and the static
 * applicationProvides both call the module's method and reject a null result.
 */
package com.newland.yirongshe.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ApplicationProvidesFactory
        implements Factory<Application> {
    private final ApplicationModule module;

    public ApplicationModule_ApplicationProvidesFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return applicationProvides(module);
    }

    public static ApplicationModule_ApplicationProvidesFactory create(
            ApplicationModule module) {
        return new ApplicationModule_ApplicationProvidesFactory(module);
    }

    /**
     * Throws NullPointerException with the message below when the module was built with a null
     * Application.
     */
    public static Application applicationProvides(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.applicationProvides(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
