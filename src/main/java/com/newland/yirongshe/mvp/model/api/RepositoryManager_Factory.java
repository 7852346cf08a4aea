/*
 * Builds RepositoryManager in two steps: construct it with the Application, then set its two
 * Retrofit fields through the members injector. Each field gets a DoubleCheck lazy wrapper around
 * its provider, so that Retrofit is fetched on the first get() and reused afterwards.
 */
package com.newland.yirongshe.mvp.model.api;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final  class RepositoryManager_Factory implements Factory<RepositoryManager> {
    private final Provider<Application> applicationProvider;

    private final Provider<Retrofit> jsonRetrofitProvider;


    private final Provider<Retrofit> stringRetrofitProvider;

    public RepositoryManager_Factory(
            Provider<Application> applicationProvider,
            Provider<Retrofit> jsonRetrofitProvider,
            Provider<Retrofit> stringRetrofitProvider) {
        this.applicationProvider = applicationProvider;
        this.jsonRetrofitProvider = jsonRetrofitProvider;
        this.stringRetrofitProvider = stringRetrofitProvider;
    }

    @Override
    public RepositoryManager get() {
        // The instance must exist before the field setters can run, and both Retrofit fields stay
        // null until they do.
        RepositoryManager instance = newInstance(applicationProvider.get());
        RepositoryManager_MembersInjector.injectJsonRetrofit(instance, DoubleCheck.lazy(jsonRetrofitProvider));
        RepositoryManager_MembersInjector.injectStringRetrofit(instance, DoubleCheck.lazy(stringRetrofitProvider));
        return instance;
    }

    public static RepositoryManager_Factory create(
            Provider<Application> applicationProvider,
            Provider<Retrofit> jsonRetrofitProvider,
            Provider<Retrofit> stringRetrofitProvider) {
        return new RepositoryManager_Factory(applicationProvider, jsonRetrofitProvider, stringRetrofitProvider);
    }

    /**
     * Performs no field injection, so an instance made only here has both Retrofit fields null.
     */
    public static RepositoryManager newInstance(Application application) {
        return new RepositoryManager(application);
    }
}
