// Stand-in for the lqm common library's BaseApplication (an unpublished in-house library).
package com.lqm.android.library.baseapp;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}
