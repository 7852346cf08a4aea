/*
 * Dagger singleton component over the application, global config and client modules. Its accessor
 * methods are the only objects it exposes to components that depend on it.
 */
package com.newland.yirongshe.di.component;

import android.app.Application;
import android.content.SharedPreferences;

import com.newland.yirongshe.app.util.ShareUtil;
import com.newland.yirongshe.di.module.ApplicationModule;
import com.newland.yirongshe.di.module.ClientModule;
import com.newland.yirongshe.di.module.GlobalConfigModule;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;

import dagger.Component;

import java.util.Map;

import javax.inject.Singleton;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The app-wide graph built in MApplication; the screen components depend on it.
 */
@Singleton
@Component(modules = {ApplicationModule.class, GlobalConfigModule.class, ClientModule.class})
public interface ApplicationComponent {

    Application application();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    Map<String, Object> extras();

    SharedPreferences sp();

    // ShareUtil has no scope, so each call returns a new instance.
    ShareUtil shareUtil();
}
