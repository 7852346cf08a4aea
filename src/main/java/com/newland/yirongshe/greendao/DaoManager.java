package com.newland.yirongshe.greendao;

import android.content.Context;

/**
 * The one session on the app's local database, shared by the *DaoUtils.
 */
class DaoManager {
    private static final String DB_NAME = "greendao.db";
    private static DaoSession sDaoSession;
    private static Context sApplication;

    /** The session of the running application's database (a new one when the application was started anew). */
    static synchronized DaoSession getDaoSession(Context context) {
        if (sDaoSession == null || sApplication != context.getApplicationContext()) {
            sApplication = context.getApplicationContext();
            sDaoSession = DaoMaster.newDevSession(sApplication, DB_NAME);
        }
        return sDaoSession;
    }
}
