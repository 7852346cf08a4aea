/*
 * Finds ConfigModule classes through the application's meta-data. Each entry whose value is
 * exactly the string "ConfigModule" has its key treated as a class name, and that class is
 * instantiated by reflection. parse reads the manifest again on every call and returns new
 * instances each time.
 */
package com.newland.yirongshe.app.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.newland.yirongshe.app.config.ConfigModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the ConfigModule implementations named in the manifest:
 * {@code <meta-data android:name="<class>" android:value="ConfigModule"/>} under application.
 */
public final class ManifestParser {
    private static final String MODULE_VALUE = "ConfigModule";

    private final Context context;

    public ManifestParser(Context context) {
        this.context = context;
    }

    public List<ConfigModule> parse() {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    // Entries with any other value, including values that are not strings, fail
                    // the equals check and are skipped.
                    if (MODULE_VALUE.equals(appInfo.metaData.get(key))) {
                        modules.add(parseModule(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to find metadata to parse ConfigModule", e);
        }
        return modules;
    }

    private static ConfigModule parseModule(String className) {
        try {
            // The class needs an accessible no-argument constructor. A class that is not a
            // ConfigModule fails the cast with a ClassCastException, and that exception is not
            // wrapped.
            return (ConfigModule) Class.forName(className).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Unable to instantiate ConfigModule " + className, e);
        }
    }
}
