/*
 * Sets RepositoryManager's two Lazy Retrofit fields on an existing instance, either both at once
 * through injectMembers or one at a time through the static setters, which the factory also calls.
 * The setters write package-private fields directly, which only code in the same package may do.
 */
package com.newland.yirongshe.mvp.model.api;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final  class RepositoryManager_MembersInjector
        implements MembersInjector<RepositoryManager> {
    private final Provider<Retrofit> jsonRetrofitProvider;


    private final Provider<Retrofit> stringRetrofitProvider;

    public RepositoryManager_MembersInjector(
            Provider<Retrofit> jsonRetrofitProvider,
            Provider<Retrofit> stringRetrofitProvider) {
        this.jsonRetrofitProvider = jsonRetrofitProvider;
        this.stringRetrofitProvider = stringRetrofitProvider;
    }

    public static MembersInjector<RepositoryManager> create(
            Provider<Retrofit> jsonRetrofitProvider,
            Provider<Retrofit> stringRetrofitProvider) {
        return new RepositoryManager_MembersInjector(jsonRetrofitProvider, stringRetrofitProvider);
    }

    @Override
    public void injectMembers(RepositoryManager instance) {
        // Each call wraps its provider in a new DoubleCheck, so injecting the same instance again
        // replaces any Retrofit cached by the earlier wrapper.
        injectJsonRetrofit(instance, DoubleCheck.lazy(jsonRetrofitProvider));
        injectStringRetrofit(instance, DoubleCheck.lazy(stringRetrofitProvider));
    }

    public static void injectJsonRetrofit(
            RepositoryManager instance, Lazy<Retrofit> jsonRetrofit) {
        instance.jsonRetrofit = jsonRetrofit;
    }

    public static void injectStringRetrofit(
            RepositoryManager instance, Lazy<Retrofit> stringRetrofit) {
        instance.stringRetrofit = stringRetrofit;
    }
}
