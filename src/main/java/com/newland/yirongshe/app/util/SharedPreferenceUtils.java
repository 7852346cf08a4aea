/*
 * Stores and reads app settings through Android SharedPreferences. The typed save/get methods all
 * use one preferences file named by CONFIG, opened lazily into the static sharedPreferences cache
 * by whichever of them runs first. The Context passed in is used only on that first call; DelDate
 * and Clear fall back to the application context. Every write goes through commit, which writes
 * synchronously before returning. save and get instead open a file named by the caller and keep
 * any object as a Java-serialized, Base64-encoded string entry.
 */
package com.newland.yirongshe.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.newland.yirongshe.app.base.MApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedPreferenceUtils {
    /**
     * Once set, this handle is reused by every typed method for the life of the process, whatever
     * Context later callers pass.
     */
    private static SharedPreferences sharedPreferences;

    public static String TIME = "time";

    /**
     * Read only when the cache is still null, so reassigning this public, non-final field after
     * the first access does not move the typed methods to another file.
     */
    public static String CONFIG = "share_housekeeperdata";

    public static void saveStringDate(Context context, String key, String value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        // commit blocks until the value is written; its success result is discarded here, unlike
        // DelDate and Clear, which return it.
        sharedPreferences.edit().putString(key, value).commit();
    }

    public static String getStringDate(Context context, String key, String defValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, defValue);
    }

    public static void saveBooleanDate(Context context, String key, boolean value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Takes no Context, so the cache is built from the application context if nothing else has
     * built it yet; returns whether the removal was committed.
     */
    public static boolean DelDate(String key) {
        if (sharedPreferences == null) {
            sharedPreferences = MApplication.getContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.edit().remove(key).commit();
    }

    /**
     * Empties only the CONFIG file; entries written by save() live in caller-named files and are
     * untouched.
     */
    public static boolean Clear() {
        if (sharedPreferences == null) {
            sharedPreferences = MApplication.getContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.edit().clear().commit();
    }

    public static boolean getBooleanDate(Context context, String key, boolean defValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static void saveIntDate(Context context, String key, int value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putInt(key, value).commit();
    }


    public static int getIntDate(Context context, String key, int defValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getInt(key, defValue);
    }

    public static void saveLongDate(Context context, String key, long value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putLong(key, value).commit();
    }


    public static long getLongDate(Context context, String key, long defValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getLong(key, defValue);
    }

    public static void saveFloatDate(Context context, String key, float value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putFloat(key, value).commit();
    }


    public static float getFloatDate(Context context, String key, float defValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getFloat(key, defValue);
    }


    /**
     * Serializes obj with Java serialization into memory and Base64-encodes the bytes with DEFAULT
     * flags; an IOException (such as a non-serializable object) is printed and null is returned.
     */
    private static String Object2String(Object obj) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            String base64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            oos.close();
            return base64;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reverses Object2String: Base64-decodes, then deserializes; any exception while reading the
     * object, including an unknown class, is printed and turns into null.
     */
    private static Object String2Object(String str) {
        byte[] base64 = Base64.decode(str.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Opens the named file on each call rather than using the cached handle, and commits the
     * encoded string under key.
     */
    public static void save(String file, String key, Object obj) {
        SharedPreferences.Editor editor = MApplication.getContext().getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putString(key, Object2String(obj));
        editor.commit();
    }

    /**
     * Returns null both when the key is absent and when decoding fails, so callers cannot tell
     * those cases apart.
     */
    public static Object get(String file, String key) {
        SharedPreferences sp = MApplication.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
        String base64 = sp.getString(key, null);
        if (base64 != null) {
            return String2Object(base64);
        }
        return null;
    }


}
