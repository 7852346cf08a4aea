/*
 * Provider for SharedPreferences: get() pulls the Application from its provider and passes it to
 * the module, which opens that Application's private "config" preferences file. A null from the
 * module throws NullPointerException.
 */
package com.newland.yirongshe.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSpFactory
        implements Factory<SharedPreferences> {
    private
    final ApplicationModule module;
    /**
     * Source of the Application passed to the module; provideSp uses this argument, not the
     * module's own stored Application field.
     */
    private final Provider<Application> applicationProvider;

    public ApplicationModule_ProvideSpFactory(
            ApplicationModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideSp(module, applicationProvider.get());
    }

    public static ApplicationModule_ProvideSpFactory create(
            ApplicationModule module, Provider<Application> applicationProvider) {
        return new ApplicationModule_ProvideSpFactory(
                module,
                applicationProvider);
    }

    public static SharedPreferences provideSp(
            ApplicationModule instance, Application application) {
        return Preconditions.checkNotNull(
                instance.provideSp(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
