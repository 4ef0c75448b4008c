package com.xh.stpt.base.util;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SharePUtil {

    /**
     * Stores object as JSON under key; readers take it back with Gson (a String is stored quoted).
     */
    public static void setObjectToShare(SharedPreferences preferences, Object object, String key) {
        preferences.edit().putString(key, new Gson().toJson(object)).commit();
    }
}
