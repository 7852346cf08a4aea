// Stand-in for the lqm common library's SPUtils: string values in the app's shared preferences.
package com.lqm.android.library.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lqm.android.library.baseapp.BaseApplication;

public class SPUtils {

    private static SharedPreferences sp() {
        return BaseApplication.getAppContext().getSharedPreferences("config_lqm", Context.MODE_PRIVATE);
    }

    public static String getSharedStringData(String key) {
        return sp().getString(key, "");
    }

    public static void setSharedStringData(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
