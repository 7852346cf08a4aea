package com.newland.yirongshe.greendao;

import android.content.Context;

/**
 * The one session on the app's local database, shared by the *DaoUtils.
 */
class DaoManager {
    private static final String DB_NAME = "greendao.db";
    private static DaoSession sDaoSession;

    static synchronized DaoSession getDaoSession(Context context) {
        if (sDaoSession == null) {
            sDaoSession = DaoMaster.newDevSession(context.getApplicationContext(), DB_NAME);
        }
        return sDaoSession;
    }
}
