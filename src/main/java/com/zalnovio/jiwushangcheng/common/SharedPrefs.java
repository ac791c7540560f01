package com.zalnovio.jiwushangcheng.common;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's saved settings and login values (token, phone, uid, rate ...), in the default preferences file.
 */
public class SharedPrefs {

    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }
}
