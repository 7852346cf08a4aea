/*
 * Provider for the application Context: get() calls the module's contextProvides through the
 * static helper, which throws NullPointerException if the module returns null.
 */
package com.newland.yirongshe.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ContextProvidesFactory
        implements Factory<Context> {
    private final ApplicationModule module;

    public ApplicationModule_ContextProvidesFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return contextProvides(module);
    }

    public static ApplicationModule_ContextProvidesFactory create(
            ApplicationModule module) {
        return new ApplicationModule_ContextProvidesFactory(module);
    }

    /**
     * The static form lets a caller get the Context from a module without creating a factory
     * object.
     */
    public static Context contextProvides(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.contextProvides(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
