package com.zalnovio.jiwushangcheng;

import android.app.Application;
import android.content.Context;

import com.zalnovio.jiwushangcheng.common.AppConfig;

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
}
