/*
 * Process-wide holder of the private "config" preferences file. init must run before getInstance,
 * which returns null until then. Only the application context is kept, so no activity is held.
 */
package com.dorrenia.seller.im.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The IM login preferences ("config": loginid, loginToken, ...), shared by the IM glue.
 */
public class SharedPreferencesContext {
    private static SharedPreferencesContext instance;
    private final SharedPreferences sharedPreferences;

    private SharedPreferencesContext(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Calling init again replaces the holder, but both holders read and write the same "config"
     * file.
     */
    public static void init(Context context) {
        instance = new SharedPreferencesContext(context.getApplicationContext());
    }

    public static SharedPreferencesContext getInstance() {
        return instance;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
