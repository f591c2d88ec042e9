/*
 * Stores and reads single values in one private SharedPreferences file, choosing the typed put or
 * get from the runtime class of the value or of the default. sp() fetches the file from the App
 * instance on each call. setParam writes with apply, which updates the in-memory values at once
 * and saves them to disk in the background, so a getParam right after it already sees the new
 * value.
 */
package com.quavifen.gshangtong.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavifen.gshangtong.App;

/**
 * The app's SharedPreferences ("gshangtong"). getParam returns a value of the same type as the
 * default (String, Integer, Boolean, Float or Long), so callers cast it back.
 */
public class SpUtils {

    private static final String FILE_NAME = "gshangtong";

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, e.g. a Double, is stored as its toString text; null stores null,
            // which SharedPreferences treats as removing the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // String and null defaults end up here. The default picks the getter, so it must have the
        // type the key was saved with; if it does not, SharedPreferences throws
        // ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }
}
