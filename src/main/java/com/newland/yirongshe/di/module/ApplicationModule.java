/*
 * Dagger module that supplies app-wide objects: the Application passed to its constructor, that
 * Application's context, a mutable map for extras, one Gson, the private "config"
 * SharedPreferences and the repository manager bound to its interface. Every binding is
 * singleton-scoped, so a component built with this module hands out one instance of each.
 */
package com.newland.yirongshe.di.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.RepositoryManager;

import dagger.Provides;

import java.util.Map;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    private Application application;


    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application applicationProvides(){
        return application;
    }

    @Provides
    @Singleton
    Context contextProvides(){
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    public Map<String, Object> provideExtras() {
        // Within one component, everyone who injects this map gets the same instance, so entries
        // put by one caller are seen by all.
        return new ArrayMap<>();
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public SharedPreferences provideSp(Application application) {
        return application.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public IRepositoryManager provideRepositoryManager(RepositoryManager repositoryManager) {
        return repositoryManager;
    }
}
