/*
 * Keeps the application Context in a static field set at start-up, reloads the app config once
 * that field is set, and decodes the cached signed-in user from JSON whenever asked.
 */
package com.zalnovio.jiwushangcheng;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.zalnovio.jiwushangcheng.bean.UserInfoBean;
import com.zalnovio.jiwushangcheng.common.AppConfig;
import com.zalnovio.jiwushangcheng.common.UserCache;

public class CaiNiaoApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        AppConfig.reloadConfig();
    }

    public static Context getContext() {
        return context;
    }

    public static void init(Context context) {
        CaiNiaoApplication.context = context;
    }

    /** The signed-in user's info that the login kept, or null. */
    public static UserInfoBean getUserInfo() {
        // Needs context set by onCreate or init first; if the cache yields null for "user_info",
        // Gson returns null.
        return new Gson().fromJson(UserCache.get(context).getAsString("user_info"), UserInfoBean.class);
    }
}
