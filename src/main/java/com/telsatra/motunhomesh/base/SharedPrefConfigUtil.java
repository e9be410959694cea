package com.telsatra.motunhomesh.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. Writes go to one editor and take effect on commit(); a clear() applies
 * before the writes that share its commit.
 */
public class SharedPrefConfigUtil {
    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SharedPrefConfigUtil(Context context) {
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void clear() {
        editor.clear();
    }

    public void commit() {
        editor.commit();
        editor = preferences.edit();
    }
}
