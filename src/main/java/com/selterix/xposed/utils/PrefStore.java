/*
 * One shared store of string settings. It reaches the preferences through MainApplication instead
 * of a Context, so it works only after the application's onCreate has run.
 */
package com.selterix.xposed.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selterix.xposed.MainApplication;

/**
 * String settings in the app's SharedPreferences.
 */
public class PrefStore {
    private static final PrefStore instance = new PrefStore();

    public static PrefStore getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        MainApplication app = MainApplication.getInstance();
        // The preferences file is named after the package and looked up again on each call.
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Null when the key was never saved.
     */
    public String getValue(String key) {
        return preferences().getString(key, null);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        preferences().edit().putString(key, value).apply();
    }
}
