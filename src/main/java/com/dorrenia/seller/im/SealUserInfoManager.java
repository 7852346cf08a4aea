/*
 * Keeps one process-wide handle on a per-user SQLite database that holds a friend table. openDB
 * reads the current login id from the shared "config" preferences and opens the file named after
 * it. closeDB releases it, so after the login changes closeDB must run before openDB, or the
 * earlier user's database stays open.
 */
package com.dorrenia.seller.im;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorrenia.seller.im.utils.SharedPreferencesContext;

/**
 * The signed-in IM user's database of friends (users seen in chats), one database per "loginid".
 */
public class SealUserInfoManager {
    private static final int DB_VERSION = 1;
    private static SealUserInfoManager instance;
    private SQLiteOpenHelper helper;
    private SQLiteDatabase db;

    public static synchronized SealUserInfoManager getInstance() {
        if (instance == null) {
            instance = new SealUserInfoManager();
        }
        return instance;
    }

    /**
     * Opens (creating if needed) the current user's database; a database that is open stays so.
     */
    public synchronized void openDB() {
        if (db != null) {
            return;
        }
        String userId = SharedPreferencesContext.getInstance().getSharedPreferences().getString("loginid", "");
        // The file name is the login id followed by "_seal.db", so user "u42" gets u42_seal.db and
        // each account's friends stay in a separate file.
        helper = new SQLiteOpenHelper(SealAppContext.getInstance().getContext(), userId + "_seal.db", null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                database.execSQL("CREATE TABLE friend (user_id TEXT PRIMARY KEY, name TEXT, portrait_uri TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        };
        db = helper.getWritableDatabase();
    }

    public synchronized void closeDB() {
        if (helper != null) {
            helper.close();
        }
        // Clearing both fields lets the next openDB build a fresh helper for whichever login id is
        // current by then.
        helper = null;
        db = null;
    }
}
