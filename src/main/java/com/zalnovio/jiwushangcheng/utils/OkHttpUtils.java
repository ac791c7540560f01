package com.zalnovio.jiwushangcheng.utils;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Plain GET requests whose callback runs on okhttp's own thread.
 */
public class OkHttpUtils {

    private static final OkHttpUtils instance = new OkHttpUtils();
    private final OkHttpClient client = new OkHttpClient();

    public static OkHttpUtils getInstance() {
        return instance;
    }

    /** The one client of the app, shared with HttpClient's posts. */
    public OkHttpClient getClient() {
        return client;
    }

    public void get(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
