// Stand-in for DoKit's DoraemonKit (com.didichuxing.doraemonkit): the developer overlay; it only records that it was installed.
package com.didichuxing.doraemonkit;

import android.app.Application;

public final class DoraemonKit {

    private static Application application;

    private DoraemonKit() {
    }

    public static void install(Application app) {
        application = app;
    }
}
